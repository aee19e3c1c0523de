package com.sysanor.hanhua.utils;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Click on an item of a RecyclerView adapter.
 */
public interface OnItemClickListener<T> {
    /**
     * The adapter comes along so one listener can serve several adapters.
     */
    void onItemClick(RecyclerView.Adapter adapter, View view, T item);
}
