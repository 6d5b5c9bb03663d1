/*
 * Holds one invited person's record: first time, gifted mark and money, invested count, nickname,
 * phone number and register time, all kept as strings and reached through plain getter and setter
 * pairs with no checks or conversion.
 */
package application.mxq.com.mxqapplication.find.data;

import java.io.Serializable;

/**
 * Implements Serializable, so an instance can go through Java serialization; every field is a
 * String, so the whole object serializes with no further work.
 */
public class InvitedPeopleItem implements Serializable{
    /**
     * All values are stored as raw strings, even count and money ones; callers parse them if they
     * need numbers, and an unset field stays null.
     */
    private String first_time;
    private String gifted_mark;
    private String gifted_money;
    private String invested_count;
    private String nickname;//昵称
    private String phone_number;//手机号
    private String register_time;//注册时间

    public String getFirst_time() {
        return first_time;
    }

    public void setFirst_time(String first_time) {
        this.first_time = first_time;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getGifted_mark() {
        return gifted_mark;
    }

    public void setGifted_mark(String gifted_mark) {
        this.gifted_mark = gifted_mark;
    }

    public String getGifted_money() {
        return gifted_money;
    }

    public void setGifted_money(String gifted_money) {
        this.gifted_money = gifted_money;
    }

    public String getInvested_count() {
        return invested_count;
    }

    public void setInvested_count(String invested_count) {
        this.invested_count = invested_count;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRegister_time() {
        return register_time;
    }

    public void setRegister_time(String register_time) {
        this.register_time = register_time;
    }
}
