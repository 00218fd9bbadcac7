// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), which no registry serves: a text tab title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

/** Shows its text in mSelectedColor while selected and in mNormalColor otherwise. */
public class SimplePagerTitleView extends TextView implements IMeasurablePagerTitleView {

    protected int mSelectedColor;
    protected int mNormalColor;

    public SimplePagerTitleView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    private int textWidth() {
        Paint paint = getPaint();
        CharSequence text = getText();
        return text == null ? 0 : (int) Math.ceil(paint.measureText(text.toString()));
    }

    @Override
    public int getContentLeft() {
        // Text width here comes from measureText and is capped at the view's width. The library
        // measures with getTextBounds and applies no cap, so wrap-content lines can differ.
        return getLeft() + getWidth() / 2 - Math.min(textWidth(), getWidth()) / 2;
    }

    @Override
    public int getContentRight() {
        return getLeft() + getWidth() / 2 + Math.min(textWidth(), getWidth()) / 2;
    }

    @Override
    public int getContentTop() {
        Paint.FontMetrics fm = getPaint().getFontMetrics();
        return (int) (getHeight() / 2f - (fm.bottom - fm.top) / 2f);
    }

    @Override
    public int getContentBottom() {
        Paint.FontMetrics fm = getPaint().getFontMetrics();
        return (int) (getHeight() / 2f + (fm.bottom - fm.top) / 2f);
    }

    public int getSelectedColor() {
        return mSelectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    public int getNormalColor() {
        return mNormalColor;
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }
}
