/*
 * Two-way binds the login form and routes its nine clickable views either to the LoginActivity or
 * to the LoginPresenter. Typing in the account or password field fires an inverse listener that
 * stores the text through setUsername or setPassword. Those setters set a dirty bit and request a
 * rebind, and executeBindings writes the stored strings back into the fields whose bits are set.
 * Clicks arrive in _internalCallbackOnClick by callback id and read the current activity,
 * presenter and credentials at that moment, so the login button sends the latest stored username
 * and password.
 */
package com.sysanor.hanhua.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysanor.hanhua.BR;
import com.sysanor.hanhua.ui.login.LoginActivity;
import com.sysanor.hanhua.ui.login.LoginPresenter;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Binds the login screen: account and password are two-way bound to username and password, the
 * login button sends both to the presenter, and the other links go to the presenter or the screen.
 */
public class ActivityLoginBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is matched by id; all twelve slots are filled from the layout, with the two text
        // fields in slots 1 and 3.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final EditText vAccount;
    /**
     * The two text fields are the only public views; the nine clickable views stay private and are
     * reached only through their callbacks.
     */
    @NonNull
    public final EditText vPassword;
    // variables
    @Nullable
    private LoginPresenter mHandler;
    /**
     * Target of the clear-account and show-password clicks; the other seven callbacks go to
     * mHandler.
     */
    @Nullable
    private LoginActivity mActivity;
    /**
     * Stored text of the password field, kept current by vPasswordandroidTextAttrChanged and read
     * again when the login button is clicked.
     */
    @Nullable
    private String mPassword;
    /**
     * Stored text of the account field; it may be null if neither the user nor a caller has set
     * it.
     */
    @Nullable
    private String mUsername;
    /**
     * Starts at -1, so every bit, including the full-rebind bit 0x10, is pending until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final FancyButton mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    /**
     * Nine click callbacks, numbered 1 to 9 in the constructor; that number is the sourceId that
     * selects a branch in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback9;

    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Twelve slots: the root in slot 0 and the eleven bound views in slots 1 to 11.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (FancyButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.vAccount = (EditText) bindings[1];
        this.vAccount.setTag(null);
        this.vPassword = (EditText) bindings[3];
        this.vPassword.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback6 = new android.databinding.generated.callback.OnClickListener(this, 6);
        mCallback7 = new android.databinding.generated.callback.OnClickListener(this, 7);
        mCallback8 = new android.databinding.generated.callback.OnClickListener(this, 8);
        mCallback9 = new android.databinding.generated.callback.OnClickListener(this, 9);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set, and it also refreshes both texts, because the
                // masks 0x18 and 0x14 both include 0x10.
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

    /**
     * Each known id is cast to that variable's type before its setter runs, so a value of the
     * wrong type throws ClassCastException; an unknown id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case BR.handler :
                setHandler((LoginPresenter) variable);
                break;
            case BR.activity :
                setActivity((LoginActivity) variable);
                break;
            case BR.password :
                setPassword((String) variable);
                break;
            case BR.username :
                setUsername((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * A new presenter needs no reattachment, because the existing callbacks read mHandler on each
     * click.
     */
    public void setHandler(@Nullable LoginPresenter Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // executeBindings tests neither the handler bit nor the activity bit; only the text
            // bits 0x4 and 0x8 lead to view updates.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Nullable
    public LoginPresenter getHandler() {
        return mHandler;
    }
    public void setActivity(@Nullable LoginActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    @Nullable
    public LoginActivity getActivity() {
        return mActivity;
    }
    /**
     * Called both by the inverse listener and by outside callers; an outside value fills the
     * password field on the next rebind.
     */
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
    public void setUsername(@Nullable String Username) {
        this.mUsername = Username;
        synchronized(this) {
            // Example: typing "ab" in the account field calls this with "ab" and sets 0x8, and the
            // rebind writes "ab" back into vAccount through the 0x18 mask.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.username);
        super.requestRebind();
    }
    @Nullable
    public String getUsername() {
        return mUsername;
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
        // Copied once after the flags are cleared, so both text updates below use the values of
        // this pass.
        java.lang.String username = mUsername;
        java.lang.String password = mPassword;
        // Listeners and text watchers are set once, on the full rebind after invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
            this.mboundView5.setOnClickListener(mCallback3);
            this.mboundView6.setOnClickListener(mCallback4);
            this.mboundView7.setOnClickListener(mCallback5);
            this.mboundView8.setOnClickListener(mCallback6);
            this.mboundView9.setOnClickListener(mCallback7);
            this.mboundView10.setOnClickListener(mCallback8);
            this.mboundView11.setOnClickListener(mCallback9);
            // Only the last argument, the inverse listener, is supplied, so each edit of the field
            // runs vAccountandroidTextAttrChanged and nothing else.
            TextViewBindingAdapter.setTextWatcher(this.vAccount, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, vAccountandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.vPassword, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, vPasswordandroidTextAttrChanged);
        }
        // Example: after setUsername alone the flags are 0x8, and 0x8 & 0x18 is nonzero, so the
        // account text is set; 0x8 & 0x14 is 0, so the password field is not touched.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.vAccount, username);
        }
        // The password text is written on a password change (0x4) or a full rebind (0x10).
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.vPassword, password);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Clear-account click; ignored while no activity is set.
                LoginActivity activity = mActivity;
                if (activity != null) {
                    activity.clearUserName();
                }
                break;
            }
            case 2: {
                // Show-password click; it also goes to the activity and is ignored when none is
                // set.
                LoginActivity activity = mActivity;
                if (activity != null) {
                    activity.changePasswordType();
                }
                break;
            }
            case 3: {
                LoginPresenter handler = mHandler;
                // Read at click time, so these are the values last stored by the text listeners or
                // the setters, and either may be null if it was never set.
                java.lang.String username = mUsername;
                java.lang.String password = mPassword;
                if (handler != null) {
                    // The presenter receives both strings as they are, null included; this method
                    // checks nothing about them.
                    handler.login(username, password);
                }
                break;
            }
            case 4: {
                // Cases 4 to 9 each call one presenter method with no arguments, and each does
                // nothing while no presenter is set.
                LoginPresenter handler = mHandler;
                if (handler != null) {
                    handler.forgetPassword();
                }
                break;
            }
            case 5: {
                LoginPresenter handler = mHandler;
                if (handler != null) {
                    handler.register();
                }
                break;
            }
            case 6: {
                LoginPresenter handler = mHandler;
                if (handler != null) {
                    handler.changeIp();
                }
                break;
            }
            case 7: {
                LoginPresenter handler = mHandler;
                if (handler != null) {
                    handler.loginByWechat();
                }
                break;
            }
            case 8: {
                LoginPresenter handler = mHandler;
                if (handler != null) {
                    handler.loginByQQ();
                }
                break;
            }
            case 9: {
                // Last of the nine ids; a sourceId outside 1 to 9 matches no case and is ignored.
                LoginPresenter handler = mHandler;
                if (handler != null) {
                    handler.loginBySina();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener vAccountandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mUsername: what the user types is stored through setUsername.
            setUsername(TextViewBindingAdapter.getTextString(vAccount));
        }
    };
    /**
     * Same pattern for the password field: the rebind it triggers writes the stored text back
     * through the 0x14 mask.
     */
    private InverseBindingListener vPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mPassword: what the user types is stored through setPassword.
            setPassword(TextViewBindingAdapter.getTextString(vPassword));
        }
    };
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, com.sysanor.hanhua.R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and detached, then checked by bind before the binding is built.
        return bind(inflater.inflate(com.sysanor.hanhua.R.layout.activity_login, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag names the layout, so a view inflated from another layout, such as one tagged for
        // activity_edit, throws here.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): activity
        flag 2 (0x4L): password
        flag 3 (0x8L): username
        flag 4 (0x10L): null
    flag mapping end*/
}
