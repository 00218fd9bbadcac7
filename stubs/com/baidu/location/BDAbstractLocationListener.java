// Stand-in for the location SDK's listener (com.baidu.location), which no registry serves.
package com.baidu.location;

/** Told each location result. */
public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
