package com.jaeger.ninegridimageview;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Stand-in for the app's NineGridImageView fork's adapter (the library is not served): shows each
 * image of a {@link NineGridImageView} (a drawable resource id written as a number, else a file path or
 * URL loaded with Glide) and is told which one was tapped.
 */
public abstract class NineGridImageViewAdapter<T> {

    protected void onDisplayImage(Context context, ImageView imageView, T t) {
        String path = t instanceof BaseImageProvider ? ((BaseImageProvider) t).getImagePath() : String.valueOf(t);
        if (TextUtils.isDigitsOnly(path) && !path.isEmpty()) {
            imageView.setImageResource(Integer.parseInt(path));
        } else {
            Glide.with(context).load(path).centerCrop().into(imageView);
        }
    }

    protected void onItemImageClick(Context context, ImageView imageView, int index, List<T> list) {
    }
}
