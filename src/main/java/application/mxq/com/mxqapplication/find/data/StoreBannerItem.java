package application.mxq.com.mxqapplication.find.data;

/**
 * A points-mall banner, filled by Gson from info.banner[].
 */
public class StoreBannerItem {
    private String image;
    private String title;
    private String url;

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
