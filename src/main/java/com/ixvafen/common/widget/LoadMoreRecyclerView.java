package com.ixvafen.common.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView that asks for the next page once its last item shows, while loadComplete(true)
 * said more may exist and no load is running.
 */
public class LoadMoreRecyclerView extends RecyclerView {
    private ILoadMoreCallback mLoadMoreCallback;
    private boolean mHasMore;
    private boolean mLoading;

    public LoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LayoutManager manager = getLayoutManager();
                // Only a LinearLayoutManager or a subclass can report the last visible position,
                // so with any other manager nothing more is ever loaded.
                if (mLoadMoreCallback == null || !mHasMore || mLoading
                        || !(manager instanceof LinearLayoutManager) || getAdapter() == null) {
                    return;
                }
                int count = getAdapter().getItemCount();
                // count - 1 is the last index: with 20 items, showing position 19 starts the load.
                if (count > 0 && ((LinearLayoutManager) manager).findLastVisibleItemPosition() >= count - 1) {
                    // Set before the callback, so a loadComplete called synchronously inside it is
                    // not overwritten.
                    mLoading = true;
                    mLoadMoreCallback.loadMore();
                }
            }
        });
    }

    public void setLoadMoreListener(ILoadMoreCallback callback) {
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
