/*
 * Bottom popup asking the user to accept the service agreement and privacy policy. The two linked
 * phrases and the agree button all open PriacyWebActivity through one shared launcher. When that
 * page returns RESULT_OK, the popup calls callback(true) and dismisses itself, while cancel calls
 * callback(false) and does not dismiss it here.
 */
package com.galmero.weihai.login

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.core.BottomPopupView
import com.galmero.commonlib.utils.SpanUtils
import com.galmero.weihai.R
import com.galmero.weihai.h5.PriacyWebActivity

class InitAppPop constructor(val ctx: FragmentActivity, val callback: ((Boolean) -> Unit)): BottomPopupView(ctx) {


    /**
     * registerForActivityResult runs during construction, so the popup must be created before ctx
     * reaches the STARTED state, or the Activity Result API throws. Results other than RESULT_OK
     * are ignored and the popup stays shown.
     */
    private val scannerLauncher: ActivityResultLauncher<Intent> = ctx.
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result ->
        if (result.resultCode == Activity.RESULT_OK) {
            callback(true)
            dismiss()

        }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_init_tip
    }


    override fun onCreate() {
        super.onCreate()
        SpanUtils.with(
            findViewById(R.id.tv_tips)
        )
            .append("亲爱的用户，感谢您信任并使用微海App！\n我们依据相关法律法规要求制定了")
            .append("《用户服务协议》")
            .setClickSpan(Color.parseColor("#4581FF"), false) {
                val serviceWebIntent = Intent(ctx, PriacyWebActivity::class.java)
                serviceWebIntent.putExtra("order", 1)
                serviceWebIntent.putExtra("from_login", true)
                scannerLauncher.launch(serviceWebIntent)
            }
            .append("和")
            .append("《隐私政策》")
            .setClickSpan(Color.parseColor("#4581FF"), false) {
                // Unlike the agreement link, this intent sets no "order" extra.
                val privacyWebIntent = Intent(context, PriacyWebActivity::class.java)
                privacyWebIntent.putExtra("from_login", true)
                scannerLauncher.launch(privacyWebIntent)
            }
            .append(resources.getString(R.string.init_tip))
            .create()

        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            callback(false)
        }
        findViewById<TextView>(R.id.tv_agree).setOnClickListener {
            // Agree does not accept directly: it opens the agreement page with "INIT" set, and
            // acceptance waits for that page to return RESULT_OK.
            val serviceIntent = Intent(ctx, PriacyWebActivity::class.java)
            serviceIntent.putExtra("order", 1)
            serviceIntent.putExtra("from_login", true)
            serviceIntent.putExtra("INIT", true)
            scannerLauncher.launch(serviceIntent)
        }
    }
}
