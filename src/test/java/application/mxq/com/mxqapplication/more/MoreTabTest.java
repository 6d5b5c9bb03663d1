/*
 * Checks the main screen's more tab with Robolectric. Its guide and safety rows open the web page
 * activity with a title and url, and the contact page asks about the hotline before sending a dial
 * intent. Feedback is sent and stored, refused when blank, or kept in the input with an error
 * toast when the server cannot be reached. Tests that need a user log in first, then reach each
 * screen by clicking a row and taking the next started activity.
 */
package application.mxq.com.mxqapplication.more;

import android.content.Intent;

import org.junit.Test;

import application.mxq.com.mxqapplication.MainActivity;
import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.Screens;
import application.mxq.com.mxqapplication.find.FeedBackActivity;
import application.mxq.com.mxqapplication.model.AboutMXQActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J30 the more tab's rows, contact and hotline; J31 version and feedback; J35 its web rows. */
public class MoreTabTest extends Screens {

    private MainActivity openMoreTab() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.main_tab_more).performClick();
        // Waits for the version row, since every caller looks up the tab's rows by id on the main
        // activity right after this returns.
        waitUntil("the more tab", () -> main.findViewById(R.id.layout_version_info) != null);
        return main;
    }

    @Test
    public void rowsOpenTheWebPagesAndTheContactPageWithItsHotline() {
        MainActivity main = openMoreTab();
        assertTrue(texts(main).contains("版本号v"));
        main.findViewById(R.id.layout_newor_guide).performClick();
        ActivityWeb web = next(ActivityWeb.class);
        assertEquals("新手指南", web.getIntent().getStringExtra("title"));
        assertTrue(web.getIntent().getStringExtra("url").endsWith("/html/app/xinshouzhin.html"));
        main.findViewById(R.id.layout_kown).performClick();
        assertEquals("安全保障", next(ActivityWeb.class).getIntent().getStringExtra("title"));

        main.findViewById(R.id.layout_conntect_us).performClick();
        ConnActivity conn = next(ConnActivity.class);
        conn.findViewById(R.id.conn_tel).performClick();
        // The hotline is asked about first, and only then is a dial intent expected with the same
        // number as a tel: URI. ACTION_DIAL opens the dialer without placing the call.
        assertEquals("4000000000", confirm());
        Intent dial = sent();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void feedbackIsSentAndKept() {
        login();
        MainActivity main = openMoreTab();
        main.findViewById(R.id.layout_version_info).performClick();
        FeedBackActivity feedback = next(FeedBackActivity.class);
        assertTrue(text(feedback, R.id.feedback_version_label).startsWith("版本号v"));
        type(feedback, R.id.feedback_input, "希望增加夜间模式");
        feedback.findViewById(R.id.btn_feedback).performClick();
        waitForToast("提交成功");
        // A successful send both empties the input and leaves the text in the server's stored
        // feedback.
        assertEquals("", text(feedback, R.id.feedback_input));
        assertTrue(server.store().feedback.contains("希望增加夜间模式"));
    }

    @Test
    public void feedbackSaysWhenItCannotBeSent() {
        login();
        MainActivity main = openMoreTab();
        main.findViewById(R.id.layout_version_info).performClick();
        FeedBackActivity feedback = next(FeedBackActivity.class);
        // Goes offline only after the feedback page is open, so the failure comes from the submit
        // itself.
        offline();
        type(feedback, R.id.feedback_input, "希望增加夜间模式");
        feedback.findViewById(R.id.btn_feedback).performClick();
        // Waits for loading to end rather than for a toast, then expects the busy message and the
        // typed text kept for another try.
        waitUntil("the failed feedback", () -> !loading());
        assertEquals("服务器忙，请稍后再试", lastToast());
        assertEquals("希望增加夜间模式", text(feedback, R.id.feedback_input));
    }

    @Test
    public void emptyFeedbackIsNotSent() {
        // Started directly without logging in; the blank check must refuse before anything reaches
        // the server, so the stored count stays the same.
        FeedBackActivity feedback = start(FeedBackActivity.class);
        int kept = server.store().feedback.size();
        // Input of only spaces must count as empty feedback.
        type(feedback, R.id.feedback_input, "  ");
        click(feedback, R.id.btn_feedback);
        assertEquals("请填写反馈意见", lastToast());
        assertEquals(kept, server.store().feedback.size());
    }

    @Test
    public void pagesNothingStartsShowWhenOpened() {
        start(AboutMXQActivity.class);
        start(SafeActivity.class);
    }
}
