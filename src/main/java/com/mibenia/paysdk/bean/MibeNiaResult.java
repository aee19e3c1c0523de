/*
 * Parcelable payment outcome holding a return code, a message and a channel. One example is the
 * "6001" result that PayChannelDialog sends with an empty channel when it is cancelled.
 */
package com.mibenia.paysdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MibeNiaResult implements Parcelable {
  /**
   * 支付渠道
   */
  public String payChannel;

  /**
   * 返回码
   */
  public String payCode;

  /**
   * 返回消息
   */
  public String payMessage;

  public MibeNiaResult(String payCode, String payMessage, String payChannel) {
    this.payCode = payCode;
    this.payMessage = payMessage;
    this.payChannel = payChannel;
  }

  /**
   * Leaves payChannel null, which toString prints as 'null' and which the parcel carries as null.
   */
  public MibeNiaResult(String payCode, String payMessage) {
    this.payCode = payCode;
    this.payMessage = payMessage;
  }

  @Override public String toString() {
    return "MibeNiaResult{" +
        "payCode='" + payCode + '\'' +
        ", payMessage='" + payMessage + '\'' +
        ", payChannel='" + payChannel + '\'' +
        '}';
  }

  /**
   * Must read payCode, payMessage and payChannel in exactly the order writeToParcel writes them,
   * or the values land in the wrong fields.
   */
  protected MibeNiaResult(Parcel in) {
    this.payCode = in.readString();
    this.payMessage = in.readString();
    this.payChannel = in.readString();
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(payCode);
    dest.writeString(payMessage);
    dest.writeString(payChannel);
  }

  public static final Creator CREATOR = new MibeNiaResultCreator();
}
