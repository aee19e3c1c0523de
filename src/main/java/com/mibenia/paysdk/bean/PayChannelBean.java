package com.mibenia.paysdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the cashier: channel flag, title, icon asset path and badge flag (0 none, 1 or 2).
 */
public class PayChannelBean implements Parcelable {

  public String channel;
  public String title;
  public String iconPath;
  public int flag;

  /**
   * @param info one of the PayChannels arrays: {channel flag, title, icon asset path}
   */
  public PayChannelBean(String[] info, int flag) {
    // The array needs at least three entries, or this throws ArrayIndexOutOfBoundsException.
    this.channel = info[0];
    this.title = info[1];
    this.iconPath = info[2];
    this.flag = flag;
  }

  /**
   * Field order must match writeToParcel exactly.
   */
  protected PayChannelBean(Parcel in) {
    this.channel = in.readString();
    this.title = in.readString();
    this.iconPath = in.readString();
    this.flag = in.readInt();
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.channel);
    dest.writeString(this.title);
    dest.writeString(this.iconPath);
    dest.writeInt(this.flag);
  }

  public static final Creator CREATOR = new PayChannelBeanCreator();
}
