package com.sysanor.hanhua.bean;

import java.io.Serializable;

/**
 * A user as the server sends it. id is the internal (and IM) id, userId the display ID chosen at
 * registration. password is the stored md5. pal and isInBlock are relative to the viewer.
 */
public class User implements Serializable {
    public String id;
    public String userId;
    public String phoneNum;
    public String password;
    public String userNickname;
    public String sex;
    public String imageUrl;
    public int level;
    public double moneyValue;
    public int attractiveValue;
    public float recharge;
    public double latitude;
    public double longitude;
    public String province;
    public String city;
    public String country;
    public int pal;
    public boolean isInBlock;

    public String getId() {
        return id;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public double getMoneyValue() {
        return moneyValue;
    }

    /**
     * Changes only this object. It is written to storage only when UserStorage.saveUser is called
     * with it.
     */
    public void setMoneyValue(double moneyValue) {
        this.moneyValue = moneyValue;
    }

    public int getAttractiveValue() {
        return attractiveValue;
    }

    public int getLevel() {
        return level;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
