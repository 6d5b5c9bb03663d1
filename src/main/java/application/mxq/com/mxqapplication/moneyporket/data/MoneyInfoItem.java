/*
 * Read-only holder with no setters: Gson fills the private fields by reflection, matching each
 * JSON key to the field of the same name. A key missing from the response leaves its field null.
 */
package application.mxq.com.mxqapplication.moneyporket.data;

/**
 * One fund record, filled by Gson from /appapi/user/funds info[].
 */
public class MoneyInfoItem {
    private String title;
    private String date;
    private String amount;
    private String totalamount;
    private String content;
    private String status;

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getAmount() {
        return amount;
    }

    public String getTotalamount() {
        return totalamount;
    }

    public String getContent() {
        return content;
    }

    public String getStatus() {
        return status;
    }
}
