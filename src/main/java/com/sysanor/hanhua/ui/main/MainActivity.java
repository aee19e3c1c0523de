package com.sysanor.hanhua.ui.main;

import android.databinding.DataBindingUtil;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;

import com.sysanor.hanhua.R;
import com.sysanor.hanhua.api.user.UserApi;
import com.sysanor.hanhua.bean.GroupInfo;
import com.sysanor.hanhua.databinding.ActivityMainBinding;
import com.sysanor.hanhua.di.HasComponent;
import com.sysanor.hanhua.di.component.ActivityComponent;
import com.sysanor.hanhua.di.component.DaggerActivityComponent;
import com.sysanor.hanhua.ui.BaseActivity;
import com.sysanor.hanhua.ui.BaseFragment;
import com.sysanor.hanhua.ui.main.fragment.ContactFragment;
import com.sysanor.hanhua.ui.main.fragment.MainFragment;
import com.sysanor.hanhua.ui.main.fragment.MapFragment;
import com.sysanor.hanhua.ui.main.fragment.MineFragment;

import javax.inject.Inject;

/**
 * Main shell: four tabs (circle, map, contacts, mine) under one toolbar. Its component is shared
 * with the tab fragments; the extras it was opened with (e.g. "location") become MainFragment's
 * arguments. Back goes to the tab shown.
 */
public class MainActivity extends BaseActivity implements MainContract.View, HasComponent<ActivityComponent> {

    /**
     * TAB_IDS, TAB_TITLES, mFragments and createTab's cases share one index per tab; change them
     * together.
     */
    private static final int[] TAB_IDS = {R.id.tab_main, R.id.tab_map, R.id.tab_contact, R.id.tab_mine};
    private static final String[] TAB_TITLES = {"圈子", "地图", "联系人", "我的"};
    /**
     * Item id shared by onCreateOptionsMenu and onOptionsItemSelected.
     */
    private static final int MENU_GROUP_MAP = 1;

    @Inject
    MainPresenter mainPresenter;
    @Inject
    UserApi userApi;

    private ActivityComponent activityComponent;
    private ActivityMainBinding activityMainBinding;
    /**
     * One slot per tab, null until that tab is first chosen.
     */
    private final BaseFragment[] mFragments = new BaseFragment[TAB_IDS.length];
    /**
     * -1 means no tab has been shown yet, so the first showTab hides nothing.
     */
    private int mCurrentTab = -1;

    @Override
    public View onCreateContentView(LayoutInflater inflater) {
        activityMainBinding = DataBindingUtil.inflate(inflater, R.layout.activity_main, null, false);
        return activityMainBinding.getRoot();
    }

    @Override
    public void initUI() {
        showContent(false);
        View root = activityMainBinding.getRoot();
        setSupportActionBar((Toolbar) root.findViewById(R.id.vToolbar));

        RadioGroup tabs = (RadioGroup) root.findViewById(R.id.main_tabs);
        tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked radio id to its tab index; ids not in TAB_IDS are ignored.
                for (int i = 0; i < TAB_IDS.length; i++) {
                    if (TAB_IDS[i] == checkedId) {
                        showTab(i);
                    }
                }
            }
        });
        // Checking fires the listener, which shows the first tab on start.
        tabs.check(TAB_IDS[0]);
    }

    /**
     * Creates a tab's fragment the first time it is chosen and hides the others.
     */
    private void showTab(int index) {
        // Choosing the tab already shown does nothing.
        if (index == mCurrentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrentTab >= 0) {
            transaction.hide(mFragments[mCurrentTab]);
        }
        if (mFragments[index] == null) {
            mFragments[index] = createTab(index);
            // Added once and afterwards only hidden or shown, so tab fragments keep their state
            // between switches.
            transaction.add(R.id.main_container, mFragments[index]);
        } else {
            transaction.show(mFragments[index]);
        }
        transaction.commit();
        // Set before the menu is rebuilt, since onCreateOptionsMenu reads mCurrentTab.
        mCurrentTab = index;
        getSupportActionBar().setTitle(TAB_TITLES[index]);
        supportInvalidateOptionsMenu();
    }

    private BaseFragment createTab(int index) {
        switch (index) {
            case 0:
                MainFragment mainFragment = new MainFragment();
                // The activity's extras, possibly null, become the fragment's arguments.
                mainFragment.setArguments(getIntent().getExtras());
                return mainFragment;
            case 1:
                return new MapFragment();
            case 2:
                return new ContactFragment();
            default:
                return new MineFragment();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The members map item exists only on the first tab.
        if (mCurrentTab == 0) {
            menu.add(Menu.NONE, MENU_GROUP_MAP, Menu.NONE, "成员分布")
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_GROUP_MAP) {
            // Slot 0 always holds the MainFragment; while its group has not loaded, the tap is
            // consumed and nothing opens.
            GroupInfo groupInfo = ((MainFragment) mFragments[0]).getCurrentGroupInfo();
            if (groupInfo != null) {
                mainPresenter.map(groupInfo);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initInjector() {
        activityComponent = DaggerActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
        activityComponent.inject(this);
        // The presenter is null until the inject above, so it is attached after it.
        mainPresenter.attachView(this);
    }

    @Override
    public ActivityComponent getComponent() {
        return activityComponent;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarColor() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back is handed to the tab shown; the activity does not call super, so finishing is left
        // to the fragment.
        mFragments[mCurrentTab].onBackPressed();
    }

    @Override
    public void finishSelf() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, clearing the presenter's view.
        mainPresenter.detachView();
    }
}
