package application.mxq.com.mxqapplication.moneyporket.data;

/**
 * One repayment of the calendar month, filled by Gson from returned-money-calendar list[].
 */
public class CalendarMoneyItem {
    private String day;
    private String bj;
    private String sy;
    private String count;

    public String getDay() {
        return day;
    }

    public String getBj() {
        return bj;
    }

    public String getSy() {
        return sy;
    }

    public String getCount() {
        return count;
    }
}
