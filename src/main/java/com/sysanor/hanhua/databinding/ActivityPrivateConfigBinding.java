/*
 * Holds typed references to the root LinearLayout, a Toolbar and three SwitchButton views of the
 * activity_private_config layout, plus a PrivateConfigPresenter handler that callers set and read
 * back. The static inflate and bind methods build an instance from a layout or from an already
 * inflated view. The constructor copies the views into fields, then marks the binding dirty and
 * requests a rebind. The rebind pass only resets the dirty flags, so hasPendingBindings returns
 * false once it has run.
 */
package com.sysanor.hanhua.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.sysanor.hanhua.BR;
import com.sysanor.hanhua.R;
import com.sysanor.hanhua.ui.privateconfig.PrivateConfigPresenter;
import com.suke.widget.SwitchButton;

public class ActivityPrivateConfigBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to its slot in the array that mapBindings returns, so the constructor
        // reads the toolbar from index 1 and the switches from indices 2 to 4, with the root at
        // index 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vToolbar, 1);
        sViewsWithIds.put(R.id.switch_show_phone, 2);
        sViewsWithIds.put(R.id.switch_change_circle, 3);
        sViewsWithIds.put(R.id.switch_allow_add_friend, 4);
    }
    // views
    @NonNull
    public final SwitchButton switchAllowAddFriend;
    @NonNull
    public final SwitchButton switchChangeCircle;
    @NonNull
    public final SwitchButton switchShowPhone;
    @NonNull
    public final Toolbar vToolbar;
    // variables
    private PrivateConfigPresenter mHandler;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2, the
     * only flag listed in the mapping at the end of the class.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityPrivateConfigBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 5 covers indices 0 through 4: the root plus the four ids in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.switchAllowAddFriend = (SwitchButton) bindings[4];
        this.switchChangeCircle = (SwitchButton) bindings[3];
        this.switchShowPhone = (SwitchButton) bindings[2];
        this.vToolbar = (Toolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so any earlier bits are dropped and only 0x2 stays pending
                // until executeBindings clears it.
                mDirtyFlags = 0x2L;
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
     * Returns true only for the handler id, after casting the value to PrivateConfigPresenter,
     * which throws ClassCastException for a non-null value of another type; any other id returns
     * false and changes nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case BR.handler :
                setHandler((PrivateConfigPresenter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Only stores the reference for getHandler; no dirty bit is set and no rebind is requested.
     */
    public void setHandler(@Nullable PrivateConfigPresenter Handler) {
        this.mHandler = Handler;
    }
    @Nullable
    public PrivateConfigPresenter getHandler() {
        return mHandler;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // Reading and clearing the flags in one locked block means a bit set by another thread
        // after this point is kept for the next pass instead of being lost; no view is updated
        // from them here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityPrivateConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPrivateConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPrivateConfigBinding)DataBindingUtil.<ActivityPrivateConfigBinding>inflate(inflater, com.sysanor.hanhua.R.layout.activity_private_config, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPrivateConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPrivateConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check below also covers
        // this path.
        return bind(inflater.inflate(com.sysanor.hanhua.R.layout.activity_private_config, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPrivateConfigBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPrivateConfigBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view's tag must equal this exact string; a missing or different tag throws a
        // RuntimeException that names the tag found.
        if (!"layout/activity_private_config_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPrivateConfigBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
