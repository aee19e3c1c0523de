package io.rong.imlib.model;

/**
 * Stand-in for Rong IMLib's conversation (the Rong SDK isn't served): a type and target as seen by
 * the signed-in user, with its title and latest message for the conversation list.
 */
public class Conversation {
    public enum ConversationType {
        PRIVATE("private"), CHATROOM("chatroom");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        /** The name used in the kit's rong:// URIs. */
        public String getName() {
            return name;
        }
    }

    private final ConversationType conversationType;
    private final String targetId;
    private final String conversationTitle;
    private final Message latestMessage;

    public Conversation(ConversationType conversationType, String targetId, String conversationTitle, Message latestMessage) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.conversationTitle = conversationTitle;
        this.latestMessage = latestMessage;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getConversationTitle() {
        return conversationTitle;
    }

    public Message getLatestMessage() {
        return latestMessage;
    }
}
