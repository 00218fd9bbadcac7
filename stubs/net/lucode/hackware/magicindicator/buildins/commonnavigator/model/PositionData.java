// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), which no registry serves: where a tab title and its text sit.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/** Bounds of a title view and of its content, in the navigator's coordinates. */
public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    public int mContentLeft;
    public int mContentTop;
    public int mContentRight;
    public int mContentBottom;

    public int width() {
        return mRight - mLeft;
    }

    public int horizontalCenter() {
        return mLeft + width() / 2;
    }
}
