/*
 * A bottom-sheet dialog fragment that offers five toggleable feedback options plus a free-text
 * field with a character counter. The commit button is enabled or disabled by two listeners: the
 * text watcher and the option click handlers. The callback is optional and set through
 * setDislikeClickCallBack. On commit, the selected option texts and the trimmed free text are
 * joined with commas and sent to the callback, and then the sheet is dismissed.
 */
package com.galmero.weihai.widget

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.hjq.shape.view.ShapeEditText
import com.galmero.weihai.R

/**
 * 点击不喜欢的按钮 选择提交的信息
 */
class DislikeDialogFragment() : BottomSheetDialogFragment() {
	
	val selectedViews = mutableSetOf<TextView>()
	private var dislikeClickCallBack: DislikeClickCallBack? = null
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The style has to be set in onCreate, before the fragment builds its dialog, so the
		// custom bottom-sheet theme takes effect.
		setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
	}
	
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.dialog_dislike, container, false)
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val closeBtn = view.findViewById<ImageView>(R.id.iv_close)
		val feedbackInfo1 = view.findViewById<TextView>(R.id.tv_feedbackInfo1)
		val feedbackInfo2 = view.findViewById<TextView>(R.id.tv_feedbackInfo2)
		val feedbackInfo3 = view.findViewById<TextView>(R.id.tv_feedbackInfo3)
		val feedbackInfo4 = view.findViewById<TextView>(R.id.tv_feedbackInfo4)
		val feedbackInfo5 = view.findViewById<TextView>(R.id.tv_feedbackInfo5)
		val textLength = view.findViewById<TextView>(R.id.tv_textLength)
		val contentEt = view.findViewById<ShapeEditText>(R.id.et_idea)
		val commit = view.findViewById<TextView>(R.id.tv_commit)
		
		// Read once before any focus change, so losing focus restores the stroke color that the
		// layout originally defined.
		val unfocusedStrokeColor = contentEt.shapeDrawableBuilder.strokeColor
		contentEt.setOnFocusChangeListener { _, hasFocus ->
			val builder = contentEt.shapeDrawableBuilder
			if (hasFocus) {
				builder.setStrokeColor(Color.parseColor("#1F5EE4"))
			} else {
				builder.setStrokeColor(unfocusedStrokeColor)
			}
			// Applies the edited builder back to the view's background, so the stroke color change
			// shows up.
			builder.intoBackground()
		}
		
		contentEt.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
			
			}
			
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
			
			}
			
			// The counter shows the trimmed length: "  ab " displays 2/200. When the text is
			// blank, commit stays enabled only if at least one option is selected.
			override fun afterTextChanged(s: Editable?) {
				if (s?.toString()?.trim()
						?.isNotEmpty() == true
				) {
					textLength.text = "${s.toString().trim().length}/200"
					commit.isEnabled = true
				} else {
					textLength.text = "0/200"
					commit.isEnabled = selectedViews.size > 0
				}
			}
			
		})
		
		listOf(feedbackInfo1, feedbackInfo2, feedbackInfo3, feedbackInfo4, feedbackInfo5).forEach { textView ->
			textView.setOnClickListener {
				if (selectedViews.contains(textView)) {
					textView.isSelected = false
					commit.isEnabled = contentEt.text.toString().trim().isNotEmpty()
					selectedViews.remove(textView)
				} else {
					textView.isSelected = true
					// Selecting any option is enough to allow commit, whatever the text.
					commit.isEnabled = true
					selectedViews.add(textView)
				}
			}
		}
		closeBtn.setOnClickListener {
			dismiss()
		}
		commit.setOnClickListener {
			// For example, options "A" and "B" selected plus the text "slow" produce "A,B,slow".
			var message = selectedViews.joinToString(separator = ",") { it.text }
			val textResult = contentEt.text.toString().trim()
			if (textResult.isNotEmpty()) {
				message = "$message,$textResult"
			}
			// If no callback was set, nothing is reported, but the sheet still dismisses.
			dislikeClickCallBack?.onClick(message)
			dismiss()
		}
	}
	
	/**
	 * Must be called before the user presses commit, otherwise the feedback is dropped.
	 */
	fun setDislikeClickCallBack(callback : DislikeClickCallBack ) {
		this.dislikeClickCallBack = callback
	}
	
	interface DislikeClickCallBack {
		fun onClick(feedbackInfo: String)
	}
}
