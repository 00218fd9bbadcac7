// Stand-in for the map SDK's map view (com.baidu.mapapi), which no registry serves: with no map renderer here it shows a plain background; its map keeps what is set on it.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The map view of a layout. */
public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFF3F1EC);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /** Releases the map: its markers are dropped. */
    public void onDestroy() {
        map.clear();
    }
}
