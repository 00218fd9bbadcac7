/*
 * Supplies ViewPager pages, one per Element in data. Each page inflates a share layout and loads
 * that element's background at original size with 50px rounded corners. It also loads the same
 * qrCode image with 35px corners on every page. instantiateItem adds the page to the container and
 * returns the view itself as its key. isViewFromObject matches on that key and destroyItem removes
 * it.
 */
package com.galmero.weihai.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.galmero.weihai.R
import com.galmero.weihai.bean.Element

class ShareImagePagerAdapter(
    private val context: Context,
    private val data: List<Element>,
    private val qrCode: String,
) :
    PagerAdapter() {
    override fun getCount() = data.size
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // attachToRoot is false because the view is added to the container explicitly below.
        val pageView = LayoutInflater.from(context)
            .inflate(R.layout.layout_item_share_online_course, container, false)
        val ivShareImage = pageView.findViewById<ImageView>(R.id.iv_shareImage)
        val ivQrcode = pageView.findViewById<ImageView>(R.id.iv_qrcode)

        // 设置背景图
        Glide.with(context)
            .load(data[position].bgUrl)
            .apply(
                RequestOptions().transform(
                    RoundedCorners(50)
                )
            ).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            .into(ivShareImage)

        // loading qrcode
        Glide.with(context)
            .load(qrCode)
            .apply(
                RequestOptions().transform(
                    RoundedCorners(35)
                )
            ).into(ivQrcode)
        container.addView(pageView)
        // The page view doubles as the key object, which is why isViewFromObject can compare the
        // two directly.
        return pageView
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The cast holds because instantiateItem only ever returns the inflated View.
        container.removeView(`object` as View)
    }

}
