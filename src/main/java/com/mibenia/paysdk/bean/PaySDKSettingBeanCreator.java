/*
 * Raw creator that rebuilds PaySDKSettingBean from a Parcel and allocates PaySDKSettingBean arrays
 * through typed helpers.
 */
package com.mibenia.paysdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class PaySDKSettingBeanCreator implements Parcelable.Creator {

  @Override public Object createFromParcel(Parcel source) {
    return fromParcel(source);
  }

  @Override public Object[] newArray(int size) {
    return createArray(size);
  }

  public PaySDKSettingBean fromParcel(Parcel parcel) {
    return new PaySDKSettingBean(parcel);
  }

  public PaySDKSettingBean[] createArray(int size) {
    return new PaySDKSettingBean[size];
  }
}
