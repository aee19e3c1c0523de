/*
 * Binds the register-complete layout to a nickname string and a presenter. The constructor pulls
 * the views out of the inflated tree by slot and schedules a full rebind. Setters mark their
 * variable's bit in mDirtyFlags and request a rebind; executeBindings later takes and clears those
 * bits under the lock and updates only the views they affect. Text typed into the nickname field
 * flows back through an inverse listener into setNickName. Clicks on the portrait and the register
 * button both go through one callback method that forwards them to the presenter, and the static
 * inflate and bind methods are the ways to obtain an instance.
 */
package com.sysanor.hanhua.databinding;

import android.view.View;

import com.sysanor.hanhua.BR;
import com.sysanor.hanhua.R;

public class ActivityRegisterCompleteBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that carry an id but no expression to their slot in the array built by
     * mapBindings. Slots 0–3 hold the tagged views that bindings touch and these ids fill slots
     * 4–8, which is why the constructor asks for 9 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_register_complete, 4);
        sViewsWithIds.put(R.id.radiogroup, 5);
        sViewsWithIds.put(R.id.btn_0, 6);
        sViewsWithIds.put(R.id.btn_1, 7);
        sViewsWithIds.put(R.id.spinner_choose_id, 8);
    }
    // views
    public final android.widget.RadioButton btn0;
    public final android.widget.RadioButton btn1;
    public final mehdi.sakout.fancybuttons.FancyButton btnRegister;
    private final android.widget.LinearLayout containerLayout;
    private final android.widget.EditText nickNameInput;
    public final android.widget.RadioGroup radiogroup;
    public final android.widget.Spinner spinnerChooseId;
    public final android.support.v7.widget.Toolbar toolbarRegisterComplete;
    public final android.widget.ImageView userPortrait;
    // variables
    private com.sysanor.hanhua.ui.registercomplete.RegisterCompletePresenter mHandler;
    private String mNickName;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener nickNameChangedListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of nickName
            //         is setNickName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(nickNameInput);
            // localize variables for thread safety
            // nickName
            java.lang.String viewModelNickName = mNickName;
            setNickName(((java.lang.String) (callbackArg_0)));
        }
    };
    /**
     * Starts as -1 (every bit set), and all reads and writes happen while holding this object's
     * monitor.
     */
    private long mDirtyFlags = -1;

    public ActivityRegisterCompleteBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The casts below depend on each view sitting at the slot assigned here or in
        // sViewsWithIds; a layout whose view types differ at those slots fails with
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btn0 = (android.widget.RadioButton) bindings[6];
        this.btn1 = (android.widget.RadioButton) bindings[7];
        this.btnRegister = (mehdi.sakout.fancybuttons.FancyButton) bindings[3];
        // Views located through their tag have that tag cleared once found, while the root keeps
        // its tag through setRootTag.
        this.btnRegister.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.nickNameInput = (android.widget.EditText) bindings[2];
        this.nickNameInput.setTag(null);
        this.radiogroup = (android.widget.RadioGroup) bindings[5];
        this.spinnerChooseId = (android.widget.Spinner) bindings[8];
        this.toolbarRegisterComplete = (android.support.v7.widget.Toolbar) bindings[4];
        this.userPortrait = (android.widget.ImageView) bindings[1];
        this.userPortrait.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, and 0x4 alone is enough for the first pass: 0x4 & 0x4
                // wires the listeners and 0x4 & 0x5 = 0x4 sets the text.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.nickName :
                setNickName((String) variable);
                break;
            case BR.handler :
                setHandler((com.sysanor.hanhua.ui.registercomplete.RegisterCompletePresenter) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is written before the lock is taken, so a concurrent executeBindings may already
     * see the new value before bit 0x1 is set, and will then push it a second time.
     */
    public void setNickName(String NickName) {
        this.mNickName = NickName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.nickName);
        super.requestRebind();
    }
    public String getNickName() {
        return mNickName;
    }
    /**
     * Bit 0x2 is set but executeBindings tests no mask containing it, because the handler is only
     * read when a click arrives, not pushed into views.
     */
    public void setHandler(com.sysanor.hanhua.ui.registercomplete.RegisterCompletePresenter Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    public com.sysanor.hanhua.ui.registercomplete.RegisterCompletePresenter getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step. A setter running during the rest of
        // this method sets its bit on the fresh zero and is picked up by the next pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // nickName
        java.lang.String viewModelNickName = null;
        // handler
        com.sysanor.hanhua.ui.registercomplete.RegisterCompletePresenter handler = mHandler;

        viewModelNickName = mNickName;
        // Only invalidateAll sets 0x4, so the two click listeners and the text watcher are
        // attached on the first pass and again only after another invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnRegister.setOnClickListener(mCallback3);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nickNameInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nickNameChangedListener);
            this.userPortrait.setOnClickListener(mCallback2);
        }
        // Mask 0x5 covers a nickname change or a full invalidate. A handler-only change, 0x2,
        // gives 0x2 & 0x5 = 0 and leaves the text untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameInput, viewModelNickName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // nickName
        java.lang.String viewModelNickName = null;
        // handler
        com.sysanor.hanhua.ui.registercomplete.RegisterCompletePresenter handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        // The handler is read once into a local before dispatch. A null handler makes both clicks
        // do nothing. Case 2 passes whatever mNickName holds at click time, which includes typed
        // text because the inverse listener writes it back.
        switch(sourceId) {
            case 1: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.choosePhoto();
                }
                break;
            }
            case 2: {
                viewModelNickName = mNickName;
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.complete(viewModelNickName);
                }
                break;
            }
        }
    }
    public static ActivityRegisterCompleteBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the overloads below funnel into DataBindingUtil or into
        // bind.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegisterCompleteBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityRegisterCompleteBinding>inflate(inflater, com.sysanor.hanhua.R.layout.activity_register_complete, root, attachToRoot, bindingComponent);
    }
    public static ActivityRegisterCompleteBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegisterCompleteBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then relies on bind to check the root's tag.
        return bind(inflater.inflate(com.sysanor.hanhua.R.layout.activity_register_complete, null, false), bindingComponent);
    }
    public static ActivityRegisterCompleteBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegisterCompleteBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view with any other tag, or with no tag at all, makes equals false and throws before
        // an instance is built.
        if (!"layout/activity_register_complete_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterCompleteBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): nickName
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
}
