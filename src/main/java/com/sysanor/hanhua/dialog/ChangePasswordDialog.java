/*
 * Shows a password-change form in a styled dialog. The constructor builds an ActivityComponent
 * from the activity's application component and module, then injects the user API and user
 * storage. Each time the dialog is shown, it binds the content view that BaseStyleDialog inflated
 * and wires the cancel and confirm buttons. Confirm checks the three fields and compares the MD5
 * of the entered original password with the stored user's password. Only then does it call
 * updatePassword with MD5 hashes. On success it stores the new hash in the cached user and
 * dismisses the dialog.
 */
package com.sysanor.hanhua.dialog;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.sysanor.hanhua.R;
import com.sysanor.hanhua.api.user.UserApi;
import com.sysanor.hanhua.bean.BaseResponseData;
import com.sysanor.hanhua.bean.EmptyObject;
import com.sysanor.hanhua.bean.User;
import com.sysanor.hanhua.components.retrofit.BaseSubscriber;
import com.sysanor.hanhua.components.retrofit.ExceptionHandle;
import com.sysanor.hanhua.components.storage.UserStorage;
import com.sysanor.hanhua.databinding.DialogChangepasswordBinding;
import com.sysanor.hanhua.di.component.ActivityComponent;
import com.sysanor.hanhua.di.component.DaggerActivityComponent;
import com.sysanor.hanhua.dialog.base.BaseStyle;
import com.sysanor.hanhua.dialog.base.BaseStyleDialog;
import com.sysanor.hanhua.dialog.base.LayoutLengthStyle;
import com.sysanor.hanhua.dialog.base.LayoutSizeStyle;
import com.sysanor.hanhua.ui.BaseActivity;
import com.ixvafen.common.utils.SecurityUtils;
import com.ixvafen.common.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import javax.inject.Inject;

public class ChangePasswordDialog extends BaseStyleDialog {

    BaseActivity mBaseActivity;

    @Inject
    UserApi mUserApi;
    @Inject
    UserStorage mUserStorage;

    private DialogChangepasswordBinding mBinding;


    private ActivityComponent mComponent;

    public ChangePasswordDialog(BaseActivity baseActivity) {
        // The width is 90% of the screen width and the height wraps the content; on a 1080 px wide
        // screen the content is 972 px wide.
        super(baseActivity, BaseStyle.Build.build(R.layout.dialog_changepassword, LayoutSizeStyle.Build.build(LayoutLengthStyle.STYLE_RATIO, 0.9f, LayoutLengthStyle.STYLE_WRAP)));
        this.mBaseActivity = baseActivity;
        // A component is built per dialog, and inject must finish here because the confirm handler
        // reads mUserApi and mUserStorage.
        mComponent = DaggerActivityComponent.builder().applicationComponent(mBaseActivity.getApplicationComponent())
                .activityModule(mBaseActivity.getActivityModule()).build();
        mComponent.inject(this);
    }

    @Override
    protected void onShowed() {
        super.onShowed();
        // mContentView exists only after BaseStyleDialog.onCreate, which is why binding happens on
        // show; onShowed runs on every show, so the listeners are set again each time.
        mBinding = DataBindingUtil.bind(mContentView);
        mBinding.vCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mDialog is this dialog itself, as set in BaseDialog.
                mDialog.cancel();
            }
        });
        mBinding.vConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Inputs are trimmed, so a field of only spaces counts as empty and spaces at
                // either end never reach the hash.
                final String oriPass = mBinding.vOriPassword.getText().toString().trim();
                final String newPass = mBinding.vNewPassword.getText().toString().trim();
                final String newPass2 = mBinding.vNewPassword2.getText().toString().trim();
                if ("".equals(oriPass)) {
                    ToastUtils.showLong(mContext, "原始密码不能为空");
                    return;
                }
                if ("".equals(newPass)) {
                    ToastUtils.showLong(mContext, "新密码不能为空");
                    return;
                }
                // An empty second entry is caught here, because an empty new password was already
                // rejected.
                if (!newPass.equals(newPass2)) {
                    ToastUtils.showLong(mContext, "两次输入的新密码不一致");
                    return;
                }
                // Compares hex digests case-insensitively against the hash held by the stored
                // user, so a stored user must exist before confirm is pressed.
                if (!SecurityUtils.md5(oriPass).equalsIgnoreCase(mUserStorage.getUser().password)) {
                    ToastUtils.showLong(mContext, "原始密码错误");
                    return;
                }
                // The uid is sent with the MD5 of both the original and the new password, never
                // the plain text.
                mUserApi.updatePassword(mUserStorage.getUid(), SecurityUtils.md5(oriPass), SecurityUtils.md5(newPass)).subscribe(new BaseSubscriber<BaseResponseData<EmptyObject>>(mBaseActivity) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        // On failure the dialog stays open, so the user can correct the input and
                        // retry.
                        Logger.e(e, e.message);
                        ToastUtils.showLong(ChangePasswordDialog.this.mContext, "请求失败,稍后请重试");
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(BaseResponseData<EmptyObject> emptyObjectBaseResponseData) {
                        Logger.i(emptyObjectBaseResponseData.msg);
                        ToastUtils.showLong(ChangePasswordDialog.this.mContext, "修改成功");
                        // Saving the new hash in the cached user keeps the next original-password
                        // check in this dialog in step with the server.
                        User user = mUserStorage.getUser();
                        user.password = SecurityUtils.md5(newPass);
                        mUserStorage.saveUser(user);
                        ChangePasswordDialog.this.dismiss();
                    }
                });
            }
        });
    }
}
