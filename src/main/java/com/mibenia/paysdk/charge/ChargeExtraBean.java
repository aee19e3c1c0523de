/*
 * Flat holder of string fields, split into blank-line-separated blocks, that ChargeBean carries as
 * its extra. Every field starts null, and nothing here validates or converts a value.
 */
package com.mibenia.paysdk.charge;

public class ChargeExtraBean {

  public String body;
  public String inputCharset;
  public String totalFee;
  public String subject;
  public String signType;
  public String service;
  public String sellerId;
  public String partner;
  public String outTradeNo;
  public String paymentType;

  public String wxAppId;
  public String timeStamp;
  public String noncestr;
  public String packageValue;
  public String prepayId;

  public String tn;
  public String signedOrder;
  public String cashRequest;

  public String version;
  public String sign;

  public String merchant;
  public String device;
  public String tradeNum;
  public String tradeName;
  public String tradeDesc;
  public String tradeTime;
  /**
   * amount and currency here are separate from ChargeBean's own amount and currency; nothing in
   * this class keeps the two pairs in step.
   */
  public String amount;
  public String orderType;
  public String industryCategoryCode;
  public String currency;
  public String note;
  public String callbackUrl;
  public String notifyUrl;
  public String ip;
  public String specCardNo;
  public String specId;
  public String specName;
  public String userType;
  public String userId;
  public String expireTime;

  /**
   * The charge's exception message and code, copied by the parser.
   */
  public String exMsg;
  /**
   * exCode pairs with exMsg above. Like ext1 and ext2, neither is printed by toString.
   */
  public String exCode;

  public String ext1;
  public String ext2;

  /**
   * Covers body through expireTime only, so exMsg, exCode, ext1 and ext2 must be read directly.
   * For example, a bean with only exCode set prints every listed field as 'null'.
   */
  @Override public String toString() {
    return "ChargeExtraBean{" +
        "body='" + body + '\'' +
        ", inputCharset='" + inputCharset + '\'' +
        ", totalFee='" + totalFee + '\'' +
        ", subject='" + subject + '\'' +
        ", signType='" + signType + '\'' +
        ", service='" + service + '\'' +
        ", sellerId='" + sellerId + '\'' +
        ", partner='" + partner + '\'' +
        ", outTradeNo='" + outTradeNo + '\'' +
        ", paymentType='" + paymentType + '\'' +
        ", wxAppId='" + wxAppId + '\'' +
        ", timeStamp='" + timeStamp + '\'' +
        ", noncestr='" + noncestr + '\'' +
        ", packageValue='" + packageValue + '\'' +
        ", prepayId='" + prepayId + '\'' +
        ", tn='" + tn + '\'' +
        ", signedOrder='" + signedOrder + '\'' +
        ", cashRequest='" + cashRequest + '\'' +
        ", version='" + version + '\'' +
        ", sign='" + sign + '\'' +
        ", merchant='" + merchant + '\'' +
        ", device='" + device + '\'' +
        ", tradeNum='" + tradeNum + '\'' +
        ", tradeName='" + tradeName + '\'' +
        ", tradeDesc='" + tradeDesc + '\'' +
        ", tradeTime='" + tradeTime + '\'' +
        ", amount='" + amount + '\'' +
        ", orderType='" + orderType + '\'' +
        ", industryCategoryCode='" + industryCategoryCode + '\'' +
        ", currency='" + currency + '\'' +
        ", note='" + note + '\'' +
        ", callbackUrl='" + callbackUrl + '\'' +
        ", notifyUrl='" + notifyUrl + '\'' +
        ", ip='" + ip + '\'' +
        ", specCardNo='" + specCardNo + '\'' +
        ", specId='" + specId + '\'' +
        ", specName='" + specName + '\'' +
        ", userType='" + userType + '\'' +
        ", userId='" + userId + '\'' +
        ", expireTime='" + expireTime + '\'' +
        '}';
  }
}
