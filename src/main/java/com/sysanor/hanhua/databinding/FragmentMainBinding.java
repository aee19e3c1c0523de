/*
 * Connects the fragment_main view tree to a MainFragmentPresenter and two chat-room strings, and
 * turns clicks on two inner views into presenter calls. The constructor maps the inflated views
 * into slots, creates click callbacks numbered 1 and 2, and calls invalidateAll. Setters store a
 * value, set a dirty bit and request a rebind. executeBindings then takes and clears the bits and
 * attaches the listeners. On a click, _internalCallbackOnClick reads the handler and strings held
 * at that moment, so values set after the listeners were attached still reach the presenter.
 */
package com.sysanor.hanhua.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysanor.hanhua.BR;
import com.sysanor.hanhua.R;
import com.sysanor.hanhua.ui.main.fragment.MainFragmentPresenter;

public class FragmentMainBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that are found by id rather than by a binding tag, with the array slot each one
     * fills. Here layout_no_circle goes to slot 4, while slots 0 to 3 come from tagged views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_no_circle, 4);
    }
    // views
    public final LinearLayout layoutCurrentCircle;
    public final LinearLayout layoutNoCircle;
    // variables
    private MainFragmentPresenter mHandler;
    private String mChatRoom;
    private String mChatRoomTitle;

    /**
     * Wraps an already inflated root. The 0 passed to super is the count of observable fields, and
     * this binding tracks none.
     */
    public FragmentMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 5 covers slots 0 to 4; a view of an unexpected type in a slot would fail in the
        // casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.layoutCurrentCircle = (LinearLayout) bindings[3];
        // Clears the binding tag that located this view. layoutNoCircle keeps its tag because it
        // was found by id.
        this.layoutCurrentCircle.setTag(null);
        this.layoutNoCircle = (LinearLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        // The number given here is the sourceId that _internalCallbackOnClick switches on: 1 leads
        // to gotoAllGroup and 2 leads to gotoChatRoom.
        mCallback1 = new OnClickListener(this, 1);
        // Replaces the initial -1 flags with 0x8 and schedules the first executeBindings, which
        // attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                    mDirtyFlags = 0x8L;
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
        if (BR.chatRoom == variableId) {
            setChatRoom((String) variable);
        }
        else if (BR.chatRoomTitle == variableId) {
            setChatRoomTitle((String) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((MainFragmentPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(MainFragmentPresenter Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Sets bit 0x1. Like 0x2 and 0x4 in the other setters, it starts a rebind pass that
            // attaches no listener, because clicks read the fields directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    public MainFragmentPresenter getHandler() {
        return mHandler;
    }
    public void setChatRoom(String ChatRoom) {
        this.mChatRoom = ChatRoom;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.chatRoom);
        super.requestRebind();
    }
    public String getChatRoom() {
        return mChatRoom;
    }
    public void setChatRoomTitle(String ChatRoomTitle) {
        this.mChatRoomTitle = ChatRoomTitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.chatRoomTitle);
        super.requestRebind();
    }
    public String getChatRoomTitle() {
        return mChatRoomTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing reacts here, and returning false asks for
        // no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed together under the lock. A setter that runs during this
        // pass therefore sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainFragmentPresenter handler = mHandler;
        String chatRoom = mChatRoom;
        String chatRoomTitle = mChatRoomTitle;
        // Example: after construction the flags are 0x8, so both listeners are set. A later
        // setChatRoom leaves 0x2, this test fails, and the listeners stay as they were.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                MainFragmentPresenter handler = mHandler;


                // A click before setHandler, or after the handler is set to null, does nothing.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.gotoAllGroup();
                }
                break;
            }
            case 2: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // chatRoom
                String chatRoom = null;
                // chatRoomTitle
                String chatRoomTitle = null;
                // handler
                MainFragmentPresenter handler = mHandler;
                // chatRoom
                chatRoom = mChatRoom;
                // chatRoomTitle
                chatRoomTitle = mChatRoomTitle;


                // Both strings are passed as stored at click time and are null if never set.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.gotoChatRoom(chatRoom, chatRoomTitle);
                }
                break;
            }
        }
    }
    public static FragmentMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentMainBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_main, root, attachToRoot, bindingComponent);
    }
    public static FragmentMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_main, null, false), bindingComponent);
    }
    public static FragmentMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the fragment_main layout tag. A view from another layout, or one
        // with no tag, throws a RuntimeException that shows the tag it had.
        if (!"layout/fragment_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMainBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): chatRoom
        flag 2 (0x4L): chatRoomTitle
        flag 3 (0x8L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final FrameLayout mboundView2;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;
}
