/*
 * Top-level charge response wrapping status and signature strings, a liveMode flag and the nested
 * ChargeBean.
 */
package com.mibenia.paysdk.charge;

public class ChargeRootBean {

  public String charset;
  public String signInfo;
  public String appId;
  public String retCode;
  public String exCode;
  public String retInfo;
  public String exMsg;
  /**
   * Defaults to false when the field is never set.
   */
  public boolean liveMode;
  public String signType;
  public String version;
  public ChargeBean charge;

  /**
   * Prints signType and version before the status fields, not in declaration order. A missing
   * charge prints as charge=null.
   */
  @Override public String toString() {
    return "ChargeRootBean{" +
        "charset='" + charset + '\'' +
        ", signInfo='" + signInfo + '\'' +
        ", appId='" + appId + '\'' +
        ", signType='" + signType + '\'' +
        ", version='" + version + '\'' +
        ", retCode='" + retCode + '\'' +
        ", exCode='" + exCode + '\'' +
        ", retInfo='" + retInfo + '\'' +
        ", exMsg='" + exMsg + '\'' +
        ", liveMode=" + liveMode +
        ", charge=" + charge +
        '}';
  }
}
