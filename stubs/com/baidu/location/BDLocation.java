// Stand-in for the location SDK's location (com.baidu.location), which no registry serves.
package com.baidu.location;

/**
 * A location result. The stand-in only makes the no-fix result: latitude and longitude 0.0, no
 * address and no city, which is how the app's callers recognise that no position was found.
 */
public class BDLocation {
    private double latitude;
    private double longitude;
    private String addrStr;
    private String city;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getCity() {
        return city;
    }

    /** Kind of result: 62, the code of a request that found no position. */
    public int getLocType() {
        return 62;
    }

    /** Id the service gives a located result; none without a fix. */
    public String getLocationID() {
        return null;
    }
}
