// Stand-in for the map SDK's marker image (com.baidu.mapapi), which no registry serves.
package com.baidu.mapapi.map;

/** A marker image, named by its drawable resource id. */
public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
