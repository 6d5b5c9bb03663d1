package application.mxq.com.mxqapplication.borrow.data;

/**
 * One investment record of a project, filled by Gson from investrecords.
 */
public class InvestItem {
    private String account;
    private String byamount;
    private String type;
    private String date;

    public String getAccount() {
        return account;
    }

    public String getByamount() {
        return byamount;
    }

    public String getType() {
        return type;
    }

    public String getDate() {
        return date;
    }
}
