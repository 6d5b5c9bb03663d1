/*
 * Holds one project's detail record as plain String fields with a getter and setter for each, and
 * no logic of its own. Numbers such as the total amount, rate, progress and day count are kept as
 * text, so any caller doing arithmetic must parse them, as BorrowAdapter does for its own item
 * class. Being Serializable lets an instance travel inside an Intent extra or Bundle.
 */
package application.mxq.com.mxqapplication.borrow.data;

import java.io.Serializable;

/**
 * Every field is a String, so default Java serialization needs nothing beyond this marker
 * interface.
 */
public class ProjectDetailItem implements Serializable {

    private String boid;
    /**
     * 编号
     */
    private String bono;
    /**
     * 类型
     */
    private String type;
    /**
     * 标题
     */
    private String title;
    /**
     * 抵押物
     */
    private String mortgage;
    /**
     * 总金额
     */
    private String totalamount;
    /**
     * 年利率
     */
    private String lv;
    /**
     * 进度
     */
    private String progress;
    /**
     * 天数
     */
    private String day;
    /**
     * Separate from day; the class stores both and never derives one from the other.
     */
    private String isday;
    /**
     * 发布日期
     */
    private String date;
    /**
     * 截标日期
     */
    private String bodate;
    /**
     * 借款目的
     */
    private String purpose;
    /**
     * 状态
     */
    private String status;
    /**
     * 关于自己
     */
    private String aboutme;
    /**
     * 还款能力
     */
    private String ability;
    /**
     * 风控
     */
    private String fengkong;
    /**
     * 购买金额
     */
    private String buyamount;

    /**
     * None of the accessors check for null; an unset field reads back as null.
     */
    public String getBoid() {
        return boid;
    }

    public void setBoid(String boid) {
        this.boid = boid;
    }

    public String getBono() {
        return bono;
    }

    public void setBono(String bono) {
        this.bono = bono;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMortgage() {
        return mortgage;
    }

    public void setMortgage(String mortgage) {
        this.mortgage = mortgage;
    }

    /**
     * Returned as the raw text; no rounding or unit scaling happens here.
     */
    public String getTotalamount() {
        return totalamount;
    }

    public void setTotalamount(String totalamount) {
        this.totalamount = totalamount;
    }

    public String getLv() {
        return lv;
    }

    public void setLv(String lv) {
        this.lv = lv;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getBodate() {
        return bodate;
    }

    public void setBodate(String bodate) {
        this.bodate = bodate;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAboutme() {
        return aboutme;
    }

    public void setAboutme(String aboutme) {
        this.aboutme = aboutme;
    }

    public String getAbility() {
        return ability;
    }

    public void setAbility(String ability) {
        this.ability = ability;
    }

    public String getFengkong() {
        return fengkong;
    }

    public void setFengkong(String fengkong) {
        this.fengkong = fengkong;
    }

    public String getIsday() {
        return isday;
    }

    public void setIsday(String isday) {
        this.isday = isday;
    }

    /**
     * Independent of totalamount; nothing here checks one against the other.
     */
    public String getBuyamount() {
        return buyamount;
    }

    public void setBuyamount(String buyamount) {
        this.buyamount = buyamount;
    }

    /**
     * Returned as stored text; a caller feeding a progress bar must parse it to a number first.
     */
    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }
}
