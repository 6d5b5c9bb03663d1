/*
 * Robolectric tests of the wallet tab and the record screens it opens: investments, repayment
 * calendar, fund records, total assets, coupons, messages and news. Most tests build their data
 * with investor(daysAgo). It credits 20000 and invests 10000 in project "2" dated daysAgo days
 * back, so the store has already paid any instalment that has fallen due. The expected figures
 * follow from 10000 at 10.8% over three months: 266.30 interest, paid as 88.77, 88.77 and finally
 * 10088.76 with the principal. Failure tests call offline() or serverAnswers() before the request
 * so the screen shows its busy or parse-error toast.
 */
package application.mxq.com.mxqapplication.moneyporket;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;

import application.mxq.com.mxqapplication.MainActivity;
import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.Screens;
import application.mxq.com.mxqapplication.borrow.ProjectDetailActivity;
import application.mxq.com.mxqapplication.more.ActivityWeb;
import application.mxq.com.mxqapplication.more.LastedAcActivity;
import replacement.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J10-J16: the wallet tab and the record screens it opens, on what the user's own actions left on the server. */
public class WalletTest extends Screens {
    /** A user credited 20000 who invested 10000 in the 90-day project (3 instalments) daysAgo days ago. */
    private Store.User investor(int daysAgo) {
        Store.User u = login();
        // The recharge comes first so the 10000 investment is paid from it and 10000 stays
        // available.
        server.store().addFunds(u, "cz", "充值", 20000, "账户充值");
        invest(u, "2", 10000, daysAgo);
        return u;
    }

    private <T extends Activity> T open(int id, Class<T> type) {
        // Clicks the view on a freshly opened wallet tab and returns the screen the click started.
        wallet().findViewById(id).performClick();
        return next(type);
    }

    /** The class the app started last, without starting it. */
    private static String opened() {
        Intent i = sent();
        // sent() gives the last started intent or null; the greedy pattern removes everything up
        // to the last dot, so ".moneyporket.LicaiActivity" becomes "LicaiActivity", and no intent
        // gives "".
        return i == null ? "" : i.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    /** Lets the pager's scroll and the chart's animation finish before a shot. */
    private static void still() {
        // Runs the main looper 1100 ms ahead so the frames already scheduled have run before the
        // screenshot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    @Test
    public void walletTabShowsTheOverviewAndChecksInOncePerDay() {
        Store.User u = investor(1);
        MainActivity main = wallet();
        // The first wallet visit of the day checks in and awards 5 points.
        waitForToast("签到成功");
        assertEquals(5, u.points);
        // The phone is shown as its first three digits, four asterisks, then the digits from index
        // 7 on.
        assertEquals(u.phone.substring(0, 3) + "****" + u.phone.substring(7), text(main, R.id.nickname));
        assertEquals("10000.00元", text(main, R.id.avialable_money_value));
        // 20266.30 is 10000 available plus 10000 invested plus 266.30 of expected interest.
        assertEquals("20266.30", text(main, R.id.total_invest_money));
        assertEquals("1", text(main, R.id.porket_msg_count));
        still();
        shot(main, "wallet-tab");
        // Opening the wallet again the same day shows no toast and leaves the points at 5.
        ShadowToast.reset();
        wallet();
        assertEquals("", lastToast());
        assertEquals(5, u.points);
    }

    @Test
    public void walletRowsAndButtonsOpenTheirScreensAfterTheRealNameAndCardSteps() {
        Store.User u = login();
        MainActivity main = wallet();
        int[] rows = {R.id.layout_my_money, R.id.layout_money_back, R.id.layout_account_setting, R.id.layout_invited_friend,
                R.id.layout_msg_center, R.id.layout_money_info, R.id.total_invest_money, R.id.image_my_private_msg, R.id.user_pic,
                R.id.btn_charge, R.id.btn_tixian, R.id.auto_layout};
        String[] screens = {"LicaiActivity", "CalendarActivity", "MarkNoteActivity", "NewInvitedActivity", "MyKaquanActivity",
                "MoneyInfoActivity", "MoneyDetailActivity", "PersonalMsgActivity", "PersonalSettingActivity",
                "ChareRealNameActivity", "ChareRealNameActivity", "AutoSettingActivity"};
        // rows and screens pair up by index, and each click is checked by class name without
        // starting the screen.
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            assertEquals(screens[i], opened());
        }
        // For a user without a real name, charge and withdrawal both redirect to real-name entry
        // with this toast.
        assertEquals("请先进行实名认证", lastToast());
        // Changes the store record directly and then reopens the wallet so it reloads the user's
        // status.
        u.realName = "李四";
        u.autoStatus = "1";
        main = wallet();
        for (int id : new int[]{R.id.btn_charge, R.id.btn_tixian}) {
            main.findViewById(id).performClick();
            assertEquals("AddBankCardActivity", opened());
            assertEquals("请先绑定银行卡", lastToast());
        }
        main.findViewById(R.id.auto_layout).performClick();
        assertEquals("AutoOpenedActivity", opened());
        // With a card bound and auto-bid closed, the buttons reach the charge, withdrawal and
        // auto-bid opening screens.
        u.cardNumber = "6217000010001234567";
        u.autoStatus = "2";
        main = wallet();
        main.findViewById(R.id.btn_charge).performClick();
        assertEquals("ChargeNorActivity", opened());
        main.findViewById(R.id.btn_tixian).performClick();
        assertEquals("TixianActivity", opened());
        main.findViewById(R.id.auto_layout).performClick();
        assertEquals("OpenAutoActivity", opened());
    }

    @Test
    public void investmentShowsItsRepaymentPlanContractAndProject() {
        Store.User u = investor(40);
        // The last investment in the store is the one investor just made.
        Store.Investment i = server.store().investments.get(server.store().investments.size() - 1);
        LicaiActivity licai = open(R.id.layout_my_money, LicaiActivity.class);
        waitForText(licai, "房产抵押借款第1期");
        // The row shows amount, expected interest, rate and a three-month term.
        assertTrue(texts(licai).contains("10000.00元\n266.30元\n10.8%\n3个月\n"));
        licai.mListView1.getAdapter().getView(0, null, licai.mListView1).performClick();
        MBActivity plan = next(MBActivity.class);
        assertEquals("借款编号" + i.inno, text(plan, R.id.mb_number));
        waitForText(plan, "1/3期");
        String rows = texts(plan);
        // 266.30 split three ways is 88.77 twice, and the last instalment has 88.76 plus the 10000
        // principal; at 40 days only the first is paid.
        assertTrue(rows, rows.contains("88.77\n已付") && rows.contains("88.77\n待付") && rows.contains("10088.76\n待付"));
        // 20000 − 10000 + 88.77 from the paid instalment.
        assertEquals(10088.77, u.balance, 0.001);
        shot(plan, "wallet-repayment-plan");
        plan.findViewById(R.id.common_three_text).performClick();
        next(ActivityWeb.class);
        plan.findViewById(R.id.mb_invest_time).performClick();
        // Tapping the investment time opens the project and passes its id "2".
        assertEquals("2", next(ProjectDetailActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void investmentsSayWhenTheyCannotBeHad() {
        login();
        MainActivity main = wallet();
        offline();
        main.findViewById(R.id.layout_my_money).performClick();
        next(LicaiActivity.class);
        waitForToastAndNoLoading("服务器忙，请稍后再试");
    }

    @Test
    public void calendarShowsRepaymentDaysMonthByMonth() {
        Store.User u = investor(1);
        Calendar due = Calendar.getInstance();
        // The first instalment falls 30 days after the investment time.
        due.setTimeInMillis(server.store().investments(u.uid).get(0).time + 30 * DAY);
        Calendar now = Calendar.getInstance();
        // Months from the current month to the due month; December now and January next year give
        // (y+1)·12 + 0 − y·12 − 11 = 1.
        int ahead = due.get(Calendar.YEAR) * 12 + due.get(Calendar.MONTH) - now.get(Calendar.YEAR) * 12 - now.get(Calendar.MONTH);
        CalendarActivity c = open(R.id.layout_money_back, CalendarActivity.class);
        // Starting from the current month, ahead+1 clicks forward and one back land on the due
        // month and use both buttons.
        for (int k = 0; k <= ahead; k++) {
            c.findViewById(R.id.month_forward).performClick();
        }
        c.findViewById(R.id.month_backward).performClick();
        int m = due.get(Calendar.MONTH) + 1;
        assertEquals(due.get(Calendar.YEAR) + "年" + m + "月", text(c, R.id.month_calendar_label));
        waitForText(c, m + "月待收");
        // Only the first 88.77 instalment falls in this month, and nothing has been repaid after
        // one day.
        assertEquals("88.77元", text(c, R.id.month_wait_back_value));
        assertEquals("0.00元", text(c, R.id.month_has_back_value));
        GridView grid = (GridView) c.findViewById(R.id.calendar_grid);
        View day = null;
        for (int k = 0; k < grid.getChildCount(); k++) {
            View cell = grid.getChildAt(k);
            // A day number can appear twice when the days of nearby months fill the grid, so the
            // repayment marker picks out the due day itself.
            if (text(cell, R.id.calendar_day_label).equals(String.valueOf(due.get(Calendar.DAY_OF_MONTH)))
                    && cell.findViewById(R.id.huikuan_label).getVisibility() == View.VISIBLE) {
                day = cell;
            }
        }
        shot(c, "wallet-calendar");
        day.performClick();
        String shown = texts(dialog().getWindow().getDecorView());
        // The day's dialog shows one repayment of 88.77, all of it interest.
        assertTrue(shown, shown.contains("当日共1笔回款，共88.77元\n本金0.00元,收益88.77元"));
    }

    /** The day numbers of a month's grid, as ",d,d,...,". */
    private static String days(CalendarActivity c, int year, int month) {
        // initData takes a 1-based month, as the February cases below show, and each cell is built
        // from the adapter rather than read from the laid-out grid.
        c.mAdapter.initData(year, month);
        StringBuilder s = new StringBuilder(",");
        for (int k = 0; k < c.mAdapter.getCount(); k++) {
            s.append(text(c.mAdapter.getView(k, null, c.mGrid), R.id.calendar_day_label)).append(',');
        }
        return s.toString();
    }

    @Test
    public void calendarGivesFebruaryTheDaysOfItsYear() {
        login();
        CalendarActivity c = open(R.id.layout_money_back, CalendarActivity.class);
        // 2028 is a leap year, so February runs to 29 before March 1; March's grid opens after
        // February 29; February 2027 ends at 28.
        assertTrue(days(c, 2028, 2).contains(",27,28,29,1,2,"));
        assertTrue(days(c, 2028, 3).contains(",29,1,2,"));
        assertTrue(days(c, 2027, 2).contains(",27,28,1,2,"));
    }

    @Test
    public void fundRecordsFilterByEachType() {
        Store.User u = investor(40);
        // With a withdrawal and a reward added, there are five records: recharge, investment, paid
        // instalment, withdrawal and reward.
        server.store().addFunds(u, "tx", "提现", -100, "提现到银行卡");
        server.store().addFunds(u, "jl", "奖励", 5, "邀请奖励");
        MoneyInfoActivity info = open(R.id.layout_money_info, MoneyInfoActivity.class);
        waitForText(info, "邀请奖励");
        assertEquals(5, info.mList.size());
        String[] titles = {"充值", "提现", "回款", "投资", "奖励"};
        // k runs one past the titles: picks 0 to 4 each filter down to one record of that type,
        // and pick 5 brings back all five.
        for (int k = 0; k <= titles.length; k++) {
            info.findViewById(R.id.common_three_text).performClick();
            pick(k);
            final int n = k == titles.length ? 5 : 1;
            waitUntil("the filtered records", () -> info.mList.size() == n);
            if (n == 1) {
                assertEquals(titles[k], info.mList.get(0).getTitle());
            }
            if (k == 2) {
                // the repayment is dated when its instalment fell due, not when the records were asked for
                waitForText(info, "加入时间:" + Store.fmt(server.store().investments(u.uid).get(0).time + 30 * DAY));
            }
        }
        // The repayment record is listed as completed.
        assertTrue(texts(info).contains("回款\n已完成\n"));
        shot(info, "wallet-fund-records");
    }

    @Test
    public void fundRecordsKeepOneFilterAndSayWhenTheyCannotBeHad() {
        investor(40);
        MoneyInfoActivity info = open(R.id.layout_money_info, MoneyInfoActivity.class);
        // Recharge, investment and paid instalment.
        waitUntil("the records", () -> info.mList.size() == 3);
        // the same filter picked twice before the first answer is in
        for (int k = 0; k < 2; k++) {
            info.findViewById(R.id.common_three_text).performClick();
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        }
        // Both requests for the same filter are answered, and the list holds one record rather
        // than the result twice.
        answered("the answers");
        assertEquals(1, info.mList.size());
        offline();
        info.findViewById(R.id.common_three_text).performClick();
        pick(1);
        waitForToastAndNoLoading("服务器忙，请稍后再试");
        // Text that is not JSON is reported as a parse failure.
        serverAnswers("not json");
        info.findViewById(R.id.common_three_text).performClick();
        pick(1);
        waitForToastAndNoLoading("服务器返回数据异常，解析数据失败");
    }

    @Test
    public void totalAssetsAreSplitInThePieChart() {
        investor(1);
        MoneyDetailActivity d = open(R.id.total_invest_money, MoneyDetailActivity.class);
        // Available 10000, principal still out 10000, interest due 266.30, nothing frozen.
        waitUntil("the assets", () -> text(d, R.id.md_avilble).equals("10000.00元"));
        assertEquals("10000.00元", text(d, R.id.md_wait_money));
        assertEquals("266.30元", text(d, R.id.md_wait_rate));
        assertEquals("0.00元", text(d, R.id.md_money_dongjie));
        still();
        shot(d, "wallet-total-assets");
    }

    @Test
    public void totalAssetsSayWhenTheyCannotBeHad() {
        login();
        MainActivity main = wallet();
        offline();
        main.findViewById(R.id.total_invest_money).performClick();
        next(MoneyDetailActivity.class);
        waitForToastAndNoLoading("服务器忙，请稍后再试");
        serverAnswers("{}");
        main.findViewById(R.id.total_invest_money).performClick();
        next(MoneyDetailActivity.class);
        waitForToastAndNoLoading("服务器返回数据异常，解析数据失败");
    }

    @Test
    public void couponsAreListedAsUnusedUsedAndExpired() {
        Store.User u = investor(1);
        // The coupon marked used with status "2" and tied to the investment lands on the second
        // page, and the one added with -1 lands on the third.
        Store.Coupon used = server.store().addCoupon(u.uid, 20, 5000, 30, "活动红包");
        used.status = "2";
        server.store().investments(u.uid).get(0).couponId = used.id;
        server.store().addCoupon(u.uid, 5, 100, -1, "签到红包");
        MyKaquanActivity k = open(R.id.layout_msg_center, MyKaquanActivity.class);
        waitUntil("three coupon pages", () -> k.mList1.size() == 1 && k.mList2.size() == 1 && k.mList3.size() == 1);
        assertEquals("20", k.mList2.get(0).getCp_money());
        assertEquals("5", k.mList3.get(0).getCp_money());
        // The unused page shows a 10 coupon with its spending condition and an expiry line.
        waitForText(k, "￥10\n投资满1000元可用\n有效期至:");
        shot(k, "wallet-coupons");
    }

    @Test
    public void messagesAndActivityNewsOpenTheirPages() {
        investor(40);
        PersonalMsgActivity m = open(R.id.image_my_private_msg, PersonalMsgActivity.class);
        // The notice names the paid instalment 1/3 and its 88.77.
        waitForText(m, "回款通知\n您投资的房产抵押借款第1期 第1/3期回款88.77元已到账。");
        shot(m, "wallet-messages");
        m.findViewById(R.id.msg_active_text).performClick();
        waitForText(m, "新手注册送红包");
        // Tapping the first activity row opens the web page.
        m.mActiveListView.getAdapter().getView(0, null, m.mActiveListView).performClick();
        next(ActivityWeb.class);
    }

    @Test
    public void messagesSayWhenTheirAnswerCannotBeRead() {
        login();
        MainActivity main = wallet();
        serverAnswers("{}");
        main.findViewById(R.id.image_my_private_msg).performClick();
        next(PersonalMsgActivity.class);
        waitForToastAndNoLoading("服务器返回数据异常，解析数据失败");
    }

    @Test
    public void latestNewsShowsAnnouncementsAndReports() {
        login();
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.main_tab_more).performClick();
        // The news row only exists once the More tab's content is in, so the test waits for it
        // before clicking.
        waitUntil("the more tab", () -> main.findViewById(R.id.layout_lastest_news) != null);
        main.findViewById(R.id.layout_lastest_news).performClick();
        LastedAcActivity news = next(LastedAcActivity.class);
        waitForText(news, "平台系统升级公告");
        assertTrue(texts(news).contains("节假日回款安排"));
        // The second tab switches to the reports list.
        news.findViewById(R.id.msg_active_text).performClick();
        waitForText(news, "2016年第一季度运营报告");
        still();
        shot(news, "wallet-latest-news");
    }
}
