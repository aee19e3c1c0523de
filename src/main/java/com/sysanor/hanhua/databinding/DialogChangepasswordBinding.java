/*
 * Gives typed access to the change-password dialog's views: three EditTexts and two buttons,
 * exposed as public fields for callers to read and wire up. The layout has no variables or
 * expressions. The constructor only maps views to slots and then invalidates, and executeBindings
 * only clears the dirty flag. Static inflate and bind methods create instances, and bind throws
 * unless the root carries this layout's tag.
 */
package com.sysanor.hanhua.databinding;

import android.view.View;

import com.sysanor.hanhua.R;

public class DialogChangepasswordBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The five id views fill slots 1–5 and the root takes slot 0, which is why mapBindings is
     * asked for 6 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vOriPassword, 1);
        sViewsWithIds.put(R.id.vNewPassword, 2);
        sViewsWithIds.put(R.id.vNewPassword2, 3);
        sViewsWithIds.put(R.id.vCancel, 4);
        sViewsWithIds.put(R.id.vConfirm, 5);
    }
    // views
    private final android.widget.LinearLayout dialogLayout;
    public final mehdi.sakout.fancybuttons.FancyButton vCancel;
    public final mehdi.sakout.fancybuttons.FancyButton vConfirm;
    public final android.widget.EditText vNewPassword;
    public final android.widget.EditText vNewPassword2;
    public final android.widget.EditText vOriPassword;
    private long mDirtyFlags = -1;

    public DialogChangepasswordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Only the root slot came from a tag, so it is the only view whose tag is cleared; the id
        // views keep whatever tags they had.
        this.dialogLayout = (android.widget.LinearLayout) bindings[0];
        this.dialogLayout.setTag(null);
        this.vCancel = (mehdi.sakout.fancybuttons.FancyButton) bindings[4];
        this.vConfirm = (mehdi.sakout.fancybuttons.FancyButton) bindings[5];
        this.vNewPassword = (android.widget.EditText) bindings[2];
        this.vNewPassword2 = (android.widget.EditText) bindings[3];
        this.vOriPassword = (android.widget.EditText) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; it just keeps hasPendingBindings true until the next pass.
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
        // The layout declares no variables, so false is returned for any id.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, a pass only zeroes the flags.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
    flag 0 (0x1L): null
    flag mapping end*/
    public static DialogChangepasswordBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogChangepasswordBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<DialogChangepasswordBinding>inflate(inflater, com.sysanor.hanhua.R.layout.dialog_changepassword, root, attachToRoot, bindingComponent);
    }
    public static DialogChangepasswordBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogChangepasswordBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes the root to bind for the tag check.
        return bind(inflater.inflate(com.sysanor.hanhua.R.layout.dialog_changepassword, null, false), bindingComponent);
    }
    public static DialogChangepasswordBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogChangepasswordBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A wrongly tagged or untagged root throws before the constructor can cast slots of the
        // wrong type.
        if (!"layout/dialog_changepassword_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogChangepasswordBinding(bindingComponent, view);
    }
}
