package application.mxq.com.mxqapplication.find.data;

/**
 * One check-in log, filled by Gson from sign-logs.
 */
public class QiandaoItem {
    private String created_at;

    public String getCreated_at() {
        return created_at;
    }
}
