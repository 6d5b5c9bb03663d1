// Stand-in for a RongCloud IM message in a conversation.
package io.rong.imlib.model;

public class Message {
    private final MessageContent content;

    public Message(MessageContent content) {
        this.content = content;
    }

    public MessageContent getContent() {
        return content;
    }

    @Override
    public String toString() {
        return String.valueOf(content);
    }
}
