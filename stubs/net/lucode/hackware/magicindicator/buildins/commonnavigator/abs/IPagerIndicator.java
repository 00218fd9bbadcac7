// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), which no registry serves: the mark under the selected tab.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Positions of all tab titles, one per index, given after every layout of the navigator. */
    void onPositionDataProvide(List<PositionData> dataList);
}
