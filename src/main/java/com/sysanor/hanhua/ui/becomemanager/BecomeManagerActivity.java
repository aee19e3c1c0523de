/*
 * Shows a group's current holder and its coin price, and lets the user bid coins to take the group
 * over. It is the View half of an MVP pair with BecomeManagerPresenter. initInjector fills the
 * injected fields, onCreateContentView binds the layout with the presenter as its handler, and
 * initUI attaches this view, reads the "groupId" extra and asks the presenter to load that group.
 * The presenter then calls back into updateGroupInfo, reads the typed bid through
 * getGroupMoneyCost, and ends in either showNotEnoughCoin or becomeManagerSuccess.
 */
package com.sysanor.hanhua.ui.becomemanager;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.sysanor.hanhua.R;
import com.sysanor.hanhua.bean.GroupInfo;
import com.sysanor.hanhua.components.storage.UserStorage;
import com.sysanor.hanhua.databinding.ActivityBecomeManagerBinding;
import com.sysanor.hanhua.di.component.ActivityComponent;
import com.sysanor.hanhua.di.component.DaggerActivityComponent;
import com.sysanor.hanhua.event.BecomeManagerSuccessEvent;
import com.sysanor.hanhua.ui.BaseActivity;
import com.sysanor.hanhua.utils.Navigator;
import com.ixvafen.common.utils.DisplayUtil;
import com.ixvafen.common.utils.ToastUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class BecomeManagerActivity extends BaseActivity implements BecomeManagerContract.View{


    /**
     * Filled by initInjector; onCreateContentView hands it to the binding, so it must be injected
     * before the layout is inflated.
     */
    @Inject
    BecomeManagerPresenter becomeManagerPresenter;

    /**
     * Read in showNotEnoughCoin for the user's current coin balance.
     */
    @Inject
    UserStorage userStorage;

    ActivityBecomeManagerBinding mBecomeManagerBinding;

    /**
     * Taken from the launching Intent's "groupId" extra, null if absent, and passed unchanged to
     * the presenter.
     */
    private String mGroupId;
    private GroupInfo mCurrentGroupInfo;

    ActivityComponent activityComponent;

    @Override
    public View onCreateContentView(LayoutInflater inflater) {
        mBecomeManagerBinding = DataBindingUtil.inflate(inflater, R.layout.activity_become_manager, null, false);
        mBecomeManagerBinding.setHandler(becomeManagerPresenter);
        return mBecomeManagerBinding.getRoot();
    }

    @Override
    public void initUI() {
        // Attaching before getGroupInfo matters because the presenter's response callback writes
        // through the attached view.
        becomeManagerPresenter.attachView(this);
        mGroupId = getIntent().getStringExtra("groupId");
        mBecomeManagerBinding.toolbarBecomeManager.setNavigationIcon(R.mipmap.nav_arrow_back);
        mBecomeManagerBinding.toolbarBecomeManager.setTitle("成为城主");
        setSupportActionBar(mBecomeManagerBinding.toolbarBecomeManager);
        becomeManagerPresenter.getGroupInfo(mGroupId);

        // Gives the toolbar the primary colour once the content has scrolled past 160 dp
        // (converted by DisplayUtil), and makes it transparent again above that point.
        mBecomeManagerBinding.scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int maxy = DisplayUtil.dip2px(mActivity, 160);
                if(scrollY > maxy){
                    mBecomeManagerBinding.toolbarBecomeManager.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                }else{
                    mBecomeManagerBinding.toolbarBecomeManager.setBackgroundResource(R.color.transparent);
                }
            }
        });

        showContent(true);
    }

    @Override
    public void initInjector() {

        // Builds the activity-scoped Dagger component from this activity's module and the
        // application component, then fills the @Inject fields.
        activityComponent = DaggerActivityComponent.builder()
                .activityModule(getActivityModule())
                .applicationComponent(getApplicationComponent())
                .build();
        activityComponent.inject(this);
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
    public void finishSelf() {
        finish();
    }

    @Override
    public String getGroupMoneyCost(){
        return mBecomeManagerBinding.etGroupCoin.getText().toString();
    }

    @Override
    public void updateGroupInfo(GroupInfo groupInfo) {
        mCurrentGroupInfo = groupInfo;
        mBecomeManagerBinding.setGroup(groupInfo);
        // The hint shows the minimum bid, which is the current cost plus 10 and matches the
        // presenter's check; a moneyCost of 50 gives "至少需要60.0金币".
        mBecomeManagerBinding.etGroupCoin.setHint(String.format("至少需要%.1f金币",groupInfo.moneyCost + 10D));
        mBecomeManagerBinding.tvGroupName.setText(groupInfo.name);
        mBecomeManagerBinding.tvOnlineCount.setText("在线人数 " + groupInfo.online + "/" + groupInfo.total);

        // A null manager means the group has no holder yet, so the manager card is hidden and the
        // empty-state layout is shown.
        if(groupInfo.manager != null){
            mBecomeManagerBinding.layoutManager.setVisibility(View.VISIBLE);
            mBecomeManagerBinding.layoutNoManager.setVisibility(View.GONE);

            // Level 0 or below gets a grey badge, and any positive level gets an orange one.
            if(groupInfo.manager.level <= 0){
                mBecomeManagerBinding.tvManagerLevel.setBackgroundResource(R.drawable.button_gray_background);
            }else{
                mBecomeManagerBinding.tvManagerLevel.setBackgroundResource(R.drawable.button_orange_background);
            }

            // Glide loads the holder's image asynchronously and falls back to the default icon if
            // loading fails.
            Glide.with(this)
                    .load(groupInfo.manager.imageUrl)
                    .error(R.mipmap.default_choose_icon)
                    .into(mBecomeManagerBinding.imgGroup);

            mBecomeManagerBinding.tvManagerAttractive.setText("魅力值:" + groupInfo.manager.attractiveValue);
            mBecomeManagerBinding.tvManagerName.setText(groupInfo.manager.userNickname);
            mBecomeManagerBinding.tvManagerLevel.setText("VIP" + groupInfo.manager.level);
        }else{
            mBecomeManagerBinding.layoutManager.setVisibility(View.GONE);
            mBecomeManagerBinding.layoutNoManager.setVisibility(View.VISIBLE);
        }

        // Concatenating with "" turns the number into a String, so setText treats it as text.
        mBecomeManagerBinding.tvGroupCoin.setText(""+groupInfo.moneyCost);
    }

    @Override
    public void showNotEnoughCoin() {
        // Built at call time from the stored balance and whatever the bid field holds at that
        // moment.
        String dialogContent = "您剩余金币" + userStorage.getUser().moneyValue + ",不足支付攻城金币" + mBecomeManagerBinding.etGroupCoin.getText().toString() + ",请先充值。";

        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title("金币不足提示")
                .content(dialogContent)
                .positiveText("立即充值")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Navigator.gotoCharge(mActivity);
                    }
                })
                .negativeText("取消")
                .build();

        dialog.show();
    }

    @Override
    public void becomeManagerSuccess() {
        // Posted before finishing so that subscribers on the default EventBus can react to the
        // group changing hands.
        EventBus.getDefault().post(new BecomeManagerSuccessEvent());

        ToastUtils.showShort(this,"攻城成功");
        finishSelf();
    }
}
