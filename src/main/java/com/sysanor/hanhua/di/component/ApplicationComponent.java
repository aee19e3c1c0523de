/*
 * Declares the app-wide Dagger component, built from ApplicationModule and ApiModule and marked
 * @Singleton so each exposed object is created once per component. Its getters are the only
 * bindings that dependent components, such as the activity and service components, can see.
 * MyApplication's fields are filled through it.
 */
package com.sysanor.hanhua.di.component;

import android.app.Service;
import android.content.Context;

import com.sysanor.hanhua.MyApplication;
import com.sysanor.hanhua.api.charge.ChargeApi;
import com.sysanor.hanhua.api.group.GroupApi;
import com.sysanor.hanhua.api.message.MessageApi;
import com.sysanor.hanhua.api.present.PresentApi;
import com.sysanor.hanhua.api.system.SystemApi;
import com.sysanor.hanhua.api.user.UserApi;
import com.sysanor.hanhua.api.worldchannel.WorldChannelApi;
import com.sysanor.hanhua.components.okhttp.OkHttpHelper;
import com.sysanor.hanhua.components.storage.UserStorage;
import com.sysanor.hanhua.di.module.ApiModule;
import com.sysanor.hanhua.di.module.ApplicationModule;
import com.sysanor.hanhua.ui.BaseActivity;

import dagger.Component;

import javax.inject.Singleton;

/**
 * MyApplication依赖的组建
 * <p/>
 * 声明的所有方法都会在dagger2帮我们生成的DaggerApplicationComponent中具体实现
 */
@Singleton
@Component(modules = {ApplicationModule.class, ApiModule.class})
public interface ApplicationComponent {
    Context getContext();

    UserApi getUserApi();

    MessageApi getMessageApi();

    SystemApi getSystemApi();

    ChargeApi getChargeApi();

    GroupApi getGroupApi();

    WorldChannelApi getWorldChannelApi();

    UserStorage getUserStorage();

    PresentApi getPresentApi();

    OkHttpHelper getOkHttpHelper();

    void inject(MyApplication mApplication);

    // The generated body is a no-op, so calling it fills nothing.
    void inject(BaseActivity activity);

    // Like the BaseActivity overload, this is generated as a no-op, since Service itself declares
    // no @Inject fields.
    void inject(Service service);
}
