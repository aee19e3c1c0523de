/*
 * Binds each list item into one inflated data-binding layout. onCreateViewHolder inflates
 * mLayoutId into a BindingHolder that keeps its binding, and onBindViewHolder passes the item at
 * that position to convert, which sets it as variable mVariableId. Subclasses may override convert
 * to set more variables. The list is read at every bind and never copied here.
 */
package com.ixvafen.common.baseadapter.recycler;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView adapter over one data-binding layout: each row gets its item as the binding
 * variable variableId. It shows the caller's own list, so changes to that list show after a
 * notify call.
 */
public class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<CommonRecyclerAdapter.BindingHolder> {
    protected Context mContext;
    protected int mLayoutId;
    protected int mVariableId;
    protected List<T> mDatas;

    public CommonRecyclerAdapter(Context context, int layoutId, int variableId, List<T> datas) {
        this.mContext = context;
        this.mLayoutId = layoutId;
        this.mVariableId = variableId;
        this.mDatas = datas;
    }

    public void setDatas(List<T> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row itself; parent is still
        // passed so the root's layout params resolve against it.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), mLayoutId, parent, false);
        return new BindingHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        convert(holder.binding, mDatas.get(position), position);
    }

    public void convert(ViewDataBinding binding, T item, int position) {
        binding.setVariable(mVariableId, item);
        // Applies the variable now rather than on the next frame, so a recycled row never draws
        // its previous item's values.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data arrives.
        return mDatas == null ? 0 : mDatas.size();
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
