/*
 * Binding for a group adapter layout that is a single LinearLayout with no variables and no
 * expressions. The constructor maps one slot, clears that view's tag and calls invalidateAll. As a
 * result hasPendingBindings stays true until executeBindings runs, and that pass only clears
 * mDirtyFlags because there is nothing to write into the view. setVariable rejects every id, and
 * the static inflate and bind methods create instances. bind throws on a view whose tag is not
 * this layout's.
 */
package com.sysanor.hanhua.databinding;

import android.view.View;

public class AdapterGroupBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout groupLayout;
    private long mDirtyFlags = -1;

    public AdapterGroupBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot and no id map, so the array holds only the root at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.groupLayout = (android.widget.LinearLayout) bindings[0];
        this.groupLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding has.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so false is returned for any id.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared with nothing else to do, which only turns hasPendingBindings
        // false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
    flag 0 (0x1L): null
    flag mapping end*/
    public static AdapterGroupBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AdapterGroupBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<AdapterGroupBinding>inflate(inflater, com.sysanor.hanhua.R.layout.adapter_group, root, attachToRoot, bindingComponent);
    }
    public static AdapterGroupBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AdapterGroupBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates unattached and passes the root to bind for the tag check.
        return bind(inflater.inflate(com.sysanor.hanhua.R.layout.adapter_group, null, false), bindingComponent);
    }
    public static AdapterGroupBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AdapterGroupBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Untagged or wrongly tagged views make equals false and throw a RuntimeException.
        if (!"layout/adapter_group_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterGroupBinding(bindingComponent, view);
    }
}
