/*
 * One user configuration entry, with owner, key, type, value and description all as strings.
 */
package com.sysanor.hanhua.bean;

public class UserConfig {
    public String userId;
    public String configKey;
    public String configType;
    public String configValue;
    public String configDesc;
}
