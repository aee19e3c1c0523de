package com.sysanor.hanhua.components.retrofit;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * Turns any error of a request into a ResponseThrowable with a code and a text to show. Codes from
 * 1000 to 1005 are local errors; any other code comes from the server.
 */
public class ExceptionHandle {
    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int HTTP_ERROR = 1003;

    public static ResponseThrowable handleException(Throwable e) {
        // Errors already converted, including server failures from BaseApiService, are returned as
        // is, so converting twice changes nothing.
        if (e instanceof ResponseThrowable) {
            return (ResponseThrowable) e;
        }
        if (e instanceof HttpException) {
            // The text carries the HTTP status: a 404 gives 网络错误(404).
            return new ResponseThrowable(e, HTTP_ERROR, "网络错误(" + ((HttpException) e).code() + ")", null);
        }
        if (e instanceof JsonParseException || e instanceof JSONException) {
            return new ResponseThrowable(e, PARSE_ERROR, "解析错误", null);
        }
        // Timeouts and lost connections are IOExceptions and end up here.
        if (e instanceof IOException) {
            return new ResponseThrowable(e, NETWORK_ERROR, "网络连接失败,请稍后重试", null);
        }
        return new ResponseThrowable(e, UNKNOWN, "未知错误", null);
    }

    public static class ResponseThrowable extends Exception {
        public int code;
        /**
         * Holds the same text as getMessage(), readable as a field.
         */
        public String message;
        /**
         * JSON text of the reply, for a failure the server answered.
         */
        public String originalData;

        public ResponseThrowable(Throwable cause, int code, String message, String originalData) {
            super(message, cause);
            this.code = code;
            this.message = message;
            this.originalData = originalData;
        }
    }
}
