package com.lzy.imagepicker.bean;

import java.io.Serializable;

/**
 * Stand-in for lzy ImagePicker's ImageItem (the library is not served): a picked image file.
 */
public class ImageItem implements Serializable {
    public String path;
}
