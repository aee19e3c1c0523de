package com.jaeger.ninegridimageview;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app's NineGridImageView fork's BaseImageProvider (the library is not served): one
 * image of the grid, named by a file path, a URL or a drawable resource id written as a number.
 */
public class BaseImageProvider {
    private final String path;

    public BaseImageProvider(String path) {
        this.path = path;
    }

    public String getImagePath() {
        return path;
    }

    public static List<BaseImageProvider> convertFromString(List<String> urls) {
        List<BaseImageProvider> images = new ArrayList<>();
        for (String url : urls) {
            images.add(new BaseImageProvider(url));
        }
        return images;
    }
}
