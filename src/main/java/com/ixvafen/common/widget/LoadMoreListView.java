package com.ixvafen.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * ListView that asks for the next page once its last row shows, while loadComplete(true) said
 * more may exist and no load is running.
 */
public class LoadMoreListView extends ListView {
    private ILoadMoreCallback mLoadMoreCallback;
    /**
     * Starts false, so nothing loads until loadComplete(true) is first called.
     */
    private boolean mHasMore;
    private boolean mLoading;

    public LoadMoreListView(Context context) {
        this(context, null);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // totalItemCount > 0 keeps an empty list from asking for a page. mLoading blocks
                // repeat calls while scroll events keep arriving.
                if (mLoadMoreCallback != null && mHasMore && !mLoading && totalItemCount > 0
                        && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    // Set before the callback, so a loadComplete called synchronously inside it is
                    // not overwritten.
                    mLoading = true;
                    mLoadMoreCallback.loadMore();
                }
            }
        });
    }

    public void setLoadMoreCallback(ILoadMoreCallback callback) {
        this.mLoadMoreCallback = callback;
    }

    /**
     * Ends a load; hasMore says whether further pages may be asked for.
     */
    public void loadComplete(boolean hasMore) {
        this.mLoading = false;
        this.mHasMore = hasMore;
    }
}
