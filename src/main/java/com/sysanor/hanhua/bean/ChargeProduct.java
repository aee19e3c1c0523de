/*
 * Data holder for a coin product with its coin amounts, money values, name and code.
 */
package com.sysanor.hanhua.bean;

public class ChargeProduct {
    public int giveCoin;
    public int goldCoin;
    public double money;
    public double productPrice;
    public String id;
    public String productName;
    public String productCode;
}
