/*
 * Carries one investment record between screens as plain strings plus a list of MBItem
 * instalments. The class, ArrayList and MBItem are all Serializable, so the whole object, list
 * included, can go into an Intent extra. Setters store values as given and getters return them
 * unchanged, so nothing is parsed or checked here.
 */
package application.mxq.com.mxqapplication.moneyporket.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One of my investments, filled by hand in LicaiActivity and passed to MBActivity as an extra.
 */
public class LicaiItem implements Serializable {
    /**
     * Every field stays null until its setter runs, and every value is kept as text, so callers
     * convert numbers and dates themselves. Renaming a field changes the serialized form.
     */
    private String botype;
    private String title;
    private String isday;
    private String day;
    private String investid;
    private String lv;
    private String boid;
    private String inid;
    private String byamount;
    private String date;
    private String lx;
    /**
     * The repayment plan, one entry per instalment.
     */
    public List<MBItem> mbList = new ArrayList<>();

    public String getBotype() {
        return botype;
    }

    public void setBotype(String botype) {
        this.botype = botype;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIsday(String isday) {
        this.isday = isday;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getInvestid() {
        return investid;
    }

    public void setInvestid(String investid) {
        this.investid = investid;
    }

    public String getLv() {
        return lv;
    }

    public void setLv(String lv) {
        this.lv = lv;
    }

    public String getBoid() {
        return boid;
    }

    public void setBoid(String boid) {
        this.boid = boid;
    }

    public String getInid() {
        return inid;
    }

    public void setInid(String inid) {
        this.inid = inid;
    }

    public String getByamount() {
        return byamount;
    }

    public void setByamount(String byamount) {
        this.byamount = byamount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getLx() {
        return lx;
    }

    public void setLx(String lx) {
        this.lx = lx;
    }
}
