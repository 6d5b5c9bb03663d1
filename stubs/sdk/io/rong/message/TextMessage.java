// Stand-in for the RongCloud IM text message.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class TextMessage extends MessageContent {
    private final String content;

    private TextMessage(String content) {
        this.content = content;
    }

    public static TextMessage obtain(String content) {
        return new TextMessage(content);
    }

    /** The chat's list shows a message by this text. */
    @Override
    public String toString() {
        return content;
    }
}
