package com.sysanor.hanhua.components.oss;

/**
 * oss http 回调
 */

public abstract class HttpUploadCallback<T> {
    /**
     * Every hook is a no-op by default, so subclasses override only what they need. After success,
     * complete is also called; a single upload's fail is final, a batch completes after all.
     */
    public void onProgress(float progress) {}
    public void success(UploadImageCallbackModel path) {}
    public void complete(T callback) {}
    public void fail(UploadImageCallbackModel path){}
}
