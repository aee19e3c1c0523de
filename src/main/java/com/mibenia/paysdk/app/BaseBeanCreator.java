/*
 * Untyped Parcelable creator that rebuilds a BaseBean from a Parcel and allocates BaseBean arrays.
 */
package com.mibenia.paysdk.app;

import android.os.Parcel;
import android.os.Parcelable;

final class BaseBeanCreator implements Parcelable.Creator {

  /**
   * Returns Object because the creator is raw, and delegates to the typed fromParcel.
   */
  @Override public Object createFromParcel(Parcel source) {
    return fromParcel(source);
  }

  @Override public Object[] newArray(int size) {
    return createArray(size);
  }

  public BaseBean fromParcel(Parcel parcel) {
    return new BaseBean(parcel);
  }

  public BaseBean[] createArray(int size) {
    return new BaseBean[size];
  }
}
