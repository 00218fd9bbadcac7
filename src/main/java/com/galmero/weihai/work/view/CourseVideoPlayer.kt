/*
 * Video player built on JzvdStd with its own layout, a speed menu and listener hooks. set hands a
 * URL and title to setUp. The speed label opens an attach-list popup, and the chosen index goes
 * through initSpeed to the media interface and back to the label. The state overrides keep
 * isPlaying current and report a code to the state callback before the superclass handles the
 * state. onProgress forwards every update to the progress callback after the superclass has
 * handled it.
 */
package com.galmero.weihai.work.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.widget.TextView
import cn.jzvd.JZDataSource
import cn.jzvd.JzvdStd
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.impl.AttachListPopupView
import com.galmero.weihai.R
import com.galmero.weihai.impl.OnPlayProgressCallback
import com.galmero.weihai.impl.OnPlayStateCallback

class CourseVideoPlayer(context: Context, attrs: AttributeSet? = null) :
    JzvdStd(context, attrs) {

    override fun getLayoutId(): Int {
        return R.layout.layout_course_video_play
    }

    private var TAG = "CourseVideoPlayer"

    private var mPlayCallBack: OnPlayProgressCallback? = null
    private var mPlaySateCallback: OnPlayStateCallback? = null

    private var speed = 1
    private var isPlaying = false
    private var mSpeedPopup: AttachListPopupView? = null
    private var isFullScreen = false

    /**
     * Passes 0 as the screen argument and JZMediaExo as the media engine class to JzvdStd.setUp.
     */
    fun set(url: String, name: String) {
        setUp(JZDataSource(url, name), 0, JZMediaExo::class.java)
    }

    private fun initView() {
        findViewById<TextView>(R.id.speedTv).setOnClickListener {
            initSpeedPopUp()
        }
    }

    /**
     * 初始化播放速度弹窗
     */
    private fun initSpeedPopUp() {
        // The popup is built on the first tap and reused, so later taps only show it again above
        // speedTv.
        if (mSpeedPopup == null){
            mSpeedPopup = XPopup.Builder(context).hasStatusBarShadow(false)
                .popupAnimation(PopupAnimation.ScrollAlphaFromBottom)
                .popupPosition(PopupPosition.Top)
                .hasShadowBg(false)
                .atView(findViewById(R.id.speedTv))
                .asAttachList(
                    arrayOf("1x", "1.5x", "2x", "3x"),
                    null,
                    { position, text ->
                        Log.e(TAG, "position => $position")
                        // position is the index into the labels array above, so the mappings in
                        // initSpeed must keep the same order.
                        initSpeed(position)
                    },
                    R.layout.layout_video_speed_pop,
                    R.layout.layout_video_speed_item
                )
        }
        mSpeedPopup?.show()
    }

    private fun initSpeed(position: Int) {
        // Example: position 1 gives 1.5f here and "1.5x" below. Any index outside 0..3 falls back
        // to 1.0f and "1x", so the rate and the label stay in step.
        val rat = when (position) {
            0 -> 1.0f
            1 -> 1.5f
            2 -> 2.0f
            3 -> 3.0f
            else -> {
                1.0f
            }
        }
        mediaInterface.setSpeed(rat)

        val text = when (position) {
            0 -> "1x"
            1 -> "1.5x"
            2 -> "2x"
            3 -> "3x"
            else -> {
                "1x"
            }
        }

        findViewById<TextView>(R.id.speedTv).text = text
    }

    private fun initFullScreen() {
        isFullScreen = !isFullScreen
        if (isFullScreen) {
            JzvdStd.backPress()
        } else {
            gotoFullscreen()
        }
    }

    private fun initPlayState() {
        isPlaying = !isPlaying
        if (!isPlaying) {
            mediaInterface.pause()
        } else {
            mediaInterface.start()
        }
    }

    override fun init(context: Context) {
        // initView runs after super.init so that the views of the layout from getLayoutId can be
        // looked up.
        super.init(context)
        initView()
    }

    /**
     * The state callback receives its code before the superclass handles the new state.
     */
    override fun onStatePlaying() {
        isPlaying = true
        mPlaySateCallback?.onPlayState(5)
        super.onStatePlaying()
    }

    override fun onStatePause() {
        isPlaying = false
        mPlaySateCallback?.onPlayState(6)
        super.onStatePause()
    }

    override fun onStateAutoComplete() {
        isPlaying = false
        mPlaySateCallback?.onPlayState(7)
        super.onStateAutoComplete()
    }

    fun setOnProgressCallback(callback: OnPlayProgressCallback) {
        this.mPlayCallBack = callback
    }

    fun setOnPlayStateCallback(callback: OnPlayStateCallback) {
        this.mPlaySateCallback = callback
    }

    /**
     * Progress, position and duration are passed to the callback unchanged, after the superclass
     * has handled the update.
     */
    override fun onProgress(progress: Int, position: Long, duration: Long) {
        super.onProgress(progress, position, duration)
        mPlayCallBack?.onProgress(progress, position, duration)
    }
}
