/*
 * Binds the activity_my_group layout: a root LinearLayout, a toolbar and a LoadMoreListView, the
 * last two found by ID, plus a MyGroupPresenter handler variable that can be set and read. The
 * constructor maps the views once, and every static inflate or bind overload ends by constructing
 * this class on a view that carries the layout's root tag. Pending work is a bit mask guarded by
 * the object's lock: invalidateAll sets it and executeBindings clears it. No view is bound to the
 * handler, so a rebind changes nothing on screen.
 */
package com.sysanor.hanhua.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sysanor.hanhua.BR;
import com.sysanor.hanhua.R;

public class ActivityMyGroupBinding extends android.databinding.ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vToolbar, 1);
        // Both views are located by ID: the toolbar goes to slot 1 and the list to slot 2, with
        // the root at slot 0.
        sViewsWithIds.put(R.id.vList, 2);
    }
    public final com.ixvafen.common.widget.LoadMoreListView vList;
    public final android.support.v7.widget.Toolbar vToolbar;
    private final android.widget.LinearLayout mboundView0;
    private com.sysanor.hanhua.ui.mygroup.MyGroupPresenter mHandler;
    /**
     * All bits are set at the start, so bindings report pending until the first executeBindings,
     * even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityMyGroupBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots, indices 0 to 2, matching the root and the two ID entries above.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vList = (com.ixvafen.common.widget.LoadMoreListView) bindings[2];
        this.vToolbar = (android.support.v7.widget.Toolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Any nonzero value here makes hasPendingBindings true and leads to one
                // executeBindings pass.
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
                setHandler((com.sysanor.hanhua.ui.mygroup.MyGroupPresenter) variable);
                return true;
        }
        return false;
    }

    /**
     * Stores the presenter only; no dirty bit is set and no rebind is requested, so callers
     * retrieve it through getHandler.
     */
    public void setHandler(com.sysanor.hanhua.ui.mygroup.MyGroupPresenter Handler) {
        this.mHandler = Handler;
    }

    public com.sysanor.hanhua.ui.mygroup.MyGroupPresenter getHandler() {
        return this.mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the mask under the lock makes hasPendingBindings return false; there are no
        // bound views to write.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityMyGroupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyGroupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityMyGroupBinding)android.databinding.DataBindingUtil.<ActivityMyGroupBinding>inflate(inflater, com.sysanor.hanhua.R.layout.activity_my_group, root, attachToRoot, bindingComponent);
    }
    public static ActivityMyGroupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyGroupBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.sysanor.hanhua.R.layout.activity_my_group, null, false), bindingComponent);
    }
    public static ActivityMyGroupBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyGroupBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws when the view was not inflated from this layout, and reports the tag it found.
        if (!"layout/activity_my_group_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyGroupBinding(bindingComponent, view);
    }
}
