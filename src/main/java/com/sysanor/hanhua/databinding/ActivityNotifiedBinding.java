/*
 * Binds the activity_notified layout: a root LinearLayout, a toolbar and a LoadMoreRecyclerView,
 * both found by ID, plus a NotifiedPresenter handler variable with a getter and setter. Each
 * static inflate or bind overload reaches the constructor, which fills the view fields once from
 * mapBindings. A lock-guarded bit mask tracks pending work: invalidateAll sets it,
 * hasPendingBindings tests it, and executeBindings clears it. Nothing in the layout reads the
 * handler, so rebinding writes no view.
 */
package com.sysanor.hanhua.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sysanor.hanhua.BR;
import com.sysanor.hanhua.R;

public class ActivityNotifiedBinding extends android.databinding.ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vToolbar, 1);
        // Toolbar and list are found by view ID and placed in slots 1 and 2; the root sits in slot
        // 0.
        sViewsWithIds.put(R.id.vList, 2);
    }
    private final android.widget.LinearLayout mboundView0;
    public final com.ixvafen.common.widget.LoadMoreRecyclerView vList;
    public final android.support.v7.widget.Toolbar vToolbar;
    private com.sysanor.hanhua.ui.notified.NotifiedPresenter mHandler;
    /**
     * Every bit starts set, so bindings count as pending until executeBindings first clears them.
     */
    private long mDirtyFlags = -1L;

    public ActivityNotifiedBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Allocates three slots, indices 0 to 2, for the root and the two views listed in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vList = (com.ixvafen.common.widget.LoadMoreRecyclerView) bindings[2];
        this.vToolbar = (android.support.v7.widget.Toolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Overwrites the mask with one bit; any nonzero value makes hasPendingBindings
                // report true.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case BR.handler :
                setHandler((com.sysanor.hanhua.ui.notified.NotifiedPresenter) variable);
                return true;
        }
        return false;
    }

    /**
     * Keeps the presenter for getHandler only; no bit is marked and no rebind is requested.
     */
    public void setHandler(com.sysanor.hanhua.ui.notified.NotifiedPresenter Handler) {
        this.mHandler = Handler;
    }

    public com.sysanor.hanhua.ui.notified.NotifiedPresenter getHandler() {
        return this.mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the mask under the lock, so later hasPendingBindings calls return
        // false; no view depends on a variable here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityNotifiedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNotifiedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityNotifiedBinding)android.databinding.DataBindingUtil.<ActivityNotifiedBinding>inflate(inflater, com.sysanor.hanhua.R.layout.activity_notified, root, attachToRoot, bindingComponent);
    }
    public static ActivityNotifiedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNotifiedBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.sysanor.hanhua.R.layout.activity_notified, null, false), bindingComponent);
    }
    public static ActivityNotifiedBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNotifiedBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view not inflated from this layout lacks the expected root tag, so binding stops
        // with an exception that names the tag actually present.
        if (!"layout/activity_notified_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNotifiedBinding(bindingComponent, view);
    }
}
