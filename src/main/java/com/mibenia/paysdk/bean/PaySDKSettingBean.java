/*
 * Settings holder with four strings and an int model that can be written to and read back from a
 * Parcel. model is 0 when built with the no-argument constructor.
 */
package com.mibenia.paysdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PaySDKSettingBean implements Parcelable {

  public String privateMD5Key;
  public String privateRSAKey;
  public String appKey;
  public String packageName;
  public int model;

  public PaySDKSettingBean() {
  }

  /**
   * Reads four strings then one int, matching writeToParcel's order. Reordering either side shifts
   * every later field.
   */
  protected PaySDKSettingBean(Parcel in) {
    this.privateMD5Key = in.readString();
    this.privateRSAKey = in.readString();
    this.appKey = in.readString();
    this.packageName = in.readString();
    this.model = in.readInt();
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.privateMD5Key);
    dest.writeString(this.privateRSAKey);
    dest.writeString(this.appKey);
    dest.writeString(this.packageName);
    dest.writeInt(this.model);
  }

  public static final Creator CREATOR = new PaySDKSettingBeanCreator();
}
