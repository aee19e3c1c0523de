package com.sysanor.hanhua.components.oss;

/**
 * oss http 回调
 */

public abstract class HttpUploadCallback<T> {
    /**
     * Every hook is a no-op by default, so subclasses override only what they need. After success
     * or fail, complete is also called.
     */
    public void onProgress(float progress) {}
    public void success(UploadImageCallbackModel path) {}
    public void complete(T callback) {}
    public void fail(UploadImageCallbackModel path){}
}
