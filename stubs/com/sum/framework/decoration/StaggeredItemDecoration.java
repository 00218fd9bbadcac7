// Stand-in for the item decorations of a framework library (com.sum.framework.decoration), which no registry serves:
// even spacing, in pixels, between the columns and rows of a staggered grid and around its edges.
package com.sum.framework.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class StaggeredItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;

    /** @param space gap in pixels between items and between the items and the list's edges */
    public StaggeredItemDecoration(int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = 1;
        int spanIndex = 0;
        boolean fullSpan = false;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof StaggeredGridLayoutManager
                && view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            spanCount = ((StaggeredGridLayoutManager) manager).getSpanCount();
            StaggeredGridLayoutManager.LayoutParams params =
                    (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            fullSpan = params.isFullSpan();
            spanIndex = fullSpan ? 0 : params.getSpanIndex();
        }
        // Each column gives up the same width: the outer edges get a full space, the gaps between columns too.
        outRect.left = mSpace - spanIndex * mSpace / spanCount;
        outRect.right = fullSpan ? mSpace : (spanIndex + 1) * mSpace / spanCount;
        int position = parent.getChildAdapterPosition(view);
        outRect.top = position >= 0 && position < spanCount ? mSpace : 0;
        outRect.bottom = mSpace;
    }
}
