/*
 * Binds the find-password screen, made up of three EditTexts for phone, code and password, four
 * buttons, a toolbar and a countdown TextView. The String variables phone, vcode and password and
 * a FindPasswordPresenter handler feed it. Text flows both ways: setters mark a dirty bit and
 * request a rebind, executeBindings writes the changed strings into the EditTexts, and text
 * watchers installed on a full rebind call the same setters when the user types. Each button's
 * listener routes through _internalCallbackOnClick by a source ID from 1 to 4, which reads the
 * current fields and calls the handler at click time. All dirty bits share one long mask guarded
 * by the object's lock.
 */
package com.sysanor.hanhua.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sysanor.hanhua.BR;
import com.sysanor.hanhua.R;

public class ActivityFindPasswordBinding extends android.databinding.ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 8 and 9 come from view IDs; slots 0 to 7 are filled by mapBindings from the
        // layout's binding tags.
        sViewsWithIds.put(R.id.findpassword_toolbar, 8);
        sViewsWithIds.put(R.id.tv_show_count_down, 9);
    }
    public final mehdi.sakout.fancybuttons.FancyButton btnChangePassword;
    public final mehdi.sakout.fancybuttons.FancyButton btnClearPassword;
    public final mehdi.sakout.fancybuttons.FancyButton btnClearPhone;
    public final mehdi.sakout.fancybuttons.FancyButton btnSendCode;
    public final android.widget.EditText etCode;
    public final android.widget.EditText etPassword;
    public final android.widget.EditText etPhone;
    public final android.support.v7.widget.Toolbar findpasswordToolbar;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvShowCountDown;
    private com.sysanor.hanhua.ui.findpassword.FindPasswordPresenter mHandler;
    private java.lang.String mPassword;
    private java.lang.String mPhone;
    private java.lang.String mVcode;
    /**
     * Starts with every bit set, so the first executeBindings sees every mask as dirty.
     */
    private long mDirtyFlags = -1L;
    // Two-way binding: text edits are written back into the bound variables
    private android.databinding.InverseBindingListener etCodeandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etCode);
            setVcode(callbackArg_0);
        }
    };
    /**
     * Same round trip as the code field, through setPassword and bit 0x4.
     */
    private android.databinding.InverseBindingListener etPasswordandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            setPassword(callbackArg_0);
        }
    };
    /**
     * Same round trip as the code field, through setPhone and bit 0x1.
     */
    private android.databinding.InverseBindingListener etPhoneandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            setPhone(callbackArg_0);
        }
    };

    public ActivityFindPasswordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots, indices 0 to 9, covering the tagged views and the two ID entries in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnChangePassword = (mehdi.sakout.fancybuttons.FancyButton) bindings[7];
        this.btnChangePassword.setTag(null);
        this.btnClearPassword = (mehdi.sakout.fancybuttons.FancyButton) bindings[6];
        this.btnClearPassword.setTag(null);
        this.btnClearPhone = (mehdi.sakout.fancybuttons.FancyButton) bindings[2];
        this.btnClearPhone.setTag(null);
        this.btnSendCode = (mehdi.sakout.fancybuttons.FancyButton) bindings[4];
        this.btnSendCode.setTag(null);
        this.etCode = (android.widget.EditText) bindings[3];
        this.etCode.setTag(null);
        this.etPassword = (android.widget.EditText) bindings[5];
        this.etPassword.setTag(null);
        this.etPhone = (android.widget.EditText) bindings[1];
        this.etPhone.setTag(null);
        this.findpasswordToolbar = (android.support.v7.widget.Toolbar) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvShowCountDown = (android.widget.TextView) bindings[9];
        setRootTag(root);
        // The second argument is the source ID that picks the case in _internalCallbackOnClick:
        // executeBindings attaches ID 1 to the clear-phone button, 2 to send-code, 3 to
        // clear-password and 4 to change-password.
        mCallback43 = new OnClickListener(this, 1);
        mCallback44 = new OnClickListener(this, 2);
        mCallback45 = new OnClickListener(this, 3);
        mCallback46 = new OnClickListener(this, 4);
        // The listeners are assigned before this call because the full-rebind bit it sets is what
        // makes executeBindings attach them.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x10 is part of every mask executeBindings tests (0x10, 0x18, 0x14, 0x11),
                // so a full rebind installs listeners and watchers and also writes all three
                // texts.
                mDirtyFlags = 0x10L;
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
     * Returns false for any ID not listed. A value of the wrong type throws ClassCastException
     * from the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case BR.phone :
                setPhone((java.lang.String) variable);
                return true;
            case BR.handler :
                setHandler((com.sysanor.hanhua.ui.findpassword.FindPasswordPresenter) variable);
                return true;
            case BR.password :
                setPassword((java.lang.String) variable);
                return true;
            case BR.vcode :
                setVcode((java.lang.String) variable);
                return true;
        }
        return false;
    }

    /**
     * Each text setter follows the same order: store the value, set its own bit under the lock,
     * notify observers of the property, then request a rebind.
     */
    public void setPhone(java.lang.String Phone) {
        this.mPhone = Phone;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.phone);
        super.requestRebind();
    }

    public java.lang.String getPhone() {
        return this.mPhone;
    }

    /**
     * No mask in executeBindings tests bit 0x2. The click cases read mHandler when a click
     * happens, so a new handler takes effect on the next click without any view update.
     */
    public void setHandler(com.sysanor.hanhua.ui.findpassword.FindPasswordPresenter Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    public com.sysanor.hanhua.ui.findpassword.FindPasswordPresenter getHandler() {
        return this.mHandler;
    }

    public void setPassword(java.lang.String Password) {
        this.mPassword = Password;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.password);
        super.requestRebind();
    }

    public java.lang.String getPassword() {
        return this.mPassword;
    }

    public void setVcode(java.lang.String Vcode) {
        this.mVcode = Vcode;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vcode);
        super.requestRebind();
    }

    public java.lang.String getVcode() {
        return this.mVcode;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared under the lock before the fields are read. A setter that
        // runs after the clear sets its bit again and requests another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String phone = this.mPhone;
        com.sysanor.hanhua.ui.findpassword.FindPasswordPresenter handler = this.mHandler;
        java.lang.String password = this.mPassword;
        java.lang.String vcode = this.mVcode;

        // On a full rebind only, attaches the click listeners and text watchers. The watchers pass
        // null for the before, on and after callbacks and report changes only through the inverse
        // listeners.
        if ((dirtyFlags & 0x10L) != 0) {
            this.btnChangePassword.setOnClickListener(mCallback46);
            this.btnClearPassword.setOnClickListener(mCallback45);
            this.btnClearPhone.setOnClickListener(mCallback43);
            this.btnSendCode.setOnClickListener(mCallback44);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCodeandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
        }
        // Each text mask is its own bit plus 0x10. For example, setPhone alone leaves mask 0x1:
        // 0x1 & 0x11 is nonzero, so etPhone is updated, while 0x1 & 0x18 and 0x1 & 0x14 are zero,
        // so the other two fields are untouched.
        if ((dirtyFlags & 0x18L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, vcode);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, password);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, phone);
        }
    }
    /**
     * Runs on each click with the source ID fixed in the constructor. Fields are read at that
     * moment, so the strings are whatever the setters or text watchers last stored, and a null
     * handler makes the click do nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.sysanor.hanhua.ui.findpassword.FindPasswordPresenter handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.clearPhone();
                }
                break;
            }
            case 2: {
                com.sysanor.hanhua.ui.findpassword.FindPasswordPresenter handler = mHandler;
                java.lang.String phone = mPhone;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    // Passes the phone string as last stored in mPhone.
                    handler.sendRegCode(phone);
                }
                break;
            }
            case 3: {
                com.sysanor.hanhua.ui.findpassword.FindPasswordPresenter handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.clearPassword();
                }
                break;
            }
            case 4: {
                java.lang.String password = mPassword;
                java.lang.String vcode = mVcode;
                com.sysanor.hanhua.ui.findpassword.FindPasswordPresenter handler = mHandler;
                java.lang.String phone = mPhone;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    // Arguments go in the order phone, password, code, all read from the fields at
                    // click time.
                    handler.modifyPassword(phone, password, vcode);
                }
                break;
            }
        }
    }
    private final android.view.View.OnClickListener mCallback43;
    private final android.view.View.OnClickListener mCallback44;
    private final android.view.View.OnClickListener mCallback45;
    private final android.view.View.OnClickListener mCallback46;
    public static ActivityFindPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFindPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityFindPasswordBinding)android.databinding.DataBindingUtil.<ActivityFindPasswordBinding>inflate(inflater, com.sysanor.hanhua.R.layout.activity_find_password, root, attachToRoot, bindingComponent);
    }
    public static ActivityFindPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFindPasswordBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.sysanor.hanhua.R.layout.activity_find_password, null, false), bindingComponent);
    }
    public static ActivityFindPasswordBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Rejects any view whose tag is not this layout's root tag, and reports the tag it found in
     * the exception.
     */
    public static ActivityFindPasswordBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_find_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFindPasswordBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): phone
        flag 1 (0x2L): handler
        flag 2 (0x4L): password
        flag 3 (0x8L): vcode
        flag 4 (0x10L): null
    flag mapping end*/
}
