/*
 * Wraps the inflated become-manager layout. It exposes twelve views found by id as public fields
 * and forwards clicks on its one tagged view, a FancyButton, to the presenter. The constructor
 * collects the views through mapBindings and schedules a full pass, and executeBindings attaches
 * the click listener during that pass. setHandler and setGroup only store values and set bits 0x1
 * and 0x2. No view reads either value; the click path reads both fields at the moment of the
 * click. mDirtyFlags is shared state that is guarded by the instance lock.
 */
package com.sysanor.hanhua.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysanor.hanhua.BR;
import com.sysanor.hanhua.R;
import com.sysanor.hanhua.bean.GroupInfo;
import com.sysanor.hanhua.ui.becomemanager.BecomeManagerPresenter;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Binds the become-manager screen: the bid button sends the bound group to the presenter; the
 * screen fills the other views itself.
 */
public class ActivityBecomeManagerBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 2 to 13 of the bindings array. Slot 0 is the root and slot 1 is the
        // tagged button.
        sViewsWithIds.put(R.id.toolbar_become_manager, 2);
        sViewsWithIds.put(R.id.scrollview, 3);
        sViewsWithIds.put(R.id.img_group, 4);
        sViewsWithIds.put(R.id.tv_group_name, 5);
        sViewsWithIds.put(R.id.tv_online_count, 6);
        sViewsWithIds.put(R.id.layout_manager, 7);
        sViewsWithIds.put(R.id.tv_manager_name, 8);
        sViewsWithIds.put(R.id.tv_manager_level, 9);
        sViewsWithIds.put(R.id.tv_manager_attractive, 10);
        sViewsWithIds.put(R.id.layout_no_manager, 11);
        sViewsWithIds.put(R.id.tv_group_coin, 12);
        sViewsWithIds.put(R.id.et_group_coin, 13);
    }
    // views
    @NonNull
    public final EditText etGroupCoin;
    @NonNull
    public final ImageView imgGroup;
    @NonNull
    public final LinearLayout layoutManager;
    @NonNull
    public final LinearLayout layoutNoManager;
    @NonNull
    public final NestedScrollView scrollview;
    @NonNull
    public final Toolbar toolbarBecomeManager;
    @NonNull
    public final TextView tvGroupCoin;
    @NonNull
    public final TextView tvGroupName;
    @NonNull
    public final TextView tvManagerAttractive;
    @NonNull
    public final TextView tvManagerLevel;
    @NonNull
    public final TextView tvManagerName;
    @NonNull
    public final TextView tvOnlineCount;
    // variables
    @Nullable
    private BecomeManagerPresenter mHandler;
    @Nullable
    private GroupInfo mGroup;
    /**
     * All bits are set at first. Bit 0x1 marks a handler change, 0x2 a group change and 0x4 a full
     * rebind.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final FancyButton mboundView1;
    /**
     * Forwards button clicks to _internalCallbackOnClick with source id 1.
     */
    private final android.view.View.OnClickListener mCallback1;

    public ActivityBecomeManagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 14 slots cover indices 0 to 13, matching the largest index in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.etGroupCoin = (EditText) bindings[13];
        this.imgGroup = (ImageView) bindings[4];
        this.layoutManager = (LinearLayout) bindings[7];
        this.layoutNoManager = (LinearLayout) bindings[11];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag once mapBindings has found the view. Only the root and the button are
        // handled this way; the views found by id keep their tags.
        this.mboundView0.setTag(null);
        this.mboundView1 = (FancyButton) bindings[1];
        this.mboundView1.setTag(null);
        this.scrollview = (NestedScrollView) bindings[3];
        this.toolbarBecomeManager = (Toolbar) bindings[2];
        this.tvGroupCoin = (TextView) bindings[12];
        this.tvGroupName = (TextView) bindings[5];
        this.tvManagerAttractive = (TextView) bindings[10];
        this.tvManagerLevel = (TextView) bindings[9];
        this.tvManagerName = (TextView) bindings[8];
        this.tvOnlineCount = (TextView) bindings[6];
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback1 exists, because the pass it schedules attaches that listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x4 alone. The handler and group bits need no separate
                // handling, because executeBindings ignores them.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Two ids are accepted and any other id returns false. A value of the wrong type fails
            // its cast.
            case BR.handler :
                setHandler((BecomeManagerPresenter) variable);
                break;
            case BR.group :
                setGroup((GroupInfo) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setHandler(@Nullable BecomeManagerPresenter Handler) {
        // Takes effect on the next click without waiting for a pass, because the click path reads
        // this field directly.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Nullable
    public BecomeManagerPresenter getHandler() {
        return mHandler;
    }
    public void setGroup(@Nullable GroupInfo Group) {
        // No view displays the group, so the pass requested below changes nothing on screen. The
        // value matters only when the button is clicked.
        this.mGroup = Group;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.group);
        super.requestRebind();
    }
    @Nullable
    public GroupInfo getGroup() {
        return mGroup;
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
            mDirtyFlags = 0;
        }
        // Listeners and text watchers are set once, on the full rebind after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Both fields are read when the click happens, so the latest setHandler and
                // setGroup calls apply even if no pass has run since. The group is passed even
                // when it is null; only a missing handler drops the click. Example: calling
                // setGroup(g) and then clicking before any pass still calls tobecomeManager(g).
                BecomeManagerPresenter handler = mHandler;
                GroupInfo group = mGroup;
                if (handler != null) {
                    handler.tobecomeManager(group);
                }
                break;
            }
        }
    }
    @NonNull
    public static ActivityBecomeManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBecomeManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent and attachToRoot, inflation goes through DataBindingUtil, which creates
        // this binding.
        return DataBindingUtil.<ActivityBecomeManagerBinding>inflate(inflater, com.sysanor.hanhua.R.layout.activity_become_manager, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBecomeManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBecomeManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and lets bind check the root's tag.
        return bind(inflater.inflate(com.sysanor.hanhua.R.layout.activity_become_manager, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBecomeManagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBecomeManagerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a root whose tag is not exactly this layout's tag, with a RuntimeException that
        // shows the tag found.
        if (!"layout/activity_become_manager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBecomeManagerBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): group
        flag 2 (0x4L): null
    flag mapping end*/
}
