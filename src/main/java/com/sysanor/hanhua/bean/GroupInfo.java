/*
 * Serializable chat group record with a manager, cost, online and total counts, descriptive text
 * and location fields.
 */
package com.sysanor.hanhua.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GroupInfo implements Serializable {
    /**
     * Gson also fills id from chatroomId and name from chatroomName, so either JSON key works.
     */
    @SerializedName(value = "id", alternate = "chatroomId")
    public String id;
    @SerializedName(value = "name", alternate = "chatroomName")
    public String name;
    public User manager;
    public double moneyCost;
    public int online;
    public int total;
    public String desp;
    public String bulletin;
    public String province;
    public String city;
    public String country;
    public String address;
}
