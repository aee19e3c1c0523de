package com.sysanor.hanhua.ui.main;

import android.support.annotation.NonNull;

import com.sysanor.hanhua.api.user.UserApi;
import com.sysanor.hanhua.bean.GroupInfo;
import com.sysanor.hanhua.di.PerActivity;
import com.sysanor.hanhua.ui.BaseActivity;
import com.sysanor.hanhua.utils.Navigator;

import javax.inject.Inject;

/**
 * Presenter of the main shell; opens the members' map of a circle.
 */
@PerActivity
public class MainPresenter implements MainContract.Presenter {

    private MainContract.View mView;
    private BaseActivity activity;
    private UserApi userApi;

    @Inject
    public MainPresenter(BaseActivity activity, UserApi userApi) {
        this.activity = activity;
        this.userApi = userApi;
    }

    @Override
    public void attachView(@NonNull MainContract.View view) {
        // Held until detachView; after that it is null, so code that reaches the view later must
        // check for null first.
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void map(GroupInfo info) {
        // The circle travels to GroupMapActivity as the "group" extra.
        Navigator.gotoGroupMap(activity, info);
    }
}
