package com.sysanor.hanhua.bean;

import java.io.Serializable;

/**
 * The device's last located position and its address, kept locally and passed between screens.
 */
public class LocationInfo implements Serializable {
    /**
     * Serializable, so the whole object can be put in an Intent extra.
     */
    public double latitude;
    public double longitude;
    public String province;
    public String city;
    public String district;
    public String street;
}
