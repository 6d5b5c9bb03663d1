/*
 * Holds one instalment's date, amount and status as unparsed strings, each null until set. It is
 * Serializable so it can travel inside LicaiItem's mbList when that object is put into an Intent
 * extra.
 */
package application.mxq.com.mxqapplication.moneyporket.data;

import java.io.Serializable;

/**
 * One repayment instalment of an investment.
 */
public class MBItem implements Serializable {
    private String date;
    private String amount;
    private String stauts;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getStauts() {
        return stauts;
    }

    public void setStauts(String stauts) {
        this.stauts = stauts;
    }
}
