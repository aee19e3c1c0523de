/*
 * Uploads local images to an OSS bucket, either one at a time through the SDK's asynchronous put,
 * or as a batch in which each file gets its own worker doing a blocking put. Both paths name the
 * object with an MD5 of the file path plus the current time, and both report the public path made
 * from cname, basePath and that name. Batch workers post results to a Handler. The Handler updates
 * two lists keyed by image path, fires success or fail for each image, and fires complete with all
 * results once no image is still uploading, then clears the batch state. Fields hold only one
 * batch at a time.
 */
package com.sysanor.hanhua.components.oss;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.ixvafen.common.utils.SecurityUtils;
import com.ixvafen.common.utils.StringUtils;
import com.ixvafen.common.utils.ThreadManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HttpUploadUtils {
    public static final String TAG = "HttpUploadUtils";
    public static final String cname = "http://hanhua.oss-cn-qingdao.aliyuncs.com/";
    private static final String endpoint = "http://oss-cn-qingdao.aliyuncs.com";
    private static final String accessKeyId = "YOUR_ACCESS_KEY_ID";
    private static final String accessKeySecret = "YOUR_ACCESS_KEY_SECRET";
    private static final String bucket = "hanhua";
    private static final String basePath = "picture/";
    private Context mContext;
    /**
     * Built once in the constructor and shared by both upload paths; in a batch, several worker
     * threads call it at the same time.
     */
    private OSSClient mOssClient;
    /**
     * Per-image batch status: isUploading stays true until the Handler has processed that image's
     * result, and isUploadComplete checks only this flag.
     */
    private class UploadImage {
        public ImageProvider extras;
        public boolean isUploading;
        public boolean isUploadSuccess = false;
    }
    private static final int UPLOAD_IMAGE_SUCCESS = 0x0001;
    private static final int UPLOAD_IMAGE_FAIL = 0x0002;
    /**
     * One status entry per input, in input order; null before the first batch and after destory.
     */
    private List<UploadImage> mUploadImages = null;
    private UploadImageProgressHandler mHandler;
    private HttpUploadCallback mMultiUploadCallback = null;
    /**
     * Result list that complete receives; entries start with a null path and false, and each
     * arriving result overwrites its entry's path and flag.
     */
    private List<UploadImageCallbackModel> mUploadCallbackData = null;
    public HttpUploadUtils(Context context) {
        mContext = context;
        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(accessKeyId, accessKeySecret);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15000); // 连接超时15秒
        conf.setSocketTimeout(15000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        OSSLog.enableLog(); //开启控制台log日志
        mOssClient = new OSSClient(mContext, endpoint, credentialProvider, conf);
    }


    // 异步上传单张图片
    public OSSAsyncTask asyncUploadImage(final ImageProvider data, final HttpUploadCallback<UploadImageCallbackModel> callback) {
        String filePath = data.getImagePath();
        String ext = StringUtils.getExtByPath(filePath);
        // Adding the current time gives a new name when the same file is uploaded again later, so
        // an earlier object is not overwritten.
        final String uploadName = SecurityUtils.md5(filePath + System.currentTimeMillis()) + "." + ext;
        PutObjectRequest put = new PutObjectRequest(bucket, basePath + uploadName, filePath);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                if (callback != null) {
                    // Float division: 512 of 2048 bytes gives 0.25, and a zero total gives NaN or
                    // infinity rather than an exception.
                    callback.onProgress(currentSize / (float) totalSize);
                }
            }
        });
        OSSAsyncTask<PutObjectResult> task = mOssClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The public path matches the object key in the put request, prefixed with cname.
                String path = cname + basePath + uploadName;
                if (callback != null) {
                    // On success the same model goes to success and then to complete, so a caller
                    // of a single upload can rely on either hook.
                    UploadImageCallbackModel model = new UploadImageCallbackModel(data, path, true);
                    callback.success(model);
                    callback.complete(model);
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
                if (callback != null) {
                    // On failure the model has a null path and isUploadSuccess is false; only fail is called.
                    UploadImageCallbackModel model = new UploadImageCallbackModel(data, null, false);
                    callback.fail(model);
                }
            }
        });
        // Returned so the caller can hold on to the running request.
        return task;
    }

    ///////////////////////////////////////////////////////////////////////////
    // 以下为多线程上传图片
    ///////////////////////////////////////////////////////////////////////////
    // 多线程上传图片
    public void uploadImageByMultiThread(List<? extends ImageProvider> filePaths, HttpUploadCallback callback) {
        // Starting a batch replaces the callback, both lists and the Handler. The new Handler is
        // bound to the calling thread's Looper, so this method must run on a thread that has a
        // Looper, and every hook then runs on that thread.
        mMultiUploadCallback = callback;
        mUploadImages = initUploadImageData(filePaths);
        mUploadCallbackData = initUploadCallbackData(filePaths);
        mHandler = new UploadImageProgressHandler();
        // With an empty list no worker starts, so the batch is complete at once.
        if (filePaths.isEmpty()) {
            callback.complete(mUploadCallbackData);
        }
        // One worker per image; each worker builds its name when it runs, so the order of
        // finishing is not the input order.
        for (int i = 0; i < filePaths.size(); i++) {
            final ImageProvider imageProvider = filePaths.get(i);
            final String filePath = imageProvider.getImagePath();
            ThreadManager.getInstance().start(new Runnable() {
                @Override
                public void run() {
                    String ext = StringUtils.getExtByPath(filePath);
                    final String uploadName = SecurityUtils.md5(filePath + System.currentTimeMillis()) + "." + ext;
                    PutObjectRequest put = new PutObjectRequest(bucket, basePath + uploadName, filePath);
                    final String path = cname + basePath + uploadName;
                    try {
                        // Blocking put on the worker thread; results go to the Handler as
                        // messages, so hooks and list updates never run on this thread.
                        mOssClient.putObject(put);
                        Message msg = mHandler.obtainMessage();
                        msg.what = UPLOAD_IMAGE_SUCCESS;
                        msg.obj = new UploadImageCallbackModel(imageProvider, path, true);
                        mHandler.sendMessage(msg);
                    } catch (Exception e) {
                        Message msg = mHandler.obtainMessage();
                        msg.what = UPLOAD_IMAGE_FAIL;
                        msg.obj = new UploadImageCallbackModel(imageProvider, null);
                        mHandler.sendMessage(msg);
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Clears the status list and the callback but keeps the result list and Handler; a result
     * message that arrives later finds no callback and no status list, so it fires no hooks.
     */
    public void destory() {
        ThreadManager.getInstance().stop();
        mUploadImages = null;
        mMultiUploadCallback = null;
    }

    private class UploadImageProgressHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            UploadImageCallbackModel data = (UploadImageCallbackModel) msg.obj;
            // The result list is updated before success or fail runs, so those hooks can already
            // read the stored entry.
            updateUploadCallbackData(data);
            switch (what) {
                case UPLOAD_IMAGE_SUCCESS:
                    if (mMultiUploadCallback != null) {
                        mMultiUploadCallback.success(data);
                    }
                    // Marks the image done after its hook has run, so the completeness check below
                    // counts it.
                    updateUploadImageStatus(data.data.getImagePath(), true);
                    break;
                case UPLOAD_IMAGE_FAIL:
                    if (mMultiUploadCallback != null) {
                        mMultiUploadCallback.fail(data);
                    }
                    updateUploadImageStatus(data.data.getImagePath(), false);
                    break;
            }
            // Checked after every message: in a batch of three, complete fires on the third
            // handled result, whether each one succeeded or failed.
            if (isUploadComplete()) {
                if (mMultiUploadCallback != null) {
                    mMultiUploadCallback.complete(mUploadCallbackData);
                }
                // Runs after complete, so the batch's status list and callback are already cleared
                // when complete returns.
                destory();
            }
        }
    }

    /**
     * Copies the result's path and flag into the first entry whose image path equals the result's;
     * a result with an unknown path changes nothing.
     */
    private void updateUploadCallbackData(UploadImageCallbackModel model) {
        if (model == null || mUploadCallbackData == null) {
            return;
        }
        for (UploadImageCallbackModel callbackData : mUploadCallbackData) {
            if (callbackData.data.getImagePath().equals(model.data.getImagePath())) {
                callbackData.filePath = model.filePath;
                callbackData.isUploadSuccess = model.isUploadSuccess;
                return;
            }
        }
    }

    /**
     * Marks the first image with this path that is still uploading as finished, so two entries
     * sharing a path are both marked in turn.
     */
    private void updateUploadImageStatus(String path, boolean isSuccess) {
        if (mUploadImages == null) {
            return;
        }
        for (UploadImage uploadImage : mUploadImages) {
            // Checking isUploading first means a repeated result skips any entry that is already
            // marked finished.
            if (uploadImage.isUploading && path.equals(uploadImage.extras.getImagePath())) {
                uploadImage.isUploading = false;
                uploadImage.isUploadSuccess = isSuccess;
                return;
            }
        }
    }

    /**
     * Null input gives an empty list; each entry starts as uploading and unsuccessful.
     */
    private List<UploadImage> initUploadImageData(List<? extends ImageProvider> filePaths) {
        List<UploadImage> uploadImages = new ArrayList<>();
        if (filePaths == null) {
            return uploadImages;
        }
        for (ImageProvider imageProvider: filePaths) {
            UploadImage uploadImage = new UploadImage();
            uploadImage.isUploading = true;
            uploadImage.isUploadSuccess = false;
            uploadImage.extras = imageProvider;
            uploadImages.add(uploadImage);
        }
        return uploadImages;
    }

    /**
     * Builds default results in input order, so complete reports one entry per input even if some
     * entries were never updated.
     */
    private List<UploadImageCallbackModel> initUploadCallbackData(List<? extends ImageProvider> filePaths) {
        List<UploadImageCallbackModel> uploadImages = new ArrayList<>();
        if (filePaths == null) {
            return uploadImages;
        }
        for (ImageProvider imageProvider: filePaths) {
            UploadImageCallbackModel uploadImage = new UploadImageCallbackModel(imageProvider, null, false);
            uploadImages.add(uploadImage);
        }
        return uploadImages;
    }

    /**
     * True when there is no status list or no entry is still uploading, so an empty list counts as
     * complete.
     */
    private boolean isUploadComplete() {
        boolean isComplete = true;
        if (mUploadImages == null) {
            return isComplete;
        }
        for (UploadImage uploadImage: mUploadImages) {
            if (uploadImage.isUploading) {
                isComplete = false;
                return isComplete;
            }
        }
        return isComplete;
    }
}
