/*
 * Shows the current user's notification messages as a list that grows one page at a time as the
 * user scrolls. initInjector injects and attaches the presenter, onCreateContentView inflates the
 * layout with that presenter as handler, and initUI builds the adapter and asks for page one. Each
 * page arrives in setMsg, which appends it to the list the adapter reads and moves the page
 * counter forward. Later load-more requests ask for whatever page the counter then holds.
 */
package com.sysanor.hanhua.ui.notified;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.sysanor.hanhua.BR;
import com.sysanor.hanhua.R;
import com.sysanor.hanhua.bean.UserNotifyMessage;
import com.sysanor.hanhua.databinding.ActivityNotifiedBinding;
import com.sysanor.hanhua.di.component.ActivityComponent;
import com.sysanor.hanhua.di.component.DaggerActivityComponent;
import com.sysanor.hanhua.ui.BaseActivity;
import com.ixvafen.common.baseadapter.recycler.CommonRecyclerAdapter;
import com.ixvafen.common.widget.ILoadMoreCallback;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NotifiedActivity extends BaseActivity implements NotifiedContract.View{

    private ActivityNotifiedBinding mBinding;
    private ActivityComponent mComponent;
    /**
     * Next page to request. It starts at 1 and grows only when a page brings at least one message,
     * so an empty or failed page is asked for again on the next load-more.
     */
    private int mCurrentPage = 1;
    /**
     * The same list object is handed to the adapter, which reads it directly, so any change here
     * needs notifyDataSetChanged to show.
     */
    private List<UserNotifyMessage> mMessage = new ArrayList<>();
    CommonRecyclerAdapter mAdapter;
    @Inject NotifiedPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.activity_notified, null, false);
        // mPresenter must already be injected when this runs, so initInjector has to be called
        // before this method or the handler is bound as null.
        mBinding.setHandler(mPresenter);
        return mBinding.getRoot();
    }

    @Override
    public void initUI() {
        // Starts from an empty list so a fresh initUI does not append page one on top of earlier
        // results.
        mMessage.clear();
        mBinding.vToolbar.setTitle("消息通知");
        setSupportActionBar(mBinding.vToolbar);
        mBinding.vToolbar.setNavigationIcon(R.mipmap.nav_arrow_back);
        mBinding.vList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommonRecyclerAdapter(this, R.layout.adapter_notified, BR.message,mMessage){
                    @Override
                    public void convert(ViewDataBinding holder, Object data, int position) {
                        super.convert(holder, data, position);
                    }
                };
        mBinding.vList.setAdapter(mAdapter);
        // The callback reads mCurrentPage when the scroll happens, not when it is registered, so
        // it always asks for the page after the last non-empty one.
        mBinding.vList.setLoadMoreListener(new ILoadMoreCallback() {
            @Override
            public void loadMore() {
                mPresenter.refreshMsgList(mCurrentPage);
            }
        });
        showProgress(false);
        mCurrentPage = 1;
        mPresenter.refreshMsgList(mCurrentPage);
    }

    @Override
    public void initInjector() {
        mComponent = DaggerActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
        mComponent.inject(this);
        mPresenter.attachView(this);
    }

    @Override protected boolean isApplyStatusBarTranslucency() {return false;}
    @Override protected boolean isApplyStatusBarColor() { return false; }

    @Override
    public void setMsg(List<UserNotifyMessage> msgList) {
        // Example: page 1 returns 10 messages, so the counter becomes 2, loadComplete(true) is
        // called and the list holds 10. A later null or empty page calls loadComplete(false) and
        // leaves the counter at 2.
        if (msgList != null && msgList.size() > 0){
            mCurrentPage++;
            mBinding.vList.loadComplete(true);
            mMessage.addAll(msgList);
            mAdapter.notifyDataSetChanged();
        }else{
            mBinding.vList.loadComplete(false);
        }
        // The empty view is shown only when no page so far has brought anything, so an empty later
        // page keeps earlier messages on screen.
        if (mMessage.size() == 0){
            showEmpty(false);
        }else{
            showContent(false);
        }
    }

    @Override
    public void finishSelf() {
        finish();
    }
}
