/*
 * Serializable holder for one record of ten String fields, nine of them prefixed cp_ plus uri_id,
 * each with a matching getter and setter. It has only the implicit no-argument constructor, so
 * every field starts as null until a setter runs.
 */
package application.mxq.com.mxqapplication.moneyporket.data;

import java.io.Serializable;

public class QuanItem implements Serializable {
    private String cp_id;
    private String cp_type;
    private String uri_id;
    /**
     * Money, quota, dates and status are all held as text; nothing here parses or checks them, so
     * callers must convert before doing arithmetic or comparisons.
     */
    private String cp_money;
    private String cp_date;
    private String cp_in_type;
    private String cp_in_logid;
    private String cp_quota;
    private String cp_status;
    private String cp_releasedate;

    /**
     * Getters return the stored value directly and return null for any field that was never set.
     */
    public String getCp_id() {
        return cp_id;
    }

    public void setCp_id(String cp_id) {
        this.cp_id = cp_id;
    }

    public String getCp_type() {
        return cp_type;
    }

    public void setCp_type(String cp_type) {
        this.cp_type = cp_type;
    }

    public String getUri_id() {
        return uri_id;
    }

    public void setUri_id(String uri_id) {
        this.uri_id = uri_id;
    }

    public String getCp_money() {
        return cp_money;
    }

    public void setCp_money(String cp_money) {
        this.cp_money = cp_money;
    }

    public String getCp_date() {
        return cp_date;
    }

    public void setCp_date(String cp_date) {
        this.cp_date = cp_date;
    }

    public String getCp_in_type() {
        return cp_in_type;
    }

    public void setCp_in_type(String cp_in_type) {
        this.cp_in_type = cp_in_type;
    }

    public String getCp_in_logid() {
        return cp_in_logid;
    }

    public void setCp_in_logid(String cp_in_logid) {
        this.cp_in_logid = cp_in_logid;
    }

    public String getCp_quota() {
        return cp_quota;
    }

    public void setCp_quota(String cp_quota) {
        this.cp_quota = cp_quota;
    }

    public String getCp_status() {
        return cp_status;
    }

    public void setCp_status(String cp_status) {
        this.cp_status = cp_status;
    }

    public String getCp_releasedate() {
        return cp_releasedate;
    }

    public void setCp_releasedate(String cp_releasedate) {
        this.cp_releasedate = cp_releasedate;
    }
}
