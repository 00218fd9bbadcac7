/*
 * Pager adapter of the image viewer: each list entry becomes one full-size page whose image
 * ImageViewerSpec.imageLoader loads with a placeholder drawable, and taps go to the listener set
 * through setOnItemClickListener.
 */
package com.galmero.weihai.service.image

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galmero.weihai.R
import com.galmero.weihai.databinding.ImageViewerListItemBinding

/**
 * One page a picture, loaded by ImageViewerSpec.imageLoader; a tap on a page is reported with
 * its position.
 */
class ImageViewerAdapter(private val list: List<Any?>) :
    RecyclerView.Adapter<ImageViewerAdapter.ViewHolder>() {

    /**
     * Null until set, so taps before then do nothing.
     */
    private var mListener: ((View, Int) -> Unit)? = null

    fun setOnItemClickListener(listener: (View, Int) -> Unit) {
        mListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ImageViewerListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // ViewPager2 pages must fill the pager.
        binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        ImageViewerSpec.imageLoader.loadImage(
            holder.binding.photoView,
            list[position],
            holder.itemView.context.getDrawable(R.drawable.ic_place_holder)
        )
        // The position is read at tap time through bindingAdapterPosition, so it follows later
        // list changes; it can be NO_POSITION while the holder is not bound.
        holder.itemView.setOnClickListener { v -> mListener?.invoke(v, holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = list.size

    class ViewHolder(val binding: ImageViewerListItemBinding) : RecyclerView.ViewHolder(binding.root)
}
