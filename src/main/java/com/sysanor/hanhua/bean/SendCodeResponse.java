/*
 * Response data that holds an id and a code.
 */
package com.sysanor.hanhua.bean;

public class SendCodeResponse {
    public String id;
    public String code;
}
