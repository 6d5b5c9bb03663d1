/*
 * Holds one project's values exactly as received, all as strings, with getters only. Since no
 * setters exist, the values come only from deserialization.
 */
package application.mxq.com.mxqapplication.borrow.data;

/**
 * One project of the /appapi/invest list, filled by Gson; field names are the JSON keys.
 */
public class BorrowItem {
    /**
     * Numeric values such as totalamount and progress stay text, so whoever reads them must parse
     * them.
     */
    private String boid;
    private String type;
    private String title;
    private String lv;
    private String day;
    private String totalamount;
    private String progress;
    private String status;

    public String getBoid() {
        return boid;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getLv() {
        return lv;
    }

    public String getDay() {
        return day;
    }

    public String getTotalamount() {
        return totalamount;
    }

    public String getProgress() {
        return progress;
    }

    public String getStatus() {
        return status;
    }
}
