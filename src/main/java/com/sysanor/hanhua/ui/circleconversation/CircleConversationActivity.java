package com.sysanor.hanhua.ui.circleconversation;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.sysanor.hanhua.R;
import com.sysanor.hanhua.api.group.GroupApi;
import com.sysanor.hanhua.bean.BaseResponseData;
import com.sysanor.hanhua.bean.GroupInfo;
import com.sysanor.hanhua.components.retrofit.BaseSubscriber;
import com.sysanor.hanhua.components.retrofit.ExceptionHandle;
import com.sysanor.hanhua.databinding.ActivityCircleConversationBinding;
import com.sysanor.hanhua.di.HasComponent;
import com.sysanor.hanhua.di.component.ActivityComponent;
import com.sysanor.hanhua.di.component.DaggerActivityComponent;
import com.sysanor.hanhua.event.BecomeManagerSuccessEvent;
import com.sysanor.hanhua.event.OnCircleNameChangeEvent;
import com.sysanor.hanhua.ui.BaseActivity;
import com.sysanor.hanhua.ui.circleconversation.fragment.CircleConversationFragment;
import com.sysanor.hanhua.ui.circleconversation.fragment.MessageBoardFragment;
import com.sysanor.hanhua.ui.circleconversation.fragment.WorldTopicFragment;
import com.sysanor.hanhua.ui.circleinfo.CircleInfoActivity;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A circle's chat room, opened by the IM's rong://<package>/conversation/chatroom?targetId=..
 * intent: the chat, world channel and message board tabs, titled with the circle's name. Its
 * component is shared with the tab fragments.
 */
public class CircleConversationActivity extends BaseActivity implements HasComponent<ActivityComponent> {

    /**
     * Title order must match getItem's positions: 0 chat, TAB_WORLD world channel, anything else
     * message board.
     */
    private static final String[] TAB_TITLES = {"聊天", "世界频道", "留言板"};
    private static final int TAB_WORLD = 1;
    /**
     * Item id shared by onCreateOptionsMenu and onOptionsItemSelected.
     */
    private static final int MENU_CIRCLE_INFO = 1;

    @Inject
    GroupApi groupApi;

    private ActivityComponent mComponent;
    private ActivityCircleConversationBinding mBinding;
    /**
     * Null until the group has loaded.
     */
    private GroupInfo mGroupInfo;

    @Override
    public View onCreateContentView(LayoutInflater inflater) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.activity_circle_conversation, null, false);
        return mBinding.getRoot();
    }

    @Override
    public void initUI() {
        // startChatRoomChat gives no title; the group's name replaces it once loaded.
        mBinding.toolbarCircleConversation.setTitle(getIntent().getData().getQueryParameter("title"));
        setSupportActionBar(mBinding.toolbarCircleConversation);
        mBinding.toolbarCircleConversation.setNavigationIcon(R.mipmap.nav_arrow_back);

        // With three tabs the limit is 2, so none of the tab fragments is destroyed when it leaves
        // the screen.
        mBinding.pagerCircleConversation.setOffscreenPageLimit(TAB_TITLES.length - 1);
        mBinding.pagerCircleConversation.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Positions other than 0 and TAB_WORLD give the message board; getCount keeps
                // positions within 0 to 2.
                switch (position) {
                    case 0:
                        return new CircleConversationFragment();
                    case TAB_WORLD:
                        return new WorldTopicFragment();
                    default:
                        return new MessageBoardFragment();
                }
            }

            @Override
            public int getCount() {
                return TAB_TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TAB_TITLES[position];
            }
        });
        // Tabs are built from getPageTitle here; showNewMessageStatus needs the tab at TAB_WORLD
        // to exist, so it must not run before this.
        mBinding.tabCircleConversation.setupWithViewPager(mBinding.pagerCircleConversation);
        mBinding.pagerCircleConversation.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Opening the world channel clears its unread mark.
                if (position == TAB_WORLD) {
                    showNewMessageStatus(0);
                }
            }
        });

        showContent(false);
        // Loaded before registering, so the events can only trigger reloads after the first
        // request has started.
        loadGroupInfo();
        EventBus.getDefault().register(this);
    }

    @Override
    public void initInjector() {
        mComponent = DaggerActivityComponent.builder().applicationComponent(getApplicationComponent()).activityModule(getActivityModule()).build();
        mComponent.inject(this);
    }

    @Override
    public ActivityComponent getComponent() {
        return mComponent;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarColor() {
        return false;
    }

    /**
     * The intent must carry a data URI, otherwise this throws; returns null when the URI has no
     * targetId.
     */
    public String getGroupId() {
        return getIntent().getData().getQueryParameter("targetId");
    }

    /**
     * Null until the first load succeeds; each reload replaces it.
     */
    public GroupInfo getCurrentGroupInfo() {
        return mGroupInfo;
    }

    /**
     * Marks the world channel tab while it has new messages the user has not looked at.
     */
    public void showNewMessageStatus(int count) {
        // Marked only when count is positive and the world tab is not showing: count 3 on the chat
        // tab gives "世界频道 ●", count 3 on the world tab or count 0 gives the plain title.
        boolean unread = count > 0 && mBinding.pagerCircleConversation.getCurrentItem() != TAB_WORLD;
        mBinding.tabCircleConversation.getTabAt(TAB_WORLD).setText(unread ? TAB_TITLES[TAB_WORLD] + " ●" : TAB_TITLES[TAB_WORLD]);
    }

    private void loadGroupInfo() {
        groupApi.getGroupInfo(getGroupId()).subscribe(new BaseSubscriber<BaseResponseData<GroupInfo>>(this) {
            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                // On failure the previous group and title are kept.
                showError(e);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(BaseResponseData<GroupInfo> groupInfoResponse) {
                // Each successful load replaces the group and the toolbar title.
                mGroupInfo = groupInfoResponse.getData();
                getSupportActionBar().setTitle(mGroupInfo.name);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Always shown in the action bar.
        menu.add(Menu.NONE, MENU_CIRCLE_INFO, Menu.NONE, "群信息").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_CIRCLE_INFO) {
            // CircleInfoActivity receives this circle's id under the "groupId" extra.
            startActivity(new Intent(this, CircleInfoActivity.class).putExtra("groupId", getGroupId()));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A renamed circle or a new manager: reload the group, which gives the title and the manager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleNameChange(OnCircleNameChangeEvent event) {
        // Events for other circles are ignored; equals also copes with a null event.groupId.
        if (getGroupId().equals(event.groupId)) {
            loadGroupInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBecomeManagerSuccess(BecomeManagerSuccessEvent event) {
        // Reloads for any group, whichever circle the event concerns.
        loadGroupInfo();
    }

    @Override
    protected void onDestroy() {
        // Undoes the register in initUI before the activity is torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
