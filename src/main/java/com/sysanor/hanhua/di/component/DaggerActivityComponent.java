/*
 * Builds the dependency graph for one screen scope and fills the injectable members of activities,
 * fragments and a dialog. The nested Builder collects an ActivityModule and an
 * ApplicationComponent, and build() checks that both are present before calling the private
 * constructor. The constructor runs initialize() once, which creates every Provider and
 * MembersInjector in an order where each one exists before anything that consumes it. API and
 * storage objects are fetched from the ApplicationComponent on every request, while the
 * BaseActivity and several presenters are wrapped in DoubleCheck so each is built only once per
 * component. Each inject() overload passes its target to the injector that initialize() prepared
 * for that type.
 */
package com.sysanor.hanhua.di.component;

import com.sysanor.hanhua.api.charge.ChargeApi;
import com.sysanor.hanhua.api.group.GroupApi;
import com.sysanor.hanhua.api.message.MessageApi;
import com.sysanor.hanhua.api.present.PresentApi;
import com.sysanor.hanhua.api.system.SystemApi;
import com.sysanor.hanhua.api.user.UserApi;
import com.sysanor.hanhua.api.worldchannel.WorldChannelApi;
import com.sysanor.hanhua.components.storage.UserStorage;
import com.sysanor.hanhua.di.module.ActivityModule;
import com.sysanor.hanhua.di.module.ActivityModule_ProvideBaseActivityFactory;
import com.sysanor.hanhua.dialog.ChangePasswordDialog;
import com.sysanor.hanhua.dialog.ChangePasswordDialog_MembersInjector;
import com.sysanor.hanhua.ui.BaseActivity;
import com.sysanor.hanhua.ui.aboutapp.AboutAppActivity;
import com.sysanor.hanhua.ui.aboutapp.AboutAppActivity_MembersInjector;
import com.sysanor.hanhua.ui.aboutapp.AboutAppPresenter;
import com.sysanor.hanhua.ui.aboutapp.AboutAppPresenter_Factory;
import com.sysanor.hanhua.ui.accountconfig.AccoutConfigActivity;
import com.sysanor.hanhua.ui.accountconfig.AccoutConfigActivity_MembersInjector;
import com.sysanor.hanhua.ui.accountconfig.AccoutConfigPresenter;
import com.sysanor.hanhua.ui.accountconfig.AccoutConfigPresenter_Factory;
import com.sysanor.hanhua.ui.addmessageboard.AddMessageBoardActivity;
import com.sysanor.hanhua.ui.addmessageboard.AddMessageBoardActivity_MembersInjector;
import com.sysanor.hanhua.ui.addmessageboard.AddMessageBoardPresenter;
import com.sysanor.hanhua.ui.addmessageboard.AddMessageBoardPresenter_Factory;
import com.sysanor.hanhua.ui.becomemanager.BecomeManagerActivity;
import com.sysanor.hanhua.ui.becomemanager.BecomeManagerActivity_MembersInjector;
import com.sysanor.hanhua.ui.becomemanager.BecomeManagerPresenter;
import com.sysanor.hanhua.ui.becomemanager.BecomeManagerPresenter_Factory;
import com.sysanor.hanhua.ui.charge.ChargeActivity;
import com.sysanor.hanhua.ui.charge.ChargeActivity_MembersInjector;
import com.sysanor.hanhua.ui.charge.ChargePresenter;
import com.sysanor.hanhua.ui.charge.ChargePresenter_Factory;
import com.sysanor.hanhua.ui.circleconversation.CircleConversationActivity;
import com.sysanor.hanhua.ui.circleconversation.CircleConversationActivity_MembersInjector;
import com.sysanor.hanhua.ui.circleconversation.fragment.CircleConversationFragment;
import com.sysanor.hanhua.ui.circleconversation.fragment.CircleConversationFragment_MembersInjector;
import com.sysanor.hanhua.ui.circleconversation.fragment.CircleConversationPresenter;
import com.sysanor.hanhua.ui.circleconversation.fragment.CircleConversationPresenter_Factory;
import com.sysanor.hanhua.ui.circleconversation.fragment.MessageBoardFragment;
import com.sysanor.hanhua.ui.circleconversation.fragment.MessageBoardFragment_MembersInjector;
import com.sysanor.hanhua.ui.circleconversation.fragment.MessageBoardPresenter;
import com.sysanor.hanhua.ui.circleconversation.fragment.MessageBoardPresenter_Factory;
import com.sysanor.hanhua.ui.circleconversation.fragment.WorldTopicFragment;
import com.sysanor.hanhua.ui.circleconversation.fragment.WorldTopicFragment_MembersInjector;
import com.sysanor.hanhua.ui.circleconversation.fragment.WorldTopicPresenter;
import com.sysanor.hanhua.ui.circleconversation.fragment.WorldTopicPresenter_Factory;
import com.sysanor.hanhua.ui.circleinfo.CircleInfoActivity;
import com.sysanor.hanhua.ui.circleinfo.CircleInfoActivity_MembersInjector;
import com.sysanor.hanhua.ui.circleinfo.CircleInfoPresenter;
import com.sysanor.hanhua.ui.circleinfo.CircleInfoPresenter_Factory;
import com.sysanor.hanhua.ui.conversation.ConversationActivity;
import com.sysanor.hanhua.ui.conversation.ConversationActivity_MembersInjector;
import com.sysanor.hanhua.ui.conversation.ConversationPresenter;
import com.sysanor.hanhua.ui.conversation.ConversationPresenter_Factory;
import com.sysanor.hanhua.ui.edit.EditActivity;
import com.sysanor.hanhua.ui.edit.EditActivity_MembersInjector;
import com.sysanor.hanhua.ui.edit.EditPresenter;
import com.sysanor.hanhua.ui.edit.EditPresenter_Factory;
import com.sysanor.hanhua.ui.feedback.FeedbackActivity;
import com.sysanor.hanhua.ui.feedback.FeedbackActivity_MembersInjector;
import com.sysanor.hanhua.ui.feedback.FeedbackPresenter;
import com.sysanor.hanhua.ui.feedback.FeedbackPresenter_Factory;
import com.sysanor.hanhua.ui.findpassword.FindPasswordActivity;
import com.sysanor.hanhua.ui.findpassword.FindPasswordActivity_MembersInjector;
import com.sysanor.hanhua.ui.findpassword.FindPasswordPresenter;
import com.sysanor.hanhua.ui.findpassword.FindPasswordPresenter_Factory;
import com.sysanor.hanhua.ui.groupmap.GroupMapActivity;
import com.sysanor.hanhua.ui.groupmap.GroupMapActivity_MembersInjector;
import com.sysanor.hanhua.ui.groupmap.GroupMapPresenter;
import com.sysanor.hanhua.ui.groupmap.GroupMapPresenter_Factory;
import com.sysanor.hanhua.ui.login.LoginActivity;
import com.sysanor.hanhua.ui.login.LoginActivity_MembersInjector;
import com.sysanor.hanhua.ui.login.LoginPresenter;
import com.sysanor.hanhua.ui.login.LoginPresenter_Factory;
import com.sysanor.hanhua.ui.main.MainActivity;
import com.sysanor.hanhua.ui.main.MainActivity_MembersInjector;
import com.sysanor.hanhua.ui.main.MainPresenter;
import com.sysanor.hanhua.ui.main.MainPresenter_Factory;
import com.sysanor.hanhua.ui.main.fragment.ContactFragment;
import com.sysanor.hanhua.ui.main.fragment.ContactFragment_MembersInjector;
import com.sysanor.hanhua.ui.main.fragment.ContactPresenter;
import com.sysanor.hanhua.ui.main.fragment.ContactPresenter_Factory;
import com.sysanor.hanhua.ui.main.fragment.MainFragment;
import com.sysanor.hanhua.ui.main.fragment.MainFragmentPresenter;
import com.sysanor.hanhua.ui.main.fragment.MainFragmentPresenter_Factory;
import com.sysanor.hanhua.ui.main.fragment.MainFragment_MembersInjector;
import com.sysanor.hanhua.ui.main.fragment.MapFragment;
import com.sysanor.hanhua.ui.main.fragment.MapFragment_MembersInjector;
import com.sysanor.hanhua.ui.main.fragment.MapPresenter;
import com.sysanor.hanhua.ui.main.fragment.MapPresenter_Factory;
import com.sysanor.hanhua.ui.main.fragment.MineFragment;
import com.sysanor.hanhua.ui.main.fragment.MineFragment_MembersInjector;
import com.sysanor.hanhua.ui.main.fragment.MinePresenter;
import com.sysanor.hanhua.ui.main.fragment.MinePresenter_Factory;
import com.sysanor.hanhua.ui.mygroup.MyGroupActivity;
import com.sysanor.hanhua.ui.mygroup.MyGroupActivity_MembersInjector;
import com.sysanor.hanhua.ui.mygroup.MyGroupPresenter;
import com.sysanor.hanhua.ui.mygroup.MyGroupPresenter_Factory;
import com.sysanor.hanhua.ui.notified.NotifiedActivity;
import com.sysanor.hanhua.ui.notified.NotifiedActivity_MembersInjector;
import com.sysanor.hanhua.ui.notified.NotifiedPresenter;
import com.sysanor.hanhua.ui.notified.NotifiedPresenter_Factory;
import com.sysanor.hanhua.ui.personalinfo.PersonalInfoActivity;
import com.sysanor.hanhua.ui.personalinfo.PersonalInfoActivity_MembersInjector;
import com.sysanor.hanhua.ui.personalinfo.PersonalInfoPresenter;
import com.sysanor.hanhua.ui.personalinfo.PersonalInfoPresenter_Factory;
import com.sysanor.hanhua.ui.privateconfig.PrivateConfigActivity;
import com.sysanor.hanhua.ui.privateconfig.PrivateConfigActivity_MembersInjector;
import com.sysanor.hanhua.ui.privateconfig.PrivateConfigPresenter;
import com.sysanor.hanhua.ui.privateconfig.PrivateConfigPresenter_Factory;
import com.sysanor.hanhua.ui.register.RegisterActivity;
import com.sysanor.hanhua.ui.register.RegisterActivity_MembersInjector;
import com.sysanor.hanhua.ui.register.RegisterPresenter;
import com.sysanor.hanhua.ui.register.RegisterPresenter_Factory;
import com.sysanor.hanhua.ui.registercomplete.RegisterCompleteActivity;
import com.sysanor.hanhua.ui.registercomplete.RegisterCompleteActivity_MembersInjector;
import com.sysanor.hanhua.ui.registercomplete.RegisterCompletePresenter;
import com.sysanor.hanhua.ui.registercomplete.RegisterCompletePresenter_Factory;
import com.sysanor.hanhua.ui.splash.SplashActivity;
import com.sysanor.hanhua.ui.splash.SplashActivity_MembersInjector;
import com.sysanor.hanhua.ui.splash.SplashPresenter;
import com.sysanor.hanhua.ui.splash.SplashPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements ActivityComponent by holding one Provider per presenter or dependency and one
 * MembersInjector per injectable screen type, all assigned in initialize(). None of these fields
 * change after the constructor returns. A separate component instance therefore has its own cached
 * BaseActivity and its own cached presenters.
 */
@SuppressWarnings("unchecked")
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Wrapped in DoubleCheck, so every presenter factory and getBaseActivity() in this component
   * share one BaseActivity instance.
   */
  private Provider<BaseActivity> provideBaseActivityProvider;

  /**
   * Each get() calls the ApplicationComponent again, so this provider caches nothing itself.
   * Whether the same UserApi comes back each time depends on the ApplicationComponent.
   */
  private Provider<UserApi> getUserApiProvider;

  /**
   * Fetches UserStorage through the ApplicationComponent on each get(), in the same way as
   * getUserApiProvider.
   */
  private Provider<UserStorage> getUserStorageProvider;

  /**
   * Cached through DoubleCheck, so any two get() calls on this provider return the same
   * LoginPresenter for the life of this component.
   */
  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private Provider<RegisterPresenter> registerPresenterProvider;

  private MembersInjector<RegisterActivity> registerActivityMembersInjector;

  private Provider<RegisterCompletePresenter> registerCompletePresenterProvider;

  private MembersInjector<RegisterCompleteActivity> registerCompleteActivityMembersInjector;

  private Provider<SplashPresenter> splashPresenterProvider;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private Provider<ConversationPresenter> conversationPresenterProvider;

  private MembersInjector<ConversationActivity> conversationActivityMembersInjector;

  private Provider<MainPresenter> mainPresenterProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  /**
   * Created partway through initialize(), so only the providers and injectors assigned after it
   * can receive it.
   */
  private Provider<GroupApi> getGroupApiProvider;

  private MembersInjector<CircleConversationActivity> circleConversationActivityMembersInjector;

  private Provider<SystemApi> getSystemApiProvider;

  private Provider<AboutAppPresenter> aboutAppPresenterProvider;

  private MembersInjector<AboutAppActivity> aboutAppActivityMembersInjector;

  private Provider<AccoutConfigPresenter> accoutConfigPresenterProvider;

  private MembersInjector<AccoutConfigActivity> accoutConfigActivityMembersInjector;

  private Provider<FeedbackPresenter> feedbackPresenterProvider;

  private MembersInjector<FeedbackActivity> feedbackActivityMembersInjector;

  private Provider<GroupMapPresenter> groupMapPresenterProvider;

  private MembersInjector<GroupMapActivity> groupMapActivityMembersInjector;

  private Provider<NotifiedPresenter> notifiedPresenterProvider;

  private MembersInjector<NotifiedActivity> notifiedActivityMembersInjector;

  private Provider<PersonalInfoPresenter> personalInfoPresenterProvider;

  private MembersInjector<PersonalInfoActivity> personalInfoActivityMembersInjector;

  private Provider<PrivateConfigPresenter> privateConfigPresenterProvider;

  private MembersInjector<PrivateConfigActivity> privateConfigActivityMembersInjector;

  private Provider<MyGroupPresenter> myGroupPresenterProvider;

  private MembersInjector<MyGroupActivity> myGroupActivityMembersInjector;

  private Provider<MessageApi> getMessageApiProvider;

  /**
   * Unlike the login-style presenters, this provider is the bare factory without DoubleCheck, so
   * this component keeps no cached MessageBoardPresenter.
   */
  private Provider<MessageBoardPresenter> messageBoardPresenterProvider;

  private MembersInjector<MessageBoardFragment> messageBoardFragmentMembersInjector;

  private Provider<AddMessageBoardPresenter> addMessageBoardPresenterProvider;

  private MembersInjector<AddMessageBoardActivity> addMessageBoardActivityMembersInjector;

  private Provider<MinePresenter> minePresenterProvider;

  private MembersInjector<MineFragment> mineFragmentMembersInjector;

  private Provider<PresentApi> getPresentApiProvider;

  private Provider<CircleConversationPresenter> circleConversationPresenterProvider;

  private MembersInjector<CircleConversationFragment> circleConversationFragmentMembersInjector;

  private Provider<MainFragmentPresenter> mainFragmentPresenterProvider;

  private MembersInjector<MainFragment> mainFragmentMembersInjector;

  private Provider<ContactPresenter> contactPresenterProvider;

  private MembersInjector<ContactFragment> contactFragmentMembersInjector;

  /**
   * The dialog gets its dependencies directly from the API and storage providers, with no
   * presenter in between.
   */
  private MembersInjector<ChangePasswordDialog> changePasswordDialogMembersInjector;

  private Provider<BecomeManagerPresenter> becomeManagerPresenterProvider;

  private MembersInjector<BecomeManagerActivity> becomeManagerActivityMembersInjector;

  private Provider<ChargeApi> getChargeApiProvider;

  private Provider<ChargePresenter> chargePresenterProvider;

  private MembersInjector<ChargeActivity> chargeActivityMembersInjector;

  private Provider<FindPasswordPresenter> findPasswordPresenterProvider;

  private MembersInjector<FindPasswordActivity> findPasswordActivityMembersInjector;

  private Provider<MapPresenter> mapPresenterProvider;

  private MembersInjector<MapFragment> mapFragmentMembersInjector;

  private Provider<WorldChannelApi> getWorldChannelApiProvider;

  private Provider<WorldTopicPresenter> worldTopicPresenterProvider;

  private MembersInjector<WorldTopicFragment> worldTopicFragmentMembersInjector;

  private Provider<EditPresenter> editPresenterProvider;

  private MembersInjector<EditActivity> editActivityMembersInjector;

  private Provider<CircleInfoPresenter> circleInfoPresenterProvider;

  private MembersInjector<CircleInfoActivity> circleInfoActivityMembersInjector;

  /**
   * Reached only through Builder.build(), which has already rejected a missing module or
   * ApplicationComponent. The assert runs only when the JVM has assertions enabled.
   */
  private DaggerActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns an empty Builder, and both setters must be called before build() will succeed.
   */
  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // DoubleCheck makes the module's BaseActivity binding lazy and single-instance. The first
    // get() asks the module, and later calls return the stored result.
    this.provideBaseActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideBaseActivityFactory.create(builder.activityModule));

    // This anonymous Factory adapts the ApplicationComponent's getUserApi() accessor to the
    // Provider interface that the presenter factories expect.
    this.getUserApiProvider =
        new Factory<UserApi>() {
          // The ApplicationComponent is copied from the builder when the Factory is created, so
          // later calls to the builder setter do not reach this component.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public UserApi get() {
            // A null from the ApplicationComponent accessor is turned into a NullPointerException
            // with this message at the point of use, instead of being handed on to a presenter.
            return Preconditions.checkNotNull(
                applicationComponent.getUserApi(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Built in the same way as getUserApiProvider, and it must also come before the first
    // presenter that takes UserStorage.
    this.getUserStorageProvider =
        new Factory<UserStorage>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public UserStorage get() {
            return Preconditions.checkNotNull(
                applicationComponent.getUserStorage(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The argument order here must match the constructor order that LoginPresenter_Factory
    // expects: activity, then UserApi, then UserStorage. Swapping two providers of different types
    // would not compile.
    this.loginPresenterProvider =
        DoubleCheck.provider(
            LoginPresenter_Factory.create(
                provideBaseActivityProvider, getUserApiProvider, getUserStorageProvider));

    // The activity's presenter comes from the cached provider, so injecting two LoginActivity
    // objects with one component hands both the same presenter.
    this.loginActivityMembersInjector = LoginActivity_MembersInjector.create(loginPresenterProvider);

    // Uses the same three shared providers as the login presenter but has its own DoubleCheck, so
    // RegisterPresenter and LoginPresenter remain separate instances.
    this.registerPresenterProvider =
        DoubleCheck.provider(
            RegisterPresenter_Factory.create(
                provideBaseActivityProvider, getUserApiProvider, getUserStorageProvider));

    this.registerActivityMembersInjector = RegisterActivity_MembersInjector.create(registerPresenterProvider);

    this.registerCompletePresenterProvider =
        DoubleCheck.provider(
            RegisterCompletePresenter_Factory.create(
                provideBaseActivityProvider, getUserApiProvider, getUserStorageProvider));

    this.registerCompleteActivityMembersInjector =
        RegisterCompleteActivity_MembersInjector.create(registerCompletePresenterProvider);

    // SplashPresenter takes the same three inputs as the login and register presenters and is
    // cached in the same way.
    this.splashPresenterProvider =
        DoubleCheck.provider(
            SplashPresenter_Factory.create(
                provideBaseActivityProvider, getUserApiProvider, getUserStorageProvider));

    this.splashActivityMembersInjector = SplashActivity_MembersInjector.create(splashPresenterProvider);

    // Depends only on the BaseActivity, so no API or storage provider has to exist before this
    // line.
    this.conversationPresenterProvider =
        DoubleCheck.provider(ConversationPresenter_Factory.create(provideBaseActivityProvider));

    this.conversationActivityMembersInjector =
        ConversationActivity_MembersInjector.create(conversationPresenterProvider);

    // MainPresenter takes the activity and UserApi but not UserStorage.
    this.mainPresenterProvider =
        DoubleCheck.provider(MainPresenter_Factory.create(provideBaseActivityProvider, getUserApiProvider));

    // MainActivity receives UserApi directly as well as through its presenter, so the injector
    // needs both providers.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(mainPresenterProvider, getUserApiProvider);

    this.getGroupApiProvider =
        new Factory<GroupApi>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public GroupApi get() {
            return Preconditions.checkNotNull(
                applicationComponent.getGroupApi(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // CircleConversationActivity receives only the GroupApi and no presenter.
    this.circleConversationActivityMembersInjector =
        CircleConversationActivity_MembersInjector.create(getGroupApiProvider);

    // Assigned just before AboutAppPresenter and FeedbackPresenter, which are the consumers that
    // use it.
    this.getSystemApiProvider =
        new Factory<SystemApi>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public SystemApi get() {
            return Preconditions.checkNotNull(
                applicationComponent.getSystemApi(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Cached through DoubleCheck, like the other activity presenters up to MyGroupPresenter.
    this.aboutAppPresenterProvider = DoubleCheck.provider(AboutAppPresenter_Factory.create(provideBaseActivityProvider, getSystemApiProvider));

    this.aboutAppActivityMembersInjector = AboutAppActivity_MembersInjector.create(aboutAppPresenterProvider);

    // This presenter gets UserStorage but no network API.
    this.accoutConfigPresenterProvider = DoubleCheck.provider(AccoutConfigPresenter_Factory.create(provideBaseActivityProvider, getUserStorageProvider));

    this.accoutConfigActivityMembersInjector = AccoutConfigActivity_MembersInjector.create(accoutConfigPresenterProvider);

    this.feedbackPresenterProvider = DoubleCheck.provider(FeedbackPresenter_Factory.create(provideBaseActivityProvider, getSystemApiProvider, getUserStorageProvider));

    this.feedbackActivityMembersInjector = FeedbackActivity_MembersInjector.create(feedbackPresenterProvider);

    this.groupMapPresenterProvider = DoubleCheck.provider(GroupMapPresenter_Factory.create(provideBaseActivityProvider, getUserApiProvider));

    // The GroupMapActivity injector takes UserStorage as a second direct dependency next to the
    // cached presenter.
    this.groupMapActivityMembersInjector = GroupMapActivity_MembersInjector.create(groupMapPresenterProvider, getUserStorageProvider);

    // NotifiedPresenter_Factory takes UserStorage before UserApi, which is the reverse of the
    // login presenter's order. Each factory's own parameter order decides this.
    this.notifiedPresenterProvider = DoubleCheck.provider(NotifiedPresenter_Factory.create(provideBaseActivityProvider, getUserStorageProvider, getUserApiProvider));

    this.notifiedActivityMembersInjector = NotifiedActivity_MembersInjector.create(notifiedPresenterProvider);


    this.personalInfoPresenterProvider = DoubleCheck.provider(PersonalInfoPresenter_Factory.create(provideBaseActivityProvider, getUserApiProvider, getGroupApiProvider));

    // For this injector the storage provider is passed first and the presenter second, as
    // PersonalInfoActivity_MembersInjector.create expects.
    this.personalInfoActivityMembersInjector = PersonalInfoActivity_MembersInjector.create(getUserStorageProvider, this.personalInfoPresenterProvider);

    this.privateConfigPresenterProvider = DoubleCheck.provider(PrivateConfigPresenter_Factory.create(provideBaseActivityProvider, getUserApiProvider, getUserStorageProvider));

    this.privateConfigActivityMembersInjector = PrivateConfigActivity_MembersInjector.create(privateConfigPresenterProvider, this.getUserStorageProvider);

    // Takes four dependencies: the activity, UserApi, GroupApi and UserStorage. This is the widest
    // presenter signature in this scope apart from the other four-input presenters below.
    this.myGroupPresenterProvider = DoubleCheck.provider(MyGroupPresenter_Factory.create(provideBaseActivityProvider, getUserApiProvider, getGroupApiProvider, getUserStorageProvider));

    this.myGroupActivityMembersInjector = MyGroupActivity_MembersInjector.create(myGroupPresenterProvider);

    // Fetches MessageApi from the ApplicationComponent on each get(). It is only needed from here
    // on, by the message board presenters and fragment.
    this.getMessageApiProvider =
        new Factory<MessageApi>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public MessageApi get() {
            return Preconditions.checkNotNull(
                applicationComponent.getMessageApi(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // No DoubleCheck is applied here, so this component does not cache MessageBoardPresenter. Any
    // reuse between injections depends on MessageBoardPresenter_Factory.
    this.messageBoardPresenterProvider = MessageBoardPresenter_Factory.create(provideBaseActivityProvider, this.getMessageApiProvider, this.getUserStorageProvider);

    // The fragment takes MessageApi and UserStorage directly in addition to its presenter.
    this.messageBoardFragmentMembersInjector = MessageBoardFragment_MembersInjector.create(messageBoardPresenterProvider, getMessageApiProvider, this.getUserStorageProvider);


    // Built from the same three providers as MessageBoardPresenter. Being uncached, it shares no
    // instance with that presenter through this component.
    this.addMessageBoardPresenterProvider = AddMessageBoardPresenter_Factory.create(provideBaseActivityProvider, this.getMessageApiProvider, this.getUserStorageProvider);

    this.addMessageBoardActivityMembersInjector = AddMessageBoardActivity_MembersInjector.create(this.addMessageBoardPresenterProvider);

    // MinePresenter_Factory takes UserStorage before UserApi. This provider is not cached by the
    // component.
    this.minePresenterProvider = MinePresenter_Factory.create(provideBaseActivityProvider, this.getUserStorageProvider, this.getUserApiProvider);

    this.mineFragmentMembersInjector = MineFragment_MembersInjector.create(this.minePresenterProvider, this.getUserStorageProvider);


    // Used only by CircleConversationPresenter just below.
    this.getPresentApiProvider =
        new Factory<PresentApi>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public PresentApi get() {
            return Preconditions.checkNotNull(
                applicationComponent.getPresentApi(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Another uncached presenter, built from the activity, UserApi, PresentApi and UserStorage.
    this.circleConversationPresenterProvider = CircleConversationPresenter_Factory.create(provideBaseActivityProvider, getUserApiProvider, getPresentApiProvider, getUserStorageProvider);

    this.circleConversationFragmentMembersInjector = CircleConversationFragment_MembersInjector.create(circleConversationPresenterProvider);


    // MainFragmentPresenter is not cached here, and MainFragment also receives UserStorage
    // directly through its injector.
    this.mainFragmentPresenterProvider = MainFragmentPresenter_Factory.create(provideBaseActivityProvider, getUserApiProvider, getUserStorageProvider);

    this.mainFragmentMembersInjector = MainFragment_MembersInjector.create(this.mainFragmentPresenterProvider, this.getUserStorageProvider);

    // ContactPresenter gets its dependencies through this factory's constructor. That is why
    // inject(ContactPresenter) further down has no members to fill.
    this.contactPresenterProvider = ContactPresenter_Factory.create(provideBaseActivityProvider, getUserApiProvider, getUserStorageProvider);

    this.contactFragmentMembersInjector = ContactFragment_MembersInjector.create(this.contactPresenterProvider);

    // This injector takes UserApi then UserStorage, and no BaseActivity is involved.
    this.changePasswordDialogMembersInjector = ChangePasswordDialog_MembersInjector.create(getUserApiProvider, getUserStorageProvider);

    // GroupApi comes before UserApi in this presenter's signature. The provider is not cached by
    // the component.
    this.becomeManagerPresenterProvider = BecomeManagerPresenter_Factory.create(provideBaseActivityProvider, getGroupApiProvider, getUserApiProvider, getUserStorageProvider);

    this.becomeManagerActivityMembersInjector = BecomeManagerActivity_MembersInjector.create(getUserStorageProvider, becomeManagerPresenterProvider);

    // ChargeApi is requested from the ApplicationComponent on every get(), and only
    // ChargePresenter consumes it.
    this.getChargeApiProvider =
        new Factory<ChargeApi>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ChargeApi get() {
            return Preconditions.checkNotNull(
                applicationComponent.getChargeApi(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // ChargePresenter takes four inputs, with the API first and UserApi last.
    this.chargePresenterProvider = ChargePresenter_Factory.create(provideBaseActivityProvider, getChargeApiProvider, getUserStorageProvider, this.getUserApiProvider);

    // The storage provider comes first in this injector's arguments, and the presenter comes
    // second.
    this.chargeActivityMembersInjector = ChargeActivity_MembersInjector.create(getUserStorageProvider, chargePresenterProvider);

    this.findPasswordPresenterProvider = DoubleCheck.provider(FindPasswordPresenter_Factory.create(provideBaseActivityProvider, getUserApiProvider, getUserStorageProvider));

    this.findPasswordActivityMembersInjector = FindPasswordActivity_MembersInjector.create(findPasswordPresenterProvider, getUserStorageProvider);

    // MapPresenter takes the same four inputs as BecomeManagerPresenter, in the same order, but it
    // is a separate uncached provider.
    this.mapPresenterProvider = MapPresenter_Factory.create(provideBaseActivityProvider, getGroupApiProvider, getUserApiProvider, getUserStorageProvider);

    this.mapFragmentMembersInjector = MapFragment_MembersInjector.create(mapPresenterProvider, getUserStorageProvider);

    // Used only by WorldTopicPresenter on the next binding.
    this.getWorldChannelApiProvider =
        new Factory<WorldChannelApi>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public WorldChannelApi get() {
            return Preconditions.checkNotNull(
                applicationComponent.getWorldChannelApi(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Not cached by the component. WorldTopicFragment also gets UserStorage directly through its
    // injector.
    this.worldTopicPresenterProvider = WorldTopicPresenter_Factory.create(provideBaseActivityProvider, getWorldChannelApiProvider, getUserStorageProvider);

    this.worldTopicFragmentMembersInjector = WorldTopicFragment_MembersInjector.create(this.worldTopicPresenterProvider, this.getUserStorageProvider);

    // EditPresenter depends only on the BaseActivity and is not cached.
    this.editPresenterProvider = EditPresenter_Factory.create(provideBaseActivityProvider);

    this.editActivityMembersInjector = EditActivity_MembersInjector.create(this.editPresenterProvider);

    // This is the last binding, and it relies on GroupApi and UserStorage, which were both
    // assigned earlier.
    this.circleInfoPresenterProvider = CircleInfoPresenter_Factory.create(this.provideBaseActivityProvider, getGroupApiProvider, this.getUserStorageProvider);

    this.circleInfoActivityMembersInjector = CircleInfoActivity_MembersInjector.create(circleInfoPresenterProvider);
  }

  /**
   * Returns the DoubleCheck-cached instance, so repeated calls and every presenter in this
   * component see the same BaseActivity.
   */
  @Override
  public BaseActivity getBaseActivity() {
    return provideBaseActivityProvider.get();
  }

  /**
   * Each inject overload forwards its target to the matching injector built in initialize(). The
   * overload is chosen by the static type of the argument.
   */
  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(RegisterActivity registerActivity) {
    registerActivityMembersInjector.injectMembers(registerActivity);
  }

  @Override
  public void inject(RegisterCompleteActivity registerCompleteActivity) {
    registerCompleteActivityMembersInjector.injectMembers(registerCompleteActivity);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    splashActivityMembersInjector.injectMembers(splashActivity);
  }

  @Override
  public void inject(ConversationActivity conversationActivity) {
    conversationActivityMembersInjector.injectMembers(conversationActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(CircleConversationActivity circleConversationActivity) {
    circleConversationActivityMembersInjector.injectMembers(circleConversationActivity);
  }

  @Override
  public void inject(AboutAppActivity activity) {
    aboutAppActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AccoutConfigActivity activity) {
    accoutConfigActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FeedbackActivity activity) {
    feedbackActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(GroupMapActivity activity) {
    groupMapActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(NotifiedActivity activity) {
    notifiedActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PersonalInfoActivity activity) {
    personalInfoActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PrivateConfigActivity activity) {
    privateConfigActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MyGroupActivity activity) {
    myGroupActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MessageBoardFragment boardFragment) {
    messageBoardFragmentMembersInjector.injectMembers(boardFragment);
  }

  @Override
  public void inject(AddMessageBoardActivity addMessageBoardActivity) {
    addMessageBoardActivityMembersInjector.injectMembers(addMessageBoardActivity);
  }

  @Override
  public void inject(MineFragment mineFragment) {
    mineFragmentMembersInjector.injectMembers(mineFragment);
  }

  @Override
  public void inject(CircleConversationFragment circleConversationFragment) {
    circleConversationFragmentMembersInjector.injectMembers(circleConversationFragment);
  }

  @Override
  public void inject(MainFragment mainFragment) {
    mainFragmentMembersInjector.injectMembers(mainFragment);
  }

  @Override
  public void inject(ContactFragment contactFragment) {
    contactFragmentMembersInjector.injectMembers(contactFragment);
  }

  /**
   * The dialog's UserApi and UserStorage come from the ApplicationComponent each time the injector
   * asks for them.
   */
  @Override
  public void inject(ChangePasswordDialog dialog) {
    changePasswordDialogMembersInjector.injectMembers(dialog);
  }

  /**
   * MembersInjectors.noOp() returns an injector that does nothing, so the presenter passed in is
   * left unchanged. Its dependencies arrive through ContactPresenter_Factory instead.
   */
  @Override
  public void inject(ContactPresenter presenter) {
    MembersInjectors.<ContactPresenter>noOp().injectMembers(presenter);
  }

  @Override
  public void inject(BecomeManagerActivity becomeManagerActivity) {
    becomeManagerActivityMembersInjector.injectMembers(becomeManagerActivity);
  }

  @Override
  public void inject(ChargeActivity activity) {
    chargeActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FindPasswordActivity findPasswordActivity) {
    findPasswordActivityMembersInjector.injectMembers(findPasswordActivity);
  }

  @Override
  public void inject(MapFragment mapFragment) {
    mapFragmentMembersInjector.injectMembers(mapFragment);
  }

  @Override
  public void inject(WorldTopicFragment worldTopicFragment) {
    worldTopicFragmentMembersInjector.injectMembers(worldTopicFragment);
  }

  @Override
  public void inject(EditActivity editActivity) {
    editActivityMembersInjector.injectMembers(editActivity);
  }

  /**
   * The parameter spelling does not matter, because the target is passed straight to the circle
   * info injector.
   */
  @Override
  public void inject(CircleInfoActivity cIrcleInfoActivity) {
    circleInfoActivityMembersInjector.injectMembers(cIrcleInfoActivity);
  }

  /**
   * Collects the two inputs that build() requires. Each setter returns the same Builder so calls
   * can be chained, and calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Checks the module first, so when both inputs are missing the error names ActivityModule. The
     * component is only constructed after both checks pass.
     */
    public ActivityComponent build() {
      // Rejecting a missing module here stops initialize() from creating factories around a null
      // module.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      // Every API and storage Factory reads this field. Leaving it unset would otherwise only fail
      // later, on the first get().
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // Passes the builder itself to the constructor, and initialize() reads both fields from it.
      return new DaggerActivityComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws a NullPointerException for a null argument, so a null
     * never reaches the field that build() checks.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Rejects null immediately in the same way, so build() fails only when this setter was never
     * called.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
