/*
 * Gift record with coin and attactiveValue amounts, plus an isChecked flag that starts false.
 */
package com.sysanor.hanhua.bean;

public class Gift {
    public String id;
    public String name;
    public String imageUrl;
    public int coinValue;
    public int attactiveValue;
    public boolean isChecked = false;
}
