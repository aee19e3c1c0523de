/*
 * Connects the feedback screen's submit button to a FeedbackPresenter and exposes the message
 * field and toolbar. The constructor fills four slots from the layout, creates one click callback
 * with id 1 and calls invalidateAll. The first executeBindings then attaches that callback to the
 * button. A click enters _internalCallbackOnClick, which reads the presenter from mHandler at that
 * moment, so setHandler works whether it is called before or after the first rebind.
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
import android.widget.EditText;
import android.widget.LinearLayout;

import com.sysanor.hanhua.BR;
import com.sysanor.hanhua.R;
import com.sysanor.hanhua.ui.feedback.FeedbackPresenter;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Binds the feedback screen: the submit button calls the presenter's commit, which reads the
 * message from vMsg through the screen.
 */
public class ActivityFeedbackBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only these two views are found by id; slot 0 is the root and slot 1 is the button, which
        // the layout binds for its click.
        sViewsWithIds.put(R.id.vToolbar, 2);
        sViewsWithIds.put(R.id.vMsg, 3);
    }
    // views
    @NonNull
    public final EditText vMsg;
    @NonNull
    public final Toolbar vToolbar;
    // variables
    @Nullable
    private FeedbackPresenter mHandler;
    /**
     * Starting at -1 sets both the handler bit 0x1 and the full-rebind bit 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FancyButton mboundView1;
    private final android.view.View.OnClickListener mCallback1;

    public ActivityFeedbackBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root in 0, the button in 1, the toolbar in 2 and the message field in 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FancyButton) bindings[1];
        this.mboundView1.setTag(null);
        this.vMsg = (EditText) bindings[3];
        this.vToolbar = (Toolbar) bindings[2];
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit; the handler bit stays clear because nothing in
                // executeBindings depends on it.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Any other id returns false so the caller knows this layout has no such variable; a
            // value that is not a FeedbackPresenter throws ClassCastException in the cast.
            case BR.handler :
                setHandler((FeedbackPresenter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setHandler(@Nullable FeedbackPresenter Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // executeBindings never tests this bit, because the click path reads mHandler
            // directly, so the rebind requested below only clears the flags.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers registered on this binding see the handler change.
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Nullable
    public FeedbackPresenter getHandler() {
        return mHandler;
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
        if ((dirtyFlags & 0x2L) != 0) {
            // Example: right after construction the flags are 0x2, so the button gets mCallback1;
            // after only a setHandler call they are 0x1, 0x1 & 0x2 is 0, and the listener is left
            // as it was.
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Copied to a local so the null check and the call use the same presenter; with no
                // presenter set, the click does nothing.
                FeedbackPresenter handler = mHandler;
                if (handler != null) {
                    handler.commit();
                }
                break;
            }
        }
    }
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityFeedbackBinding>inflate(inflater, com.sysanor.hanhua.R.layout.activity_feedback, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and detached, then passed through bind so the tag check still
        // applies.
        return bind(inflater.inflate(com.sysanor.hanhua.R.layout.activity_feedback, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from any other layout carries a different tag and throws here.
        if (!"layout/activity_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFeedbackBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
