/*
 * Single-method callback whose loadMore is called when more content should be loaded.
 */
package com.ixvafen.common.widget;

public interface ILoadMoreCallback {

    public void loadMore();
}
