package com.mibenia.paysdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the cashier: channel flag, title, icon asset path and badge flag (0 none, 1 or 2).
 */
public class PayChannelBean implements Parcelable {

  public String channel;
  public String b;
  public String c;
  public int d;

  /**
   * @param info one of the PayChannels arrays: {channel flag, title, icon asset path}
   */
  public PayChannelBean(String[] info, int flag) {
    this.channel = info[0];
    this.b = info[1];
    this.c = info[2];
    this.d = flag;
  }

  protected PayChannelBean(Parcel in) {
    this.channel = in.readString();
    this.b = in.readString();
    this.c = in.readString();
    this.d = in.readInt();
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.channel);
    dest.writeString(this.b);
    dest.writeString(this.c);
    dest.writeInt(this.d);
  }

  public static final Creator CREATOR = new PayChannelBeanCreator();
}
