/*
 * Each message is a plain "sender: text" row under a bare text box and send button, and the whole
 * list is rebuilt from history on every watcher call; Rong IMKit's chat view instead draws message
 * bubbles with portraits and an input bar with emoji and extensions.
 */
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

/**
 * Stand-in for Rong IMKit's chat view (the Rong SDK isn't served): the messages of the conversation
 * named by the hosting activity's {@code rong://<package>/conversation/<type>?targetId=..} intent,
 * one row each ("sender: text"), and a text box with a send button that sends a TextMessage.
 * Tapping a row reports its sender through {@link #onUserPortraitClick}. Built in code.
 */
public class ConversationFragment extends Fragment {
    private Conversation.ConversationType mType;
    private String mTargetId;
    private final List<Message> mMessages = new ArrayList<>();
    private final List<String> mRows = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private final Runnable mRefresh = new Runnable() {
        @Override
        public void run() {
            refresh();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Uri data = getActivity().getIntent().getData();
        mType = Conversation.ConversationType.valueOf(data.getLastPathSegment().toUpperCase(Locale.US));
        mTargetId = data.getQueryParameter("targetId");

        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(getContext());
        mAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, mRows);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UserInfo sender = mMessages.get(position).getContent().getUserInfo();
                if (sender != null) {
                    onUserPortraitClick(sender);
                }
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout inputBar = new LinearLayout(getContext());
        final EditText input = new EditText(getContext());
        inputBar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(getContext());
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString();
                if (TextUtils.isEmpty(text.trim())) {
                    return;
                }
                Message message = Message.obtain(mTargetId, mType, TextMessage.obtain(text));
                RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                    }

                    @Override
                    public void onSuccess(Message message) {
                        input.setText("");
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        Toast.makeText(getContext(), "发送失败：" + errorCode, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        inputBar.addView(send);
        root.addView(inputBar);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        RongIM.getInstance().addMessageWatcher(mRefresh);
        refresh();
    }

    @Override
    public void onStop() {
        RongIM.getInstance().removeMessageWatcher(mRefresh);
        super.onStop();
    }

    /** A tap on a message of this user; the kit does nothing with it. */
    protected void onUserPortraitClick(UserInfo userInfo) {
    }

    private void refresh() {
        mMessages.clear();
        mMessages.addAll(RongIM.getInstance().getHistoryMessages(mType, mTargetId));
        mRows.clear();
        for (Message m : mMessages) {
            UserInfo sender = m.getContent().getUserInfo();
            mRows.add((sender == null ? m.getSenderUserId() : sender.getName()) + ": " + summary(m));
        }
        mAdapter.notifyDataSetChanged();
    }

    /** The text of a text message, the type name of any other. */
    static String summary(Message m) {
        if (m.getContent() instanceof TextMessage) {
            return ((TextMessage) m.getContent()).getContent();
        }
        // Any content other than text shows only as its bracketed tag name in this stub, whereas
        // Rong's kit draws each registered message type through its own item provider.
        return "[" + m.getContent().getClass().getAnnotation(MessageTag.class).value() + "]";
    }
}
