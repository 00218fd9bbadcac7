/*
 * Confirmation screen shown once an IP appearance has been applied. initView sets up the immersion
 * bar, click handlers, theme colours and translated labels, in that order. The back arrow and the
 * back-to-center button only close the screen. The workbench button first posts
 * DecorationIpFinishEvent(0) on the default EventBus and then finishes.
 */
package com.galmero.weihai.decoration

import android.content.Context
import android.content.Intent
import android.graphics.Color

import com.galmero.commonlib.base.BaseActivity
import com.galmero.weihai.databinding.ActivityDecorationIpResultBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.event.DecorationIpFinishEvent
import com.galmero.weihai.ext.translate
import com.galmero.weihai.utils.DisplayUtil

import org.greenrobot.eventbus.EventBus

class DecorationIpResultActivity : BaseActivity<ActivityDecorationIpResultBinding>() {
    companion object {
        @JvmStatic
        fun startActivity(
            context: Context?
        ) {
            // A null context returns before the intent is built, so nothing starts.
            if (context == null) return
            val intent = Intent(context, DecorationIpResultActivity::class.java)
            context?.startActivity(intent)
        }
    }

    override fun initView() {
        initImmersionBar()
        initClick()
        initColorState()
        initTranslate()

    }


    override fun initData() {

    }

    override fun initObserver() {

    }


    private fun initTranslate() {
        with(mBindingView) {
            tv.text = "IP形象装扮成功".translate()
            backCenterTv.text = "返回装扮中心".translate()
            backBenchTv.text = "返回工作台".translate()
        }
    }

    private fun initClick() {
        with(mBindingView) {
            ivBack.setOnClickListener {
                finish()
            }

            backCenterTv.setOnClickListener { finish() }

            backBenchTv.setOnClickListener {
                // Only this button posts the event; the other two exits close the activity without
                // notifying anyone.
                EventBus.getDefault().post(DecorationIpFinishEvent(0))
                finish()
            }

        }
    }

    /**
     * The workbench button becomes a white shape with its text and a 1dp stroke in the theme
     * colour, and the center button is filled with that colour. Each shape builder's settings
     * appear only once intoBackground() is called on it.
     */
    private fun initColorState() {
        val color = DecorationManager.getCurrentWithDef()
        with(mBindingView) {
            mBindingView.backBenchTv.setTextColor(color)

            mBindingView.backBenchTv.shapeDrawableBuilder
                .setSolidColor(Color.WHITE)
                .setStrokeColor(color)
                .setStrokeSize(DisplayUtil.dpToPx(1))
            mBindingView.backBenchTv.shapeDrawableBuilder.intoBackground()

            mBindingView.backCenterTv.shapeDrawableBuilder.setSolidColor(color)
            mBindingView.backCenterTv.shapeDrawableBuilder.intoBackground()
        }
    }


}
