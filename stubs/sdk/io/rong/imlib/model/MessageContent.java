// Stand-in for the RongCloud IM message content: a text or a location.
package io.rong.imlib.model;

public abstract class MessageContent {
}
