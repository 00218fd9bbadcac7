// Stand-in for the ShapeView library (com.hjq.shape), which no registry serves: an EditText whose background is built by
// its ShapeDrawableBuilder (none until the code sets one) and whose text colour, gradient fill and outline come from
// its TextColorBuilder.
package com.hjq.shape.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.EditText;

import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.builder.TextColorBuilder;
import com.hjq.shape.config.IGetShapeDrawableBuilder;
import com.hjq.shape.config.IGetTextColorBuilder;

public class ShapeEditText extends EditText implements IGetShapeDrawableBuilder, IGetTextColorBuilder {

    private final ShapeDrawableBuilder mShapeDrawableBuilder;
    private final TextColorBuilder mTextColorBuilder;

    public ShapeEditText(Context context) {
        this(context, null);
    }

    public ShapeEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ShapeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mShapeDrawableBuilder = new ShapeDrawableBuilder(this);
        mTextColorBuilder = new TextColorBuilder(this);
    }

    @Override
    public ShapeDrawableBuilder getShapeDrawableBuilder() {
        return mShapeDrawableBuilder;
    }

    @Override
    public TextColorBuilder getTextColorBuilder() {
        return mTextColorBuilder;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mTextColorBuilder == null) {
            super.onDraw(canvas);
            return;
        }
        mTextColorBuilder.drawText(canvas, () -> super.onDraw(canvas));
    }
}
