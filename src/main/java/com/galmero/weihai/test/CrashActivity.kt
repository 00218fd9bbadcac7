/*
 * Shows the crash log kept as crash_log.txt in the app's external cache directory, cut off near
 * 10000 characters. It also wires a back button and a button that clears the is_dev flag before
 * calling LogoutUtils.logout. All setup happens in initView; initData and initObserver are empty.
 */
package com.galmero.weihai.test

import com.galmero.commonlib.base.BaseActivity
import com.galmero.commonlib.utils.SpUtils
import com.galmero.commonlib.utils.StringUtils
import com.galmero.weihai.databinding.ActivityCrashBinding
import com.galmero.weihai.utils.LogoutUtils
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.io.InputStreamReader

class CrashActivity : BaseActivity<ActivityCrashBinding>() {
    override fun initView() {
        mBindingView.ivBack.setOnClickListener { finish() }
        mBindingView.changeEnv.setOnClickListener {
            SpUtils.putValue("is_dev",false)
            LogoutUtils.logout()
        }
        // When the file is absent, the content view is left as it is and no long-press handler is
        // set.
        val logFile = File(externalCacheDir, "crash_log.txt")
        if (logFile.exists()) {
            var sb = StringBuilder()
            try {
                val inputStream: InputStream = FileInputStream(logFile)
                val bufferedReader = BufferedReader(InputStreamReader(inputStream))
                var receiveString: String? = ""
                while (bufferedReader.readLine().also { receiveString = it } != null) {
                    sb.append(receiveString).append("\n")
                    // The check runs only after a whole line is added, so the text can pass 10000
                    // characters by one line plus the appended note.
                    if (sb.length > 10000) {
                        sb.append("...\n日志过大，显示部分内容")
                        break
                    }
                }
                bufferedReader.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mBindingView.tvContent.text = sb.toString()
            mBindingView.tvContent.setOnLongClickListener {
                StringUtils.setText(mBindingView.tvContent.text,this)
                true
            }
        }
    }

    override fun initData() {
    }

    override fun initObserver() {
    }
}
