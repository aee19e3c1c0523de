/*
 * Defines a fixed integer id for each of a set of property names. `_all` is 0, and the remaining
 * names are numbered 1 to 28 in ASCII order of their spelling. This is why `IamManager` comes
 * first and `userPortrait` comes before `username`.
 */
package com.sysanor.hanhua;

public class BR {
  public static final int IamManager = 1;

  /**
   * Zero is reserved for this entry and is used by no named property.
   */
  public static final int _all = 0;

  public static final int activity = 2;

  public static final int chatRoom = 3;

  public static final int chatRoomTitle = 4;

  public static final int currentUserId = 5;

  public static final int group = 6;

  public static final int groupId = 7;

  public static final int groupMoneyCost = 8;

  public static final int groupName = 9;

  public static final int handler = 10;

  public static final int id = 11;

  public static final int isFriend = 12;

  public static final int isFromGroup = 13;

  public static final int isManager = 14;

  public static final int level = 15;

  public static final int message = 16;

  public static final int messageContent = 17;

  public static final int nickName = 18;

  public static final int password = 19;

  public static final int phone = 20;

  public static final int product = 21;

  public static final int toolbarTitle = 22;

  public static final int user = 23;

  public static final int userId = 24;

  public static final int userName = 25;

  public static final int userPortrait = 26;

  /**
   * This is distinct from `userName` (25) because the names differ only in case.
   */
  public static final int username = 27;

  public static final int vcode = 28;
}
