/*
 * Shows a group's message board as a list that loads ten rows per request, grows on load-more and
 * starts over on pull-to-refresh or an AddMessageBoardEvent. initUI attaches the presenter, sets
 * up the adapter and the list callbacks, and asks for the first page. The presenter answers
 * through updateMessageData or loadMessagesError. messageBoardData is the list given to the
 * adapter, so every change to it is followed by notifyDataSetChanged. mCurrentPage holds the page
 * to ask for next, and getGroupId casts the host to CircleConversationActivity.
 */
package com.sysanor.hanhua.ui.circleconversation.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.sysanor.hanhua.R;
import com.sysanor.hanhua.api.message.MessageApi;
import com.sysanor.hanhua.bean.MessageBoard;
import com.sysanor.hanhua.components.storage.UserStorage;
import com.sysanor.hanhua.databinding.FragmentMessageBoardBinding;
import com.sysanor.hanhua.di.component.ActivityComponent;
import com.sysanor.hanhua.event.AddMessageBoardEvent;
import com.sysanor.hanhua.ui.BaseActivity;
import com.sysanor.hanhua.ui.BaseFragment;
import com.sysanor.hanhua.ui.circleconversation.CircleConversationActivity;
import com.ixvafen.common.widget.ILoadMoreCallback;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageBoardFragment extends BaseFragment implements MessageBoardContract.View {

    @Inject
    MessageBoardPresenter messageBoardPresenter;
    @Inject
    MessageApi messageApi;
    @Inject
    UserStorage userStorage;
    FragmentMessageBoardBinding fragmentMessageBoardBinding;
    MessageBoardAdapter messageBoardAdapter;
    /**
     * The list given to the adapter; rows are only added in updateMessageData and cleared in
     * refresh.
     */
    List<MessageBoard> messageBoardData = new ArrayList<>();
    /**
     * Page to request next, starting at 1; it moves on only after a full page of 10 rows, so the
     * request after a short or failed page asks for the same page.
     */
    int mCurrentPage = 1;
    /**
     * Posts the delayed showContent of initData; onDestroyView removes its pending callbacks.
     */
    Handler mHandler = new Handler();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater) {
        fragmentMessageBoardBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_message_board, null, false);
        return fragmentMessageBoardBinding.getRoot();
    }

    @Override
    public void initInjector() {
        // Fills the @Inject fields, which initUI then uses.
        getComponent(ActivityComponent.class).inject(this);
    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    @Override
    public void initUI(View view) {
        // Attached before the first request so that its answer has a view to reach.
        messageBoardPresenter.attachView(this);
        fragmentMessageBoardBinding.setHandler(messageBoardPresenter);
        messageBoardAdapter = new MessageBoardAdapter((BaseActivity) getActivity(), messageBoardData, messageApi, userStorage);
        fragmentMessageBoardBinding.recyclerMessageBoard.setLayoutManager(new LinearLayoutManager(getContext()));
        fragmentMessageBoardBinding.recyclerMessageBoard.setAdapter(messageBoardAdapter);
        // The sticky header views come from the same adapter as the rows.
        fragmentMessageBoardBinding.recyclerMessageBoard.addItemDecoration(new StickyRecyclerHeadersDecoration(messageBoardAdapter));
        fragmentMessageBoardBinding.recyclerMessageBoard.setLoadMoreListener(new ILoadMoreCallback() {
            @Override
            public void loadMore() {
                // Asks for the page updateMessageData last advanced to; the size 10 matches its
                // full-page test.
                messageBoardPresenter.loadMessageData(getGroupId(), mCurrentPage, 10);
            }
        });
        // Progress stays up while the first page loads; initData switches to the content.
        showProgress(true);
        messageBoardPresenter.loadMessageData(getGroupId(), mCurrentPage, 10);
        fragmentMessageBoardBinding.refreshMessageBoard.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * Clears and redraws before resetting to page 1, so rows of old pages never mix with the new
     * first page.
     */
    void refresh(){
        messageBoardData.clear();
        messageBoardAdapter.notifyDataSetChanged();
        mCurrentPage = 1;
        messageBoardPresenter.loadMessageData(getGroupId(), mCurrentPage, 10);
    }

    @Override
    public void initData() {
        // Shows the content after 2000 ms, whether or not the first page has arrived.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showContent(true);
            }
        }, 2000);
    }

    @Override
    public String getGroupId() {
        // Throws ClassCastException if any other activity hosts the fragment.
        return ((CircleConversationActivity)getActivity()).getGroupId();
    }

    @Override
    public void updateMessageData(List<MessageBoard> list) {
        // Stops the pull-to-refresh spinner for every page that answers.
        fragmentMessageBoardBinding.refreshMessageBoard.setRefreshing(false);
        if(mCurrentPage == 0){
            showContent(false);
        }
        // Example: 10 rows on page 1 move mCurrentPage to 2 and pass loadComplete(true); 7 rows or
        // a null list keep page 1 and pass false.
        if(list != null && list.size() >= 10){
            mCurrentPage ++;
            fragmentMessageBoardBinding.recyclerMessageBoard.loadComplete(true);
        }else{
            fragmentMessageBoardBinding.recyclerMessageBoard.loadComplete(false);
        }
        // A null list still ends loading above but adds no rows.
        if(list != null){
            messageBoardData.addAll(list);
            messageBoardAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadMessagesError() {
        // Ends both loading states; mCurrentPage is unchanged, so the next load-more asks for the
        // same page.
        fragmentMessageBoardBinding.recyclerMessageBoard.loadComplete(false);
        fragmentMessageBoardBinding.refreshMessageBoard.setRefreshing(false);
    }

    @Override
    public void finishSelf() {
        getActivity().finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run again after onStop, and EventBus throws when one subscriber registers
        // twice, hence the check.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregisters when the view goes away, so no refresh event reaches a fragment whose binding is
     * gone; the pending show and page requests are dropped with it.
     */
    @Override
    public void onDestroyView() {
        mHandler.removeCallbacksAndMessages(null);
        messageBoardPresenter.detachView();
        super.onDestroyView();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread, so refresh can touch the adapter and views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddMessageBoardEvent event){
        refresh();
    }
}
