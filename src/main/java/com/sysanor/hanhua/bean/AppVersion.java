/*
 * Data holder for an app version record with code, type, name, description and URL.
 */
package com.sysanor.hanhua.bean;

public class AppVersion {
    public int id;
    public int verCode;
    public String verType;
    public String verName;
    public String verDesc;
    public String verUrl;
}
