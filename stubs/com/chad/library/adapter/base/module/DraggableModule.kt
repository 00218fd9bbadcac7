// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library.adapter.base), which no registry serves: drag support marker.
package com.chad.library.adapter.base.module

/** An adapter that implements this gets a BaseDraggableModule (adapter.draggableModule) for reordering rows. */
interface DraggableModule
