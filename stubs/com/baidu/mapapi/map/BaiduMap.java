// Stand-in for the map SDK's map (com.baidu.mapapi), which no registry serves: with no map tiles here it draws nothing, but it keeps the map type, centre, zoom and markers set on it.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/** State of one map view. */
public final class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    private int mapType = MAP_TYPE_NORMAL;
    private LatLng center;
    private float zoom = 12f;
    private final List<MarkerOptions> markers = new ArrayList<>();

    BaiduMap() {
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    /** Moves the centre and zoom at once (there is nothing to animate). */
    public void animateMapStatus(MapStatusUpdate update) {
        if (update == null) {
            return;
        }
        center = update.target;
        zoom = update.zoom;
    }

    /** Adds a marker to the map. */
    public void addOverlay(MarkerOptions options) {
        if (options != null) {
            markers.add(options);
        }
    }

    void clear() {
        markers.clear();
    }
}
