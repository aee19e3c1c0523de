/*
 * Binds the activity_conversation layout: a root LinearLayout and a toolbar found by ID, plus one
 * String variable, toolbarTitle, that can be set and read back. Every static inflate and bind
 * overload ends in the constructor, which looks the views up once. Pending work is a long bit mask
 * guarded by the object's lock: invalidateAll sets it, hasPendingBindings tests it and
 * executeBindings clears it. No view is written from the variable, so a rebind only resets the
 * mask.
 */
package com.sysanor.hanhua.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sysanor.hanhua.BR;
import com.sysanor.hanhua.R;

public class ActivityConversationBinding extends android.databinding.ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view ID to its slot in the array filled by mapBindings; the toolbar is found by its
     * ID and lands in slot 1.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_conversation, 1);
    }
    public final android.support.v7.widget.Toolbar toolbarConversation;
    private final android.widget.LinearLayout mboundView0;
    private java.lang.String mToolbarTitle;
    /**
     * Starts with every bit set, so bindings count as pending even before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityConversationBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Allocates two slots: 0 for the root LinearLayout and 1 for the toolbar from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbarConversation = (android.support.v7.widget.Toolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces the mask rather than ORing into it; any nonzero value keeps
                // hasPendingBindings true until executeBindings runs.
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
            case BR.toolbarTitle :
                setToolbarTitle((java.lang.String) variable);
                return true;
        }
        return false;
    }

    /**
     * Stores the title only; it sets no dirty bit, requests no rebind, and executeBindings reads
     * nothing from it.
     */
    public void setToolbarTitle(java.lang.String ToolbarTitle) {
        this.mToolbarTitle = ToolbarTitle;
    }

    public java.lang.String getToolbarTitle() {
        return this.mToolbarTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the mask under the same lock that invalidateAll uses, so
        // hasPendingBindings returns false afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityConversationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityConversationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityConversationBinding)android.databinding.DataBindingUtil.<ActivityConversationBinding>inflate(inflater, com.sysanor.hanhua.R.layout.activity_conversation, root, attachToRoot, bindingComponent);
    }
    public static ActivityConversationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityConversationBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.sysanor.hanhua.R.layout.activity_conversation, null, false), bindingComponent);
    }
    public static ActivityConversationBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityConversationBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view inflated from any other layout lacks this exact root tag, so binding fails at
        // once and the message shows the tag actually found.
        if (!"layout/activity_conversation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityConversationBinding(bindingComponent, view);
    }
}
