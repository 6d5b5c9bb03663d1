/*
 * Read-only holder of four strings for one log row; score and balance stay text, and created_at
 * keeps the underscore of its key so the parser can match it.
 */
package application.mxq.com.mxqapplication.find.data;

/**
 * One points log entry, filled by Gson from /appapi/user/integral.
 */
public class MarkDetailItem {
    private String typemsg;
    private String created_at;
    private String score;
    private String balance;

    public String getTypemsg() {
        return typemsg;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getScore() {
        return score;
    }

    public String getBalance() {
        return balance;
    }
}
