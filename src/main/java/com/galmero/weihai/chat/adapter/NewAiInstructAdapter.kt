/*
 * Animated list of AI instructions. addAllData replaces the items, pushes the visible rows 40dp
 * down and fades them out, then posts startCombinedAnimation so the children slide and fade into
 * place alongside DynamicSpacingAnimator. isAniEnd decides how new rows start: while it is false
 * they are created hidden, and afterwards they are created and bound fully visible. Row clicks go
 * to the OnItemClickListener with the adapter, the row view and the bound position.
 */
package com.galmero.weihai.chat.adapter

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.galmero.weihai.R
import com.galmero.weihai.chat.message.model.AiInstruct
import com.galmero.weihai.utils.DynamicSpacingAnimator

class NewAiInstructAdapter(
    var itemList: ArrayList<AiInstruct>
) : RecyclerView.Adapter<NewAiInstructAdapter.NewAiInstructViewHolder>() {

    private var mOnItemClickListener: OnItemClickListener? = null
    /**
     * Stays false until startCombinedAnimation runs, where it is set as the animations start, not
     * when they finish.
     */
    private var isAniEnd: Boolean = false
    private val allItem = mutableListOf<View>()
    constructor() : this(ArrayList())
    inner class NewAiInstructViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tv: TextView = itemView.findViewById(R.id.tv_instruct)
    }

    interface OnItemClickListener {
        fun onItemClick(adapter: NewAiInstructAdapter,view: View, position: Int)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NewAiInstructViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_new_ai_instruct, parent, false)
        // Rows created while isAniEnd is false start hidden and appear only once animateItems
        // animates them.
        if (isAniEnd) {
            itemView.translationY = 0f
            itemView.alpha = 1f
        } else {
            itemView.translationY = ConvertUtils.dp2px(40f).toFloat()
            itemView.alpha = 0f
        }
        allItem.add(itemView)
        return NewAiInstructViewHolder(itemView)
    }

    override fun getItemCount(): Int = itemList.size
    override fun onBindViewHolder(holder: NewAiInstructViewHolder, position: Int) {
        val item = itemList[position]
        holder.tv.text = item.name
        // A pooled row may still carry the hidden start state; show it once the animation has run.
        if (isAniEnd) {
            holder.itemView.translationY = 0f
            holder.itemView.alpha = 1f
        }
        holder.itemView.setOnClickListener {
            // position is the value captured at this bind, not looked up at click time.
            mOnItemClickListener?.onItemClick(this, holder.itemView, position)
        }
    }

    fun addData(aiInstruct: AiInstruct) {
        // Appends at the end, so with three items the new one goes to index 3 and only that row is
        // reported as inserted.
        itemList.add(itemList.size, aiInstruct)
        notifyItemInserted(itemList.size - 1)
    }

    fun addAllData(
        recyclerView: RecyclerView,
        aiInstruct: List<AiInstruct>,
        activity: Activity
    ) {
        isAniEnd = false
        itemList.clear()
        itemList.addAll(aiInstruct)
        // 重置所有视图状态
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            child.alpha = 0f
            child.translationY = ConvertUtils.dp2px(40f).toFloat()
        }
        notifyDataSetChanged()
        // The animation is posted to run later on the view's message queue instead of inside this
        // call. This is because notifyDataSetChanged only requests a new layout and does not lay
        // out the new rows before returning.
        recyclerView.post {
            startCombinedAnimation(recyclerView, activity)
        }

    }

    private fun startCombinedAnimation(recyclerView: RecyclerView, activity: Activity) {
        DynamicSpacingAnimator(recyclerView).start()
        animateItems(recyclerView)
        isAniEnd = true
    }

    private fun animateItems(recyclerView: RecyclerView) {
        // Only children attached at this moment are animated; rows created later rely on isAniEnd
        // instead.
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)

            child.animate()
                .translationY(0f)
                .alpha(1f)
                .setDuration(450)
                .setInterpolator(DecelerateInterpolator(0.6f))
                .start()
        }
    }

    /**
     * Adds an 80dp overlay fading from transparent to white at the bottom of the RecyclerView's
     * parent, which must be a ViewGroup. The gravity applies when that parent is a FrameLayout,
     * and each call adds another overlay.
     */
    fun setupBottomGradient(recyclerView: RecyclerView) {
        val gradientView = View(recyclerView.context)
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            ConvertUtils.dp2px(80f)
        ).apply {
            gravity = Gravity.BOTTOM
        }
        gradientView.layoutParams = params

        gradientView.background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                Color.TRANSPARENT,
                Color.WHITE
            )
        )

        (recyclerView.parent as ViewGroup).addView(gradientView)
    }


    fun setOnItemClickListener(listener: OnItemClickListener?) {
        mOnItemClickListener = listener
    }
    /**
     * Throws IndexOutOfBoundsException for a position outside itemList.
     */
    fun getItem(position: Int): AiInstruct {
        return itemList[position]
    }

}
