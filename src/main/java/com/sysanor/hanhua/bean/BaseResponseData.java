package com.sysanor.hanhua.bean;

/**
 * Envelope of every API reply: code 0 is success, any other code is a failure whose text is in
 * msg and errorMsg. data may be null on success.
 */
public class BaseResponseData<T> {
    public int code;
    public String msg;
    public String errorMsg;
    public T data;

    /**
     * May be null even when code is 0. Check before use.
     */
    public T getData() {
        return data;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
