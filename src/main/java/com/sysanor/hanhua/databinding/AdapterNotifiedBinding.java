/*
 * Shows a UserNotifyMessage in a card as two texts: its content and its time formatted as a
 * string. setMessage stores the message, marks bit 0x1 and requests a rebind. executeBindings then
 * takes and clears mDirtyFlags, reads content and time with a null check at each step, formats the
 * time through FormatUtil.defaultFormatDate and sets both TextViews. invalidateAll marks bit 0x2,
 * which the same 0x3 mask accepts, so the first pass after construction fills the views even
 * before any message is set.
 */
package com.sysanor.hanhua.databinding;

import android.view.View;

public class AdapterNotifiedBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.support.v7.widget.CardView cardView;
    private final android.widget.TextView contentView;
    private final android.widget.TextView timeView;
    // variables
    private com.sysanor.hanhua.bean.UserNotifyMessage mMessage;
    private long mDirtyFlags = -1;

    public AdapterNotifiedBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // All three slots are tagged views: card root 0, content 1, time 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.cardView = (android.support.v7.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.contentView = (android.widget.TextView) bindings[1];
        this.contentView.setTag(null);
        this.timeView = (android.widget.TextView) bindings[2];
        this.timeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 & 0x3 = 0x2 is nonzero, so a full invalidate runs the same reads and writes
                // as a message change.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case com.sysanor.hanhua.BR.message :
                setMessage((com.sysanor.hanhua.bean.UserNotifyMessage) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is accepted; the next pass then shows null content and the formatted value of time 0.
     */
    public void setMessage(com.sysanor.hanhua.bean.UserNotifyMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.sysanor.hanhua.BR.message);
        super.requestRebind();
    }
    public com.sysanor.hanhua.bean.UserNotifyMessage getMessage() {
        return mMessage;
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
        // localize variables for thread safety
        // message.time.time
        long dateTime = 0;
        // message.time
        java.util.Date messageTime = null;
        // FormatUtil.defaultFormatDate(message.time.time)
        java.lang.String viewFormatUtilDefaultFormatDateDateTime = null;
        // message.content
        java.lang.String messageContent = null;
        // message
        com.sysanor.hanhua.bean.UserNotifyMessage message = mMessage;

        // A single mask covers both a new message (0x1) and a full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null message both messageTime and messageContent stay null.
                if (message != null) {
                    // read message.time
                    messageTime = message.getTime();
                    // read message.content
                    messageContent = message.getContent();
                }


                // A null time leaves dateTime at 0, so defaultFormatDate is still called, with 0,
                // rather than the code throwing.
                if (messageTime != null) {
                    // read message.time.time
                    dateTime = messageTime.getTime();
                }


                // read FormatUtil.defaultFormatDate(message.time.time)
                viewFormatUtilDefaultFormatDateDateTime = com.ixvafen.common.utils.FormatUtil.defaultFormatDate(dateTime);
        }
        // Same mask as the read block, so the views always get the values computed just above in
        // this pass.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, messageContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, viewFormatUtilDefaultFormatDateDateTime);
        }
    }
    /* flag mapping
    flag 0 (0x1L): message
    flag 1 (0x2L): null
    flag mapping end*/
    public static AdapterNotifiedBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AdapterNotifiedBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<AdapterNotifiedBinding>inflate(inflater, com.sysanor.hanhua.R.layout.adapter_notified, root, attachToRoot, bindingComponent);
    }
    public static AdapterNotifiedBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AdapterNotifiedBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates unattached, then bind checks the root's tag.
        return bind(inflater.inflate(com.sysanor.hanhua.R.layout.adapter_notified, null, false), bindingComponent);
    }
    public static AdapterNotifiedBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AdapterNotifiedBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for adapter_notified is accepted; otherwise the tag is included in
        // the RuntimeException message.
        if (!"layout/adapter_notified_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterNotifiedBinding(bindingComponent, view);
    }
}
