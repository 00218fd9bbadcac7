/*
 * A TextView that draws its text with a three-colour horizontal gradient sliding across it.
 * onSizeChanged installs a first gradient shader and creates the matrix once the view has a
 * positive width. From then on, each onDraw moves the offset by delta, builds a new gradient, sets
 * it on the paint and schedules the next redraw, for as long as mAnimating stays true.
 */
package com.galmero.weihai.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * @description:android 自定义文本方向渐变色
 */
public class GradientHorizontalTextView extends AppCompatTextView {

    private Matrix mGradientMatrix;
    private Paint mPaint;
    private int mViewWidth = 0;
    /**
     * Gradient offset in pixels, raised by delta per frame and reset to 0 after it passes the text
     * width.
     */
    private int mTranslate = 0;

    private boolean mAnimating = true;
    private LinearGradient mLinearGradient;
    private int delta = 15;
    private int[] colors = {Color.parseColor("#2E3DDB"), Color.parseColor("#22A7EA"), Color.parseColor("#FF7CCD")};
    /**
     * Overwritten on every frame in onDraw, so the starting values only affect the first shader.
     */
    private float[] positions = {0.0f, 0.5f, 1f};

    public GradientHorizontalTextView(Context context) {
        this(context, null);
    }

    public GradientHorizontalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Setup runs only once, because later size changes see a non-zero width and are skipped.
        if (mViewWidth == 0) {
            mViewWidth = getMeasuredWidth();
            if (mViewWidth > 0) {
                mPaint = getPaint();
                String content = getText().toString();

                // 定义文字渐变的LinearGradient 对象
                int gradientWidth = content.length() > 0 ? mViewWidth * 2 / content.length() : mViewWidth;
                // With a width of 300 and 6 characters, gradientWidth is 100 and the gradient
                // spans x from -100 to 0. Empty text falls back to the full width, which avoids
                // dividing by zero.
                mLinearGradient = new LinearGradient(-gradientWidth, 0, 0, 0, colors,
                        positions, Shader.TileMode.CLAMP);

                // 设置文字渐变着色器
                mPaint.setShader(mLinearGradient);

                mGradientMatrix = new Matrix();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The matrix stays null until onSizeChanged has seen a positive width, and mPaint is set
        // in that same step.
        if (mAnimating && mGradientMatrix != null) {
            Paint localTextPaint = getPaint();
            String contentText = getText().toString();
            float measureText = localTextPaint.measureText(contentText);
            mTranslate += delta;
            if (mTranslate > measureText) {
                mTranslate = 0;
            }
            // For text 200 px wide and mTranslate 100, percent is 0.5, which gives stops of -0.17,
            // 0.5 and 0.83.
            float percent = mTranslate / measureText;
            positions[0] = percent - 0.33f;
            positions[1] = percent;
            positions[2] = percent + 0.33f;
            mLinearGradient = new LinearGradient(-measureText + mTranslate, 0, mTranslate, 0, colors,
                    positions, Shader.TileMode.CLAMP);

            //填充颜色
            mPaint.setShader(mLinearGradient);
            mGradientMatrix.setTranslate(mTranslate, 0);

            mLinearGradient.setLocalMatrix(mGradientMatrix);

            // Each frame schedules the next one, so the gradient moves 15 px about every 50 ms.
            postInvalidateDelayed(50);
        }
    }

}
