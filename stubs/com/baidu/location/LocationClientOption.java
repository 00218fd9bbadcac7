// Stand-in for the location SDK's request options (com.baidu.location), which no registry serves.
package com.baidu.location;

/** What a location request asks for. */
public class LocationClientOption {
    private boolean openGnss;
    private String coorType = "gcj02";
    private boolean needAddress;

    public void setOpenGnss(boolean openGnss) {
        this.openGnss = openGnss;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }
}
