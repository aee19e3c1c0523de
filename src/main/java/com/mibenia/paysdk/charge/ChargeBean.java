/*
 * Plain holder for one charge: identifier, order, merchant and channel strings, money and time
 * values, an external code and message, and a nested ChargeExtraBean.
 */
package com.mibenia.paysdk.charge;

public class ChargeBean {

  public String chargeId;
  public String orderNo;
  public String merchId;
  public String channel;
  public String currency;
  /**
   * amount is kept as a String, so no numeric check or conversion happens in this class.
   */
  public String amount;
  public String subject;
  public String body;
  public String timeExpire;
  public String timePaid;
  public String exTransNo;
  public String exCode;
  public String exMsg;
  public String createTime;
  public ChargeExtraBean extra;

  /**
   * Unset fields print as 'null'. extra is printed through ChargeExtraBean's own toString, or as
   * extra=null when absent.
   */
  @Override public String toString() {
    return "ChargeBean{" +
        "chargeId='" + chargeId + '\'' +
        ", orderNo='" + orderNo + '\'' +
        ", merchId='" + merchId + '\'' +
        ", channel='" + channel + '\'' +
        ", currency='" + currency + '\'' +
        ", amount='" + amount + '\'' +
        ", subject='" + subject + '\'' +
        ", body='" + body + '\'' +
        ", timeExpire='" + timeExpire + '\'' +
        ", timePaid='" + timePaid + '\'' +
        ", exTransNo='" + exTransNo + '\'' +
        ", exCode='" + exCode + '\'' +
        ", exMsg='" + exMsg + '\'' +
        ", createTime='" + createTime + '\'' +
        ", extra=" + extra +
        '}';
  }
}
