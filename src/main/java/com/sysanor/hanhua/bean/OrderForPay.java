/*
 * Charge order record with user, product, order number, status, type, time and amount, plus the
 * full User.
 */
package com.sysanor.hanhua.bean;

public class OrderForPay {
    public String id;
    public String userId;
    public String productId;
    public String orderNo;
    public String chargeStatus;
    public String chargeType;
    public String chargeTime;
    public User user;
    public double amount;
}
