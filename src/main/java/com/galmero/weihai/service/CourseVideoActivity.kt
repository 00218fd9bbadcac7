/*
 * Plays one course video passed in the intent and reports study progress through the view model.
 * initView fills the header and intro from the item and hooks the player's state callback, which
 * maps player state 5 to study status 2 and state 7 to status 3. syncStudy drops repeats, so each
 * status is sent at most once.
 */
package com.galmero.weihai.service

import android.content.Context
import android.content.Intent
import android.text.Html
import cn.jzvd.Jzvd
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.weihai.bean.CourseVideoBean
import com.galmero.weihai.bean.StudyProgressBean
import com.galmero.weihai.databinding.ActivityCourseVideoBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.translate
import com.galmero.weihai.impl.OnPlayStateCallback
import com.galmero.weihai.vm.CoursewareViewModel

/**
 * 视频课件播放：播放时同步学习进度（2 学习中，播完 3 已学完）
 */
class CourseVideoActivity : BaseVMActivity<ActivityCourseVideoBinding, CoursewareViewModel>() {

    companion object {
        @JvmStatic
        fun startActivity(context: Context, item: CourseVideoBean) {
            val intent = Intent(context, CourseVideoActivity::class.java)
            intent.putExtra("item", item)
            context.startActivity(intent)
        }
    }

    private var mItem: CourseVideoBean? = null

    /** The last study state sent, so each state is reported once. */
    private var mSyncedState = ""

    override fun getBundleEx() {
        // A missing or wrong-type extra leaves mItem null. initView then stops after the title,
        // and syncStudy never reports.
        mItem = intent.getSerializableExtra("item") as? CourseVideoBean
    }

    override fun initView() {
        DecorationManager.initBackground(mContext, mBindingView.root)
        mBindingView.ivBack.setOnClickListener { onBackPressed() }
        mBindingView.tvTitle.text = translate("课程学习")
        val item = mItem ?: return
        mBindingView.nameTv.text = item.name
        // The translated pattern carries "%@" where the learner count goes.
        mBindingView.countTv.text = translate("%@人已学").replace("%@", item.count)
        mBindingView.introTv.text = Html.fromHtml(item.intro, Html.FROM_HTML_MODE_COMPACT)
        mBindingView.videoPlayer.set(item.url, item.name)
        mBindingView.videoPlayer.setOnPlayStateCallback(object : OnPlayStateCallback {
            override fun onPlayState(state: Int) {
                when (state) {
                    5 -> syncStudy("2")
                    7 -> syncStudy("3")
                }
            }
        })
    }

    private fun syncStudy(studyStatus: String) {
        val item = mItem ?: return
        // Example: states 5, 5, 7, 5 send "2", skip, send "3", skip. Once "3" is sent nothing more
        // is reported, so replaying the video never moves the status back.
        if (mSyncedState == studyStatus || mSyncedState == "3") return
        mSyncedState = studyStatus
        mViewModel.studyProgressAsync(StudyProgressBean(coursewareId = item.id, studyStatus = studyStatus))
    }

    override fun initObserver() {}

    override fun initData() {}

    override fun onPause() {
        super.onPause()
        // Leaving the screen stops and releases every Jzvd player.
        Jzvd.releaseAllVideos()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Leaves full screen first.
        if (Jzvd.backPress()) return
        super.onBackPressed()
    }
}
