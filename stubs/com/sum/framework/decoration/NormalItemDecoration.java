// Stand-in for the item decorations of a framework library (com.sum.framework.decoration), which no registry serves:
// the same space, in dp, around every item.
package com.sum.framework.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class NormalItemDecoration extends RecyclerView.ItemDecoration {

    private int mLeftDp;
    private int mTopDp;
    private int mRightDp;
    private int mBottomDp;

    /** Space in dp on each side of every item. */
    public void setBounds(int left, int top, int right, int bottom) {
        mLeftDp = left;
        mTopDp = top;
        mRightDp = right;
        mBottomDp = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        float density = view.getResources().getDisplayMetrics().density;
        outRect.set(Math.round(mLeftDp * density), Math.round(mTopDp * density),
                Math.round(mRightDp * density), Math.round(mBottomDp * density));
    }
}
