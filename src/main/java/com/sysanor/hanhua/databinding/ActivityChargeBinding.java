/*
 * Wraps the inflated charge layout and exposes eight views found by id as public fields. No
 * variables are bound, so the screen code sets every value on these views itself. The constructor
 * collects the views through mapBindings and schedules one pass, and executeBindings only clears
 * the dirty flag. The static inflate and bind methods create instances, and bind first checks that
 * the root carries this layout's tag.
 */
package com.sysanor.hanhua.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sysanor.hanhua.R;

/**
 * Binds the charge screen: toolbar, level and coin texts, level progress and product list, looked
 * up by id; the screen fills them itself.
 */
public class ActivityChargeBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 1 to 8 of the bindings array. Slot 0 is the root, which is the only
        // tagged view.
        sViewsWithIds.put(R.id.toolbar_charge, 1);
        sViewsWithIds.put(R.id.tv_user_coin, 2);
        sViewsWithIds.put(R.id.tv_total_charge, 3);
        sViewsWithIds.put(R.id.tv_current_level, 4);
        sViewsWithIds.put(R.id.level_progress, 5);
        sViewsWithIds.put(R.id.tv_next_level, 6);
        sViewsWithIds.put(R.id.tv_next_level_money, 7);
        sViewsWithIds.put(R.id.recycler_charge, 8);
    }
    // views
    @NonNull
    public final ProgressBar levelProgress;
    @NonNull
    public final RecyclerView recyclerCharge;
    @NonNull
    public final Toolbar toolbarCharge;
    @NonNull
    public final TextView tvCurrentLevel;
    @NonNull
    public final TextView tvNextLevel;
    @NonNull
    public final TextView tvNextLevelMoney;
    @NonNull
    public final TextView tvTotalCharge;
    @NonNull
    public final TextView tvUserCoin;
    /**
     * Starts with all bits set. Afterwards only 0x1, the full-rebind bit, is ever set, and only by
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityChargeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 9 slots cover indices 0 to 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.levelProgress = (ProgressBar) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag once mapBindings has found it.
        this.mboundView0.setTag(null);
        this.recyclerCharge = (RecyclerView) bindings[8];
        this.toolbarCharge = (Toolbar) bindings[1];
        this.tvCurrentLevel = (TextView) bindings[4];
        this.tvNextLevel = (TextView) bindings[6];
        this.tvNextLevelMoney = (TextView) bindings[7];
        this.tvTotalCharge = (TextView) bindings[3];
        this.tvUserCoin = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, which executeBindings clears without touching any
                // view.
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
     * There are no variables, so every id is refused with false and the value is ignored.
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
            // Clearing the flags is the whole pass: it turns hasPendingBindings false, and there
            // is nothing to write to the views.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent and attachToRoot, inflation goes through DataBindingUtil, which creates
        // this binding.
        return DataBindingUtil.<ActivityChargeBinding>inflate(inflater, com.sysanor.hanhua.R.layout.activity_charge, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes the root to bind, which checks its tag.
        return bind(inflater.inflate(com.sysanor.hanhua.R.layout.activity_charge, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityChargeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChargeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag differs, or that has none, raises a RuntimeException that shows the tag
        // found.
        if (!"layout/activity_charge_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChargeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
