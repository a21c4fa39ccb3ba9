// Stand-in for com.amap.api.location.AMapLocationListener (AMap location).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
