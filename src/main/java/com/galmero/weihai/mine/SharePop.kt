/*
 * A bottom popup that requests share data from ShareViewModel as soon as it is constructed. The
 * user can send that data to the Wechat, WechatMoments or Wework ShareSDK platforms, copy its
 * link, or build and save an image card. Every button reads shareViewModel.shareGenerateResult;
 * when it is still null, the button calls initData again and shows a retry toast. The image flow
 * takes two taps on ll_saveToLocal. The first tap inflates a card chosen by shareType into
 * fl_content, sets isShareImage and changes the tv_imageShare label; the second renders
 * shareImageView to a bitmap and writes it to the gallery. Once isShareImage is set, the platform
 * buttons send that rendered image instead of a web page.
 */
package com.galmero.weihai.mine

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import cn.sharesdk.wework.Wework

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.core.BottomPopupView
import com.galmero.commonlib.utils.KLog
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.commonlib.widget.AutoHeightViewPager
import com.galmero.weihai.R
import com.galmero.weihai.bean.CouponItemBean
import com.galmero.weihai.bean.ShareGenerateResult
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.removeEndZero
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.mine.model.ShareViewModel
import com.galmero.weihai.service.view.AutoHeightPagerAdapter
import com.galmero.weihai.utils.ClipboardUtils

import java.io.File
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date

/**
 * shareType selects both the request made in initData and the card built in generateShareLayout.
 * targetId is the request key for every type except 8, which uses item's couponNo instead. item is
 * read only on the type 8 path. callback runs when the view model reports a modify result, and
 * when copyUrl, generateCouponShareLayout or generateshareAppLayout find share data.
 */
class SharePop(
    val ctx: FragmentActivity,
    val shareType: Int,
    val targetId: String = "",
    var item: CouponItemBean?=null,
    var callback: (() -> Unit)? = null
) : BottomPopupView(ctx) {

    /**
     * Holds the card most recently added to fl_content, which generateShareBitmap renders. It
     * stays null until a generate*Layout method finds share data.
     */
    private var shareImageView: View? = null
    /**
     * Set to true only after a card has been added, and never set back. It switches
     * generateShareParams from web-page params to image params.
     */
    private var isShareImage: Boolean = false
    /**
     * Holds the result of the last render. It is set to null when convertViewToBitmap fails, and
     * keeps its old value when shareImageView is null.
     */
    private var imageData: Bitmap? = null
    /**
     * The first access comes from initData inside init, so the view model is created while the
     * popup is being constructed.
     */
    private val shareViewModel: ShareViewModel by lazy { ShareViewModel() }
    /**
     * Rebuilt by generateShareParams for every platform share and passed straight to
     * Platform.share. It is the only channel between those two steps.
     */
    private var sp: Platform.ShareParams?=null


    /**
     * The request starts at construction, before any button exists. The buttons therefore re-check
     * the result for null rather than assume it is present.
     */
    init {
        initData()

    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_share
    }

    override fun initPopupContent() {
        super.initPopupContent()
        // Passing the popup as the lifecycle owner ties this observer to the popup's lifecycle.
        shareViewModel.onModifyResult().observe(this) {
            Log.e("share pop ", " on result")
            callback?.invoke()
        }

        initTranslate()

    }

    /**
     * All three platforms share one listener, which is attached just before each share call. Every
     * outcome only logs and dismisses the popup; the popup is usually already dismissed by then,
     * because the click handlers dismiss right after calling share.
     */
    private val platformActionListener: PlatformActionListener by lazy {
        object : PlatformActionListener {
            override fun onComplete(platform: Platform?, action: Int, result: HashMap<String, Any>?) {
                KLog.d("分享成功")
                dismiss()
            }

            override fun onError(platform: Platform?, action: Int, error: Throwable?) {
                KLog.d("分享失败${error?.message}")
                dismiss()
            }

            override fun onCancel(platform: Platform?, action: Int) {
                KLog.d("分享取消")
                dismiss()
            }
        }
    }

    private fun initTranslate() {
        findViewById<TextView>(R.id.tv_title).text = translate("分享到")
        findViewById<TextView>(R.id.wxTv).text = translate("微信")
        findViewById<TextView>(R.id.momentTv).text = translate("朋友圈")
        findViewById<TextView>(R.id.qwTv).text = translate("企业微信")
        findViewById<TextView>(R.id.copyTv).text = translate("复制链接")
        // This label doubles as the state of ll_saveToLocal. The handler compares the label with
        // the translated save label to decide between building the card and saving it.
        findViewById<TextView>(R.id.tv_imageShare).text = translate("图片分享")
        findViewById<TextView>(R.id.tv_cancel).text = translate("取消")
    }

    /**
     * Click wiring goes here, not in the constructor, so that findViewById can see the views
     * inflated from layout_share.
     */
    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        // Reports channel 2 with the share code, builds params for this platform through
        // generateShareParams, and shares. The params carry either the rendered image or a web
        // page, depending on isShareImage.
        findViewById<LinearLayout>(R.id.ll_wechat).setOnClickListener {

            shareViewModel.shareGenerateResult.value?.let {

                shareViewModel.modifyChannel(2, it.shareCode)

                val wechat: Platform = ShareSDK.getPlatform(Wechat.NAME)
                generateShareParams(wechat, it)
                wechat.platformActionListener = platformActionListener
                wechat.share(sp)
                dismiss()
            }?:let {
                initData()
                ToastUtils.showShort(translate("获取分享信息失败,请稍候重试"))
            }
        }
        // Same flow as the Wechat button, but reports channel 3 and uses the WechatMoments
        // platform.
        findViewById<LinearLayout>(R.id.ll_wechatMoments).setOnClickListener {

           shareViewModel.shareGenerateResult.value?.let {

               shareViewModel.modifyChannel(3, it.shareCode)

               val wechatMoments: Platform = ShareSDK.getPlatform(WechatMoments.NAME)
               generateShareParams(wechatMoments, it)
               wechatMoments.platformActionListener = platformActionListener
               wechatMoments.share(sp)
               dismiss()
           }?:let {
               initData()
               ToastUtils.showShort(translate("获取分享信息失败,请稍候重试"))
           }
        }
        // Same flow again, reporting channel 4 with the Wework platform.
        findViewById<LinearLayout>(R.id.ll_weWork).setOnClickListener {

            shareViewModel.shareGenerateResult.value?.let {
                shareViewModel.modifyChannel(4, it.shareCode)
                val wework: Platform = ShareSDK.getPlatform(Wework.NAME)
                generateShareParams(wework, it)
                wework.platformActionListener = platformActionListener
                wework.share(sp)
                dismiss()
            }?:let {
                initData()
                ToastUtils.showShort(translate("获取分享信息失败,请稍候重试"))
            }
        }
        // Channel 6 is reported only when data is present. copyUrl runs either way and does its
        // own null handling, including the re-request.
        findViewById<LinearLayout>(R.id.ll_copyUrl).setOnClickListener {
            shareViewModel.shareGenerateResult.value?.let {

                shareViewModel.modifyChannel(6, it.shareCode)

            }
            copyUrl()
            dismiss()
        }
        // Tapping the backdrop closes the popup until a card is shown; after that, the
        // ll_saveToLocal handler removes this listener.
        findViewById<FrameLayout>(R.id.fl_dissmissPop).setOnClickListener {
            dismiss()
        }
        findViewById<LinearLayout>(R.id.ll_saveToLocal).setOnClickListener {
            // On the first tap the label does not yet equal the save label, so the else branch
            // shows fl_content and builds the card; the card builders then switch the label. On
            // the next tap this branch reports channel 5, renders the card and saves it with the
            // default toast. For a shareType that generateShareLayout does not handle, the label
            // never changes and every tap repeats the else branch.
            if (findViewById<TextView>(R.id.tv_imageShare).text == translate("图片保存")) {
                shareViewModel.shareGenerateResult.value?.let {
                    shareViewModel.modifyChannel(5, it.shareCode)
                }
                // Rendering must happen here, because imageData is only filled by
                // generateShareBitmap.
                generateShareBitmap()
                imageData?.let {
                    saveBitmapToGallery(ctx, it)
                }
                dismiss()
            } else {
                // Removing the listener keeps a stray tap on the backdrop around the card from
                // closing the popup.
                findViewById<FrameLayout>(R.id.fl_dissmissPop).setOnClickListener(null)
                findViewById<FrameLayout>(R.id.fl_content).visibility = View.VISIBLE
                generateShareLayout()
            }
        }
    }

    /**
     * Copies the share path to the clipboard and invokes callback before copying. With no data
     * yet, it re-requests and shows the retry toast instead.
     */
    private fun copyUrl() {

        shareViewModel.shareGenerateResult.value?.let {
            callback?.invoke()

            ClipboardUtils.copyText(it.path)
            ToastUtils.showShort(translate("复制成功"))
        } ?: let {
            initData()
            ToastUtils.showShort(translate("获取分享信息失败,请稍候重试"))
        }
    }

    /**
     * Types 2, 3 and 9 all use the course card. Any type not listed here builds nothing and leaves
     * isShareImage false.
     */
    private fun generateShareLayout() {
        when (shareType) {
            1 -> generateshareAppLayout()
            2,3 -> generateshareCourseLayout()
            4 -> generateshareServiceLayout()
            5 -> generateshareSceneBeautyLayout()
            8 -> generateCouponShareLayout()
            9 -> generateshareCourseLayout()
        }
    }

    /**
     * The label is switched before the data check, so it changes even when no data has arrived.
     * Unlike the other card builders, this one leaves ll_copyUrl and tv_title visible.
     */
    private fun generateCouponShareLayout() {
        findViewById<TextView>(R.id.tv_imageShare).text = translate("图片保存")

        shareViewModel.shareGenerateResult.value?.let {
            callback?.invoke()

            val shareLayout = findViewById<FrameLayout>(R.id.fl_content)
            // The layout is inflated against fl_content so its layout params resolve, with
            // attachToRoot false; it is attached explicitly by the addView call further down.
            val shareAppLayout = LayoutInflater.from(ctx).inflate(
                R.layout.pop_coupon_share_layout,
                shareLayout,
                false
            )
            initCoupon(shareAppLayout)
            this.shareImageView = shareAppLayout
            val qrcode = shareAppLayout.findViewById<ImageView>(R.id.qrIv)
            // RoundedCorners takes a radius in pixels, so the QR code corners are 35 px.
            Glide.with(this).load(it.templateData.qrCode)
                .apply(RequestOptions().transform(RoundedCorners(35)))
                .into(qrcode)

            shareLayout.addView(shareAppLayout)
            isShareImage = true
        } ?: let {
            initData()
            ToastUtils.showShort(translate("获取分享信息失败,请稍候重试"))
        }
    }

    /**
     * Hides the copy-link row and the title, because the card itself becomes the share content.
     */
    private fun generateshareAppLayout() {
        findViewById<LinearLayout>(R.id.ll_copyUrl).visibility = View.GONE
        findViewById<TextView>(R.id.tv_title).visibility = View.GONE
        findViewById<TextView>(R.id.tv_imageShare).text = translate("图片保存")

        shareViewModel.shareGenerateResult.value?.let {
            callback?.invoke()

            val shareLayout = findViewById<FrameLayout>(R.id.fl_content)
            val shareAppLayout = LayoutInflater.from(ctx).inflate(
                R.layout.layout_share_app,
                shareLayout,
                false
            )
            this.shareImageView = shareAppLayout
            val shareimage = shareAppLayout.findViewById<ImageView>(R.id.iv_shareImage)
            val qrcode = shareAppLayout.findViewById<ImageView>(R.id.iv_qrcode)

            // Only the first template element is shown. SIZE_ORIGINAL keeps Glide from
            // downsampling the background to the ImageView's bounds, which keeps it sharp in the
            // rendered bitmap.
            Glide.with(this).load(it.templateData.elements?.get(0)?.bgUrl)
                .apply(RequestOptions().transform(RoundedCorners(60)))
                .override(
                    Target.SIZE_ORIGINAL,
                    Target.SIZE_ORIGINAL
                )
                .into(shareimage)

            Glide.with(this).load(it.templateData.qrCode)
                .apply(RequestOptions().transform(RoundedCorners(35)))
                .into(qrcode)

            shareLayout.addView(shareAppLayout)
            isShareImage = true
        } ?: let {
            initData()
            ToastUtils.showShort(translate("获取分享信息失败,请稍候重试"))
        }
    }

    /**
     * Unlike the app and coupon builders, this one does not invoke callback.
     */
    private fun generateshareCourseLayout() {
        findViewById<LinearLayout>(R.id.ll_copyUrl).visibility = View.GONE
        findViewById<TextView>(R.id.tv_title).visibility = View.GONE
        findViewById<TextView>(R.id.tv_imageShare).text = translate("图片保存")

        shareViewModel.shareGenerateResult.value?.let {
            val shareLayout = findViewById<FrameLayout>(R.id.fl_content)
            val shareServiceLayout = LayoutInflater.from(ctx).inflate(
                R.layout.layout_share_online_course,
                shareLayout,
                false
            )
            this.shareImageView = shareServiceLayout
            // This text is assigned as a literal, not through translate.
            shareServiceLayout.findViewById<TextView>(R.id.scanTv).text = "长按识别二维码"
            shareServiceLayout.findViewById<TextView>(R.id.tv_message).text =
                it.templateData.message
            val bgVp = shareServiceLayout.findViewById<AutoHeightViewPager>(R.id.vp)
            // Pages follow the order of templateData.elements; when elements is null or empty, the
            // pager gets no pages.
            val items: MutableList<View> = ArrayList()
            it.templateData.elements?.forEach { element ->
                val layout = LayoutInflater.from(ctx)
                    .inflate(R.layout.layout_item_share_service, null)
                val imageView = layout.findViewById<ImageView>(R.id.iv_shareImage)
                Glide.with(context).load(element.bgUrl)
                    .apply(RequestOptions().transform(RoundedCorners(20)))
                    .override(
                        Target.SIZE_ORIGINAL,
                        Target.SIZE_ORIGINAL
                    )
                    .into(imageView)
                items.add(layout)
            }
            val adapter = AutoHeightPagerAdapter()
            adapter.setViews(items)
            bgVp.adapter = adapter
            val qrcode = shareServiceLayout.findViewById<ImageView>(R.id.iv_qrcode)
            Glide.with(this).load(it.templateData.qrCode)
                .apply(RequestOptions().transform(RoundedCorners(35)))
                .into(qrcode)

            shareLayout.addView(shareServiceLayout)
            isShareImage = true
        } ?: let {
            initData()
            ToastUtils.showShort(translate("获取分享信息失败,请稍候重试"))
        }
    }

    /**
     * Builds the same per-element pager as the course card, plus a title and description taken
     * from shareTitle and shareDescription.
     */
    private fun generateshareServiceLayout() {
        findViewById<LinearLayout>(R.id.ll_copyUrl).visibility = View.GONE
        findViewById<TextView>(R.id.tv_title).visibility = View.GONE
        findViewById<TextView>(R.id.tv_imageShare).text = translate("图片保存")

        shareViewModel.shareGenerateResult.value?.let {
            val shareLayout = findViewById<FrameLayout>(R.id.fl_content)
            val shareServiceLayout = LayoutInflater.from(ctx).inflate(
                R.layout.layout_share_service,
                shareLayout,
                false
            )
            this.shareImageView = shareServiceLayout
            val bgVp = shareServiceLayout.findViewById<AutoHeightViewPager>(R.id.vp)
            val items: MutableList<View> = ArrayList()
            it.templateData.elements?.forEach { element ->
                val layout = LayoutInflater.from(ctx)
                    .inflate(R.layout.layout_item_share_service, null)
                val imageView = layout.findViewById<ImageView>(R.id.iv_shareImage)
                Glide.with(context).load(element.bgUrl)
                    .apply(RequestOptions().transform(RoundedCorners(20)))
                    .override(
                        Target.SIZE_ORIGINAL,
                        Target.SIZE_ORIGINAL
                    )
                    .into(imageView)
                items.add(layout)
            }
            val adapter = AutoHeightPagerAdapter()
            adapter.setViews(items)
            bgVp.adapter = adapter
            val qrcode = shareServiceLayout.findViewById<ImageView>(R.id.iv_qrcode)
            Glide.with(this).load(it.templateData.qrCode)
                .apply(RequestOptions().transform(RoundedCorners(35)))
                .into(qrcode)
            val title = shareServiceLayout.findViewById<TextView>(R.id.tv_title)
            val desc = shareServiceLayout.findViewById<TextView>(R.id.tv_desc)
            title.text = it.shareTitle
            desc.text = it.shareDescription
            shareLayout.addView(shareServiceLayout)
            isShareImage = true
        } ?: let {
            initData()
            ToastUtils.showShort(translate("获取分享信息失败,请稍候重试"))
        }
    }

    /**
     * Each page also shows the title, description and cost price of the first entry in that
     * element's data.
     */
    private fun generateshareSceneBeautyLayout() {
        findViewById<LinearLayout>(R.id.ll_copyUrl).visibility = View.GONE
        findViewById<TextView>(R.id.tv_title).visibility = View.GONE
        findViewById<TextView>(R.id.tv_imageShare).text = translate("图片保存")

        shareViewModel.shareGenerateResult.value?.let {

            val shareLayout = findViewById<FrameLayout>(R.id.fl_content)
            val shareSceneBeautyLayout = LayoutInflater.from(ctx).inflate(
                R.layout.layout_share_scene_beauty,
                shareLayout,
                false
            )
            this.shareImageView = shareSceneBeautyLayout
            val bgVp = shareSceneBeautyLayout.findViewById<AutoHeightViewPager>(R.id.vp)
            val items: MutableList<View> = ArrayList()
            it.templateData.elements?.forEach { element ->
                val layout = LayoutInflater.from(ctx)
                    .inflate(R.layout.layout_item_share_scene_beauty, null)
                val imageView = layout.findViewById<ImageView>(R.id.iv_shareImage)
                val tvTitle = layout.findViewById<TextView>(R.id.tv_title)
                val tvDesc = layout.findViewById<TextView>(R.id.tv_desc)
                val tvPrice = layout.findViewById<TextView>(R.id.tv_price)
                Glide.with(context).load(element.bgUrl)
                    .apply(RequestOptions().transform(RoundedCorners(20)))
                    .override(
                        Target.SIZE_ORIGINAL,
                        Target.SIZE_ORIGINAL
                    )
                    .into(imageView)
                // data[0] is indexed directly, so every element must carry at least one data
                // entry.
                tvTitle.text = element.data[0].title
                tvDesc.text = element.data[0].description
                tvPrice.text = element.data[0].costPrice
                items.add(layout)
            }
            val adapter = AutoHeightPagerAdapter()
            adapter.setViews(items)
            bgVp.adapter = adapter
            val qrcode = shareSceneBeautyLayout.findViewById<ImageView>(R.id.iv_qrcode)
            Glide.with(this).load(it.templateData.qrCode)
                .apply(RequestOptions().transform(RoundedCorners(35)))
                .into(qrcode)

            shareLayout.addView(shareSceneBeautyLayout)
            isShareImage = true
        } ?: let {
            initData()
            ToastUtils.showShort(translate("获取分享信息失败,请稍候重试"))
        }
    }

    /**
     * The first two arguments are always 2 and an empty string. Type 8 falls back to an empty key
     * when item or its couponNo is null. Types 6, 7 and anything above 9 send no request, so their
     * buttons only ever take the retry branch.
     */
    private fun initData() {
        when (shareType) {
            1, 2, 3, 4, 5 -> shareViewModel.shareGenerate(2, "", shareType, targetId)
            8-> shareViewModel.shareGenerate(2, "", shareType, item?.couponNo?:"")
            9 -> shareViewModel.shareGenerate(2, "", shareType, targetId)
        }
    }

    /**
     * Renders the card at its current on-screen size; this needs the card to have been laid out.
     */
    private fun generateShareBitmap() {
        shareImageView?.let {
            imageData = convertViewToBitmap(it)
        }
    }

    /**
     * Example: for shareType 4 with no card shown, sp becomes a web page with shareTitle, path,
     * cover and shareDescription. After the image flow, the same tap sends SHARE_IMAGE with the
     * path of a freshly saved JPEG.
     */
    private fun generateShareParams(
        platform: Platform,
        shareGenerateResult: ShareGenerateResult
    ) {
            // A fresh ShareParams on every call keeps fields from an earlier platform or mode from
            // leaking into this share.
            sp = Platform.ShareParams()
            // Re-renders the card before each image share, so the bitmap reflects the pager page
            // currently displayed.
            if (isShareImage) {
                generateShareBitmap()
                when (shareType) {
                    1, 2, 3, 4, 5 ,8,9->
                        if (platform.name == Wechat.NAME)
                            // imagePath comes from a gallery save with toasts off. If imageData is
                            // null or the save fails, imagePath stays unset and the share goes out
                            // with no image.
                            sp?.let {
                                it.shareType = Platform.SHARE_IMAGE
                                imageData?.let { it1 ->
                                    it.imagePath = saveBitmapToGallery(ctx, it1,false)
                                }
                            }
                        else if (platform.name == WechatMoments.NAME)
                            sp?.let {
                                it.shareType = Platform.SHARE_IMAGE
                                imageData?.let { it1 ->
                                    it.imagePath = saveBitmapToGallery(ctx, it1, false)
                                }
                            }
                        else if (platform.name == Wework.NAME)
                            sp?.let {
                                it.shareType = Platform.SHARE_IMAGE
                                imageData?.let { it1 ->
                                    it.imagePath = saveBitmapToGallery(ctx, it1, false)
                                }

                            }
                }
            } else {
                when (shareType) {
                    1, 2, 3, 4 -> if (platform.name == Wechat.NAME ||
                        platform.name == WechatMoments.NAME || platform.name == Wework.NAME
                    )
                        sp?.let {
                            it.shareType = Platform.SHARE_WEBPAGE
                            it.title = shareGenerateResult.shareTitle
                            it.url = shareGenerateResult.path
                            it.imageUrl = shareGenerateResult.cover
                            it.text = shareGenerateResult.shareDescription
                        }
                    5 -> {
                        // For type 5 on any other platform, the method returns early and leaves sp
                        // as an empty ShareParams.
                        if (!(platform.name == Wechat.NAME || platform.name == WechatMoments.NAME || platform.name == Wework.NAME)) return
                        sp?.let { shareParams ->
                            shareParams.shareType = Platform.SHARE_WEBPAGE
                            // For type 5, the title and description come from the first data entry
                            // of the first element, not from shareTitle.
                            shareParams.title = shareGenerateResult.templateData.elements?.get(0)?.data?.get(0)?.title
                            shareParams.url = shareGenerateResult.path
                            shareParams.imageUrl = shareGenerateResult.cover
                            shareParams.text =shareGenerateResult.templateData.elements?.get(0)?.data?.get(0)?.description

                        }
                    }
                    8,9->{
                            if (platform.name == Wechat.NAME ||
                                platform.name == WechatMoments.NAME || platform.name == Wework.NAME
                            )
                                sp?.let {
                                    it.shareType = Platform.SHARE_WEBPAGE
                                    it.title = shareGenerateResult.shareTitle
                                    it.url = shareGenerateResult.path
                                    it.imageUrl = shareGenerateResult.cover
                                    it.text = shareGenerateResult.shareDescription
                                }
                        }
                }
            }
    }

    /**
     * Measures with EXACTLY and the view's current width and height so the size does not change,
     * then lays the view out at the origin and draws it into an ARGB_8888 bitmap. At 4 bytes per
     * pixel, a 1080 × 1920 card needs about 8.3 MB. An unlaid view has width 0; createBitmap then
     * throws, and the catch returns null.
     */
    private fun convertViewToBitmap(view: View): Bitmap? {

        val bitmap: Bitmap

        try {
            view.measure(
                MeasureSpec.makeMeasureSpec(view.width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(view.height, MeasureSpec.EXACTLY)
            )
            val measuredWidth = view.measuredWidth
            val measuredHeight = view.measuredHeight

            view.layout(0, 0, measuredWidth, measuredHeight)
            if (view is ScrollView) {
                // A ScrollView's own height is only its viewport. Summing the children's heights
                // sizes the bitmap to the full content, so scrolled-off parts are captured too.
                var height = 0;
                for (i in 0 until view.childCount) {
                    height += view.getChildAt(i).height
                }
                //创建一个内容区域一样大的bitmap
                bitmap = Bitmap.createBitmap(view.width, height, Bitmap.Config.ARGB_8888)

                //利用Bitmap生成画布
                val canvas = Canvas(bitmap)
                //把view中的内容绘制在画布上
                view.draw(canvas)
            } else {
                bitmap =
                    Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
                val c = Canvas(bitmap)
                view.draw(c)
            }
            return bitmap
        } catch (e: Exception) {
            Log.e("share ", "e-> ${e.message}")
            return null
        }
    }

    /**
     * Inserts a MediaStore image row under Pictures/weihai, named Copy_ plus a yyyyMMdd_HHmmss
     * timestamp. It writes the bitmap as JPEG at quality 100 and returns the file path read back
     * through getRealPathFromURI. It returns null when the insert, the stream or the path lookup
     * fails. isToast false silences every toast; the share path uses this.
     */
    fun saveBitmapToGallery(context: Context, bitmap: Bitmap, isToast: Boolean = true): String? {
        val sdf = SimpleDateFormat("yyyyMMdd_HHmmss")
        val currentDateAndTime = sdf.format(Date())
        val fileName = "Copy_$currentDateAndTime.jpg"

        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/weihai")
        }

        var imagePath: String? = null

        try {
            val contentResolver = context.contentResolver
            val uri: Uri? = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

            if (uri != null) {
                // use closes the stream even when compress throws; the outer catch then shows the
                // failure toast.
                val outputStream: OutputStream? = contentResolver.openOutputStream(uri)
                outputStream.use {
                    if (it != null) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                        it.flush()
                        imagePath = getRealPathFromURI(context, uri)
                        if(isToast)
                             ToastUtils.showShort(translate("保存成功"))
                    } else {
                        if(isToast) ToastUtils.showShort(translate("保存失败"))
                        imagePath = null
                    }
                }
            } else {
                if(isToast) ToastUtils.showShort(translate("保存失败"))
            }
        } catch (e: Exception) {
            if(isToast) ToastUtils.showShort(translate("保存失败"))
        }
        // Only the toast-free share path registers the file with File.deleteOnExit, which acts
        // only on a normal runtime exit. The path is still returned, so it can go into
        // ShareParams.imagePath.
        if(!isToast){
            imagePath?.let { File(it).deleteOnExit() }
        }
        return imagePath
    }

    /**
     * Reads the DATA column of the inserted row. It returns null when the query returns no cursor
     * or no row; use closes the cursor even on the early return.
     */
    private fun getRealPathFromURI(context: Context, contentUri: Uri): String? {
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        context.contentResolver.query(contentUri, projection, null, null, null)?.use { cursor ->
            return if (cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                cursor.getString(columnIndex)
            } else {
                null
            }
        }
        return null
    }
    
    /**
     * Fills the coupon card from item. The date line has three cases, checked in order: expiring
     * today gives the red today label; effectiveType 1 gives the long-term label; anything else
     * gives the validity label followed by "begin~end".
     */
    private fun initCoupon(shareAppLayout: View?) {
        shareAppLayout?.findViewById<LinearLayout>(R.id.moreLl)
        val arrowIv = shareAppLayout?.findViewById<ImageView>(R.id.arrowIv)
        val dateTv = shareAppLayout?.findViewById<TextView>(R.id.dateTv)
        dateTv?.text = if (item?.expireToday == true) {
            translate("今日到期")
        } else {
            if (item?.effectiveType == 1) {
                translate("长期有效")
            } else {
                translate("有效期") + String.format(" %s~%s", item?.effectiveBegin, item?.effectiveEnd)
            }
        }
        dateTv?.setTextColor(ctx.getColor(
            if (item?.expireToday == true) {
                R.color.red_FF402F
            } else {
                R.color.grey_373E54
            }
        ))

        val titleTv = shareAppLayout?.findViewById<TextView>(R.id.titleTv)
        titleTv?.text = item?.couponName
        val ruleContentTv = shareAppLayout?.findViewById<TextView>(R.id.ruleContentTv)
        ruleContentTv?.text = item?.description
        val actionTv = shareAppLayout?.findViewById<TextView>(R.id.actionTv)
        actionTv?.let { gone(it) }
        val moreTv = shareAppLayout?.findViewById<TextView>(R.id.moreTv)
        moreTv?.text = translate("使用规则")

        val scanTv = shareAppLayout?.findViewById<TextView>(R.id.scanTv)
        scanTv?.text = translate("扫码右侧二维码")

        initRightContent(shareAppLayout)
    }

    /**
     * Does nothing when the view or couponType is null. Type 1 shows the discount with the end
     * suffix. Type 2 shows the amount with the prefix plus the threshold line. Type 4 shows the
     * amount with the prefix only. Type 3 shows only the translated free label. Any other type
     * leaves these views as inflated.
     */
    private fun initRightContent(shareAppLayout: View?) {
        if (shareAppLayout == null) return
        val couponType = item?.couponType ?: return
        val cateTv = shareAppLayout.findViewById<ShapeTextView>(R.id.cateTv)
        initCateTv(couponType, cateTv)
        val preTv = shareAppLayout.findViewById<TextView>(R.id.preTv)
        val endTv = shareAppLayout.findViewById<TextView>(R.id.endTv)
        val valueTv = shareAppLayout.findViewById<TextView>(R.id.valueTv)
        val limitTv = shareAppLayout.findViewById<TextView>(R.id.limitTv)

        item?.let {
            when (it.couponType) {
                1 -> {
                    gone(preTv)
                    visible(endTv)
                    // removeEndZero is applied twice to the discount: once inside the let and once
                    // on its result.
                    valueTv.text = removeEndZero(item?.discount?.let { discount -> removeEndZero(discount) } ?: "0")
                    gone(limitTv)
                }
                2 -> {
                    visible(preTv)
                    gone(endTv)
                    valueTv.text = removeEndZero(item?.discountAmount?.toString() ?: "0")
                    visible(limitTv)
                    limitTv.text =
                        String.format(translate("满%s可用"), removeEndZero(item?.thresholdAmount ?: "0"))
                }
                4 -> {
                    visible(preTv)
                    gone(endTv)
                    valueTv.text = removeEndZero(item?.discountAmount?.toString() ?: "0")
                    gone(limitTv)
                }
                3 -> {
                    gone(preTv)
                    gone(endTv)
                    valueTv.text = translate("免单")
                    gone(limitTv)
                }
            }
        }

    }

    /**
     * Maps types 1 to 4 to a translated badge label and a background colour. An unknown type
     * leaves the badge text and background untouched, because both strings stay empty. isUsed true
     * skips only the colour. Here isUsed is never passed, so it defaults to false.
     */
    private fun initCateTv(type: Int, cateTv: ShapeTextView, isUsed: Boolean = false) {
        var cateTxt = ""
        var cateBgColor = ""
        when (type) {
            1 -> {
                cateTxt = translate("折扣券")
                cateBgColor = "#AB37E5"
            }
            2 -> {
                cateTxt = translate("满减券")
                cateBgColor = "#FF4A41"
            }
            3 -> {
                cateTxt = translate("免单券")
                cateBgColor = "#FFC229"
            }
            4 -> {
                cateTxt = translate("现金券")
                cateBgColor = "#1F5EE4"

            }
        }
        if (cateTxt.isNotEmpty())
            cateTv.text = cateTxt
        if (cateBgColor.isNotEmpty() && !isUsed) {
            val shape = cateTv.shapeDrawableBuilder
            shape.solidColor = Color.parseColor(cateBgColor)
            // The builder only changes its settings; intoBackground applies the new solid colour
            // to the view.
            shape.intoBackground()
        }

    }

}
