/*
 * Binds the fragment_contact layout to a data-binding object with no variables. It exposes the
 * IndexableLayout child as a field and keeps the FrameLayout root private. Every static factory
 * reaches the constructor after the root's layout tag is checked, either in bind or by
 * DataBindingUtil. The constructor maps a two-slot array, clears the root tag and sets the single
 * dirty flag. executeBindings only consumes that flag, so hasPendingBindings reports false after
 * one pass until invalidateAll runs again.
 */
package com.sysanor.hanhua.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.sysanor.hanhua.R;

import me.yokeyword.indexablerv.IndexableLayout;

/**
 * Binds the contact list tab: the A-Z indexed list, looked up by id.
 */
public class FragmentContactBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the IndexableLayout found by its id, because slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.indexableLayout, 1);
    }
    // views
    @NonNull
    public final IndexableLayout indexableLayout;
    /**
     * All bits are set at creation, and every reader and writer holds synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentContactBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Requests 2 slots, matching the root plus the one mapped id.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // Throws ClassCastException if the layout's view with this id is not an IndexableLayout.
        this.indexableLayout = (IndexableLayout) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Removes the already checked layout tag from the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind is requested outside the lock, after the flag is already set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any set bit counts as pending, and executeBindings zeroes all of them.
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and the reset happen as one step, under the same lock invalidateAll uses.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The default-component overloads above arrive here with
        // DataBindingUtil.getDefaultComponent().
        return DataBindingUtil.<FragmentContactBinding>inflate(inflater, com.sysanor.hanhua.R.layout.fragment_contact, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached; bind then checks the root's tag before the binding is built.
        return bind(inflater.inflate(com.sysanor.hanhua.R.layout.fragment_contact, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentContactBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentContactBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws, naming the tag found, when the root came from a different layout.
        if (!"layout/fragment_contact_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentContactBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
