package application.mxq.com.mxqapplication.moneyporket.data;

/**
 * One invited friend, filled by Gson from /appapi/user/invite/show list[]: the friend's phone,
 * registration date and invested amount.
 */
public class InvitedItem {
    private String phone;
    private String date;
    private String amount;

    public String getPhone() {
        return phone;
    }

    public String getDate() {
        return date;
    }

    public String getAmount() {
        return amount;
    }
}
