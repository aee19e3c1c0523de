/*
 * Lists groups, either all groups paged ten at a time or the current user's groups fetched in one
 * request of twenty, chosen by the "type" intent extra. initUI attaches this view to the injected
 * presenter, points the adapter at the shared mGroups list and starts the first load. The
 * presenter calls back updateGroups, which appends results, advances mCurrentPage and tells the
 * list whether more can load. Tapping a row asks for confirmation and then asks the presenter to
 * switch the user to that group.
 */
package com.sysanor.hanhua.ui.mygroup;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sysanor.hanhua.R;
import com.sysanor.hanhua.bean.GroupInfo;
import com.sysanor.hanhua.databinding.ActivityMyGroupBinding;
import com.sysanor.hanhua.di.component.ActivityComponent;
import com.sysanor.hanhua.di.component.DaggerActivityComponent;
import com.sysanor.hanhua.ui.BaseActivity;
import com.ixvafen.common.utils.StringUtils;
import com.ixvafen.common.widget.ILoadMoreCallback;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyGroupActivity extends BaseActivity implements MyGroupContract.View {

    @Inject
    MyGroupPresenter mPresenter;

    private ActivityComponent mComponent;

    /**
     * Values of the "type" extra; the presenter loads the user's own groups for any value other
     * than TYPE_ALL.
     */
    public static final String TYPE_ALL = "type_all";
    public static final String TYPE_MINE = "type_mine";


    private ActivityMyGroupBinding mBinding;
    private GroupAdapter mGroupAdapter;
    private String type = TYPE_MINE;
    private List<GroupInfo> mGroups = new ArrayList<>();
    /**
     * Next page to request for TYPE_ALL; it starts at 1 and only updateGroups advances it, after a
     * full page.
     */
    private int mCurrentPage = 1;


    @Override
    public View onCreateContentView(LayoutInflater inflater) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.activity_my_group, null, false);
        // Sets the presenter as the layout's handler, so mPresenter must already be injected by
        // initInjector.
        mBinding.setHandler(mPresenter);
        return mBinding.getRoot();
    }

    @Override
    public void initUI() {
        // Attached before any load, because the presenter's callbacks call this view.
        mPresenter.attachView(this);

        showProgress(false);


        mGroupAdapter = new GroupAdapter(this, mGroups);

        mBinding.vList.setAdapter(mGroupAdapter);


        Intent dataIntent = getIntent();

        // Without the extra, type keeps its default of TYPE_MINE.
        if (dataIntent.hasExtra("type")) {
            type = dataIntent.getStringExtra("type");
        }

        // All groups are paged; the user's own groups are loaded in one request
        if (type.equals(TYPE_ALL)) {
            mBinding.vToolbar.setTitle("所有圈子");
            mPresenter.loadGroups(type, mCurrentPage, 10);
        } else {
            mBinding.vToolbar.setTitle("我的圈子");
            mPresenter.loadGroups(type, 1, 20);
        }


        setSupportActionBar(mBinding.vToolbar);
        mBinding.vToolbar.setNavigationIcon(R.mipmap.nav_arrow_back);


        mBinding.vList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The position indexes mGroups directly because the adapter shows that same list
                // in the same order.
                GroupInfo groupInfo = mGroups.get(i);
                showChangeCircleDialog(groupInfo);
            }
        });


        mBinding.vList.setLoadMoreCallback(new ILoadMoreCallback() {
            @Override
            public void loadMore() {
                // mCurrentPage has already been moved past the last full page; for TYPE_MINE the
                // presenter ignores page and size.
                mPresenter.loadGroups(type, mCurrentPage, 10);
            }
        });
    }

    private void showChangeCircleDialog(final GroupInfo info) {
        String dialogContent = "您确定切换到" + info.name + "圈子吗？";

        new MaterialDialog.Builder(this).title("切换圈子提醒")
                .content(StringUtils.colorSpannableString(dialogContent, info.name, getResources().getColor(R.color.colorPrimary)))
                .positiveText("切换")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        changeCircle(info);
                    }
                })
                .negativeText("取消")
                .show();
    }


    private void changeCircle(GroupInfo groupInfo) {
        // The presenter hides this dialog if the switch request fails.
        showProgressDialog("正在切换圈子...");
        mPresenter.changeCircle(groupInfo);
    }

    @Override
    public void initInjector() {
        mComponent = DaggerActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();

        mComponent.inject(this);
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
    public void updateGroups(List<GroupInfo> groupInfos) {
        showContent(true);

        // TYPE_MINE results arrive in a single response, so further loading is switched off.
        if (type.equals(TYPE_MINE)) {
            mBinding.vList.loadComplete(false);
        }

        if (groupInfos != null && groupInfos.size() > 0) {
            if (type.equals(TYPE_ALL)) {
                // A page shorter than the requested 10 is the last one, e.g. page 1 with 10 items
                // moves mCurrentPage to 2 and keeps loading on, then page 2 with 4 items turns it
                // off.
                if (groupInfos.size() < 10) {
                    mBinding.vList.loadComplete(false);
                } else {
                    mCurrentPage++;
                    mBinding.vList.loadComplete(true);
                }
            }

            // Appends instead of replacing, so each page follows the earlier ones.
            mGroups.addAll(groupInfos);
            mGroupAdapter.notifyDataSetChanged();
        } else {
            // A null or empty response shows the empty state only when nothing is loaded yet; a
            // later empty page just ends loading.
            if (mGroups.size() == 0) {
                showEmpty(false);
            }
            mBinding.vList.loadComplete(false);
        }
    }

    @Override
    public void enterNewCircle(GroupInfo newGroupInfo) {
        // Hides the dialog that changeCircle showed before opening the group's chat room.
        hideProgressDialog();
        RongIM.getInstance()
                .startConversation(this,
                        Conversation.ConversationType.CHATROOM,
                        newGroupInfo.id,
                        newGroupInfo.name);
    }
}
