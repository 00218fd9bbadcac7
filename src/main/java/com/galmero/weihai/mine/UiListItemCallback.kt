/*
 * Runs after a card's items are built: removes the card when isTopClear is false, and calls
 * initContainerState(true) if the shared counter is already 0, never changing the counter itself.
 */
package com.galmero.weihai.mine

import android.view.View

import kotlin.jvm.internal.Ref

internal class UiListItemCallback(private val owner: Mine2Fragment,private val itemView: View,private val metSize: Ref.IntRef) : (Boolean) -> Unit{
    override fun invoke(isTopClear: Boolean) {
        if (!isTopClear){
            owner.mBindingView.containerLl.removeView(itemView)
        }
        if (metSize.element == 0){
            owner.initContainerState(true)
        }
    }
}
