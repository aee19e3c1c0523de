/*
 * Raw creator for PayChannelBean: createFromParcel and newArray pass straight through to the typed
 * fromParcel and createArray.
 */
package com.mibenia.paysdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class PayChannelBeanCreator implements Parcelable.Creator {

  @Override public Object createFromParcel(Parcel source) {
    return fromParcel(source);
  }

  @Override public Object[] newArray(int size) {
    return createArray(size);
  }

  public PayChannelBean fromParcel(Parcel parcel) {
    return new PayChannelBean(parcel);
  }

  public PayChannelBean[] createArray(int size) {
    return new PayChannelBean[size];
  }
}
