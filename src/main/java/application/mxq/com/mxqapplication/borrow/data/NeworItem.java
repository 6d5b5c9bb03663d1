package application.mxq.com.mxqapplication.borrow.data;

import java.io.Serializable;

/**
 * The newcomer experience project from /appapi/invest/tiyan, filled by Gson and passed on as an
 * Intent extra.
 */
public class NeworItem implements Serializable {
    private String bono;
    private String buyamount;
    private String totalamount;
    private String amount;
    private String lv;
    private String day;

    public String getBono() {
        return bono;
    }

    public String getBuyamount() {
        return buyamount;
    }

    public String getTotalamount() {
        return totalamount;
    }

    public String getAmount() {
        return amount;
    }

    public String getLv() {
        return lv;
    }

    public String getDay() {
        return day;
    }
}
