// Stand-in for the Chat UIKit's selection listener (com.hyphenate.easeui), which no registry serves.
package com.hyphenate.easeui.interfaces

import android.view.View

/** Told the whole selection each time a contact is checked or unchecked. */
interface OnContactSelectedListener {
    fun onContactSelectedChanged(v: View, selectedMembers: MutableList<String>)
}
