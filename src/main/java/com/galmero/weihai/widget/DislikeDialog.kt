/*
 * Shows a full-width dialog at the bottom of the screen with five toggleable feedback options, a
 * close button and a commit button. All views and window settings are configured from init, so the
 * dialog is ready as soon as it is constructed. On commit, the texts of the selected options are
 * joined with commas and passed to the callback, and then the dialog closes.
 */
package com.galmero.weihai.widget

import android.app.Dialog
import android.content.Context
import android.graphics.BitmapFactory
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.galmero.commonlib.utils.ConvertUtils
import com.galmero.weihai.R

/**
 * 点击不喜欢的按钮 选择提交的信息
 */
class DislikeDialog(context: Context, themeResId: Int, var dislikeClickCallBack: DislikeClickCallBack) : Dialog(context, themeResId) {
	
	/**
	 * Holds the options currently selected; membership always matches each view's isSelected
	 * state, and mutableSetOf keeps insertion order, so clicking option 3 then option 1 yields
	 * "text3,text1".
	 */
	val selectedViews = mutableSetOf<TextView>()
	
	init {
		initView()
	}
	
	private fun initView() {
		val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_dislike, null) // 从布局文件加载的视图
		setContentView(view)
		val bitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.dialog_dislike_bg)
		// A 16dp radius is converted to pixels and applied only to the top corners of the
		// background image.
		val cornerRadius = ConvertUtils.dp2px(16f).toFloat()
		val roundTopCornersDrawable = RoundTopCornersDrawable(bitmap, cornerRadius)
		view.findViewById<LinearLayout>(R.id.ll_rootView).setBackgroundDrawable(roundTopCornersDrawable)
		val closeBtn = view.findViewById<ImageView>(R.id.iv_close)
		val feedbackInfo1 = view.findViewById<TextView>(R.id.tv_feedbackInfo1)
		val feedbackInfo2 = view.findViewById<TextView>(R.id.tv_feedbackInfo2)
		val feedbackInfo3 = view.findViewById<TextView>(R.id.tv_feedbackInfo3)
		val feedbackInfo4 = view.findViewById<TextView>(R.id.tv_feedbackInfo4)
		val feedbackInfo5 = view.findViewById<TextView>(R.id.tv_feedbackInfo5)
		val commit = view.findViewById<TextView>(R.id.tv_commit)
		listOf(feedbackInfo1, feedbackInfo2, feedbackInfo3, feedbackInfo4, feedbackInfo5).forEach { textView ->
			textView.setOnClickListener {
				// Each click toggles the option: a selected view is unselected and removed, an
				// unselected one is selected and added.
				if (selectedViews.contains(textView)) {
					textView.isSelected = false
					selectedViews.remove(textView)
				} else {
					textView.isSelected = true
					selectedViews.add(textView)
				}
			}
		}
		closeBtn.setOnClickListener {
			dismiss()
		}
		commit.setOnClickListener {
			// With nothing selected the message is an empty string, and the callback is still
			// invoked with it.
			val message = selectedViews.joinToString(separator = ",") { it.text }
			dislikeClickCallBack.onClick(message)
			dismiss()
		}
		// These window settings come after setContentView: full width and height, no decor
		// padding, full-screen flag and bottom gravity together pin the content to the bottom
		// edge.
		window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
		window?.setFlags(
			WindowManager.LayoutParams.FLAG_FULLSCREEN,
			WindowManager.LayoutParams.FLAG_FULLSCREEN
		);
		window?.decorView?.setPadding(0, 0, 0, 0)
		window?.setGravity(Gravity.BOTTOM)
	}
	
	interface DislikeClickCallBack{
		fun onClick(feedbackInfo : String)
	}
}
