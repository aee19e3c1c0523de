/*
 * Contract for one item view type in a list: its layout, binding variable id, which items it
 * matches and how it fills a holder.
 */
package com.ixvafen.common.baseadapter;

public interface ItemViewDelegate<T,H> {

    public int getItemViewLayoutId();

    /**
     * 返回binding视图的variable的id
     */
    public int getVariableId();

    public boolean isForViewType(T item, int position);

    public void convert(H holder, T t, int position);

}
