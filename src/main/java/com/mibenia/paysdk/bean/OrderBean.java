/*
 * Carries one payment order between screens as a Parcelable. The parcel constructor reads the
 * seven fields in exactly the order writeToParcel writes them: six strings, then launchTime.
 */
package com.mibenia.paysdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Merchant order handed to the pay screens; amount is in cents, as text.
 */
public class OrderBean implements Parcelable {

  public String orderNo;
  public String subject;
  public String body;
  public String amount;
  public String notifyUrl;
  public String phone;
  /**
   * Launch time stamp, set on every startPay.
   */
  public long launchTime;

  public OrderBean(String orderNo, String subject, String body, String amount, String notifyUrl,
      String phone) {
    this.orderNo = orderNo;
    this.subject = subject;
    this.body = body;
    this.amount = amount;
    this.notifyUrl = notifyUrl;
    this.phone = phone;
  }

  /**
   * Reads fields in writeToParcel's order; adding or reordering a field means changing both
   * methods together, or values land in the wrong fields.
   */
  protected OrderBean(Parcel in) {
    this.orderNo = in.readString();
    this.subject = in.readString();
    this.body = in.readString();
    this.amount = in.readString();
    this.notifyUrl = in.readString();
    this.phone = in.readString();
    this.launchTime = in.readLong();
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.orderNo);
    dest.writeString(this.subject);
    dest.writeString(this.body);
    dest.writeString(this.amount);
    dest.writeString(this.notifyUrl);
    dest.writeString(this.phone);
    dest.writeLong(this.launchTime);
  }

  /**
   * The platform finds this by name when unparcelling, so it must stay public, static and named
   * CREATOR.
   */
  public static final Creator CREATOR = new OrderBeanCreator();
}
