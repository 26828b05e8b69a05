// Stand-in for the AMap location SDK's fix: an Android Location plus the address Geocoder gave.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    int errorCode;
    String country;
    String province;
    String city;
    String cityCode;
    String district;
    String address;

    AMapLocation(Location location) {
        super(location);
    }

    AMapLocation(int errorCode) {
        super("amap");
        this.errorCode = errorCode;
    }

    /** 0 for a usable fix; see AMapLocationClient for the others. */
    public int getErrorCode() {
        return errorCode;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    /** The city's 6-digit administrative code, e.g. "441900". */
    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }
}
