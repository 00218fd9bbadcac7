/*
 * Shows a pager of images taken from ImageViewerSpec, with an optional position indicator and
 * download button. initView reads the spec's list, start position, orientation and flags. The page
 * callback keeps selectPosition current, so the download button saves the visible image. Tapping a
 * page closes the viewer with its shared-element transition.
 */
package com.galmero.weihai.service.image

import android.graphics.Bitmap
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import com.galmero.commonlib.base.BaseActivity
import com.galmero.commonlib.utils.ImageUtils
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.R
import com.galmero.weihai.databinding.ImageViewerActivityBinding
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visibleIf

class ImageViewerActivity : BaseActivity<ImageViewerActivityBinding>() {

    /**
     * Index of the visible page; the download handler reads the spec's list at this index.
     */
    private var selectPosition: Int = 0
    private var imgDown: ImageView? = null
    private var isShowIndicator: Boolean = false
    private var tvIndicator: TextView? = null
    private lateinit var mAdapter: ImageViewerAdapter
    private var mSize = 0

    private var isShowDownload = false

    override fun initView() {
        requestedOrientation = ImageViewerSpec.orientation
        tvIndicator = findViewById(R.id.tvIndicator)
        imgDown = findViewById(R.id.img_down)

        imgDown?.setOnClickListener {
            //保存到本地相册
            ImageUtils.downloadImage(
                ImageViewerSpec.listData[selectPosition].toString(),
                object : ImageUtils.OnBitmapReadyListener {
                    override fun onBitmapReady(bitmap: Bitmap?) {
                        bitmap?.let {
                            ImageUtils.saveImage(
                                mContext, bitmap,
                                System.currentTimeMillis().toString()
                            )
                        }
                    }

                    override fun onError() {
                        // A failed download shows a translated failure toast, while a null bitmap
                        // from onBitmapReady is ignored.
                        ToastUtils.showShort(translate("保存失败"))
                    }

                })


        }

        val viewPager = findViewById<ViewPager2>(R.id.viewPager)
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                selectPosition = position
                // isShowIndicator is only set after the initial setCurrentItem, so the first
                // indicator text comes from the explicit updateIndicator call in initView.
                if (isShowIndicator) {
                    updateIndicator(position, mSize)
                }

            }
        })
        ViewCompat.setTransitionName(viewPager, "shared_element")
        mAdapter = ImageViewerAdapter(ImageViewerSpec.listData)
        viewPager.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _ ->
            finishAfterTransition()
        }

        val currentPosition = ImageViewerSpec.position
        mSize = mAdapter.itemCount
        // This is skipped for a negative start position or an empty list, which leaves the pager
        // on its first page and the indicator text unset.
        if (currentPosition >= 0 && mSize > 0) {
            viewPager.setCurrentItem(currentPosition, false)
            updateIndicator(currentPosition, mSize)
        }
        // The indicator and download button are hidden whenever the list is empty, whatever the
        // spec flags say.
        isShowIndicator = ImageViewerSpec.showIndicator && mSize > 0
        tvIndicator?.visibleIf(isShowIndicator)
        isShowDownload = ImageViewerSpec.showDownLoad && mSize > 0
        imgDown?.visibleIf(isShowDownload)

    }

    override fun initData() {

    }

    override fun initObserver() {

    }

    /**
     * 更新指示器的状态
     */
    private fun updateIndicator(currentPosition: Int, size: Int) {
        // Shows a 1-based page number capped at size; for example, position 2 of 5 gives 3/5, and
        // position 7 of 5 gives 5/5.
        tvIndicator?.text = String.format("%s/%s", minOf(currentPosition + 1, size), size)
    }


}
