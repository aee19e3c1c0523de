/*
 * Ties the activity_register layout to a RegisterPresenter handler and three string fields for
 * phone, password and vcode, keeping the strings in two-way sync with three EditText views. Each
 * setter records a bit in mDirtyFlags and requests a rebind. executeBindings then consumes those
 * bits, writes only the changed strings into their EditTexts, and on a full invalidation also
 * attaches click listeners and text watchers. Typing in an EditText runs its
 * InverseBindingListener, which calls the matching setter, so the fields follow the typed text.
 * Clicks on four buttons and one TextView carry a numeric id that _internalCallbackOnClick routes
 * to a presenter method.
 */
package com.sysanor.hanhua.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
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
import android.widget.TextView;

import com.sysanor.hanhua.BR;
import com.sysanor.hanhua.R;
import com.sysanor.hanhua.ui.register.RegisterPresenter;

import mehdi.sakout.fancybuttons.FancyButton;

public class ActivityRegisterBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The toolbar and the countdown TextView get fixed slots 9 and 10 in the mapBindings
        // array; the other bound views fill slots 0 to 8.
        sViewsWithIds.put(R.id.register_toolbar, 9);
        sViewsWithIds.put(R.id.tv_show_count_down, 10);
    }
    // views
    @NonNull
    public final FancyButton btnClearPassword;
    @NonNull
    public final FancyButton btnClearPhone;
    @NonNull
    public final FancyButton btnRegister;
    @NonNull
    public final FancyButton btnSendCode;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final Toolbar registerToolbar;
    @NonNull
    public final TextView tvShowCountDown;
    // variables
    private RegisterPresenter mHandler;
    private String mPhone;
    private String mPassword;
    private String mVcode;
/**
 * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x10; bits
 * 0x1, 0x2, 0x4 and 0x8 mark phone, handler, password and vcode as changed.
 */
private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView8;
    /**
     * Each callback forwards its clicks to _internalCallbackOnClick with the id given in the
     * constructor, counting down from 5 for mCallback9 to 1 for mCallback5, so a field's number
     * does not match its id.
     */
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback5;

    public ActivityRegisterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eleven slots cover indices 0 to 10: the root plus every view cast below.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnClearPassword = (FancyButton) bindings[6];
        // Each view taken from slots 0 to 8 has its tag cleared once it is stored; the toolbar and
        // countdown view are found through sViewsWithIds and keep their tags.
        this.btnClearPassword.setTag(null);
        this.btnClearPhone = (FancyButton) bindings[2];
        this.btnClearPhone.setTag(null);
        this.btnRegister = (FancyButton) bindings[7];
        this.btnRegister.setTag(null);
        this.btnSendCode = (FancyButton) bindings[4];
        this.btnSendCode.setTag(null);
        this.etCode = (EditText) bindings[3];
        this.etCode.setTag(null);
        this.etPassword = (EditText) bindings[5];
        this.etPassword.setTag(null);
        this.etPhone = (EditText) bindings[1];
        this.etPhone.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.registerToolbar = (Toolbar) bindings[9];
        this.tvShowCountDown = (TextView) bindings[10];
        setRootTag(root);
        // listeners
        mCallback9 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback8 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback7 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback6 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Runs after the callbacks exist, because the rebind it requests attaches them to the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so only the full-refresh bit 0x10 remains; each text check
                // in executeBindings also tests 0x10, so the first pass sets all three texts as
                // well as the listeners.
                mDirtyFlags = 0x10L;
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
            case BR.phone :
                setPhone((String) variable);
                break;
            case BR.handler :
                setHandler((RegisterPresenter) variable);
                break;
            case BR.password :
                setPassword((String) variable);
                break;
            case BR.vcode :
                setVcode((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1 under the lock before requesting the rebind, so the next executeBindings sees
     * the change; setHandler, setPassword and setVcode follow the same pattern with 0x2, 0x4 and
     * 0x8.
     */
    public void setPhone(@Nullable String Phone) {
        this.mPhone = Phone;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.phone);
        super.requestRebind();
    }
    @Nullable
    public String getPhone() {
        return mPhone;
    }
    /**
     * No check in executeBindings tests bit 0x2, so a new handler updates no view; each click
     * reads mHandler at the moment it happens.
     */
    public void setHandler(@Nullable RegisterPresenter Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Nullable
    public RegisterPresenter getHandler() {
        return mHandler;
    }
    public void setPassword(@Nullable String Password) {
        this.mPassword = Password;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.password);
        super.requestRebind();
    }
    @Nullable
    public String getPassword() {
        return mPassword;
    }
    public void setVcode(@Nullable String Vcode) {
        this.mVcode = Vcode;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vcode);
        super.requestRebind();
    }
    @Nullable
    public String getVcode() {
        return mVcode;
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
        // Copies the fields into locals so this pass works from one set of values even if a setter
        // runs meanwhile.
        java.lang.String Phone = mPhone;
        com.sysanor.hanhua.ui.register.RegisterPresenter Handler = mHandler;
        java.lang.String Password = mPassword;
        java.lang.String Vcode = mVcode;

        // Only a full invalidation reattaches the click listeners and text watchers; setter
        // changes alone never reach this block.
        if ((dirtyFlags & 0x10L) != 0) {
            this.btnClearPassword.setOnClickListener(mCallback7);
            this.btnClearPhone.setOnClickListener(mCallback5);
            this.btnRegister.setOnClickListener(mCallback8);
            this.btnSendCode.setOnClickListener(mCallback6);
            // The last argument is the inverse listener that copies the typed text back into
            // mVcode through setVcode.
            TextViewBindingAdapter.setTextWatcher(this.etCode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCodeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
            this.mboundView8.setOnClickListener(mCallback9);
        }
        // 0x18 is the vcode bit plus the full-refresh bit; after setVcode alone the flags are 0x8,
        // and 0x8 & 0x18 is nonzero, so etCode is updated, while 0x8 & 0x14 and 0x8 & 0x11 are
        // zero and leave the other two fields alone.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.etCode, Vcode);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.etPassword, Password);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.etPhone, Phone);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case reads mHandler when the click arrives and does nothing when it is null.
        switch(sourceId) {
            // Id 5 comes from mCallback9, which is attached to the TextView mboundView8.
            case 5: {
                com.sysanor.hanhua.ui.register.RegisterPresenter Handler4 = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = (Handler4) != (null);
                if (handlerJavaLangObjectNull) {
                    Handler4.showYinsi();
                }
                break;
            }
            // Id 2 is btnSendCode; it passes mPhone as it stands at click time, which the inverse
            // listener has already set to the etPhone text.
            case 2: {
                com.sysanor.hanhua.ui.register.RegisterPresenter Handler1 = mHandler;
                java.lang.String Phone3 = mPhone;
                // handler != null
                boolean handlerJavaLangObjectNull3 = (Handler1) != (null);
                if (handlerJavaLangObjectNull3) {
                    Handler1.sendRegCode(Phone3);
                }
                break;
            }
            case 1: {
                com.sysanor.hanhua.ui.register.RegisterPresenter Handler3 = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull1 = (Handler3) != (null);
                if (handlerJavaLangObjectNull1) {
                    Handler3.clearPhone();
                }
                break;
            }
            case 3: {
                com.sysanor.hanhua.ui.register.RegisterPresenter Handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull2 = (Handler) != (null);
                if (handlerJavaLangObjectNull2) {
                    Handler.clearPassword();
                }
                break;
            }
            // Id 4 is btnRegister; all three strings are read from the fields at click time, so
            // the typed values are passed even if no rebind has run yet.
            case 4: {
                java.lang.String Password1 = mPassword;
                java.lang.String Vcode1 = mVcode;
                com.sysanor.hanhua.ui.register.RegisterPresenter Handler2 = mHandler;
                java.lang.String Phone2 = mPhone;
                // handler != null
                boolean handlerJavaLangObjectNull = (Handler2) != (null);
                if (handlerJavaLangObjectNull) {
                    Handler2.register(Phone2, Password1, Vcode1);
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener etCodeandroidTextAttrChanged = new InverseBindingListener() {
        // Called by the text watcher on etCode; setVcode sets bit 0x8 and requests a rebind, which
        // writes the same string back into etCode.
        @Override
        public void onChange() {
            // Inverse of mVcode
            //         is mVcode = newValue
            java.lang.String Vcode = TextViewBindingAdapter.getTextString(etCode);
            java.lang.String mVcode1 = mVcode;
            if (ActivityRegisterBinding.this != null) {
                ((ActivityRegisterBinding) ActivityRegisterBinding.this).setVcode(Vcode);
            }
        }
    };
    /**
     * Same round trip for etPassword through setPassword and bit 0x4.
     */
    private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mPassword
            //         is mPassword = newValue
            java.lang.String mPassword1 = TextViewBindingAdapter.getTextString(etPassword);
            java.lang.String Password = mPassword;
            if (ActivityRegisterBinding.this != null) {
                ((ActivityRegisterBinding) ActivityRegisterBinding.this).setPassword(mPassword1);
            }
        }
    };
    /**
     * Same round trip for etPhone through setPhone and bit 0x1.
     */
    private InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mPhone
            //         is mPhone = newValue
            java.lang.String mPhone1 = TextViewBindingAdapter.getTextString(etPhone);
            java.lang.String Phone = mPhone;
            if (ActivityRegisterBinding.this != null) {
                ((ActivityRegisterBinding) ActivityRegisterBinding.this).setPhone(mPhone1);
            }
        }
    };
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityRegisterBinding)DataBindingUtil.<ActivityRegisterBinding>inflate(inflater, com.sysanor.hanhua.R.layout.activity_register, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then calls bind, so this path also goes through the tag
        // check.
        return bind(inflater.inflate(com.sysanor.hanhua.R.layout.activity_register, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view's tag must equal this exact string; any other tag, or none, throws a
        // RuntimeException that names the tag found.
        if (!"layout/activity_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): phone
        flag 1 (0x2L): handler
        flag 2 (0x4L): password
        flag 3 (0x8L): vcode
        flag 4 (0x10L): null
    flag mapping end*/
}
