/*
 * Fills one world-channel message card with the sender's nickname, the message content and the
 * push time, each in its own TextView. setMessage stores the message bean, sets bit 0x1 and
 * requests a rebind; invalidateAll, called from the constructor, sets 0x2 so the first pass always
 * runs. executeBindings takes and clears the flags under the lock, reads the three fields when
 * either bit is set, and writes them to the views. The avatar image view is only exposed as a
 * field and is not filled here.
 */
package com.sysanor.hanhua.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class ItemWorldTopicMessageBinding extends ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The avatar view gets slot 4 through its id alone; slots 0–3 are the tagged card root and
        // the three text views.
        sViewsWithIds.put(com.sysanor.hanhua.R.id.img_user_protrait, 4);
    }
    // views
    private final android.support.v7.widget.CardView mboundView0;
    public final com.makeramen.roundedimageview.RoundedImageView imgUserProtrait;
    public final android.widget.TextView message;
    public final android.widget.TextView name;
    public final android.widget.TextView time;
    // variables
    private com.sysanor.hanhua.bean.WorldChannelMessage mMessage;

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * 0x1 means a new message and 0x2 means a full rebind; the constructor's invalidateAll
     * replaces the initial -1 with 0x2.
     */
    private long mDirtyFlags = -1;

    public ItemWorldTopicMessageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots in total; each cast must match the view type at that slot, or construction
        // throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.imgUserProtrait = (com.makeramen.roundedimageview.RoundedImageView) bindings[4];
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.message = (android.widget.TextView) bindings[3];
        this.message.setTag(null);
        this.name = (android.widget.TextView) bindings[1];
        this.name.setTag(null);
        this.time = (android.widget.TextView) bindings[2];
        this.time.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for ids other than BR.message; a value that is not a WorldChannelMessage
     * throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case com.sysanor.hanhua.BR.message :
                setMessage((com.sysanor.hanhua.bean.WorldChannelMessage) variable);
                break;
            default:
                variableSet = false;
        };
        return variableSet;
    }

    public void setMessage(com.sysanor.hanhua.bean.WorldChannelMessage Message) {
        this.mMessage = Message;
        // The bit is set under the same lock that executeBindings uses to copy and clear the
        // flags, so a change that arrives during a pass is kept for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.sysanor.hanhua.BR.message);
        super.requestRebind();
    }
    public com.sysanor.hanhua.bean.WorldChannelMessage getMessage() {
        return mMessage;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sysanor.hanhua.bean.WorldChannelMessage message = mMessage;
        java.lang.String messageUserNickname = null;
        java.lang.String messageChannelContent = null;
        java.lang.String messagePushTime = null;

        // The block runs on either bit. With a null message, all three strings stay null, so the
        // texts left from an earlier message are cleared.
        if ((dirtyFlags & 0x3L) != 0) {



                if (message != null) {
                    // read message.userNickname
                    messageUserNickname = message.userNickname;
                    // read message.channelContent
                    messageChannelContent = message.channelContent;
                    // read message.pushTime
                    messagePushTime = message.pushTime;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The qualifier this. is required here, because the local variable message is the bean
            // while the field message is the TextView.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.message, messageChannelContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, messageUserNickname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.time, messagePushTime);
        }
    }
    public static ItemWorldTopicMessageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemWorldTopicMessageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemWorldTopicMessageBinding>inflate(inflater, com.sysanor.hanhua.R.layout.item_world_topic_message, root, attachToRoot, bindingComponent);
    }
    public static ItemWorldTopicMessageBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemWorldTopicMessageBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the card is detached until a caller adds it to a container.
        return bind(inflater.inflate(com.sysanor.hanhua.R.layout.item_world_topic_message, null, false), bindingComponent);
    }
    public static ItemWorldTopicMessageBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemWorldTopicMessageBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root view's tag must equal "layout/item_world_topic_message_0"; any other tag, or
        // none, throws a RuntimeException showing the tag found.
        if (!"layout/item_world_topic_message_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemWorldTopicMessageBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): null
    flag mapping end*/
}
