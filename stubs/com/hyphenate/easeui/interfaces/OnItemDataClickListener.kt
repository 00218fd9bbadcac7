// Stand-in for the Chat UIKit's item click listener (com.hyphenate.easeui), which no registry serves.
package com.hyphenate.easeui.interfaces

/** Told which item of a list was tapped. */
interface OnItemDataClickListener {
    fun onItemClick(data: Any?, position: Int)
}
