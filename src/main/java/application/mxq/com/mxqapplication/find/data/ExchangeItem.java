/*
 * Carries four display strings for one record row. Unlike the deserialized items it has setters,
 * so a caller builds it field by field, and any field never set stays null.
 */
package application.mxq.com.mxqapplication.find.data;

/**
 * One exchange or lottery record, filled by hand in MarkNoteActivity.
 */
public class ExchangeItem {
    private String happenTime;
    private String title;
    private String content;
    private String yue;

    public String getHappenTime() {
        return happenTime;
    }

    public void setHappenTime(String happenTime) {
        this.happenTime = happenTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getYue() {
        return yue;
    }

    public void setYue(String yue) {
        this.yue = yue;
    }
}
