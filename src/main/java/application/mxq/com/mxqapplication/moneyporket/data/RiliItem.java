/*
 * Holds one calendar cell's year, month and day and its preformatted date text, all set by the
 * caller. The numbers and date_str are stored separately and nothing here keeps them in step, so
 * whoever builds the cell must make them agree.
 */
package application.mxq.com.mxqapplication.moneyporket.data;

/**
 * One cell of a month grid: its date and the date as "y-M-d".
 */
public class RiliItem {
    private int year;
    private int month;
    private int day;
    private String date_str;

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getDate_str() {
        return date_str;
    }

    public void setDate_str(String date_str) {
        this.date_str = date_str;
    }
}
