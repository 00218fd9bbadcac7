/*
 * Shows one feedback item's conversation thread and lets the user reply with text or a single
 * image. initData reads the id from the intent, sets up the list, loads the item header and the
 * first page of messages, and starts polling only once that page arrives. Every batch of messages
 * goes into mList, which the adapter shares, and initMessageId then derives from the list's ends
 * the oldest and newest ids that pull-to-refresh and polling use as cursors. Sending stops
 * polling, posts the message, fetches newer messages and restarts polling unless the response asks
 * for a pause. onPause stops polling and each later onResume restarts it.
 */
package com.galmero.weihai.mine.feedback

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.galmero.commonlib.PermissionInterceptor
import com.galmero.commonlib.base.BaseActivity
import com.galmero.commonlib.utils.CommonUtils
import com.galmero.commonlib.utils.InputKeyUtils
import com.galmero.commonlib.widget.CommonDecoration
import com.galmero.weihai.R
import com.galmero.weihai.api.AvatarBean
import com.galmero.weihai.bean.FeedBackMessageBean
import com.galmero.weihai.bean.FeedbackItemBean
import com.galmero.weihai.bi.refreshheader.CustomHeader
import com.galmero.weihai.config.GlideEngine
import com.galmero.weihai.databinding.ActivityFeedbackDetBinding
import com.galmero.weihai.databinding.IncludeFeedbackBannerLayoutBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visibleIf
import com.galmero.weihai.mine.adapter.FbConversationAdapter

import java.io.File

class FeedbackDetActivity : BaseActivity<ActivityFeedbackDetBinding>() {

    /**
     * Flipped on each tap of moreIv to show or hide moreCl, the album and camera panel.
     */
    private var isMore: Boolean = false
    /**
     * Read from the "Id" extra in initData. When it is null, initMessageSend passes an empty
     * string.
     */
    private var mId: String? = null
    /**
     * Cursor for newer messages: the id of the last element of mList, null until a non-empty load.
     */
    private var maxMessageId: String? = null
    /**
     * Cursor for older pages on pull-to-refresh: the id of the first element of mList.
     */
    private var minMessageId: String? = null
    /**
     * The same instance is handed to the adapter by setNewInstance, so adding to it and calling
     * notifyDataSetChanged updates the screen. Oldest messages sit at index 0 and the newest at
     * the end.
     */
    private val mList: MutableList<FeedBackMessageBean> = mutableListOf()
    private val mAdapter by lazy { FbConversationAdapter() }

    companion object {
        @JvmStatic
        fun startActivity(context: Context?, id: String) {
            val intent = Intent(context, FeedbackDetActivity::class.java)
            intent.putExtra("Id", id)
            context?.startActivity(intent)
        }
    }

    override fun initView() {
        initImmersionBar()
        initTranslate()
        DecorationManager.initBackground(mContext, mBindingView.root)
        initClick()

    }

    /**
     * A null item leaves the adapter without a header. Status 0 gets red text and one label, and
     * any other status gets black text and the other label.
     */
    private fun initHeaderView(item: FeedbackItemBean?) {
        val view = IncludeFeedbackBannerLayoutBinding.inflate(layoutInflater)
        item?.let {
            view.stateTv.setTextColor(Color.parseColor(if (it.status == 0) "#FF402F" else "#000000"))
            view.dateTv.text = it.createTime
            view.stateTv.text = (if (it.status == 0) "待处理" else "已处理").translate()
            view.name1Tv.text = ("联系电话").translate() + "："
            view.name2Tv.text = ("反馈内容").translate() + "："
            view.value1Tv.text = it.tel
            view.value2Tv.text = it.content

            view.ll3.gone()

            mAdapter.setHeaderView(view.root)
        }

    }

    private fun initTranslate() {
        mBindingView.apply {
            titleTv.text = "反馈详情".translate()
            et.hint = "请输入".translate()
            albumTv.text = "相册".translate()
            cameraTv.text = "拍照".translate()

        }
    }

    private fun initClick() {
        mBindingView.apply {
            // The keyboard is hidden before finish so it does not stay open after the screen
            // closes.
            ivBack.setOnClickListener { InputKeyUtils.hideSoftInput(this@FeedbackDetActivity.window);finish() }
            albumRl.setOnClickListener { initAlbum() }
            cameraRl.setOnClickListener { openCamera() }
            sendIv.setOnClickListener { initTextSend() }
            moreIv.setOnClickListener {
                InputKeyUtils.hideSoftInput(this@FeedbackDetActivity.window)
                isMore = !isMore
                moreCl.visibleIf(isMore)
            }
        }
    }


    private fun initTextSend() {
        val message = mBindingView.et.text.toString()
        // Only a zero-length string is refused, so text made only of spaces is still sent.
        if (message.isNotEmpty()){
            initMessageSend(message)
        }else{
            showToast("请输入消息内容".translate())
        }
    }

    /**
     * With isText true the content goes in as the text argument and the first argument is null.
     * With isText false the content, an uploaded URL, goes in first and the text argument is null.
     * The send callback clears the input and calls initMessageSync, which decides whether polling
     * resumes.
     */
    private fun initMessageSend(content: String,isText:Boolean = true){
        FeedbackManager.stopPolling()
        FeedbackManager.sendMessage(mId ?: "", if (isText)null else content,if (isText)content else null) {
            mBindingView.et.setText("")
            initMessageSync()
        }
    }

    private fun initMessageSync() {
        // Asks for messages after maxMessageId. When pollingPause is true, or messages is null,
        // polling stays stopped after a send.
        FeedbackManager.getLatestMsg(mId, maxMessageId, false) { pollingPause, messages ->
            if (messages!=null){
                mList.addAll(messages)
                mAdapter.notifyDataSetChanged()
                // When the header is set, message i sits at adapter position i + 1, so with 5
                // messages the newest is at position 5, which equals mList.size.
                mBindingView.rv.smoothScrollToPosition(mList.size)

                initMessageId()
                if (!pollingPause) {
                    restartPolling()
                }
            }
        }
    }

    /**
     * The first callback value is ignored, and null or empty batches change nothing.
     */
    private fun startPolling() {
        FeedbackManager.startPolling(mId,maxMessageId) { _, messages ->
            if (messages!=null&&messages.isNotEmpty()){
                mList.addAll(messages)
                mAdapter.notifyDataSetChanged()
                mBindingView.rv.smoothScrollToPosition(mList.size)

                initMessageId()
            }
        }
    }

    /**
     * Called after a send sync and on every onResume except the first. It appends batches the same
     * way startPolling does.
     */
    private fun restartPolling() {
        FeedbackManager.restartPolling(mId,maxMessageId) { _, messages ->
            if (messages!=null&&messages.isNotEmpty()){

                mList.addAll(messages)
                mAdapter.notifyDataSetChanged()
                mBindingView.rv.smoothScrollToPosition(mList.size)
                initMessageId()
            }
        }
    }


    private fun openCamera() {
        // The camera opens only when every requested permission is granted. A denial or a cancel
        // does nothing.
        XXPermissions.with(this)
            .permission(Permission.CAMERA, Permission.READ_MEDIA_IMAGES)
            .interceptor(
                PermissionInterceptor(
                    "访问用户相机拍照权限，用于打卡、设置头像、提交请假、提交加班等各类单据的附件上传场景".translate()
                )
            )
            .request { permissions, all ->
                if (all) {
                    PictureSelector.create(this)
                        .openCamera(SelectMimeType.ofImage())
                        .setOutputCameraDir(cacheDir.absolutePath)
                        .isOriginalSkipCompress(false)
                        .forResult(object : OnResultCallbackListener<LocalMedia?> {
                            override fun onResult(result: ArrayList<LocalMedia?>) {
                                initFileUpload(result, 0)
                            }

                            override fun onCancel() {}
                        })
                }
            }
    }


    private fun initAlbum() {
        XXPermissions.with(this)
            .permission(Permission.READ_MEDIA_IMAGES)
            .interceptor(
                PermissionInterceptor(
                    "访问用户存储空间权限，用于上传文件".translate()
                )
            )
            .request { permissions, all ->
                if (all) {
                    PictureSelector.create(this)
                        .openGallery(SelectMimeType.ofImage())
                        .setMaxSelectNum(1)
                        .isDisplayCamera(false)
                        .setImageEngine(GlideEngine())
                        .isOriginalSkipCompress(false)
                        .forResult(object : OnResultCallbackListener<LocalMedia?> {
                            override fun onResult(result: ArrayList<LocalMedia?>) {
                                initFileUpload(result, 0)
                            }

                            override fun onCancel() {}
                        })
                }
            }
    }

    fun initFileUpload(result: ArrayList<LocalMedia?>?, position: Int) {
        // Only the first item's realPath is used, and the upload runs only if that file exists on
        // disk.
        if (!result.isNullOrEmpty()) {
            val file = File(result[0]?.realPath)
            if (file.exists()) {
                FeedbackManager.uploadFile(file) {
                    initSendImageText(it)
                }
            }
        }
    }

    private fun initSendImageText(uploadResult: AvatarBean?) {
        // A null upload result sends nothing. Otherwise the returned URL is sent as a non-text
        // message.
        uploadResult?.let { bean -> initMessageSend(bean.url,false) }

    }


    private fun initRv() {
        mBindingView.rv.apply {
            layoutManager = LinearLayoutManager(mContext)
            addItemDecoration(CommonDecoration(0, 10, false))
            adapter = mAdapter
            mAdapter.setNewInstance(mList)
        }
        mBindingView.refresh.setRefreshHeader(CustomHeader(this))
        mBindingView.refresh.setEnableLoadMore(false)
        // Pull-to-refresh loads the page before minMessageId and prepends it.
        mBindingView.refresh.setOnRefreshListener {
            initMessageList()
        }
        mAdapter.addChildClickViewIds(R.id.iv)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.iv) {
                // Opens a popup with the message's msgContent, or an empty string when it is null.
                mContext?.let { CommonUtils.showImagePop(it, view as ImageView, mAdapter.data[position].msgContent?:"", R.drawable.ic_place_holder) }
            }
        }
    }

    /**
     * If mList holds messages with ids 10 to 20 and the page returns 5 to 9, the list becomes 5 to
     * 20 and minMessageId becomes "5". finishRefresh runs even when the result is null.
     */
    private fun initMessageList(isInt: Boolean = false) {
        FeedbackManager.getMessageList(mId, minMessageId) {
            it?.let {
                if (it.isNotEmpty()) {
                    mList.addAll(0, it)
                    mAdapter.notifyDataSetChanged()
                    initMessageId()
                }
                // isInt is true only on the call from initData. Polling starts even when the first
                // page is empty, and maxMessageId then stays null.
                if (isInt) {
                    startPolling()
                    mBindingView.rv.smoothScrollToPosition(mList.size)

                }
            }
            mBindingView.refresh.finishRefresh()
        }
    }

    override fun initObserver() {

    }

    override fun initData() {
        mId = intent.getStringExtra("Id")
        initRv()
        initFeedbackItem()
        initMessageList(true)

    }


    private fun initFeedbackItem() {

        FeedbackManager.getFeedbackItem(mId) {
            initHeaderView(it)
        }
    }

    /**
     * Skips the restart on the first onResume, because initData's first message load starts
     * polling itself.
     */
    private var isFirst = true
    private fun initMessageId() {
        // Does nothing on an empty list, so the cursors keep their earlier values. Each update
        // reports maxMessageId through syncUnreadState.
        if (mList.isNotEmpty()) {
            maxMessageId = mList.last().id
            minMessageId = mList.first().id
            FeedbackManager.syncUnreadState(mId,maxMessageId)
        }

    }

    override fun onPause() {
        super.onPause()
        // Stops polling whenever the screen leaves the foreground. onResume restarts it.
        FeedbackManager.stopPolling()
    }

    override fun onResume() {
        super.onResume()
        Log.e("on resume ", "应该 恢复轮询了")

        // Runs on every resume after the first one.
        if (!isFirst) {
            Log.e("on resume ", "恢复轮询了")
            restartPolling()
        }
        isFirst = false
    }
}
