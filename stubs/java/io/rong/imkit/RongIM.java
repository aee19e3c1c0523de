package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.RongServerStandIn;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

/**
 * Stand-in for Rong IMKit's entry point (the Rong SDK isn't served and its server can't be reached):
 * an in-process IM. connect accepts the tokens {@link RongServerStandIn} issued; sent messages go
 * through their type's encode and registered decoder into one store, from which every signed-in
 * user sees their private conversations and the chat rooms; conversations open through the
 * {@code rong://<package>/conversation/<type>?targetId=..&title=..} intent, as the real kit does.
 */
public class RongIM {
    private static final RongIM INSTANCE = new RongIM();

    /** Decoders of the registered message types, by their {@link MessageTag#value()}. */
    private final Map<String, Constructor<? extends MessageContent>> decoders = new HashMap<>();
    /** Every message sent, as its receivers decode it. */
    private final List<Message> messages = new CopyOnWriteArrayList<>();
    /** Conversation titles by type/target: given to startConversation, or the sender's name. */
    private final Map<String, String> titles = new HashMap<>();
    /** The kit's open views, refreshed when a message arrives. */
    private final List<Runnable> watchers = new CopyOnWriteArrayList<>();
    private String currentUserId;
    private UserInfo currentUserInfo;

    /**
     * The context is ignored and only TextMessage is registered; the real init also reads the app
     * key and registers the kit's other built-in message types.
     */
    public static void init(Context context) {
        registerMessageType(TextMessage.class);
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        try {
            INSTANCE.decoders.put(type.getAnnotation(MessageTag.class).value(), type.getConstructor(byte[].class));
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(type + " has no (byte[]) constructor", e);
        }
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /**
     * Answers before returning, on the caller's thread; the real kit answers later, once its
     * server replies.
     */
    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        String userId = RongServerStandIn.userIdOf(token);
        if (userId == null) {
            callback.onTokenIncorrect();
        } else {
            INSTANCE.currentUserId = userId;
            callback.onSuccess(userId);
        }
    }

    public void disconnect() {
        currentUserId = null;
        currentUserInfo = null;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    /** The signed-in user's name, sent with their messages. */
    public void setCurrentUserInfo(UserInfo userInfo) {
        currentUserInfo = userInfo;
    }

    /**
     * pushContent and pushData are ignored, and every callback runs before this returns; the real
     * kit sends over the network and answers later.
     */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        callback.onAttached(message);
        MessageContent content = message.getContent();
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        Constructor<? extends MessageContent> decoder = tag == null ? null : decoders.get(tag.value());
        if (currentUserId == null) {
            callback.onError(message, RongIMClient.ErrorCode.RC_NET_CHANNEL_INVALID);
            return;
        }
        if (decoder == null) {
            callback.onError(message, RongIMClient.ErrorCode.PARAMETER_ERROR);
            return;
        }
        MessageContent received;
        try {
            received = decoder.newInstance((Object) content.encode());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("decoding " + tag.value(), e);
        }
        received.setUserInfo(currentUserInfo);
        Message stored = Message.obtain(message.getTargetId(), message.getConversationType(), received);
        stored.setSenderUserId(currentUserId);
        messages.add(stored);
        if (currentUserInfo != null) {
            titles.put(key(Conversation.ConversationType.PRIVATE, currentUserId), currentUserInfo.getName());
        }
        callback.onSuccess(message);
        for (Runnable watcher : watchers) {
            watcher.run();
        }
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        if (!TextUtils.isEmpty(title)) {
            titles.put(key(type, targetId), title);
        }
        // The value of each query parameter is ignored, so a type marked "true" still lists one
        // row per conversation; the real kit folds such a type into one aggregate row.
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * createIfNotExist is ignored, so any id opens a room; the real kit fails to join a missing
     * room when it is false.
     */
    public void startChatRoomChat(Context context, String chatRoomId, boolean createIfNotExist) {
        startConversation(context, Conversation.ConversationType.CHATROOM, chatRoomId, "");
    }

    /** The messages of the signed-in user's conversation, oldest first. */
    public List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId) {
        List<Message> history = new ArrayList<>();
        for (Message m : messages) {
            if (m.getConversationType() == type && targetId.equals(targetIdOf(m))) {
                history.add(m);
            }
        }
        return history;
    }

    /** The signed-in user's conversations of the given types, latest first. */
    public List<Conversation> getConversationList(Conversation.ConversationType... types) {
        Map<String, Conversation> latest = new LinkedHashMap<>();
        for (Message m : messages) {
            String targetId = targetIdOf(m);
            if (targetId != null && Arrays.asList(types).contains(m.getConversationType())) {
                String key = key(m.getConversationType(), targetId);
                String title = titles.containsKey(key) ? titles.get(key) : targetId;
                latest.remove(key);
                latest.put(key, new Conversation(m.getConversationType(), targetId, title, m));
            }
        }
        List<Conversation> list = new ArrayList<>(latest.values());
        Collections.reverse(list);
        return list;
    }

    public void addMessageWatcher(Runnable watcher) {
        watchers.add(watcher);
    }

    public void removeMessageWatcher(Runnable watcher) {
        watchers.remove(watcher);
    }

    /** The target of the message's conversation as the signed-in user sees it; null if not theirs. */
    private String targetIdOf(Message m) {
        if (m.getConversationType() != Conversation.ConversationType.PRIVATE || m.getSenderUserId().equals(currentUserId)) {
            return m.getTargetId();
        }
        return m.getTargetId().equals(currentUserId) ? m.getSenderUserId() : null;
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getName() + "/" + targetId;
    }
}
