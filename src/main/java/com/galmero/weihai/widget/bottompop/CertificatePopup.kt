/*
 * Shows a certificate in a bottom sheet built entirely in code, with no layout file. The companion
 * show() builds it through XPopup with isDestroyOnDismiss, so each call makes a new popup that is
 * released once closed. onCreateImplView assembles a vertical panel: a header row, the image and
 * the save button. The panel is white with rounded top corners. Both buttons call dismiss(). The
 * save button then passes url to onSave, even when url is null.
 */
package com.galmero.weihai.widget.bottompop

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.translate

/**
 * Bottom sheet that shows a course certificate image with a "保存证书" button. The button closes the
 * sheet and hands the url to onSave (the caller downloads and stores it); "×" only closes.
 * Built in code: title row, the certificate fitted to the width, the button.
 */
class CertificatePopup(
    context: Context,
    private val url: String?,
    private val onSave: (Any?) -> Unit
) : BottomPopupView(context) {

    companion object {
        fun show(context: Context?, url: String?, onSave: (Any?) -> Unit) {
            // A null context shows nothing and never calls onSave.
            context ?: return
            XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .asCustom(CertificatePopup(context, url, onSave))
                .show()
        }
    }

    override fun onCreateImplView(container: ViewGroup): View {
        // Every size below is in dp times density; at density 3, the 12 dp radius becomes 36 px
        // and the padding 48 px.
        val dp = resources.displayMetrics.density
        val radius = 12 * dp
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            val pad = (16 * dp).toInt()
            setPadding(pad, pad, pad, pad)
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
                // bottom-left, so only the top edge is rounded to fit a bottom sheet.
                cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
            }
        }
        // A FrameLayout lets the title stay centred while × sits at the end of the same row
        // without pushing it aside.
        val header = FrameLayout(context)
        header.addView(TextView(context).apply {
            text = translate("结业证书")
            textSize = 17f
            setTextColor(Color.parseColor("#333333"))
            typeface = Typeface.DEFAULT_BOLD
        }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        header.addView(TextView(context).apply {
            text = "×"
            textSize = 22f
            setTextColor(Color.parseColor("#999999"))
            setOnClickListener { dismiss() }
        }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL))
        root.addView(header)
        // With adjustViewBounds and a wrap-content height, the image's height follows its aspect
        // ratio at full width.
        val image = ImageView(context).apply {
            adjustViewBounds = true
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        root.addView(image, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            topMargin = (16 * dp).toInt()
        })
        Glide.with(context).load(url).into(image)
        root.addView(TextView(context).apply {
            text = translate("保存证书")
            textSize = 15f
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            background = GradientDrawable().apply {
                setColor(DecorationManager.getCurrentWithDef())
                cornerRadius = 22 * dp
            }
            setOnClickListener {
                // The sheet closes before onSave runs.
                dismiss()
                onSave(url)
            }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (44 * dp).toInt()).apply {
            topMargin = (20 * dp).toInt()
        })
        container.addView(root)
        return root
    }
}
