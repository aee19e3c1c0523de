/*
 * Wraps the inflated circle conversation layout and exposes three views found by id as public
 * fields, leaving all behaviour to the screen code. It holds no variables. setVariable refuses
 * every id, and executeBindings only clears the flag that invalidateAll set during construction.
 * Instances come from the static inflate and bind methods, and bind rejects a root whose tag is
 * not this layout's.
 */
package com.sysanor.hanhua.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ixvafen.common.widget.ChildViewPager;
import com.sysanor.hanhua.R;

/**
 * Binds the circle chat-room screen: the toolbar, the tab bar and the pager that holds the
 * chat, world and message board fragments, looked up by id.
 */
public class ActivityCircleConversationBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 1 to 3 of the bindings array. Slot 0 is the root.
        sViewsWithIds.put(R.id.toolbar_circle_conversation, 1);
        sViewsWithIds.put(R.id.tab_circle_conversation, 2);
        sViewsWithIds.put(R.id.pager_circle_conversation, 3);
    }
    // views
    @NonNull
    public final ChildViewPager pagerCircleConversation;
    @NonNull
    public final TabLayout tabCircleConversation;
    @NonNull
    public final Toolbar toolbarCircleConversation;
    /**
     * Starts with all bits set, so a pass is pending until the first executeBindings. Only bit 0x1
     * is set again, by invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityCircleConversationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 4 slots cover indices 0 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag once mapBindings has found it.
        this.mboundView0.setTag(null);
        this.pagerCircleConversation = (ChildViewPager) bindings[3];
        this.tabCircleConversation = (TabLayout) bindings[2];
        this.toolbarCircleConversation = (Toolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * There are no variables, so every id returns false and the value is ignored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is all the pass does. It makes hasPendingBindings false, and no
            // view is written.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityCircleConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCircleConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent and attachToRoot, inflation goes through DataBindingUtil, which creates
        // this binding.
        return DataBindingUtil.<ActivityCircleConversationBinding>inflate(inflater, com.sysanor.hanhua.R.layout.activity_circle_conversation, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCircleConversationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCircleConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and relies on bind to check the root's tag.
        return bind(inflater.inflate(com.sysanor.hanhua.R.layout.activity_circle_conversation, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCircleConversationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCircleConversationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is not exactly this layout's tag raises a RuntimeException that shows
        // the tag found.
        if (!"layout/activity_circle_conversation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCircleConversationBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
