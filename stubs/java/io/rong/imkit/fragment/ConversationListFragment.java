/*
 * Each row is only a title and the latest message's summary, with no portrait, unread count or
 * time, all of which Rong's conversation list shows.
 */
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

/**
 * Stand-in for Rong IMKit's conversation list (the Rong SDK isn't served): the signed-in user's
 * stored conversations of the types named in {@link #setUri}'s query, latest first, one row each
 * (title and last message); a tap opens the conversation through RongIM.startConversation. Built in code.
 */
public class ConversationListFragment extends Fragment {
    private Conversation.ConversationType[] mTypes = {};
    private final List<Conversation> mConversations = new ArrayList<>();
    private final List<String> mRows = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private final Runnable mRefresh = new Runnable() {
        @Override
        public void run() {
            refresh();
        }
    };

    /** {@code rong://<package>/conversationlist?<type name>=<aggregate>&..}: lists those types, one row per conversation. */
    public void setUri(Uri uri) {
        List<Conversation.ConversationType> types = new ArrayList<>();
        // Only the parameter names are read and their aggregate values are ignored, so a type set
        // to true is still listed one row per conversation; Rong's kit folds such a type into a
        // single aggregated row.
        for (String name : uri.getQueryParameterNames()) {
            types.add(Conversation.ConversationType.valueOf(name.toUpperCase(Locale.US)));
        }
        mTypes = types.toArray(new Conversation.ConversationType[0]);
        if (mAdapter != null) {
            refresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getContext());
        mAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, mRows);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Conversation c = mConversations.get(position);
                RongIM.getInstance().startConversation(getActivity(), c.getConversationType(), c.getTargetId(), c.getConversationTitle());
            }
        });
        return list;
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

    private void refresh() {
        mConversations.clear();
        mConversations.addAll(RongIM.getInstance().getConversationList(mTypes));
        mRows.clear();
        for (Conversation c : mConversations) {
            mRows.add(c.getConversationTitle() + "\n" + ConversationFragment.summary(c.getLatestMessage()));
        }
        mAdapter.notifyDataSetChanged();
    }
}
