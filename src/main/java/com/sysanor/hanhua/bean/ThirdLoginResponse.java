/*
 * Third-party login result: the User plus the integer fields bindPhone and completeInfo.
 */
package com.sysanor.hanhua.bean;

public class ThirdLoginResponse {
    public User user;
    public int bindPhone;
    public int completeInfo;
}
