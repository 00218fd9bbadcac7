// Stand-in for the ShapeView library (com.hjq.shape), which no registry serves: where each shape attribute sits in a
// declare-styleable read through ShapeDrawableBuilder(View, TypedArray, ShapeFrameLayoutStyleable).
package com.hjq.shape.styleable;

/**
 * Indices of the shape attributes in a TypedArray obtained for a declare-styleable that lists exactly these
 * attributes, in this order: shape_type, shape_solidColor, shape_radius, shape_topLeftRadius, shape_topRightRadius,
 * shape_bottomLeftRadius, shape_bottomRightRadius, shape_strokeColor, shape_strokeSize, shape_startColor,
 * shape_endColor. An index outside the array, or an attribute left unset, is skipped.
 */
public class ShapeFrameLayoutStyleable {

    public int getTypeIndex() {
        return 0;
    }

    public int getSolidColorIndex() {
        return 1;
    }

    public int getRadiusIndex() {
        return 2;
    }

    public int getTopLeftRadiusIndex() {
        return 3;
    }

    public int getTopRightRadiusIndex() {
        return 4;
    }

    public int getBottomLeftRadiusIndex() {
        return 5;
    }

    public int getBottomRightRadiusIndex() {
        return 6;
    }

    public int getStrokeColorIndex() {
        return 7;
    }

    public int getStrokeSizeIndex() {
        return 8;
    }

    public int getStartColorIndex() {
        return 9;
    }

    public int getEndColorIndex() {
        return 10;
    }
}
