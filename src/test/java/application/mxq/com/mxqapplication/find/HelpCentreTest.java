/*
 * Covers the help centre under Robolectric. The question list is built from the store's questions,
 * and the keyword search opens SearchResultActivity. The topic rows open ActivityWeb on HTML pages
 * bundled as app assets. The helper page taps a row and checks the title passed to ActivityWeb and
 * the URL its WebView last loaded. It then opens the asset itself to prove the file ships with the
 * app, and finishes the web screen so the next row starts from the same screen.
 */
package application.mxq.com.mxqapplication.find;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;

import java.io.InputStream;
import java.util.Scanner;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.Screens;
import application.mxq.com.mxqapplication.more.ActivityWeb;
import application.mxq.com.mxqapplication.more.HelpCenterActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J30 help centre with its search, J35 the help pages its rows open in ActivityWeb. */
public class HelpCentreTest extends Screens {

    @Test
    public void helpCentreListsQuestionsAndSearchesThem() {
        NewHelpCenterActivity help = openHelpCentre();
        waitForText(help, "如何注册账户？");
        ListView list = (ListView) help.findViewById(R.id.nh_question_list);
        // One adapter row per question in the store.
        assertEquals(server.store().questions.size(), list.getAdapter().getCount());
        String answer = server.store().questions.get(0).content;
        // Answers stay hidden until their row is tapped.
        assertFalse(texts(help).contains(answer));
        list.getChildAt(0).performClick();
        waitForText(help, answer);
        shot(help, "help_centre");

        type(help, R.id.nh_key_word_input, " 投资 ");
        help.findViewById(R.id.nh_question_search).performClick();
        SearchResultActivity result = next(SearchResultActivity.class);
        // Surrounding spaces are trimmed from the keyword before it is passed on.
        assertEquals("投资", result.getIntent().getStringExtra("content"));
        waitForText(result, "如何进行投资？");
        String found = texts(result);
        assertTrue(found, found.contains("投资的起投金额是多少？"));
        assertFalse(found.contains("积分有什么用？"));
    }

    @Test
    public void searchSaysWhenItCannotBeHad() {
        NewHelpCenterActivity help = openHelpCentre();
        type(help, R.id.nh_key_word_input, "投资");
        offline();
        tap(help.findViewById(R.id.nh_question_search));
        // The result screen still opens offline; the failure is reported by toast with no loading
        // left. It is finished so the second search opens a fresh one.
        next(SearchResultActivity.class).finish();
        assertFalse(loading());
        assertEquals("服务器忙，请稍后再试", lastToast());
        // A false return with a message is reported as a parse failure, not as an empty result.
        serverAnswers("{\"return\":false,\"retinfo\":\"无结果\"}");
        tap(help.findViewById(R.id.nh_question_search));
        next(SearchResultActivity.class);
        assertFalse(loading());
        assertEquals("服务器返回数据异常，解析数据失败", lastToast());
    }

    @Test
    public void emptySearchAsksForAKeyword() {
        NewHelpCenterActivity help = openHelpCentre();
        type(help, R.id.nh_key_word_input, "   ");
        click(help, R.id.nh_question_search);
        assertEquals("请输入您要搜索的关键词", lastToast());
        // A keyword of only spaces counts as empty, so no screen is launched.
        assertNull(sent());
    }

    @Test
    public void topicRowsOpenTheShippedHelpPages() throws Exception {
        NewHelpCenterActivity help = openHelpCentre();
        page(help, R.id.layout_nh_about_mxq, "关于示例金融", "xinshoubidu");
        help.findViewById(R.id.layout_nh_about_fee).performClick();
        AboutFeeActivity fee = next(AboutFeeActivity.class);
        page(fee, R.id.layout_new_fee, "资费说明", "zifeibiaozhun");
        fee.findViewById(R.id.layout_new_charge).performClick();
        ActivityWeb charge = next(ActivityWeb.class);
        assertEquals("充值说明", charge.getIntent().getStringExtra("title"));
        // This row loads a remote page, not an asset, so page() cannot check it.
        assertEquals("https://www.loanapp.example/app/bank.html", shadowOf((WebView) charge.findViewById(R.id.action_web)).getLastLoadedUrl());
        charge.finish();
        help.findViewById(R.id.layout_nh_about_account).performClick();
        AboutAccountActivity account = next(AboutAccountActivity.class);
        page(account, R.id.layout_account_kaquan, "卡券及使用", "kaquanshiyong");
        // Nothing in the app opens these two older screens; their rows still lead to the pages.
        AboutJKActivity jk = start(AboutJKActivity.class);
        page(jk, R.id.layout_jk_hk, "还款", "huankuan");
        HelpCenterActivity old = start(HelpCenterActivity.class);
        page(old, R.id.layout_xinshou, "新手必读", "xinshoubidu");
    }

    /** Taps a row, checks ActivityWeb's title and the asset page it loads, which must ship with the app. */
    private void page(Activity from, int row, String title, String name) throws Exception {
        // The row must launch ActivityWeb directly; next fails otherwise.
        from.findViewById(row).performClick();
        ActivityWeb web = next(ActivityWeb.class);
        assertEquals(title, web.getIntent().getStringExtra("title"));
        String url = "file:///android_asset/help/" + name + ".html";
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.action_web)).getLastLoadedUrl());
        try (InputStream in = web.getAssets().open("help/" + name + ".html")) {
            // The \A delimiter makes the single next() call read the whole stream as one token.
            String html = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            // Requiring both tags catches an empty or cut-off asset file; the page name is used as
            // the failure message.
            assertTrue(name, html.contains("<body>") && html.contains("</html>"));
        }
        // Finishing here keeps the next row's next() from matching this web screen.
        web.finish();
    }
}
