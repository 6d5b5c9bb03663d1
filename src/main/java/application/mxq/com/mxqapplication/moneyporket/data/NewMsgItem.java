/*
 * Read-only holder whose underscored field names match the JSON keys that Gson copies into them by
 * name. A renamed field would no longer be filled and would stay null.
 */
package application.mxq.com.mxqapplication.moneyporket.data;

/**
 * One personal message, filled by Gson from /appapi/user/message info.data[].
 */
public class NewMsgItem {
    private String message_title;
    private String message_content;
    private String message_send_time;

    public String getMessage_title() {
        return message_title;
    }

    public String getMessage_content() {
        return message_content;
    }

    public String getMessage_send_time() {
        return message_send_time;
    }
}
