package application.mxq.com.mxqapplication.find.data;

/**
 * A help question with its answer, filled by Gson from helpdetailSelType and helpdetailSel.
 */
public class HQuestionItem {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
