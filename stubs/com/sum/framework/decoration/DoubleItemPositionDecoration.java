// Stand-in for the item decorations of a framework library (com.sum.framework.decoration), which no registry serves:
// the same space, in dp, around every item, plus a special margin after the last item.
package com.sum.framework.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DoubleItemPositionDecoration extends RecyclerView.ItemDecoration {

    private int mLeftDp;
    private int mTopDp;
    private int mRightDp;
    private int mBottomDp;
    private int mSpecialMarginDp;

    /** Space in dp on each side of every item. */
    public void setBounds(int left, int top, int right, int bottom) {
        mLeftDp = left;
        mTopDp = top;
        mRightDp = right;
        mBottomDp = bottom;
    }

    /** Extra space in dp after the last item (at its right in a horizontal list, below it otherwise). */
    public void setSpecialMargin(int marginDp) {
        mSpecialMarginDp = marginDp;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        float density = view.getResources().getDisplayMetrics().density;
        outRect.set(Math.round(mLeftDp * density), Math.round(mTopDp * density),
                Math.round(mRightDp * density), Math.round(mBottomDp * density));
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || position != state.getItemCount() - 1) {
            return;
        }
        int special = Math.round(mSpecialMarginDp * density);
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL) {
            outRect.right += special;
        } else {
            outRect.bottom += special;
        }
    }
}
