/*
 * Rebuilds MibeNiaResult from a Parcel through its protected constructor, which this same-package
 * class can reach.
 */
package com.mibenia.paysdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for MibeNiaResult, returning untyped Object values.
 */
final class MibeNiaResultCreator implements Parcelable.Creator {

  /**
   * Delegates to fromParcel so the untyped and typed paths share one constructor call.
   */
  @Override public Object createFromParcel(Parcel source) {
    return fromParcel(source);
  }

  @Override public Object[] newArray(int size) {
    return createArray(size);
  }

  public MibeNiaResult fromParcel(Parcel parcel) {
    return new MibeNiaResult(parcel);
  }

  public MibeNiaResult[] createArray(int size) {
    return new MibeNiaResult[size];
  }
}
