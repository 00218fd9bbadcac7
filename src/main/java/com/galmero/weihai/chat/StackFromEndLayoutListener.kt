/*
 * One-shot layout listener that decides whether the fragment's message list should stack from the
 * end once it has been laid out. It stores the choice in the fragment's isSetStackFromEnd and
 * applies it through setStackFromEnd.
 */
package com.galmero.weihai.chat

import android.util.Log
import android.view.ViewTreeObserver

import androidx.recyclerview.widget.LinearLayoutManager

private class StackFromEndLayoutListener(private val fragment: AiChatFragment) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        Log.i(fragment.TAG, "resetStatckFromEnd")
        // Unregisters first so the check runs once per registration, not on any later layout pass,
        // including one the change below may cause.
        fragment.mBindingView.messageList.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val linearLayoutManager =
            fragment.mBindingView.messageList.layoutManager as LinearLayoutManager
        val firstVisibleItem = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
        val lastVisibleItem = linearLayoutManager.findLastCompletelyVisibleItemPosition()
        // Stack from end only when the whole list does not fit on screen
        if (firstVisibleItem > 0 || lastVisibleItem < fragment.mAdapter!!.itemCount - 1) {
            Log.i(fragment.TAG, "resetStatckFromEnd: Stacking from end")
            fragment.isSetStackFromEnd = true
            fragment.setStackFromEnd(fragment.mBindingView.messageList, true)
        } else {
            fragment.isSetStackFromEnd = false
            fragment.setStackFromEnd(fragment.mBindingView.messageList, false)
        }
    }
}
