// Stand-in for a RongCloud IM message in a conversation.
package io.rong.imlib.model;

import io.rong.message.LocationMessage;

public class Message {
    private final LocationMessage content;

    public Message(LocationMessage content) {
        this.content = content;
    }

    public LocationMessage getContent() {
        return content;
    }
}
