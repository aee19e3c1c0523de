package com.sysanor.hanhua.bean;

/**
 * A user's stored location, one entry of the map's location list.
 */
public class UserLocation {
    /**
     * Values are as sent. A coordinate that is never set reads as 0.
     */
    public double latitude;
    public double longitude;
    public String province;
    public String city;
    public String country;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }
}
