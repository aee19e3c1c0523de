/*
 * Connects the fragment_message_board view tree to a MessageBoardPresenter, so that tapping the
 * floating action button calls gotoAddMessageBoard. The refresh layout and the load-more list are
 * public fields for outside code; this binding only finds them. After construction, invalidateAll
 * schedules executeBindings, which attaches the one click callback. Each tap reads the current
 * presenter, so setHandler may come at any time.
 */
package com.sysanor.hanhua.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.sysanor.hanhua.BR;
import com.sysanor.hanhua.R;
import com.sysanor.hanhua.ui.circleconversation.fragment.MessageBoardPresenter;
import com.ixvafen.common.widget.LoadMoreRecyclerView;

public class FragmentMessageBoardBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The refresh layout and the list are found by id in slots 2 and 3. Slots 0 and 1 come
        // from binding tags, which are cleared below.
        sViewsWithIds.put(R.id.refresh_message_board, 2);
        sViewsWithIds.put(R.id.recycler_message_board, 3);
    }
    // views
    public final LoadMoreRecyclerView recyclerMessageBoard;
    public final SwipeRefreshLayout refreshMessageBoard;
    // variables
    private MessageBoardPresenter mHandler;

    public FragmentMessageBoardBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 passed to super means this binding tracks no observable fields.
        super(bindingComponent, root, 0);
        // Four slots, 0 to 3; a view of an unexpected type would fail in the casts that follow.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FloatingActionButton) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerMessageBoard = (LoadMoreRecyclerView) bindings[3];
        this.refreshMessageBoard = (SwipeRefreshLayout) bindings[2];
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                    // 0x2 belongs to no variable and is what makes executeBindings attach the
                    // listener. Assigning it rather than OR-ing it drops a pending handler bit at
                    // no cost.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts only the handler id. Other ids return false, and a value of another type throws
        // ClassCastException.
        if (BR.handler == variableId) {
            setHandler((MessageBoardPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(MessageBoardPresenter Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 causes a rebind pass that attaches nothing, since the click path reads
            // mHandler on each tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    public MessageBoardPresenter getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so nothing changes here and no rebind is asked for.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setter running meanwhile leaves its
        // bit for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageBoardPresenter handler = mHandler;
        // Example: right after construction the flags are 0x2, so the button gets its listener. A
        // later setHandler leaves 0x1 and this branch is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback3);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        MessageBoardPresenter handler = mHandler;


        // Taps before any handler is set, or after it is set to null, are ignored.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.gotoAddMessageBoard();
        }
    }
    public static FragmentMessageBoardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMessageBoardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentMessageBoardBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_message_board, root, attachToRoot, bindingComponent);
    }
    public static FragmentMessageBoardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMessageBoardBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_message_board, null, false), bindingComponent);
    }
    public static FragmentMessageBoardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMessageBoardBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from fragment_message_board and names the tag it found.
        if (!"layout/fragment_message_board_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMessageBoardBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;
    private final FloatingActionButton mboundView1;
    private final android.view.View.OnClickListener mCallback3;
}
