/*
 * Wraps the inflated message-board post layout and copies the messageContent string into its
 * EditText whenever that string changes or a full rebind runs. The constructor collects the views
 * through mapBindings and schedules the first pass. setMessageContent stores the string, sets bit
 * 0x1 and schedules another pass, and executeBindings writes the stored field into the edit box.
 * The toolbar and the picture grid are only exposed as fields, and no bound value touches them.
 */
package com.sysanor.hanhua.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.jaeger.ninegridimageview.NineGridImageView;
import com.sysanor.hanhua.BR;
import com.sysanor.hanhua.R;

/**
 * Binds the new message-board post screen: the post text starts from messageContent; the toolbar
 * and the picture grid are looked up by id.
 */
public class ActivityAddMessageBoardBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 2 and 3 of the bindings array. Slot 0 is the root and slot 1 is the
        // tagged EditText.
        sViewsWithIds.put(R.id.toolbar_add_message_board, 2);
        sViewsWithIds.put(R.id.ninegrid_add_message_board, 3);
    }
    // views
    @NonNull
    public final EditText etMessageBoardContent;
    @NonNull
    public final NineGridImageView ninegridAddMessageBoard;
    @NonNull
    public final Toolbar toolbarAddMessageBoard;
    // variables
    @Nullable
    private String mMessageContent;
    /**
     * All bits are set at first, so a pass is pending from construction. Bit 0x1 marks a new
     * messageContent and bit 0x2 marks a full rebind.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityAddMessageBoardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 4 slots cover indices 0 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.etMessageBoardContent = (EditText) bindings[1];
        // Clears the tag once mapBindings has found the view.
        this.etMessageBoardContent.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ninegridAddMessageBoard = (NineGridImageView) bindings[3];
        this.toolbarAddMessageBoard = (Toolbar) bindings[2];
        setRootTag(root);
        // Schedules the first pass, which writes the initial text, or null if no content has been
        // set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. A pending 0x1 bit is still covered, because
                // executeBindings tests both bits together.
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
     * Only the messageContent id is accepted, and any other id returns false. A value that is not
     * a String fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case BR.messageContent :
                setMessageContent((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setMessageContent(@Nullable String MessageContent) {
        // Stored before the flag is set, so the scheduled pass reads this value. Null is passed
        // through to setText as well.
        this.mMessageContent = MessageContent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.messageContent);
        super.requestRebind();
    }
    @Nullable
    public String getMessageContent() {
        return mMessageContent;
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
        // Read once, after the flags were taken under the lock. A setter that runs after this
        // point sets its bit again and triggers another pass.
        java.lang.String messageContent = mMessageContent;
        // The 0x3 mask matches either a content change or a full rebind. Example: calling
        // setMessageContent("hi") before the first pass leaves the flags at 0x2 | 0x1 = 0x3, so
        // one pass writes "hi". A later call leaves only 0x1, and 0x1 & 0x3 is nonzero, so the
        // text is written again.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.etMessageBoardContent, messageContent);
        }
    }
    @NonNull
    public static ActivityAddMessageBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddMessageBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent and attachToRoot, inflation goes through DataBindingUtil, which creates
        // this binding.
        return DataBindingUtil.<ActivityAddMessageBoardBinding>inflate(inflater, com.sysanor.hanhua.R.layout.activity_add_message_board, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAddMessageBoardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddMessageBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then relies on bind to check the root's tag.
        return bind(inflater.inflate(com.sysanor.hanhua.R.layout.activity_add_message_board, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAddMessageBoardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddMessageBoardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root whose tag differs from this layout's, including a missing tag, with a
        // RuntimeException that shows the tag found.
        if (!"layout/activity_add_message_board_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddMessageBoardBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): messageContent
        flag 1 (0x2L): null
    flag mapping end*/
}
