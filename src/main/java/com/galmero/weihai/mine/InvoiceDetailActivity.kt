/*
 * Shows one invoice, found by the "invoiceId" extra, and lets the user download its file. initView
 * reads the id and wires the buttons, and initData then asks the view model for the detail. The
 * observer fills the fields when a Success result arrives and records mInvoiceStatus and
 * mInvoiceUrl. For an issued invoice, status 1, it also downloads the PDF, renders its first page
 * as a preview image and caches that image as a PNG so it can be enlarged. The download button
 * reads the recorded status and URL, so it only works once the detail has loaded.
 */
package com.galmero.weihai.mine

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.media.MediaScannerConnection
import android.os.ParcelFileDescriptor
import com.gyf.immersionbar.ImmersionBar
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.CommonUtils
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.R
import com.galmero.weihai.databinding.ActivityInvoiceDetailBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.down.FileDownloader
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.translate
import com.galmero.weihai.mine.model.InvoiceDetailViewModel
import com.galmero.weihai.utils.DocDownloadManager
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * 发票详情
 */
class InvoiceDetailActivity :
	BaseVMActivity<ActivityInvoiceDetailBinding,InvoiceDetailViewModel>() {
	companion object {
        /**
         * A null context makes this a no-op, because the intent is built but never started.
         */
        fun startActivity(context: Context?, invoiceId: Int) {
            val intent = Intent(context, InvoiceDetailActivity::class.java)
            intent.putExtra("invoiceId",invoiceId)
            context?.startActivity(intent)
        }
	}
    /**
     * 发票管理主键id
     */
    private var mInvoiceId = 0
    /**
     * 调整颜色状态
     */
    private fun initColorState() {
        // The button starts in the theme color, and statuses 1 and 2 later replace it with fixed
        // colors.
        val shapeDrawableBuilder = mBindingView.stvInvoice.shapeDrawableBuilder
        shapeDrawableBuilder.solidColor = mThemeColor
        shapeDrawableBuilder.intoBackground()
    }

	override fun initView() {
        initImmersionBar()
        initColorState()
        mBindingView.ivBack.setOnClickListener {
            //用户点击返回按钮
            onBackPressed()
        }
        // A missing extra gives 0, and that 0 is still sent to getInvoiceDetail in initData.
        mInvoiceId = intent.getIntExtra("invoiceId",0)
        mBindingView.stvInvoice.setOnClickListener {
            // mInvoiceStatus stays 0 until the observer sets it, so taps before the detail loads,
            // or on an invoice that is not issued, do nothing.
            if (mInvoiceStatus == 1) {
                initDownload(this@InvoiceDetailActivity, mInvoiceUrl)
            }
        }
        initTranslate()
	}

    private fun initTranslate() {
        mBindingView.tvTitle.text = translate("发票详情")
        mBindingView.stateTv.text = translate("开票状态")
        mBindingView.tv1.text = translate("发票抬头")
        mBindingView.tv2.text = translate("纳税人识别号")
        mBindingView.tv3.text = translate("发票类型")
        mBindingView.tv4.text = translate("申请开票金额")
        mBindingView.tv5.text = translate("发票号码")
        mBindingView.tv6.text = translate("发票金额")
        mBindingView.tv7.text = translate("开票日期")
        mBindingView.tv8.text = translate("发票内容")
        mBindingView.tv9.text = translate("发票邮箱")
        mBindingView.remarkTitleTv.text = translate("备注")
    }

    /**
     * 下载PDF操作
     */
    private fun initDownload(
        ctx: Context,
        url: String?
    ) {
        // Both callbacks below call hideLoading, so the indicator ends on success and on failure.
        showLoading()
        // A null url is passed on as an empty string rather than stopping here.
        DocDownloadManager.startDownLoad(
            ctx,
            url ?: "",
            false,
            translate("发票文件"),
            translate("发票文件下载"),
            { filePath ->
                hideLoading()
                // A null or empty path still counts as success, but the message then omits the
                // directory.
                if (filePath.isNullOrEmpty()) {
                    ToastUtils.showShort(translate("下载完成"))
                } else {
                    ToastUtils.showShort("${translate("下载完成")}，${translate("目录")}:$filePath")
                }
            },
            {
                // The failure callback only reports a generic message and does not show the cause.
                hideLoading()
                ToastUtils.showShort(translate("下载失败"))
            })
    }


    /**
     * 初始化沉浸式
     * Init immersion bar.
     */
    override fun initImmersionBar() {
        //设置共同沉浸式样式
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(false)
            .keyboardEnable(true, getKeyboardMode()).init()
    }

	override fun initObserver() {
        mViewModel.onInvoiceDetail().observe(this) {
            when (it) {
                is ResultState.Success -> {
                    // A Success that carries null data changes nothing on screen.
                    it.data?.let { invoice ->
                        mInvoiceStatus = invoice.invoiceStatus
                        // Statuses 1 and 2 get fixed labels, and any other status shows the
                        // server's invoiceStatusStr passed through translate.
                        if (invoice.invoiceStatus == 1) {
                            mBindingView.tvMakeInvoiceStatus.text = translate("开票成功")
                        } else if (invoice.invoiceStatus == 2) {
                            mBindingView.tvMakeInvoiceStatus.text = translate("开票中...")
                        }else{
                            mBindingView.tvMakeInvoiceStatus.text = translate(invoice.invoiceStatusStr)
                        }
                        mBindingView.tvInvoiceTitle.text = invoice.invoiceTitle
                        mBindingView.tvTaxpayerIdentificationNumber.text = invoice.tin
                        mBindingView.tvInvoiceType.text = invoice.invoiceType
                        // The amount is shown exactly as received, with a currency sign prefixed.
                        // For example, 120.5 shows as ￥120.5.
                        mBindingView.tvApplyMakeInvoiceAmount.text = "￥${invoice.applyInvoiceAmount}"
                        mBindingView.tvInvoiceContent.text = invoice.invoiceItem
                        mBindingView.tvInvoiceEmail.text = invoice.invoiceEmail
                        mBindingView.tvRemark.text = invoice.remark
                        // Only statuses 1 and 2 update the button, the amount, the number and the
                        // date, so other statuses keep whatever the layout shows.
                        when (invoice.invoiceStatus) {
                            1 -> {
                                // 已开票
                                mInvoiceUrl = invoice.attachmentUrl
                                // isCache defaults to true here, so this is the preview path. The
                                // catch only covers exceptions thrown while starting the download,
                                // because later failures arrive in onFailure.
                                try {
                                    downloadPdf(invoice.attachmentUrl)
                                }catch (e:Exception){
                                    e.printStackTrace()
                                }
                                mBindingView.stvInvoice.text = (translate("下载发票"))
                                //发票金额￥
                                mBindingView.tvInvoiceAmount.text = "￥${invoice.actualInvoiceAmount}"
                                //发票号码
                                mBindingView.tvInvoiceNumber.text = invoice.invoiceNumber
                                //开票时间
                                mBindingView.tvMakeInvoiceDate.text = invoice.invoiceTime
                                val shapeDrawableBuilder = mBindingView.stvInvoice.shapeDrawableBuilder
                                shapeDrawableBuilder.apply {
                                    // This fixed color replaces the theme color set in
                                    // initColorState.
                                    solidColor = Color.parseColor("#1F5EE4")
                                    strokeSize=0
                                    strokeColor = Color.parseColor("#1F5EE4")
                                }
                                shapeDrawableBuilder.intoBackground()
                            }
                            2 -> {
                                // 开票中
                                gone(mBindingView.sflInvoiceImage)
                                // The preview area is hidden for status 2, and the button text
                                // tells the user to wait. A tap on it still does nothing, because
                                // the status is not 1.
                                mBindingView.stvInvoice.text = (translate("正在开具发票，请稍后查看"))
                                //发票金额￥
                                mBindingView.tvInvoiceAmount.text = "--"
                                //发票号码
                                mBindingView.tvInvoiceNumber.text = "--"
                                //开票时间
                                mBindingView.tvMakeInvoiceDate.text = "--"
                                // This is a grey fill, which makes the button look inactive,
                                // matching the click guard in initView.
                                val shapeDrawableBuilder = mBindingView.stvInvoice.shapeDrawableBuilder
                                shapeDrawableBuilder.apply {
                                    solidColor = Color.parseColor("#CDD4E1")
                                    strokeSize=0
                                    strokeColor = Color.parseColor("#CDD4E1")
                                }
                                shapeDrawableBuilder.intoBackground()
                            }
                        }
                    }
                }
                else -> {
                }
            }
        }
    }

    /***
     * 下载发票PDF，isCache为true时渲染成图片显示
     */

    private fun downloadPdf(url:String, isCache:Boolean = true){
        // The listener decides what a finished download becomes: a preview image when isCache is
        // true, or a saved file plus a gallery scan when it is false.
        val downloader = FileDownloader(object : FileDownloader.DownloadListener {
            override fun onSuccess(file: File) {
                hideLoading()
                // In the preview path, the bitmap is shown first and then saved. The
                // tap-to-enlarge listener is attached only when the PNG was written, so a failed
                // save leaves a preview that cannot be enlarged.
                if (isCache) {
                    //发票文件-显示图片
                    var uri: String? = null
                    val bitmap = convertPdfToBitmap(file)
                    bitmap?.let {
                        mBindingView.rivInvoice.setImageBitmap(it)
                        uri = saveBitmapToCache(it, this@InvoiceDetailActivity)
                        uri?.let { picturePath ->
                            //图片放大
                            mBindingView.rivInvoice.setOnClickListener {
                                CommonUtils.showImagePop(
                                    this@InvoiceDetailActivity,
                                    mBindingView.rivInvoice,
                                    picturePath,
                                    R.drawable.ic_place_holder)
                            }
                        }
                    } ?: kotlin.run {
                        // A null bitmap means the file could not be opened as a PDF, or it had no
                        // pages.
                        ToastUtils.showShort(translate("图片加载失败"))
                    }
                } else {
                    // 保存成功的提示
                    ToastUtils.showShort("${translate("下载成功")}，${translate("目录")}${file.path}")
                    // 通知图库更新
                    MediaScannerConnection.scanFile(this@InvoiceDetailActivity, arrayOf(file.toString()), null, null)
                }
            }

            // A failure only logs the exception and hides the indicator, and the user gets no
            // message.
            override fun onFailure(exception: Exception) {
                exception.printStackTrace()
                hideLoading()
            }

            // Cancel does not call hideLoading, so if it fires, the indicator shown below stays
            // up.
            override fun onCancel() {
                //nothing here for now
            }

            override fun onProgress(progress: Int) {
                //nothing here for now
            }
        })
        // Loading is shown before the request starts, so a callback that arrives quickly cannot
        // hide it before it appears.
        showLoading()
        // isCache also goes to the downloader, so that one flag chooses both how the file is
        // fetched and what onSuccess does with it.
        downloader.downloadFile(url, isCache)
    }


    /**
     * Only page 0 is rendered, into a bitmap of that page's width and height. Returns null when
     * the file cannot be opened as a PDF, or when it has no pages.
     */
    fun convertPdfToBitmap(pdfFile: File): Bitmap? {
        val parcelFileDescriptor = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY)
        val pdfRenderer = try {
            // If the constructor throws an IOException, the descriptor is closed here, because no
            // renderer exists to own it.
            PdfRenderer(parcelFileDescriptor)
        } catch (e: IOException) {
            e.printStackTrace()
            parcelFileDescriptor.close()
            return null
        }
        if (pdfRenderer.getPageCount() > 0) {
            val currentPage = pdfRenderer.openPage(0)
            val bitmap = Bitmap.createBitmap(currentPage.width, currentPage.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // The bitmap is filled white first, so areas the PDF leaves transparent show as white,
            // not clear.
            canvas.drawColor(Color.WHITE)
            // The page is closed before its renderer, and the renderer is closed on both branches
            // once it is no longer needed.
            currentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            // Close the current page
            currentPage.close()
            // Close the PDF renderer
            pdfRenderer.close()
            return bitmap
        } else {
            // No pages in the PDF file
            pdfRenderer.close()
            return null
        }
    }

    // Function to save a Bitmap to cache and return its absolute path
    fun saveBitmapToCache(bitmap: Bitmap, context: Context): String? {
        val cacheDir = context.cacheDir
        // The file name carries the current time in milliseconds, so each call creates a new cache
        // file. Nothing here deletes earlier files.
        val tempFile = File(cacheDir, "image_${System.currentTimeMillis()}.png")
        try {
            FileOutputStream(tempFile).use { fileOutputStream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                fileOutputStream.flush()
            }
            // The absolute path is what showImagePop receives when the preview is tapped.
            return tempFile.absolutePath
        } catch (e: IOException) {
            e.printStackTrace()
            // Returning null stops onSuccess from attaching the enlarge listener.
            return null
        }
    }

    /**
     * Read once at creation and used by initColorState for the button's starting fill.
     */
    private var mThemeColor: Int = DecorationManager.getCurrentWithDef()
    /**
     * 0 until the observer stores the loaded status. The click guard in initView checks this
     * value.
     */
    private var mInvoiceStatus: Int = 0
    /**
     * Empty until a status-1 invoice sets it to the attachment URL used by the download button.
     */
    private var mInvoiceUrl: String = ""
	/**
	 * This relies on mInvoiceId having been read from the intent in initView beforehand.
	 */
	override fun initData() {
        mViewModel.getInvoiceDetail(mInvoiceId)
	}

    override fun finish() {
        // RESULT_OK is returned on every exit, including the back button, with an empty Intent, so
        // the caller cannot tell from the result whether anything changed.
        setResult(RESULT_OK, Intent())
        super.finish()
    }
}
