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
        assertEquals(server.store().questions.size(), list.getAdapter().getCount());
        String answer = server.store().questions.get(0).content;
        assertFalse(texts(help).contains(answer));
        list.getChildAt(0).performClick();
        waitForText(help, answer);
        shot(help, "help_centre");

        type(help, R.id.nh_key_word_input, " 投资 ");
        help.findViewById(R.id.nh_question_search).performClick();
        SearchResultActivity result = next(SearchResultActivity.class);
        assertEquals("投资", result.getIntent().getStringExtra("content"));
        waitForText(result, "如何进行投资？");
        String found = texts(result);
        assertTrue(found, found.contains("搜索结果") && found.contains("投资的起投金额是多少？"));
        assertFalse(found.contains("积分有什么用？"));
    }

    @Test
    public void emptySearchAsksForAKeyword() {
        NewHelpCenterActivity help = openHelpCentre();
        type(help, R.id.nh_key_word_input, "   ");
        click(help, R.id.nh_question_search);
        assertEquals("请输入您要搜索的关键词", lastToast());
        assertNull(sent());
    }

    @Test
    public void topicRowsOpenTheShippedHelpPages() throws Exception {
        NewHelpCenterActivity help = openHelpCentre();
        page(help, R.id.layout_nh_about_mxq, "关于示例金融", "xinshoubidu");
        page(help, R.id.layout_nh_about_invest, "投资相关", "touzixiangguan");
        page(help, R.id.layout_nh_about_borrow, "借款相关", "new_jiekuan");
        page(help, R.id.layout_nh_about_word, "名词解释", "mingcijieshi");
        help.findViewById(R.id.layout_nh_about_fee).performClick();
        AboutFeeActivity fee = next(AboutFeeActivity.class);
        assertTrue(texts(fee).contains("资费相关"));
        page(fee, R.id.layout_new_tixian, "充值提现", "chongzhitixian");
        page(fee, R.id.layout_new_fee, "资费说明", "zifeibiaozhun");
        help.findViewById(R.id.layout_nh_about_account).performClick();
        AboutAccountActivity account = next(AboutAccountActivity.class);
        assertTrue(texts(account).contains("账户相关"));
        page(account, R.id.layout_account_renzheng, "安全认证", "zhanghuxiangguan");
        page(account, R.id.layout_account_lv, "会员等级", "huiyuandengji");
        page(account, R.id.layout_account_rule, "积分规则", "jifenguizhe");
        page(account, R.id.layout_account_kaquan, "卡券及使用", "kaquanshiyong");
        // Nothing in the app opens these two older screens; their rows still lead to the pages.
        AboutJKActivity jk = start(AboutJKActivity.class);
        assertTrue(texts(jk).contains("借款相关"));
        page(jk, R.id.layout_jk_sq, "申请借款", "shenqingjiekuan");
        page(jk, R.id.layout_jk_sh, "借款审核", "jiekuanshenhe");
        page(jk, R.id.layout_jk_cg, "借款成功", "jiekuanchenggong");
        page(jk, R.id.layout_jk_hk, "还款", "huankuan");
        HelpCenterActivity old = start(HelpCenterActivity.class);
        assertTrue(texts(old).contains("帮助中心"));
        page(old, R.id.layout_xinshou, "新手必读", "xinshoubidu");
    }

    /** Taps a row, checks ActivityWeb's title and the asset page it loads, which must ship with the app. */
    private void page(Activity from, int row, String title, String name) throws Exception {
        from.findViewById(row).performClick();
        ActivityWeb web = next(ActivityWeb.class);
        assertEquals(title, web.getIntent().getStringExtra("title"));
        String url = "file:///android_asset/help/" + name + ".html";
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.action_web)).getLastLoadedUrl());
        try (InputStream in = web.getAssets().open("help/" + name + ".html")) {
            String html = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            assertTrue(name, html.contains("<body>") && html.contains("</html>"));
        }
        web.finish();
    }
}
