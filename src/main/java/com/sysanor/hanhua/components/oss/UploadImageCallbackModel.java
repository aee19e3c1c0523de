package com.sysanor.hanhua.components.oss;

/**
 * The result of uploading one image: the image, its public URL (null until uploaded) and whether the
 * upload succeeded.
 */
public class UploadImageCallbackModel {
    public ImageProvider data;
    public String filePath;
    public boolean isUploadSuccess;

    public UploadImageCallbackModel(ImageProvider data, String filePath, boolean isUploadSuccess) {
        this.data = data;
        this.filePath = filePath;
        this.isUploadSuccess = isUploadSuccess;
    }

    /**
     * Starts as not uploaded. The three-argument form records the outcome.
     */
    public UploadImageCallbackModel(ImageProvider data, String filePath) {
        this(data, filePath, false);
    }
}
