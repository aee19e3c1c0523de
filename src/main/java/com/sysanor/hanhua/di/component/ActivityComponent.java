/*
 * Declares the Dagger component for screens, dialogs and fragments. Its generated class is built
 * from ActivityModule plus an ApplicationComponent instance. Through that instance it can reach
 * only the objects ApplicationComponent exposes with getter methods, such as the API clients and
 * UserStorage. Bindings marked @PerActivity are created once per component instance. The caller
 * builds one component with its ApplicationComponent, then calls the matching inject overload to
 * fill a target's @Inject fields.
 */
package com.sysanor.hanhua.di.component;

import com.sysanor.hanhua.di.PerActivity;
import com.sysanor.hanhua.di.module.ActivityModule;
import com.sysanor.hanhua.dialog.ChangePasswordDialog;
import com.sysanor.hanhua.ui.BaseActivity;
import com.sysanor.hanhua.ui.aboutapp.AboutAppActivity;
import com.sysanor.hanhua.ui.accountconfig.AccoutConfigActivity;
import com.sysanor.hanhua.ui.addmessageboard.AddMessageBoardActivity;
import com.sysanor.hanhua.ui.becomemanager.BecomeManagerActivity;
import com.sysanor.hanhua.ui.charge.ChargeActivity;
import com.sysanor.hanhua.ui.circleconversation.CircleConversationActivity;
import com.sysanor.hanhua.ui.circleconversation.fragment.CircleConversationFragment;
import com.sysanor.hanhua.ui.circleconversation.fragment.MessageBoardFragment;
import com.sysanor.hanhua.ui.circleconversation.fragment.WorldTopicFragment;
import com.sysanor.hanhua.ui.circleinfo.CircleInfoActivity;
import com.sysanor.hanhua.ui.conversation.ConversationActivity;
import com.sysanor.hanhua.ui.edit.EditActivity;
import com.sysanor.hanhua.ui.feedback.FeedbackActivity;
import com.sysanor.hanhua.ui.findpassword.FindPasswordActivity;
import com.sysanor.hanhua.ui.groupmap.GroupMapActivity;
import com.sysanor.hanhua.ui.login.LoginActivity;
import com.sysanor.hanhua.ui.main.MainActivity;
import com.sysanor.hanhua.ui.main.fragment.ContactFragment;
import com.sysanor.hanhua.ui.main.fragment.ContactPresenter;
import com.sysanor.hanhua.ui.main.fragment.MainFragment;
import com.sysanor.hanhua.ui.main.fragment.MapFragment;
import com.sysanor.hanhua.ui.main.fragment.MineFragment;
import com.sysanor.hanhua.ui.mygroup.MyGroupActivity;
import com.sysanor.hanhua.ui.notified.NotifiedActivity;
import com.sysanor.hanhua.ui.personalinfo.PersonalInfoActivity;
import com.sysanor.hanhua.ui.privateconfig.PrivateConfigActivity;
import com.sysanor.hanhua.ui.register.RegisterActivity;
import com.sysanor.hanhua.ui.registercomplete.RegisterCompleteActivity;
import com.sysanor.hanhua.ui.splash.SplashActivity;

import dagger.Component;

/**
 * Activity依赖组建
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class})
public interface ActivityComponent {
    // Exposes a BaseActivity binding. ApplicationComponent offers none, so Dagger must resolve it
    // within this component's own graph, meaning ActivityModule or an @Inject constructor.
    BaseActivity getBaseActivity();

    // Each inject overload fills the fields of exactly its parameter type. The overload is chosen
    // at compile time from the argument's static type. A target held only as BaseActivity or a
    // plain Fragment has no matching overload here and will not compile until it is cast or an
    // overload is added.
    void inject(LoginActivity activity);

    void inject(MainActivity activity);

    void inject(RegisterActivity activity);

    void inject(FindPasswordActivity activity);

    void inject(ConversationActivity activity);

    void inject(SplashActivity activity);

    // A presenter is injected here too, so its own @Inject fields are filled from the same
    // activity-scoped graph.
    void inject(ContactPresenter presenter);

    void inject(ContactFragment fragment);

    void inject(MainFragment fragment);

    void inject(CircleConversationFragment fragment);

    void inject(MapFragment fragment);

    void inject(MineFragment fragment);

    void inject(RegisterCompleteActivity activity);

    // The dialog draws on the same graph, so a @PerActivity object it asks for is the same
    // instance its hosting screen got, provided both are injected from one component.
    void inject(ChangePasswordDialog dialog);

    void inject(MessageBoardFragment fragment);

    void inject(WorldTopicFragment worldTopicFragment);

    void inject(CircleConversationActivity circleConversationActivity);

    void inject(CircleInfoActivity circleInfoActivity);

    void inject(AddMessageBoardActivity addMessageBoardActivity);

    void inject(NotifiedActivity notifiedActivity);

    void inject(AccoutConfigActivity accoutConfigActivity);

    void inject(AboutAppActivity aboutAppActivity);

    void inject(PrivateConfigActivity privateConfigActivity);

    void inject(PersonalInfoActivity personalInfoActivity);

    void inject(EditActivity editActivity);

    void inject(ChargeActivity chargeActivity);

    void inject(FeedbackActivity feedbackActivity);

    void inject(MyGroupActivity myGroupActivity);

    void inject(GroupMapActivity groupMapActivity);

    void inject(BecomeManagerActivity becomeManagerActivity);
}
