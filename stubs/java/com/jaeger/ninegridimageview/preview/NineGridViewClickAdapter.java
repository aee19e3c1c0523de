package com.jaeger.ninegridimageview.preview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jaeger.ninegridimageview.BaseImageProvider;
import com.jaeger.ninegridimageview.NineGridImageViewAdapter;

import java.util.List;

/**
 * Stand-in for the app's NineGridImageView fork's preview adapter (the library is not served): shows
 * the grid's images and opens a tapped one full screen until it is tapped again.
 */
public class NineGridViewClickAdapter extends NineGridImageViewAdapter<BaseImageProvider> {

    public NineGridViewClickAdapter(Context context) {
    }

    @Override
    protected void onItemImageClick(Context context, ImageView imageView, int index, List<BaseImageProvider> list) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView preview = new ImageView(context);
        preview.setBackgroundColor(Color.BLACK);
        preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(preview, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Glide.with(context).load(list.get(index).getImagePath()).into(preview);
        dialog.show();
    }
}
