/*
 * Holds a single custom permission name as a string constant.
 */
package com.sysanor.hanhua;

public final class Manifest {
  public static final class permission {
    public static final String hanhua = "getui.permission.GetuiService.com.sysanor.hanhua";
  }
}
