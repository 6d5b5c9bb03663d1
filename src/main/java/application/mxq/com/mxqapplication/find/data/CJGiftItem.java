package application.mxq.com.mxqapplication.find.data;

/**
 * A lottery prize, filled by Gson from info.prize[] and info.luckyobj.
 */
public class CJGiftItem {
    private String image;
    private String title;

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
