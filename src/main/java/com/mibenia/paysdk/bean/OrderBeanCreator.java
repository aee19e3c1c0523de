/*
 * Rebuilds OrderBean through its Parcel constructor and allocates OrderBean arrays. The raw
 * Object-returning methods delegate to the typed ones.
 */
package com.mibenia.paysdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class OrderBeanCreator implements Parcelable.Creator {

  @Override public Object createFromParcel(Parcel source) {
    return fromParcel(source);
  }

  @Override public Object[] newArray(int size) {
    return createArray(size);
  }

  public OrderBean fromParcel(Parcel parcel) {
    return new OrderBean(parcel);
  }

  public OrderBean[] createArray(int size) {
    return new OrderBean[size];
  }
}
