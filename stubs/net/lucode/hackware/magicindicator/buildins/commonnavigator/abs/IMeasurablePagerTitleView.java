// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), which no registry serves: a title that reports where its content is.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** Content bounds are relative to the title view's parent, like getLeft() / getRight(). */
public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
