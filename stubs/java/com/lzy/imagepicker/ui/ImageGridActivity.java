/*
 * Lists the image files found by walking the public Pictures folder on disk and returns picks
 * directly, whereas the library reads images from the device's media store and also offers a
 * camera cell, folder switching, preview and cropping.
 */
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for lzy ImagePicker's gallery screen (the library is not served): lists the image files in
 * the device's Pictures folder, newest first. In single mode a tap picks that image; in multi mode taps
 * select up to the limit set on {@link ImagePicker} and "完成" returns them. The picked images come back
 * with result code {@link ImagePicker#RESULT_CODE_ITEMS} and the list extra {@link ImagePicker#EXTRA_RESULT_ITEMS}.
 */
public class ImageGridActivity extends Activity {
    private static final int SELECTED_COLOR = 0xFF2196F3;
    private final List<File> images = new ArrayList<>();
    private final ArrayList<ImageItem> selected = new ArrayList<>();
    private ImagePicker picker;
    private Button done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        picker = ImagePicker.getInstance();
        collectImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        Collections.sort(images, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(dp(16), 0, dp(8), 0);
        TextView title = new TextView(this);
        title.setText("图片");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        bar.addView(title, new LinearLayout.LayoutParams(0, dp(48), 1));
        title.setGravity(Gravity.CENTER_VERTICAL);
        if (picker.isMultiMode()) {
            done = new Button(this);
            done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    returnSelected();
                }
            });
            bar.addView(done);
            updateDone();
        }
        root.addView(bar);

        final int cellSize = getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public File getItem(int position) {
                return images.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView cell = convertView == null ? new ImageView(ImageGridActivity.this) : (ImageView) convertView;
                cell.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
                cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.setPadding(dp(3), dp(3), dp(3), dp(3));
                showSelection(cell, images.get(position));
                Glide.with(ImageGridActivity.this).load(images.get(position)).centerCrop().into(cell);
                return cell;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onImageClick((ImageView) view, images.get(position));
            }
        });
        TextView empty = new TextView(this);
        empty.setText("没有图片");
        empty.setGravity(Gravity.CENTER);
        root.addView(empty, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        grid.setEmptyView(empty);
        root.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private void collectImages(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.US);
            if (file.isDirectory()) {
                collectImages(file);
            } else if (name.matches(".*\\.(jpg|jpeg|png|gif|webp|bmp)")) {
                images.add(file);
            }
        }
    }

    private void onImageClick(ImageView cell, File file) {
        ImageItem item = find(file);
        if (!picker.isMultiMode()) {
            selected.clear();
            selected.add(newItem(file));
            returnSelected();
            return;
        }
        if (item != null) {
            selected.remove(item);
        } else if (selected.size() >= picker.getSelectLimit()) {
            Toast.makeText(this, "最多选择" + picker.getSelectLimit() + "张图片", Toast.LENGTH_SHORT).show();
        } else {
            selected.add(newItem(file));
        }
        showSelection(cell, file);
        updateDone();
    }

    private ImageItem find(File file) {
        for (ImageItem item : selected) {
            if (item.path.equals(file.getAbsolutePath())) {
                return item;
            }
        }
        return null;
    }

    /**
     * Only the absolute path is recorded here, whereas the library's items also carry the image's
     * name, size, width, height, MIME type and time added.
     */
    private static ImageItem newItem(File file) {
        ImageItem item = new ImageItem();
        item.path = file.getAbsolutePath();
        return item;
    }

    private void showSelection(ImageView cell, File file) {
        cell.setBackgroundColor(find(file) != null ? SELECTED_COLOR : Color.TRANSPARENT);
    }

    private void updateDone() {
        done.setText("完成(" + selected.size() + "/" + picker.getSelectLimit() + ")");
        done.setEnabled(!selected.isEmpty());
    }

    private void returnSelected() {
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, selected);
        setResult(ImagePicker.RESULT_CODE_ITEMS, data);
        finish();
    }

    private int dp(float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }
}
