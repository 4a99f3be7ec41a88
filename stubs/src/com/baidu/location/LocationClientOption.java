// Stand-in for the Baidu location SDK's LocationClientOption. The stand-in client gives one fix per start from the device, so of these settings only the address one changes what it does.
package com.baidu.location;

public class LocationClientOption {
    boolean needAddress;

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setLocationMode(LocationMode mode) {
    }

    public void setCoorType(String coorType) {
    }

    public void setOpenGps(boolean openGps) {
    }

    public void setOnceLocation(boolean onceLocation) {
    }

    public void setWifiCacheTimeOut(int timeOut) {
    }

    public void setScanSpan(int scanSpan) {
    }

    public void setIsNeedAltitude(boolean needAltitude) {
    }

    public void setIsNeedLocationDescribe(boolean needDescribe) {
    }

    public void setLocationNotify(boolean notify) {
    }

    public void setNeedDeviceDirect(boolean needDirect) {
    }

    /**
     * Only Hight_Accuracy is here; the Baidu SDK's enum also has Battery_Saving and
     * Device_Sensors.
     */
    public enum LocationMode {
        Hight_Accuracy
    }
}
