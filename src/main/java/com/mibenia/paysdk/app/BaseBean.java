/*
 * Response holder with a return code, an info string and an untyped data field, made Parcelable
 * through the raw creator in BaseBeanCreator.
 */
package com.mibenia.paysdk.app;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseBean implements Parcelable {

  public String retCode;
  public String retInfo;
  public Object data;

  public BaseBean() {
  }

  @Override public String toString() {
    return "BaseBean{" +
        "retCode='" + retCode + '\'' +
        ", retInfo='" + retInfo + '\'' +
        ", data=" + data +
        '}';
  }

  /**
   * Reads retCode then retInfo, the same order writeToParcel writes them. data is not parcelled,
   * so a rebuilt copy has data null.
   */
  protected BaseBean(Parcel in) {
    this.retCode = in.readString();
    this.retInfo = in.readString();
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.retCode);
    dest.writeString(this.retInfo);
  }

  public static final Creator CREATOR = new BaseBeanCreator();
}
