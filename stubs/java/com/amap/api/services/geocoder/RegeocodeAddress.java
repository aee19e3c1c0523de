/*
 * Holds only four region names, unlike AMap's address, which also gives the formatted address,
 * street number and nearby POIs.
 */
package com.amap.api.services.geocoder;

/**
 * Stand-in for AMap search's RegeocodeAddress (AMap's geocoding server can't be had here).
 */
public class RegeocodeAddress {
    private final String province;
    private final String city;
    private final String district;
    private final String township;

    RegeocodeAddress(String province, String city, String district, String township) {
        this.province = province;
        this.city = city;
        this.district = district;
        this.township = township;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getTownship() {
        return township;
    }
}
