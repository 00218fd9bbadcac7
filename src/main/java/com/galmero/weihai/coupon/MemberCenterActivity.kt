/*
 * Drives a member-level screen with a swipeable level card, per-level coupons, growth tasks and a
 * grid of rights entries. initData requests level info and the current task list through the view
 * model, and initObserver feeds the results into initLevelInfo and the task adapter. The level
 * list is reversed and indexed by mPosition, and mLevel holds the sequence of the entry on screen.
 * Swipes, refreshes and EventBus growth events change that state and then call syncLevelState,
 * which re-renders the coupons, arc image, themed backgrounds and the level card for mLevel. The
 * nine-entry theme tables built in initBgList are indexed by level minus one.
 */
package com.galmero.weihai.coupon

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ScaleDrawable
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.weihai.EmptyView
import com.galmero.weihai.R
import com.galmero.weihai.bean.CouponItemBean
import com.galmero.weihai.bean.LevelInfoBean
import com.galmero.weihai.bean.MemberItemBean
import com.galmero.weihai.bean.TaskItemBean
import com.galmero.weihai.bi.refreshheader.CustomHeader
import com.galmero.weihai.coupon.adapter.CouponListAdapter
import com.galmero.weihai.coupon.adapter.MemberTabAdapter
import com.galmero.weihai.coupon.adapter.MemberTaskAdapter
import com.galmero.weihai.coupon.adapter.TYPE_NOT_USE
import com.galmero.weihai.databinding.ActivityMemberCenterBinding
import com.galmero.weihai.event.TaskGrowthChangeEvent
import com.galmero.weihai.ext.getFirstPartOfCommaSeparatedString
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.ext.visibleIf
import com.galmero.weihai.manager.NetworkUiManager
import com.galmero.weihai.track.TrackEventManager
import com.galmero.weihai.vm.MemberCenterViewModel
import com.galmero.weihai.widget.SwipeableConstrainLayout
import com.galmero.weihai.widget.SwipeableImageView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Screen for browsing member levels; the base activity supplies mBindingView, mViewModel and
 * mContext, and calls initView, initObserver and initData.
 */
class MemberCenterActivity : BaseVMActivity<ActivityMemberCenterBinding, MemberCenterViewModel>() {

    /**
     * Whether the coupon section shows every coupon of the viewed level; syncLevelState resets it
     * to false on each level change.
     */
    private var isExpand: Boolean = false
    /**
     * Index into the reversed mMemberInfoList of the level on screen; swipes keep it within 0..8
     * and below the list size.
     */
    private var mPosition: Int = 0
    /**
     * Level entries as received, reversed in place by initLevelInfo; null until the first
     * non-empty result arrives.
     */
    private var mMemberInfoList: MutableList<MemberItemBean>? = null
    private val mCouponAdapter by lazy { CouponListAdapter() }
    private val mRightsAdapter by lazy { MemberTabAdapter() }
    private val mTaskAdapter by lazy { MemberTaskAdapter() }

    /**
     * Theme tables with nine entries each, read at index level - 1, so level 1 maps to index 0 and
     * level 9 to index 8.
     */
    private var mBgList = ArrayList<Int>()
    private var mLevelBgList = ArrayList<Int>()
    private var mLabelBgList = ArrayList<Int>()
    private var mStartColorList = ArrayList<String>()
    private var mEndColorList = ArrayList<String>()
    private var mTextColorList = ArrayList<String>()
    private var mProgressBgList = ArrayList<String>()
    private var mProgressBarLeftList = ArrayList<String>()
    private var mProgressBarRightList = ArrayList<String>()

    /**
     * The entry whose currentLevel is set, meaning the member's own level; it stays fixed while
     * the user swipes to other levels.
     */
    private var mCurMemberItem: MemberItemBean? = null
    /**
     * Level info of the member's own level, read for the V label on the progress card.
     */
    private var mCurLevelInfo: LevelInfoBean? = null

    // 弧形icon点击后的位置
    var arcPosition = 0
    /**
     * Sequence of the level entry on screen, passed to syncLevelState's render steps; 1 is used
     * when no data is available.
     */
    private var mLevel: Int = 0
    private val TAG = "-=MemberCenterActivity=-"

    /**
     * Order matters: initRefreshLayout runs before initClick, and initClick then registers the
     * refresh listener that requests data.
     */
    override fun initView() {
        initTrackEvent()
        initBgList()
        initSubTv()
        initRefreshLayout()
        initRightsRv()
        initCouponRv()
        initTaskRv()
        initClick()
        initTranslate()
    }

    private fun initTrackEvent() {
        TrackEventManager.uploadEventInfo(
            eventType = "page_view",
            eventId = "125991_1_SYS_mu_wode_125991",
            eventName = "会员等级"
        )
    }

    private fun initTranslate() {
        mBindingView.apply {
            tvTitle.text = "会员中心".translate()
            coupon.moreTv.text = "查看所有优惠券".translate()
            task.titleTv.text = "成长值任务".translate()
            task.moreTv.text = "更多".translate()
        }
    }

    private fun initSubTv() {
        mBindingView.level.dateTv.text = "轻松升级 会员福利 乐享不停！".translate()
    }

    /**
     * 会员优惠卷
     */
    private fun initCouponRv() {
        mBindingView.coupon.couponRv.layoutManager = LinearLayoutManager(this)
        mBindingView.coupon.couponRv.adapter = mCouponAdapter
    }

    /**
     * Wires every user action on the screen: back, pull-to-refresh, arc taps, both swipe gestures,
     * coupon claiming and task actions.
     */
    private fun initClick() {
        mBindingView.ivBack.setOnClickListener { finish() }

        // Pull-to-refresh reloads both requests; the task-list observer finishes the refresh
        // animation once that result is no longer Loading.
        mBindingView.refreshLayout.setOnRefreshListener {
            initRequestData()
        }

        // 等级 弧形icon点击事件  1：第一个  2：第二个 4：第四个 5：第五个
        mBindingView.arcIv.setOnPartClickListener(object :
            SwipeableImageView.OnPartListener {
            override fun onPartClickListener(part: Int) {
                when (part) {
                    // The shown steps keep arcPosition in 0..8. A two-step move back needs arcPosition > 1, and a
                    // two-step move forward needs arcPosition < 7. For example, at arcPosition = 7 part 5 is ignored
                    // and part 4 gives 8. Part 3 and other values leave arcPosition unchanged.
                    1 -> if (arcPosition > 1) {
                        arcPosition -= 2
                    }
                    2 -> if (arcPosition > 0) {
                        arcPosition -= 1
                    }
                    4 -> if (arcPosition < 8) {
                        arcPosition += 1
                    }
                    5 -> if (arcPosition < 7) {
                        arcPosition += 2
                    }
                }
            }
        })

        // 去升级
        mBindingView.level.upgradeTv.setOnClickListener {
            // Scrolls the page so the growth task section comes into view.
            scrollToTargetView(mBindingView.task.root)
        }

        // 成长值任务 - 全部任务
        mBindingView.task.moreTv.setOnClickListener {
            MemberTaskListActivity.startActivity(mContext)
        }

        // 会员等级滑动事件
        mBindingView.level.memberCl.setOnSwipeListener(object : SwipeableConstrainLayout.OnSwipeListener {
            override fun onLeftSwipe() {
                // Left swipe moves to the next entry in the reversed list; the mPosition < 8 check
                // keeps the index inside the nine-entry theme tables, and the size check keeps it
                // inside the data. With five entries, mPosition stops at 4.
                if (null != mMemberInfoList && mPosition < 8 && mPosition < mMemberInfoList?.size!! - 1) {
                    mPosition++
                    mLevel = mMemberInfoList?.get(mPosition)?.sequence ?: 1
                    syncLevelState()
                }
            }

            override fun onRightSwipe() {
                if (null != mMemberInfoList && mPosition > 0) {
                    mPosition--
                    mLevel = mMemberInfoList?.get(mPosition)?.sequence ?: 1
                    syncLevelState()
                }
            }
        })
        // 滑动事件
        mBindingView.arcIv.setOnSwipeListener(object : SwipeableImageView.OnSwipeListener {
            override fun onLeftSwipe() {
                // Same bounds and steps as the level card swipe, so swiping on either the arc
                // image or the card moves the same mPosition.
                if (null != mMemberInfoList && mPosition < 8 && mPosition < mMemberInfoList?.size!! - 1) {
                    mPosition++
                    mLevel = mMemberInfoList?.get(mPosition)?.sequence ?: 1
                    syncLevelState()
                }
            }

            override fun onRightSwipe() {
                if (null != mMemberInfoList && mPosition > 0) {
                    mPosition--
                    mLevel = mMemberInfoList?.get(mPosition)?.sequence ?: 1
                    syncLevelState()
                }
            }
        })

        mCouponAdapter.addChildClickViewIds(R.id.actionTv)
        mCouponAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (mCouponAdapter.data[position].ownedStatus == 0) {
                // Claiming runs only for coupons with ownedStatus 0; a null couponNo is sent as an
                // empty string, and the row is marked owned only inside the success callback.
                mViewModel.acquireItemCoupon(mCouponAdapter.data[position].couponNo ?: "") {
                    mCouponAdapter.data[position].ownedStatus = 1
                    mCouponAdapter.notifyItemChanged(position)
                }
            }
        }

        mTaskAdapter.addChildClickViewIds(R.id.actionRl)
        mTaskAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.actionRl) {
                // taskStatus 2 with acquireStatus 0 claims the points; taskStatus 1 opens the
                // task's action; any other status does nothing.
                val item = mTaskAdapter.getItem(position)
                // 待领取
                if (item.taskStatus == 2) {
                    // After a successful claim the row is marked acquired, and both requests are
                    // reloaded so the header growth value is updated.
                    if (item.acquireStatus == 0) {
                        MemberTaskManager.acquireTaskPoints(item.id) {
                            item.acquireStatus = 1
                            mTaskAdapter.notifyItemChanged(position)
                            showToast("成长值领取成功".translate())
                            // 刷新头部成长值
                            initRequestData()
                        }
                    }
                } else if (item.taskStatus == 1) {
                    // Hands the first auth code of the task to MemberTaskManager to start the
                    // task.
                    initTaskTodo(item)
                }
            }
        }
    }


    /**
     * Fills the per-level resource and color tables; each table must keep nine entries in level
     * order, since initBg and the progress bar read them by level - 1 without further checks.
     */
    private fun initBgList() {
        mBgList = arrayListOf(
            R.mipmap.bg_level1,
            R.mipmap.bg_level2,
            R.mipmap.bg_level3,
            R.mipmap.bg_level4,
            R.mipmap.bg_level5,
            R.mipmap.bg_level6,
            R.mipmap.bg_level7,
            R.mipmap.bg_level8,
            R.mipmap.bg_level9
        )
        mLevelBgList = arrayListOf(
            R.mipmap.level1,
            R.mipmap.level2,
            R.mipmap.level3,
            R.mipmap.level4,
            R.mipmap.level5,
            R.mipmap.level6,
            R.mipmap.level7,
            R.mipmap.level8,
            R.mipmap.level9
        )
        mLabelBgList = arrayListOf(
            R.mipmap.coupon_label1,
            R.mipmap.coupon_label2,
            R.mipmap.coupon_label3,
            R.mipmap.coupon_label4,
            R.mipmap.coupon_label5,
            R.mipmap.coupon_label6,
            R.mipmap.coupon_label7,
            R.mipmap.coupon_label8,
            R.mipmap.coupon_label9
        )
        // Start and end colors of the upgrade button gradient; some entries carry an alpha byte in
        // #AARRGGBB form, which Color.parseColor accepts.
        mStartColorList = arrayListOf(
            "#98C9F1",
            "#C18C58",
            "#D48D46",
            "#56B1EE",
            "#6D63BB",
            "#664B60A3",
            "#66B7B9D2",
            "#66A99360",
            "#1AD8BBFF"
        )
        mEndColorList = arrayListOf(
            "#396CC3",
            "#8D643F",
            "#341B14",
            "#0F5FB2",
            "#673063",
            "#664D4796",
            "#66585D87",
            "#665E4F2E",
            "#50935DFF"
        )
        mTextColorList = arrayListOf(
            "#2D5182",
            "#8D643F",
            "#341B14",
            "#A9D8FF",
            "#EEC7FF",
            "#80CAF5",
            "#A9ABC8",
            "#8D7A4F",
            "#F4EEFD"
        )

        // 根据等级，更新进度条背景
        mProgressBgList = arrayListOf(
            "#261D3C6C",
            "#33C18D59",
            "#66F1C243",
            "#1AFFFFFF",
            "#1AFFFFFF",
            "#1AFFFFFF",
            "#1AFFFFFF",
            "#1AFFFFFF",
            "#1AFFFFFF"
        )
        // 更新进度左颜色
        mProgressBarLeftList = arrayListOf(
            "#98C9F1",
            "#C9A283",
            "#C17E12",
            "#5090D4",
            "#8147BE",
            "#61BDF3",
            "#585D87",
            "#A99360",
            "#5C5A79"
        )
        // 更新进度右颜色
        mProgressBarRightList = arrayListOf(
            "#396CC3",
            "#8D643F",
            "#3F2819",
            "#AAD9FF",
            "#E7C3F9",
            "#1E4D6A",
            "#B7B9D2",
            "#5E4F2E",
            "#F7F4FB"
        )
    }

    /**
     * Re-renders everything tied to mLevel and mPosition; callers must update both fields before
     * calling it.
     */
    fun syncLevelState() {
        isExpand = false
        initCouponList()
        initArcBg(mLevel)
        initBg(mLevel)
        initCurrentLevel(mLevel)
    }

    private fun initArcBg(level: Int) {
        // Arc artwork for levels 1 to 9; any other level gives 0, and the current image is then
        // kept unchanged.
        val id = when (level) {
            1 -> R.mipmap.lv1_arc
            2 -> R.mipmap.lv2_arc
            3 -> R.mipmap.lv3_arc
            4 -> R.mipmap.lv4_arc
            5 -> R.mipmap.lv5_arc
            6 -> R.mipmap.lv6_arc
            7 -> R.mipmap.lv7_arc
            8 -> R.mipmap.lv8_arc
            9 -> R.mipmap.lv9_arc
            else -> 0
        }
        if (id != 0) {
            mBindingView.arcIv.setImageResource(id)
        }
    }

    private fun initCouponList() {
        // 索引超出范围，不做处理
        if (mPosition < 0) {
            return
        }

        // A null list or a null couponDetails both give an empty list, which hides the coupon
        // section.
        val couponList = (mMemberInfoList?.get(mPosition)?.couponDetails ?: ArrayList())
        if (couponList.isNotEmpty()) {
            mBindingView.coupon.couponLl.visible()
            for (item in couponList) {
                // Each coupon is marked TYPE_NOT_USE and the adapter is put in COUPON_ACQUIRE
                // mode, so rows render with a claim action.
                item.itemType = TYPE_NOT_USE
            }
            mCouponAdapter.mType = COUPON_ACQUIRE
            // Only the first two coupons are shown at first; the more link appears only when there
            // are more than two.
            mCouponAdapter.setNewInstance(couponList.take(2) as MutableList<CouponItemBean>)
            val mCouponMoreTv = mBindingView.coupon.moreTv
            mCouponMoreTv.visibleIf(couponList.size > 2)

            // The count label is written only when the link is visible; with five coupons it reads
            // the translated prefix followed by (5).
            if (mCouponMoreTv.visibility == View.VISIBLE) {
                val text = String.format("查看所有优惠券".translate() + "(%d)", couponList.size)
                mCouponMoreTv.text = text
            }
            // The listener captures this level's couponList, and syncLevelState sets it again on
            // every level change. With five coupons, one tap shows all five with the collapse
            // label, and a second tap shows two again, restores the (5) label and scrolls back to
            // the coupon container.
            mCouponMoreTv.setOnClickListener {
                isExpand = !isExpand
                if (isExpand) {
                    mCouponMoreTv.text = initCouponExpandText()
                    mCouponAdapter.setNewInstance(couponList as MutableList<CouponItemBean>)
                } else {
                    mCouponMoreTv.text = initCouponExpandText(couponList.size)
                    mCouponAdapter.setNewInstance(couponList.take(2) as MutableList<CouponItemBean>)
                    val couponLl = mBindingView.coupon.couponLl
                    // 收起 - 滑动到优惠卷容器顶部
                    scrollToTargetView(couponLl)
                }
                mCouponAdapter.notifyDataSetChanged()
            }
        } else {
            mBindingView.coupon.couponLl.gone()
        }
    }

    /**
     * The size argument is used only when collapsing; expanding ignores it and returns the
     * collapse label.
     */
    private fun initCouponExpandText(size: Int = 0): String {
        return if (isExpand) {
            "-" + "收起".translate() + "-"
        } else {
            String.format("查看所有优惠券".translate() + "(%d)", size)
        }
    }


    /**
     * 设置进度条颜色
     */
    private fun initProgressBar(level: Int) {
        // Text color of the level label, chosen by level; any level outside 1 to 9 gets white.
        val color = when (level) {
            1 -> "#2D5182"
            2 -> "#8D643F"
            3 -> "#341814"
            4 -> "#A9D8FF"
            5 -> "#EEC7FF"
            6 -> "#80CAF5"
            7 -> "#A9ABCB"
            8 -> "#8D7A4F"
            9 -> "#F4EEFD"
            else -> "#FFFFFF"
        }
        mBindingView.level.levelTv.setTextColor(Color.parseColor(color))
        // Shows the label as V followed by level + 1, so level 3 is shown as V4.
        mBindingView.level.levelTv.text = String.format("V%d", level + 1)

        // The table lookups at level - 1 can throw for a level outside 1 to 9; the exception is
        // logged and the progress drawable stays as it was.
        try {
            // 创建前景色给进度条
            val progressDrawable: Drawable = initProgressDrawable(level)

            //初始化背景色给进度条
            val backgroundDrawable = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(
                    Color.parseColor(mProgressBgList[level - 1]),
                    Color.parseColor(mProgressBgList[level - 1])
                )
            )
            backgroundDrawable.cornerRadius = 10f

            // 再用scaleDrawable包裹前景颜色，目前是可以改变前景色变化宽度的类
            val clipDrawable = (ScaleDrawable(progressDrawable, Gravity.START, 1f, 0f))
            // Level 10000 is the ScaleDrawable maximum, at which its child is drawn at full width;
            // lower levels narrow it from the start edge because scaleWidth is 1 and scaleHeight
            // is 0.
            clipDrawable.level = 10000
            //将背景色和前景色混合，注意顺序哦，progressDrawable在前景色之上，所以要是顺序反了会出现进度
            //没显示的情况
            val drawables = arrayOf<Drawable>(backgroundDrawable, clipDrawable)

            // 创建并设置层叠Drawable
            val layerDrawable = LayerDrawable(drawables)
            // Layer 1 is the foreground, so a zero inset makes it cover the whole background
            // track.
            layerDrawable.setLayerInset(1, 0, 0, 0, 0)
            mBindingView.level.progressBar.progressDrawable = layerDrawable
        } catch (e: Exception) {
            Log.e(TAG, " ex-> ${e.message}")
        }
    }

    /**
     * 初始化进度色条前景色
     */
    private fun initProgressDrawable(level: Int): Drawable {
        // Foreground gradient of the bar running left to right, from the left table's color to the
        // right table's color at index level - 1.
        return GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(
                Color.parseColor(mProgressBarLeftList[level - 1]),
                Color.parseColor(mProgressBarRightList[level - 1])
            )
        ).apply {
            cornerRadius = 10f
        }
    }

    private fun initBg(level: Int) {
        // Skips all theming for levels outside 1 to 9, so the previous theme stays on screen.
        if (level - 1 in 0..8) {
            mBindingView.root.setBackgroundResource(mBgList[level - 1])

            // 当前等级图标
            mBindingView.level.iv.setImageResource(mLevelBgList[level - 1])
            // 优惠劵Tag
            mBindingView.coupon.labelIv.setImageResource(mLabelBgList[level - 1])
            // 去升级Tv
            mBindingView.level.upgradeTv.shapeDrawableBuilder.setSolidGradientColors(
                arrayListOf(
                    Color.parseColor(mStartColorList[level - 1]),
                    Color.parseColor(mEndColorList[level - 1])
                ).toIntArray()
            ).intoBackground()

            // 设置文本颜色
            val textColor = Color.parseColor(mTextColorList[level - 1])
            mBindingView.level.levelNameTv.setTextColor(textColor)
            mBindingView.level.dateTv.setTextColor(textColor)
            mBindingView.level.growthTv.setTextColor(textColor)
            mBindingView.level.overTv.setTextColor(textColor)
        }
    }

    /**
     * Uses the custom header and disables load-more, so the layout only supports pull-to-refresh.
     */
    private fun initRefreshLayout() {
        mBindingView.refreshLayout.setRefreshHeader(CustomHeader(this@MemberCenterActivity))
        mBindingView.refreshLayout.setEnableLoadMore(false)
        // This listener only ends the refresh; initClick runs later and registers the listener
        // that reloads data.
        mBindingView.refreshLayout.setOnRefreshListener {
            mBindingView.refreshLayout.finishRefresh()
        }
    }

    private fun initRightsRv() {
        // Four columns, so the eight rights entries fill two rows.
        mBindingView.rights.rv.layoutManager = GridLayoutManager(mContext, 4)
        mBindingView.rights.rv.adapter = mRightsAdapter
        mRightsAdapter.setNewInstance(initRightsList())
    }

    private fun initRightsList(): MutableList<String> {
        val list = mutableListOf<String>()
        // Builds eight labels numbered 0 to 7 for the rights grid.
        for (i in 0 until 8) {
            list.add(String.format("第%d个", i))
        }
        return list
    }

    private fun initTaskRv() {
        mBindingView.task.taskRv.layoutManager = LinearLayoutManager(mContext)
        mBindingView.task.taskRv.adapter = mTaskAdapter
        // The empty view is set only when mContext is non-null.
        mContext?.let {
            mTaskAdapter.setEmptyView(EmptyView(it, "暂无任务".translate()))
        }

    }

    override fun initObserver() {
        // 当前任务结果
        mViewModel.onCurTaskListResult().observe(this) {
            // A null success payload leaves the current task rows unchanged.
            if (it is ResultState.Success) initTaskList(it.data)

            // Both Success and Error end the pull-to-refresh animation; only Loading keeps it
            // running.
            if (it !is ResultState.Loading) {
                mBindingView.refreshLayout.finishRefresh()
            }
        }
        // 会员信息
        mViewModel.onLevelInfoResult().observe(this) {
            // Only Success updates the level card; other states keep what is already shown.
            if (it is ResultState.Success) {
                initLevelInfo(it.data?.toMutableList())
            }
        }
    }

    private fun initTaskList(data: List<TaskItemBean>?) {
        data?.let { mTaskAdapter.setList(it) }
    }

    private fun initLevelInfo(data: MutableList<MemberItemBean>?) {
        // A non-empty result resets the viewed level to the member's own level, so any earlier
        // swipe position is lost on refresh.
        if (!data.isNullOrEmpty()) {
            mMemberInfoList = data
            // data and mMemberInfoList are the same list, so the data[mPosition] reads below see
            // the reversed order. For entries A, B, C where only B has currentLevel set, the
            // reversed list is C, B, A and mPosition becomes 1.
            mMemberInfoList?.reverse()
            // When no entry has currentLevel set, indexOfFirst gives -1 and the first reversed
            // entry is used.
            mPosition = mMemberInfoList?.indexOfFirst { it.currentLevel != null } ?: 0
            if (mPosition == -1) mPosition = 0
            mCurMemberItem = data[mPosition]
            mCurLevelInfo = data[mPosition].currentLevel
            mLevel = data[mPosition].sequence

            syncLevelState()
        } else {
            // An empty or null result clears the member's own entry and views level 1, while
            // mMemberInfoList and mPosition keep their previous values.
            mCurMemberItem = null
            mLevel = 1

            syncLevelState()
        }
    }


    /**
     * 当前等级
     */
    private fun initCurrentLevel(level: Int) {
        // Compares the viewed level with the member's own level: equal shows progress, higher
        // shows the growth value still needed, and lower shows that it has already been passed.
        mCurMemberItem?.run {
            this.currentLevel?.run {
                // 显示层级
                mBindingView.level.apply {
                    // The level group is shown only on the member's own level, and overTv only on
                    // other levels.
                    group.visibleIf(sequence != null && level == sequence)
                    overTv.visibleIf(sequence == null || level != sequence)
                    upgradeTv.visible()
                    upgradeTv.text = "去升级".translate()
                }

                mMemberInfoList?.let {
                    mBindingView.level.levelNameTv.text = it[mPosition].levelName ?: ""
                    if (this.sequence == null || level != this.sequence) {
                        // 当成长值未达当前等级，提示信息
                        if (level > (this.sequence ?: 0)) {
                            // The translated text contains %ld, which is changed to %d before
                            // formatting with the viewed entry's minimum growth value.
                            mBindingView.level.overTv.text =
                                String.format(
                                    "成长值需达到%ld".translate().toString().replace("%ld", "%d"),
                                    it[mPosition].growthMinValue
                                )
                        } else {
                            // A level below the member's own needs no upgrade action, so the
                            // button is hidden.
                            mBindingView.level.overTv.text =
                                "已达成成长值，超越该等级".translate()
                            mBindingView.level.upgradeTv.gone()
                        }
                    } else {
                        // On the member's own level the progress bar is themed, the expiry date is
                        // shown, and the upgrade button is hidden.
                        initProgressBar(level)

                        // The V label here comes from the own level's sequence plus one, replacing
                        // the label that initProgressBar just wrote.
                        mBindingView.level.levelTv.text = String.format("V%d", (mCurLevelInfo?.sequence?:0) + 1)
                        mBindingView.level.dateTv.text = if (this.expireDate == null)
                            "长期有效".translate()
                        else
                            String.format(
                                "等级有效期至%s结束".translate(),
                                this.expireDate
                            )

                        val levelSize = it.size - 2

                        val max = it[mPosition].growthMaxValue
                        // currentPoints is read from the member's own level info, while max and
                        // min come from the viewed list entry.
                        val current = currentPoints
                        val min = it[mPosition].growthMinValue

                        mBindingView.level.growthTv.text =
                            String.format("成长值".translate() + "： %d/%d", current, max)


                        // Runs after the bar is laid out. Progress is current / max * 100, cut to
                        // an integer; 300 points out of 1000 gives 30.
                        mBindingView.level.progressBar.post {
                            val i = (current?.toFloat()?.div(max)?.times(100))?.toInt() ?: 0
                            // Setting i + 1 first makes the following assignment of i a change, so
                            // the bar redraws even when it already held i.
                            mBindingView.level.progressBar.progress = i + 1
                            mBindingView.level.progressBar.progress = i
                            mBindingView.level.progressBar.invalidate()
                        }

                        mBindingView.level.upgradeTv.gone()
                    }
                }

            }
        } ?: run {
            // 隐藏层级，显示成长值信息
            mBindingView.level.group.gone()
            // Runs when the member's own entry or its currentLevel is null; the needed value comes
            // from the viewed entry, or 1 if that is missing.
            mBindingView.level.overTv.visible()
            mBindingView.level.overTv.text =
                String.format(
                    "成长值需要达到".translate() + "%d",
                    mMemberInfoList?.get(mPosition)?.growthMinValue ?: 1
                )
        }
    }


    override fun initData() {
        // The first callback gets the connectivity state: the content shows and data loads only
        // when connected. The second callback reloads data and shows the content.
        NetworkUiManager.handleNetworkError(
            mBindingView.netErrorPage.root,
            { netConnected: Boolean ->
                mBindingView.refreshLayout.visibleIf(netConnected)
                if (netConnected) {
                    initRequestData()
                }
            }, {
                initRequestData()
                mBindingView.refreshLayout.visible()
            })
    }

    /**
     * 初始化数据
     */
    private fun initRequestData() {
        // The two requests are independent; their results reach the two observers in initObserver.
        mViewModel.getLevelInfo()
        mViewModel.getCurTaskList()
    }

    // *********（START） - 事件总线 ***********
    override fun isRegisterEvent(): Boolean = true

    /**
     * Runs on the main thread, because it starts requests whose results update views; true from
     * isRegisterEvent lets the base class register this subscriber.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGrowthChanged(event: TaskGrowthChangeEvent) {
        initRequestData()
    }
    // *********（END） - 事件总线 ***********


    // *********（START） - 功能类方法 ***********
    /**
     * 滚动到指定内容容器
     */
    private fun scrollToTargetView(targetView: View) {
        // Uses the view's y within its parent, so the target should be a direct child of the
        // scroll view's content.
        val scrollTo = targetView.y
        mBindingView.scrollView.smoothScrollTo(0, scrollTo.toInt())
    }

    private fun initTaskTodo(item: TaskItemBean) {
        // Does nothing when the task has no auth code list or mContext is null.
        item.authCodeList?.let {
            mContext?.let { context ->
                val authCode = getFirstPartOfCommaSeparatedString(it)
                // Starts the task action with this activity and the context, using the first
                // comma-separated part of the auth code list.
                MemberTaskManager.todo(this, context, authCode)
            }
        }
    }

    // *********（END） - 功能类方法 ***********

    fun clear() {
        // Empties every theme table and the level list, so syncLevelState must not run after this.
        mBgList.clear()
        mLevelBgList.clear()
        mLabelBgList.clear()
        mStartColorList.clear()
        mEndColorList.clear()
        mTextColorList.clear()
        mProgressBgList.clear()
        mProgressBarLeftList.clear()
        mProgressBarRightList.clear()

        mMemberInfoList?.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing runs after the base class has finished its own destroy work.
        clear()
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context?, sequence: Int) {
            // Starts the screen with the given sequence stored under the extra key Id; a null
            // context starts nothing.
            val intent = Intent(context, MemberCenterActivity::class.java)
            intent.putExtra("Id", sequence)
            context?.startActivity(intent)
        }
    }
}
