/*
 * Shows a group's world channel as a chat list with an input box. History pages come from the
 * presenter, starting at page 1, and are inserted reversed at the top of messages; live
 * WorldChannelMessage events from EventBus are appended at the bottom. Pull-to-refresh asks for
 * the next older page. Sending goes through sendMessage, which clears the input and disables the
 * button before calling the presenter. A confirm dialog comes first unless the current user is the
 * group manager and isFirstSendByManager is true, and a successful manager send stores today's
 * date for that check to read. EventBus registration spans onCreate to onDestroy, while the
 * presenter is attached from initUI to onDestroyView.
 */
package com.sysanor.hanhua.ui.circleconversation.fragment;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.sysanor.hanhua.BR;
import com.sysanor.hanhua.R;
import com.sysanor.hanhua.bean.GroupInfo;
import com.sysanor.hanhua.bean.WorldChannelMessage;
import com.sysanor.hanhua.components.storage.UserStorage;
import com.sysanor.hanhua.databinding.ItemWorldTopicMessageBinding;
import com.sysanor.hanhua.di.component.ActivityComponent;
import com.sysanor.hanhua.ui.BaseActivity;
import com.sysanor.hanhua.ui.BaseFragment;
import com.sysanor.hanhua.ui.circleconversation.CircleConversationActivity;
import com.sysanor.hanhua.utils.Navigator;
import com.ixvafen.common.baseadapter.recycler.CommonRecyclerAdapter;
import com.ixvafen.common.utils.PreferencesUtils;
import com.ixvafen.common.utils.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorldTopicFragment extends BaseFragment implements WorldTopicContract.View {

    @Inject
    WorldTopicPresenter mTopicPresenter;
    @Inject
    UserStorage mUserStorage;
    /**
     * Looked up in onCreateContentView, like the other views below, and null until it runs.
     */
    android.view.View send;
    /**
     * The adapter's backing list: history pages are inserted reversed at the front, and live
     * messages are appended at the end.
     */
    List<WorldChannelMessage> messages = new ArrayList<>();
    RecyclerView recyclerView;
    CommonRecyclerAdapter<WorldChannelMessage> commonRecyclerAdapter;
    EditText messageInput;
    SwipeRefreshLayout swipeRefreshLayout;
    //当前世界频道消息的页码
    private int mCurrentPage = 1;
    //是否还有历史世界频道的消息
    private boolean mHasMoreHistory = true;
    BaseActivity mBaseActivity;

    @Override
    public android.view.View onCreateContentView(LayoutInflater inflater) {
        android.view.View v = inflater.inflate(R.layout.fragment_world_topic, null, false);
        swipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.world_topic_swiperefresh);
        recyclerView = (RecyclerView) v.findViewById(R.id.world_topic_recycler);
        messageInput = (EditText) v.findViewById(R.id.world_topic_message);
        send = v.findViewById(R.id.send);
        return v;
    }

    @Override
    public void initInjector() {
        getComponent(ActivityComponent.class).inject(this);
    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    @Override
    public void initUI(android.view.View view) {
        mBaseActivity = ((BaseActivity) getActivity());
        mTopicPresenter.attachView(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new SlideInUpAnimator());

        // addOnLayoutChangeListener needs API 11 (HONEYCOMB), hence the guard; older devices skip
        // the auto-scroll.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            recyclerView.addOnLayoutChangeListener(new android.view.View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(android.view.View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // A smaller bottom means the list got shorter; after 100 ms it scrolls toward
                    // the last item so the latest rows stay in view.
                    if (bottom < oldBottom) {
                        recyclerView.postDelayed(new Runnable() {

                            @Override
                            public void run() {

                                recyclerView.smoothScrollToPosition(
                                        recyclerView.getAdapter().getItemCount());
                            }
                        }, 100);
                    }

                }
            });
        }

        // Passes BR.message to CommonRecyclerAdapter along with the item layout and the shared
        // messages list.
        commonRecyclerAdapter = new CommonRecyclerAdapter<WorldChannelMessage>(getActivity(), R.layout.item_world_topic_message, BR.message, messages) {
            // Runs the base binding, then sets up the avatar; a fresh listener on each bind makes
            // a recycled row open the profile of the item it now shows.
            @Override
            public void convert(ViewDataBinding holder, WorldChannelMessage item, int position) {
                super.convert(holder, item, position);
                ItemWorldTopicMessageBinding binding = (ItemWorldTopicMessageBinding) holder;
                binding.imgUserProtrait.setOnClickListener(new GotoUserInfoClickListener(item.uId));
                // Glide.with(getActivity()) ties the image request to the activity's lifecycle.
                Glide.with(getActivity()).load(item.imageUrl).asBitmap().into(binding.imgUserProtrait);
            }
        };
        recyclerView.setAdapter(commonRecyclerAdapter);
        // First history request, for page 1.
        getHistoryMessage();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Each pull asks for the next page; the spinner stops as soon as the request is
                // made, not when the page arrives.
                if (mHasMoreHistory) {
                    getHistoryMessage();
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
        send.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                final String message = messageInput.getText().toString();
                // Empty input only shows a toast, and nothing is sent.
                if (TextUtils.isEmpty(message)) {
                    ToastUtils.showShort(getContext(), "请输入发布内容");
                } else {
                    final GroupInfo groupInfo = ((CircleConversationActivity) getActivity()).getCurrentGroupInfo();
                    // The manager sends without a dialog only when isFirstSendByManager is true;
                    // everyone else, or a manager after that, must confirm the cost. A null
                    // groupInfo (not loaded yet) leads to the dialog, which sends to the room's id.
                    if (groupInfo != null && groupInfo.manager != null && (mUserStorage.getUser().id.equals(groupInfo.manager.id) && isFirstSendByManager())) {
                        sendMessage(message, groupInfo.id);
                    } else {
                        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                                .title("提示")
                                .content("发送世界频道将消耗10金币，城主每天有一次免金币发送的机会")
                                .positiveText("继续发送")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // The id is read from the activity when the send is
                                        // confirmed, so this path works without groupInfo.
                                        sendMessage(message, ((CircleConversationActivity) getActivity()).getGroupId());
                                    }
                                })
                                .negativeText("取消")
                                .build();
                        // A touch outside the dialog does not dismiss it.
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                    }
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Starting a drag hides the soft keyboard and takes focus away from the input.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(messageInput.getWindowToken(), 0);
                    messageInput.clearFocus();
                }
            }
        });
        // Shows the content at once instead of waiting for the first page.
        showContent(false);
    }

    @Override
    public void initData() {

    }

    @Override
    public void finishSelf() {
        getActivity().finish();
    }

    @Override
    public void setSendBtnStatus(boolean clickable) {
        // While the button is not clickable, taps on send do nothing; sendMessage turns clicks off
        // before each send.
        send.setClickable(clickable);
    }

    @Override
    public void sendComplete(boolean success) {
        // The input was already cleared in sendMessage, so after a failure the text must be typed
        // again.
        if (success) {
            ToastUtils.showShort(getActivity(), "发送成功");
            // The manager has sent today; isFirstSendByManager reads this day back.
            GroupInfo groupInfo = ((CircleConversationActivity) getActivity()).getCurrentGroupInfo();
            if (groupInfo != null && groupInfo.manager != null && mUserStorage.getUser().id.equals(groupInfo.manager.id)) {
                // Stored as yyyy-MM-dd in the device's time zone, the same format
                // isFirstSendByManager parses.
                PreferencesUtils.put(getContext(), "pref_free_send_world_message_time", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            }
        } else {
            ToastUtils.showShort(getActivity(), "发送失败");
        }
    }

    @Override
    public void updateMessage(List<WorldChannelMessage> messages) {
        // A null or empty page leaves mCurrentPage as it is, so the next pull asks for the same
        // page.
        if (messages != null && messages.size() > 0) {
            mCurrentPage++;
            int startPosition = this.messages.size();
            // Example: rows [x, y] are shown and a page [c, b, a] arrives; after reversing and
            // inserting at 0 the list is [a, b, c, x, y], and positions 0 to 2 are announced.
            Collections.reverse(messages);
            this.messages.addAll(0, messages);
            commonRecyclerAdapter.notifyItemRangeInserted(0, messages.size());
            // messages is the parameter here, so this scrolls to the last inserted row, index 2 in
            // the example, just above the rows shown before.
            recyclerView.smoothScrollToPosition(messages.size() - 1);
        }
    }

    @Override
    public void loadMessageError(String message) {
        ToastUtils.showShort(getActivity(), message);
    }


    private void sendMessage(String message, String gid) {
        // Disabling the button and clearing the input first keeps a second tap from sending the
        // same text again.
        send.setClickable(false);
        messageInput.setText("");
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(messageInput.getWindowToken(), 0);
        mTopicPresenter.sendMessage(message, gid);
    }

    private void getHistoryMessage() {
        // Asks, with the stored uid, for the page mCurrentPage names; updateMessage advances it.
        mTopicPresenter.getMessage(mUserStorage.getUid(), mCurrentPage);
    }

    /**
     * Keeps one sender id per avatar, so each row opens its own sender's profile.
     */
    private class GotoUserInfoClickListener implements android.view.View.OnClickListener {
        private String userId;

        public GotoUserInfoClickListener(String userId) {
            this.userId = userId;
        }

        @Override
        public void onClick(android.view.View view) {
            Navigator.gotoPersonalInfo(getActivity(), userId);
        }
    }

    /**
     * Returns true only when the stored date of the last free send is strictly before today. Both
     * dates go through the same yyyy-MM-dd format, so they are compared by day: a date saved
     * earlier today parses equal and gives false. A stored value that cannot be parsed is logged
     * and also gives false.
     */
    public boolean isFirstSendByManager() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String curDate = formatter.format(new Date());
        final String PREF_FREE_SEND_WORLD_MESSAGE_TIME = "pref_free_send_world_message_time";
        String lastDate = (String) PreferencesUtils.get(getContext(), PREF_FREE_SEND_WORLD_MESSAGE_TIME, curDate);
        try {
            long curTime = formatter.parse(curDate).getTime();
            long lastTime = formatter.parse(lastDate).getTime();
            if (curTime > lastTime) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts until onDestroy, longer than the view.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WorldChannelMessage message) {
        // Live messages go at the end, unlike history pages at the front; the host's
        // showNewMessageStatus is then called with 1.
        messages.add(message);
        commonRecyclerAdapter.notifyItemInserted(messages.size() - 1);
        recyclerView.smoothScrollToPosition(messages.size());
        ((CircleConversationActivity) getActivity()).showNewMessageStatus(1);
    }

    @Override
    public void onDestroyView() {
        // Detached before the base teardown, so the presenter holds no view once it is gone.
        mTopicPresenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }
}
