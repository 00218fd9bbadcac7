// Stand-in for the ShapeView library (com.hjq.shape), which no registry serves: builds a view's background as a
// GradientDrawable from the shape type, solid or gradient fill, stroke and corner radii it is given.
package com.hjq.shape.builder;

import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;

import com.hjq.shape.styleable.ShapeFrameLayoutStyleable;

public class ShapeDrawableBuilder {

    private final View mView;

    /** One of GradientDrawable.RECTANGLE, OVAL, LINE, RING. */
    private int mType = GradientDrawable.RECTANGLE;
    private int mSolidColor = 0x00000000;
    private int[] mSolidGradientColors;
    private int mStrokeColor = 0x00000000;
    private int mStrokeSize;
    private float mTopLeftRadius;
    private float mTopRightRadius;
    private float mBottomLeftRadius;
    private float mBottomRightRadius;
    /** False until something is set: intoBackground() then leaves the view's own background alone. */
    private boolean mConfigured;

    public ShapeDrawableBuilder(View view) {
        mView = view;
        // A plain colour background given in XML (android:background="#...") becomes the solid fill, so a later
        // stroke or radius change keeps it.
        Drawable background = view.getBackground();
        if (background instanceof ColorDrawable) {
            mSolidColor = ((ColorDrawable) background).getColor();
        }
    }

    /** Reads the shape attributes of a TypedArray at the positions the styleable gives (see ShapeFrameLayoutStyleable). */
    public ShapeDrawableBuilder(View view, TypedArray typedArray, ShapeFrameLayoutStyleable styleable) {
        this(view);
        Integer type = readInt(typedArray, styleable.getTypeIndex());
        if (type != null) {
            setType(type);
        }
        Integer solid = readColor(typedArray, styleable.getSolidColorIndex());
        if (solid != null) {
            setSolidColor(solid);
        }
        Float radius = readDimension(typedArray, styleable.getRadiusIndex());
        if (radius != null) {
            setRadius(radius);
        }
        Float topLeft = readDimension(typedArray, styleable.getTopLeftRadiusIndex());
        if (topLeft != null) {
            setTopLeftRadius(topLeft);
        }
        Float topRight = readDimension(typedArray, styleable.getTopRightRadiusIndex());
        if (topRight != null) {
            setTopRightRadius(topRight);
        }
        Float bottomLeft = readDimension(typedArray, styleable.getBottomLeftRadiusIndex());
        if (bottomLeft != null) {
            setBottomLeftRadius(bottomLeft);
        }
        Float bottomRight = readDimension(typedArray, styleable.getBottomRightRadiusIndex());
        if (bottomRight != null) {
            setBottomRightRadius(bottomRight);
        }
        Integer strokeColor = readColor(typedArray, styleable.getStrokeColorIndex());
        if (strokeColor != null) {
            setStrokeColor(strokeColor);
        }
        Float strokeSize = readDimension(typedArray, styleable.getStrokeSizeIndex());
        if (strokeSize != null) {
            setStrokeSize(Math.round(strokeSize));
        }
        // Only a start and an end colour are read for the gradient; the library's builder also
        // reads a centre colour and the gradient's orientation.
        Integer startColor = readColor(typedArray, styleable.getStartColorIndex());
        Integer endColor = readColor(typedArray, styleable.getEndColorIndex());
        if (startColor != null && endColor != null) {
            setSolidGradientColors(startColor, endColor);
        }
    }

    public ShapeDrawableBuilder setType(int type) {
        mType = type;
        mConfigured = true;
        return this;
    }

    /** A solid fill; it replaces a gradient fill set before. */
    public ShapeDrawableBuilder setSolidColor(int color) {
        mSolidColor = color;
        mSolidGradientColors = null;
        mConfigured = true;
        return this;
    }

    public int getSolidColor() {
        return mSolidColor;
    }

    /** A left-to-right gradient fill; it replaces the solid fill until setSolidColor is called again. */
    public ShapeDrawableBuilder setSolidGradientColors(int startColor, int endColor) {
        return setSolidGradientColors(new int[]{startColor, endColor});
    }

    public ShapeDrawableBuilder setSolidGradientColors(int[] colors) {
        mSolidGradientColors = colors == null ? null : colors.clone();
        mConfigured = true;
        return this;
    }

    public ShapeDrawableBuilder setStrokeColor(int color) {
        mStrokeColor = color;
        mConfigured = true;
        return this;
    }

    public int getStrokeColor() {
        return mStrokeColor;
    }

    /** Stroke width in pixels; 0 draws no stroke. */
    public ShapeDrawableBuilder setStrokeSize(int size) {
        mStrokeSize = Math.max(0, size);
        mConfigured = true;
        return this;
    }

    public int getStrokeSize() {
        return mStrokeSize;
    }

    /** The same radius, in pixels, on all four corners. */
    public ShapeDrawableBuilder setRadius(float radius) {
        mTopLeftRadius = radius;
        mTopRightRadius = radius;
        mBottomLeftRadius = radius;
        mBottomRightRadius = radius;
        mConfigured = true;
        return this;
    }

    public ShapeDrawableBuilder setRadius(int radius) {
        return setRadius((float) radius);
    }

    public ShapeDrawableBuilder setTopLeftRadius(float radius) {
        mTopLeftRadius = radius;
        mConfigured = true;
        return this;
    }

    public ShapeDrawableBuilder setTopRightRadius(float radius) {
        mTopRightRadius = radius;
        mConfigured = true;
        return this;
    }

    public ShapeDrawableBuilder setBottomLeftRadius(float radius) {
        mBottomLeftRadius = radius;
        mConfigured = true;
        return this;
    }

    public ShapeDrawableBuilder setBottomRightRadius(float radius) {
        mBottomRightRadius = radius;
        mConfigured = true;
        return this;
    }

    /**
     * This stub builds a single GradientDrawable whose gradient always runs left to right, with no
     * per-state colours (pressed, disabled, selected and so on), no shadow and no dashed stroke;
     * the library's builder supports these through further attributes and setters.
     */
    private GradientDrawable buildBackgroundDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(mType);
        if (mSolidGradientColors != null && mSolidGradientColors.length >= 2) {
            drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            drawable.setColors(mSolidGradientColors);
        } else if (mSolidGradientColors != null && mSolidGradientColors.length == 1) {
            drawable.setColor(mSolidGradientColors[0]);
        } else {
            drawable.setColor(mSolidColor);
        }
        if (mStrokeSize > 0) {
            drawable.setStroke(mStrokeSize, mStrokeColor);
        }
        if (mTopLeftRadius == mTopRightRadius && mTopLeftRadius == mBottomLeftRadius
                && mTopLeftRadius == mBottomRightRadius) {
            drawable.setCornerRadius(mTopLeftRadius);
        } else {
            drawable.setCornerRadii(new float[]{mTopLeftRadius, mTopLeftRadius, mTopRightRadius, mTopRightRadius,
                    mBottomRightRadius, mBottomRightRadius, mBottomLeftRadius, mBottomLeftRadius});
        }
        return drawable;
    }

    /** Sets the built shape as the view's background; with nothing set yet the background is left as it is. */
    public void intoBackground() {
        if (!mConfigured) {
            return;
        }
        mView.setBackground(buildBackgroundDrawable());
    }

    private static boolean present(TypedArray array, int index) {
        return index >= 0 && index < array.length() && array.hasValue(index);
    }

    private static Integer readColor(TypedArray array, int index) {
        if (!present(array, index)) {
            return null;
        }
        TypedValue value = array.peekValue(index);
        if (value != null && value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return null;
    }

    private static Float readDimension(TypedArray array, int index) {
        if (!present(array, index)) {
            return null;
        }
        TypedValue value = array.peekValue(index);
        if (value == null) {
            return null;
        }
        if (value.type == TypedValue.TYPE_DIMENSION) {
            return array.getDimension(index, 0f);
        }
        if (value.type == TypedValue.TYPE_FLOAT) {
            return value.getFloat();
        }
        if (value.type >= TypedValue.TYPE_FIRST_INT && value.type <= TypedValue.TYPE_INT_HEX) {
            return (float) value.data;
        }
        return null;
    }

    private static Integer readInt(TypedArray array, int index) {
        if (!present(array, index)) {
            return null;
        }
        TypedValue value = array.peekValue(index);
        if (value != null && value.type >= TypedValue.TYPE_FIRST_INT && value.type <= TypedValue.TYPE_INT_HEX) {
            return value.data;
        }
        return null;
    }
}
