/*
 * Read-only holder of one news entry whose fields Gson sets by name. The adapters send nc_describe
 * to ActivityWeb as the page url, and FuncitonAdapter uses nc_log as an image path.
 */
package application.mxq.com.mxqapplication.more.data;

/**
 * One news entry, filled by Gson from /appapi/news info.data[].
 */
public class FunctionReportItem {
    private String nc_title;
    private String nc_time;
    private String nc_log;
    private String nc_describe;

    public String getNc_title() {
        return nc_title;
    }

    public String getNc_time() {
        return nc_time;
    }

    public String getNc_log() {
        return nc_log;
    }

    public String getNc_describe() {
        return nc_describe;
    }
}
