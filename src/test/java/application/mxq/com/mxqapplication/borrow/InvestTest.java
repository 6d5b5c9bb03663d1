/*
 * Drives the investing screens under Robolectric against the store that server exposes. Each test
 * seeds a user, funds and coupons in that store, then walks from a project list or detail screen
 * into RequireActivity or NeworToubiaoActivity. It fills in the amount and trade password, then
 * checks both the toasts and the store's own balances, project totals, coupons and investment
 * records. The helpers require and invest are the shared steps. require needs a project id present
 * in the store's projects map.
 */
package application.mxq.com.mxqapplication.borrow;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;

import application.mxq.com.mxqapplication.MainActivity;
import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.Screens;
import application.mxq.com.mxqapplication.moneyporket.MoneyInfoActivity;
import application.mxq.com.mxqapplication.moneyporket.charge.AddBankCardActivity;
import application.mxq.com.mxqapplication.moneyporket.charge.ChareRealNameActivity;
import application.mxq.com.mxqapplication.moneyporket.charge.ChargeNorActivity;
import application.mxq.com.mxqapplication.widget.RefreshListView;
import replacement.server.Store;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J8 investing with its checks, and J9 the newcomer experience project. */
public class InvestTest extends Screens {

    /** A logged-in user whose real name, trade password (123456) and bank card are set. */
    Store.User verified() {
        Store.User u = login();
        u.realName = "李四";
        u.idNumber = "110105199001010011";
        u.tradePassword = "123456";
        u.bankCode = "0801020000";
        u.cardNumber = "6222020000000000001";
        return u;
    }

    /**
     * Opens the detail screen for boid, waits for that project's title and taps invest. It returns
     * the RequireActivity only once the project's bono text has arrived, so callers can type
     * straight away without racing the screen's own fetch.
     */
    RequireActivity require(String boid) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ProjectDetailActivity.class).putExtra("id", boid);
        ProjectDetailActivity detail = start(i);
        waitForText(detail, server.store().projects.get(boid).title);
        tap(detail.btnToubiaoNow);
        RequireActivity r = next(RequireActivity.class);
        waitForText(r, server.store().projects.get(boid).bono);
        return r;
    }

    /**
     * Fills both fields and taps invest, then blocks until the given toast appears. It clears
     * earlier toasts first, so a toast left from a previous call cannot satisfy the wait.
     */
    void invest(RequireActivity r, String amount, String password, String toast) {
        r.investMoneyInput.setText(amount);
        r.tradePassowrdInput.setText(password);
        // Without this reset, two calls expecting the same toast would pass even if the second tap
        // did nothing.
        ShadowToast.reset();
        tap(r.btnRequireInvestment);
        waitForToast(toast);
    }

    @Test
    public void investsWithAndWithoutACouponAndTheProjectChanges() {
        Store.User u = verified();
        server.store().addFunds(u, "cz", "充值", 3000, "账户充值");
        Store.Project p = server.store().projects.get("3");
        // Snapshots of the project's sold amount and the store's record count, taken before any
        // screen opens, so the later checks compare deltas and not fixed totals.
        double bought = p.bought;
        int records = server.store().investments.size();
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.main_tab_borrow).performClick();
        RefreshListView list = (RefreshListView) main.findViewById(R.id.borrow_listview);
        waitUntil("the project list", () -> list.getVisibility() == View.VISIBLE);
        row(list, p.title).performClick();
        JKDetailActivity detail = next(JKDetailActivity.class);
        waitForText(detail, p.title);
        tap(detail.btnToubiaoNow);
        RequireActivity r = next(RequireActivity.class);
        // The 3000 top-up above is shown as the available balance; waiting for it also ensures the
        // account data has loaded.
        waitForText(r, "3000.00元");
        r.investMoneyInput.setText("2000");
        assertEquals("27.95", r.futureEarnMoney.getText().toString());

        tap(r.mLyaout_Youhui_Selected);
        waitUntil("the coupon wheel", () -> r.mLayoutWheel.isShown());
        shot(r, "j8-coupons");
        tap(r.mWheelShow_Label);
        assertEquals("10元优惠券", r.mYouhuiText.getText().toString());
        // Worked balance: 3000 topped up, minus 2000 invested, plus the 10 coupon credited back,
        // gives the 1010 asserted next.
        invest(r, "2000", "123456", "投资成功");
        assertTrue(r.isFinishing());
        // Comparisons of doubles use a 0.001 tolerance throughout.
        assertEquals(1010, u.balance, 0.001);
        assertEquals(bought + 2000, p.bought, 0.001);
        // The only type-1 coupon has been spent, so none remain.
        assertTrue(server.store().coupons(u.uid, "1").isEmpty());

        // A second coupon is added so the wheel has more than one entry on the next visit.
        server.store().addCoupon(u.uid, 5, 500, 30, "活动红包");
        tap(detail.btnToubiaoNow);
        RequireActivity r2 = next(RequireActivity.class);
        waitForText(r2, "1010.00元");
        r2.investMoneyInput.setText("1000");
        tap(r2.mLyaout_Youhui_Selected);
        waitUntil("the coupon wheel", () -> r2.mLayoutWheel.isShown());
        long t = SystemClock.uptimeMillis();
        // One fifth of the wheel's height is taken as one row. Pressing at y 300 and lifting one
        // step higher drags the wheel up by one row, which must leave item 1 selected.
        float step = r2.mQuanWheel.getHeight() / 5f;
        r2.mQuanWheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 300, 0));
        r2.mQuanWheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 50, 300 - step, 0));
        assertEquals(1, r2.mQuanWheel.getCurrentItem());
        tap(r2.mWheelShow_Label);
        invest(r2, "1000", "123456", "投资成功");
        // 1010 minus 1000 leaves 10 with no credit added, and the coupon added above is still
        // unused.
        assertEquals(10, u.balance, 0.001);
        assertEquals(1, server.store().coupons(u.uid, "1").size());
        assertEquals(records + 2, server.store().investments.size());

        back(detail);
        tap(detail.pdTitle4);
        // The list masks the middle of the phone number. It keeps the first three characters and
        // everything from index 7, so an 11-digit number shows its last four.
        String phone = u.phone.substring(0, 3) + "****" + u.phone.substring(7);
        waitForText(detail, phone);
        // The remaining amount is the double difference concatenated directly, so it keeps Java's
        // double formatting, such as a trailing ".0".
        waitForText(detail, (p.total - p.bought) + "元");
        shot(detail, "j8-records");

        // the coupon used is credited to the balance as a reward (奖励) in the fund records; the second investment used none
        click(wallet(), R.id.layout_money_info);
        MoneyInfoActivity info = next(MoneyInfoActivity.class);
        waitForText(info, "投资" + p.title);
        click(info, R.id.common_three_text);
        // Picks the fourth option of the filter opened by the third header text; the wait below
        // expects only the reward row to remain.
        pick(4);
        ListView rows = (ListView) info.findViewById(R.id.common_listview);
        waitUntil("the rewards alone", () -> rows.getCount() == 1 && !texts(info).contains("投资" + p.title));
        // The reward row carries today's date as formatted by Store.day, taken from the store's
        // clock and not the device clock.
        assertTrue(texts(info).contains("奖励\n已完成\n加入时间:" + Store.day(server.store().now())));
        assertTrue(texts(info).contains("+10.00\n余额:1010.00\n10元优惠券（注册红包）\n"));
        shot(info, "j8-coupon-rewards");
    }

    @Test
    public void theInvestScreenChecksBeforeItSends() {
        Store.User u = login();
        RequireActivity r = require("2");
        tap(r.btnRequireInvestment);
        assertEquals("请先进行实名认证", lastToast());
        // sent() is the intent the screen launched, so the test confirms where the failed check
        // leads as well as its toast.
        assertEquals(ChareRealNameActivity.class.getName(), sent().getComponent().getClassName());

        u.realName = "李四";
        u.tradePassword = "123456";
        // Reopens the screen after each user change, because the checks read the user state loaded
        // when the screen opened.
        r = require("2");
        tap(r.btnGotoCharge);
        assertEquals("请先绑定银行卡", lastToast());
        assertEquals(AddBankCardActivity.class.getName(), sent().getComponent().getClassName());

        u.cardNumber = "6222020000000000001";
        r = require("2");
        tap(r.mLyaout_Youhui_Selected);
        assertEquals("请输入投资金额", lastToast());
        r.investMoneyInput.setText("1000.5");
        // A decimal amount is accepted for the earnings preview.
        assertEquals("26.64", r.futureEarnMoney.getText().toString());
        r.investMoneyInput.setText("100");
        tap(r.mLyaout_Youhui_Selected);
        waitForToast("您目前没有优惠券");
        // The empty-coupon answer must leave no loading indicator behind.
        assertFalse(loading());
        invest(r, "", "", "请填写投资金额");
        invest(r, "100", "", "请填写交易密码");
        invest(r, "100", "123", "交易密码不得少于6位");
        r.tradePassowrdInput.setText("123456");
        tap(r.btnRequireInvestment);
        // With a zero balance the screen asks for confirmation in a dialog rather than a toast,
        // then leads to the charge screen.
        assertEquals("您的帐号余额不足，请充值。", confirm());
        assertEquals(ChargeNorActivity.class.getName(), sent().getComponent().getClassName());

        server.store().addFunds(u, "cz", "充值", 1000, "账户充值");
        r = require("2");
        // Two amounts below 100 are turned away with different messages, and a wrong password is
        // rejected. Afterwards the 1000 balance must be unchanged, so none of these reached the
        // store.
        invest(r, "50", "123456", "您的投资金额不足50");
        invest(r, "80", "123456", "投资金额不得少于100元");
        invest(r, "100", "654321", "交易密码错误");
        assertEquals(1000, u.balance, 0.001);
    }

    @Test
    public void theInvestScreensSaySoWhenTheirDataCannotBeHad() {
        verified();
        ProjectDetailActivity detail = start(new Intent(RuntimeEnvironment.getApplication(), ProjectDetailActivity.class).putExtra("id", "2"));
        waitForText(detail, server.store().projects.get("2").title);
        // Goes offline only after the detail screen has loaded, so the failure hits
        // RequireActivity's own fetch.
        offline();
        tap(detail.btnToubiaoNow);
        RequireActivity r = next(RequireActivity.class);
        waitForToastAndNoLoading("服务器忙，请稍后再试");
        // typed before the rate has come
        r.investMoneyInput.setText("100");
        // With no rate loaded the preview must read zero rather than fail.
        assertEquals("0.00", r.futureEarnMoney.getText().toString());
        ShadowToast.reset();
        tap(r.mLyaout_Youhui_Selected);
        waitForToastAndNoLoading("服务器忙，请稍后再试");

        // An empty JSON object parses but lacks the expected fields, which the experience-project
        // screen must report as a parse failure.
        serverAnswers("{}");
        start(NeworProjectActivity.class);
        waitForToastAndNoLoading("服务器返回数据异常，解析数据失败");
    }

    @Test
    public void anInvestmentStillQueuedAfterTheChecksIsSaidToBePending() throws Exception {
        Store.User u = verified();
        server.store().addFunds(u, "cz", "充值", 1000, "账户充值");
        RequireActivity r = require("2");
        // a queue that takes every investment and still has it waiting at each check
        AtomicInteger checks = new AtomicInteger();
        // Port 0 lets the system choose a free port. The handler answers every status check with a
        // false return while the project remains active, and answers every other path with a
        // successful order number.
        HttpServer queue = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        queue.createContext("/", ex -> {
            boolean check = ex.getRequestURI().getPath().endsWith("/investstatus");
            byte[] b = (check ? "{\"return\":false,\"bostatus\":true}" : "{\"return\":true,\"inno\":\"TZ1\"}").getBytes(StandardCharsets.UTF_8);
            // Only status checks are counted; submissions add nothing.
            checks.addAndGet(check ? 1 : 0);
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        queue.start();
        try {
            // Points the app's requests at this local queue for the rest of the try block.
            System.setProperty("mxq.server", "http://127.0.0.1:" + queue.getAddress().getPort());
            invest(r, "100", "123456", "投资正在排队处理，请稍后在我的理财中查看结果");
            assertFalse(loading());
            int first = checks.get();
            invest(r, "100", "123456", "投资正在排队处理，请稍后在我的理财中查看结果");
            // The second submission must poll exactly as many times as the first. So the number of
            // checks per investment is fixed and does not grow with repeats, and the screen stays
            // open for another try.
            assertEquals(2 * first, checks.get());
            assertFalse(r.isFinishing());
        } finally {
            // Stopping with no delay frees the port even when an assertion fails.
            queue.stop(0);
        }
    }

    @Test
    public void newcomerInvestsTheExperienceMoney() {
        Store.User u = login();
        Store.Project p = server.store().projects.get("1");
        double bought = p.bought;
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.main_tab_borrow).performClick();
        RefreshListView list = (RefreshListView) main.findViewById(R.id.borrow_listview);
        waitUntil("the project list", () -> list.getVisibility() == View.VISIBLE);
        // The newcomer project's row is found by its "500.0" text rather than by its title.
        row(list, "500.0").performClick();
        NeworProjectActivity project = next(NeworProjectActivity.class);
        waitForText(project, p.title);
        tap(project.btnToubiaoNow);
        NeworToubiaoActivity confirm = next(NeworToubiaoActivity.class);
        // The confirm screen fills in the amount itself; the test types nothing.
        assertEquals("5000", confirm.investMoneyInput.getText().toString());
        assertEquals("11.51", confirm.futureEarnMoney.getText().toString());
        shot(confirm, "j9-confirm");
        tap(confirm.btnRequireInvestment);
        waitForToast("投标成功");
        assertTrue(confirm.isFinishing());
        assertEquals(0, u.experience, 0.001);
        assertEquals(bought + 5000, p.bought, 0.001);
        // The experience money moves into the project's sold amount, but nothing is added to the
        // cash balance, which stays at 0.
        assertEquals(0, u.balance, 0.001);

        // A second attempt from the same detail screen must be refused, now that the user's
        // experience money is 0.
        tap(project.btnToubiaoNow);
        confirm = next(NeworToubiaoActivity.class);
        tap(confirm.btnRequireInvestment);
        waitForToast("您的体验金已使用");
    }
}
