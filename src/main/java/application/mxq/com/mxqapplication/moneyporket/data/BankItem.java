/*
 * Serializable value holder for one bank entry: an int image value and four text fields, set
 * together by the constructor and then read or replaced through plain getters and setters with no
 * checks.
 */
package application.mxq.com.mxqapplication.moneyporket.data;

import java.io.Serializable;

public class BankItem implements Serializable {
    private int bank_image;
    private String bank_name;
    private String bank_mark;
    private String time_limit;
    /**
     * Spelled day_litmit here and in its accessors, so code reading this property must use that
     * spelling.
     */
    private String day_litmit;

    /**
     * Arguments are stored as given, so null strings stay null.
     */
    public BankItem(int bank_image, String bank_name, String bank_mark, String time_limit, String day_litmit) {
        this.bank_image = bank_image;
        this.bank_name = bank_name;
        this.bank_mark = bank_mark;
        this.time_limit = time_limit;
        this.day_litmit = day_litmit;
    }

    public int getBank_image() {
        return bank_image;
    }

    public void setBank_image(int bank_image) {
        this.bank_image = bank_image;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_mark() {
        return bank_mark;
    }

    public void setBank_mark(String bank_mark) {
        this.bank_mark = bank_mark;
    }

    public String getTime_limit() {
        return time_limit;
    }

    public void setTime_limit(String time_limit) {
        this.time_limit = time_limit;
    }

    public String getDay_litmit() {
        return day_litmit;
    }

    public void setDay_litmit(String day_litmit) {
        this.day_litmit = day_litmit;
    }
}
