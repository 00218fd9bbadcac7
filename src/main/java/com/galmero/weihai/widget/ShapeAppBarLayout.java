/*
 * An AppBarLayout whose background comes from a ShapeDrawableBuilder. The three-argument
 * constructor reads the ShapeAppBarLayout attributes and passes them to the builder using the
 * frame-layout attribute mapping. It then recycles the array and applies the built drawable as the
 * background. getShapeDrawableBuilder hands the builder to callers.
 */
package com.galmero.weihai.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.config.IGetShapeDrawableBuilder;
import com.hjq.shape.styleable.ShapeFrameLayoutStyleable;
import com.galmero.weihai.R;

public class ShapeAppBarLayout extends AppBarLayout implements IGetShapeDrawableBuilder {
    /**
     * A single mapping of attribute indices shared by every instance.
     */
    private static final ShapeFrameLayoutStyleable STYLEABLE = new ShapeFrameLayoutStyleable();
    private final ShapeDrawableBuilder mShapeDrawableBuilder;

    public ShapeAppBarLayout(Context context) {
        this(context, null);
    }
    public ShapeAppBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeAppBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShapeAppBarLayout);
        mShapeDrawableBuilder = new ShapeDrawableBuilder(this, typedArray, STYLEABLE);
        // The array is recycled only after the builder has been built from it and must not be used
        // afterwards.
        typedArray.recycle();

        mShapeDrawableBuilder.intoBackground();
    }

    @Override
    public ShapeDrawableBuilder getShapeDrawableBuilder() {
        return mShapeDrawableBuilder;
    }
}
