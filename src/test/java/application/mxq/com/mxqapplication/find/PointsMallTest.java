/*
 * Exercises the points mall opened from the discover tab: the lottery ring, gift exchange, the
 * check-in calendar and the points history, along with the toasts shown when the server is offline
 * or answers with bad data. mall opens the screen and waits until the lottery grid has 9 cells,
 * the gift grid one child per store good and the balance label equals the user's points, so each
 * test starts from a loaded page. Checks read users, goods and records straight from the store.
 * The last test holds the store's lock while a screen starts, so its requests wait until the
 * device has gone offline.
 */
package application.mxq.com.mxqapplication.find;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;

import application.mxq.com.mxqapplication.MainActivity;
import application.mxq.com.mxqapplication.R;
import replacement.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J29 the points mall: lottery, exchange, check-in and the points history. */
public class PointsMallTest extends DiscoverScreens {

    private JiFenStoreActivity mall(Store.User u) {
        MainActivity main = discoverTab();
        main.findViewById(R.id.find_more_value).performClick();
        final JiFenStoreActivity mall = next(JiFenStoreActivity.class);
        // All three conditions must hold together; the balance alone could match before the grids
        // fill.
        waitUntil("the prizes and the balance", () -> mall.choujiangGrid.getChildCount() == 9
                && mall.mGiftGird.getChildCount() == server.store().goods.size()
                && text(mall, R.id.jifen_availble_value).equals(String.valueOf(u.points)));
        return mall;
    }

    /** Starts a screen as the app would; the caller holds the server so its answers wait. */
    private <T extends Activity> T startWhileServerWaits(Class<T> type, Intent intent) {
        // setup runs the screen through create, start and resume, and the controller is kept in
        // started alongside the base class's other controllers.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    @Test
    public void threeDrawsADayThenTheHistoryListsThem() {
        final Store.User u = user(100);
        JiFenStoreActivity mall = mall(u);
        shot(mall, "points_mall");
        GridView ring = mall.choujiangGrid;
        // The dialog showing before the draws, so each wait can tell when a new one has appeared.
        AlertDialog last = latestAlertDialog();
        for (int n = 1; n <= 3; n++) {
            // Position 4 is the centre of the 3x3 ring, and tapping it starts a draw.
            ring.performItemClick(ring.getChildAt(4), 4, 0);
            final AlertDialog before = last;
            // A new dialog that is showing once loading has stopped is the draw's result rather
            // than its progress dialog.
            waitUntil("draw " + n, () -> latestAlertDialog() != before && !loading() && latestAlertDialog().isShowing());
            last = latestAlertDialog();
            last.dismiss();
        }
        assertEquals(3, u.drawCount);
        int won = 0;
        for (Store.Record r : server.store().records) {
            // Adds up the scores of this user's records, which are the draws' winnings here.
            won += r.uid == u.uid ? r.score : 0;
        }
        // With 100 points to start, the balance must equal 105 plus the winnings of the three
        // draws.
        assertEquals(105 + won, u.points);
        waitUntil("the balance after the draws", () -> text(mall, R.id.jifen_availble_value).equals(String.valueOf(u.points)));
        ring.performItemClick(ring.getChildAt(4), 4, 0);
        // The fourth tap is refused with the daily-limit message, and drawCount stays 3, so no
        // further draw reached the store.
        assertEquals("您今天的抽奖机会已用完", String.valueOf(shadowOf(latestAlertDialog()).getMessage()));
        assertEquals(3, u.drawCount);

        mall.jsDetailDesc.performClick();
        MarkNoteActivity notes = next(MarkNoteActivity.class);
        // The history shows the balance, and the lottery tab lists exactly the three draws as
        // issued.
        waitForText(notes, "可用积分\n" + u.points);
        waitForText(notes, "积分抽奖");
        notes.findViewById(R.id.mark_note_choujiang).performClick();
        waitForText(notes, "已发放");
        assertEquals(3, notes.markNoteListview.getAdapter().getCount());
    }

    @Test
    public void exchangeSpendsPointsAndTheServerChecksTheBalance() {
        Store.User u = user(1500);
        Store.Goods g = server.store().goods.get(0);
        int stock = g.stock;
        JiFenStoreActivity mall = mall(u);
        mall.mGiftGird.getChildAt(0).performClick();
        assertEquals("确定要兑换" + g.title + "吗?", confirm());
        waitForToast("兑换成功");
        // Starting from user(1500), the label shows 1505 minus the price, and stock drops by one.
        assertEquals(String.valueOf(1505 - g.price), text(mall, R.id.jifen_availble_value));
        assertEquals(stock - 1, g.stock);
        // the grid still holds the old balance, so only the server stops a second exchange
        mall.mGiftGird.getChildAt(0).performClick();
        confirm();
        // The server refuses the second exchange for lack of points, leaving the balance and the
        // stock as they were after the first.
        waitForToast("积分不足");
        assertEquals(1505 - g.price, u.points);
        assertEquals(stock - 1, g.stock);

        mall.jsDetailDesc.performClick();
        MarkNoteActivity notes = next(MarkNoteActivity.class);
        waitForText(notes, "兑换" + g.title);
        notes.findViewById(R.id.mark_note_duihuan).performClick();
        // The exchange tab lists the gift as pending, with the price shown as a negative amount.
        waitForText(notes, "待处理");
        assertTrue(texts(notes).contains("-" + g.price));
    }

    @Test
    public void checkInMonthShowsTodayAndTheStreak() {
        Store.User u = user(0);
        // Milliseconds in a day; yesterday and the day before are put at the front of the sign
        // list so that today's check-in makes a streak of 3.
        long day = 86400000L;
        u.signs.add(0, Store.day(server.store().now() - day));
        u.signs.add(0, Store.day(server.store().now() - 2 * day));
        JiFenStoreActivity mall = mall(u);
        mall.jsMarkNote.performClick();
        QiandaoActivity sign = next(QiandaoActivity.class);
        waitForText(sign, "您今天已签到");
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH counts from zero, hence the + 1 in the month label.
        assertEquals(c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月", text(sign, R.id.qidan_month_calendar_label));
        assertEquals("连续签到3天，再签到7天有惊喜", text(sign, R.id.lianxu_label));
        assertEquals("5", text(sign, R.id.qiandao_jifen_vaule));
        int marked = 0, today = 0;
        for (int i = 0; i < sign.qindaoGrid.getChildCount(); i++) {
            View cell = sign.qindaoGrid.getChildAt(i);
            marked += cell.findViewById(R.id.qiandao_gou).getVisibility() == View.VISIBLE ? 1 : 0;
            // A cell counts as today only if it shows the heart and its day label is today's date,
            // and exactly one such cell must exist.
            today += cell.findViewById(R.id.qiandao_xin).getVisibility() == View.VISIBLE
                    && text(cell, R.id.qiandao_day_label).equals(String.valueOf(c.get(Calendar.DATE))) ? 1 : 0;
        }
        assertEquals(1, today);
        // Only the two previous days are ticked, and only when they fall in this month: on the 2nd
        // just the 1st shows (1), and on the 1st none do (0).
        assertEquals(Math.min(2, c.get(Calendar.DATE) - 1), marked);
        shot(sign, "check_in");
    }

    @Test
    public void giftExchangeCountStopsAtZero() {
        GiftDuihuanActivity gift = start(GiftDuihuanActivity.class);
        gift.findViewById(R.id.gift_duihuan_add).performClick();
        // One tap on add raises the count to 2; the three taps on minus then go to 1, then 0, and
        // the last is refused at 0.
        assertEquals("2", text(gift, R.id.duihuan_gift_sum));
        for (int i = 0; i < 3; i++) {
            tap(gift.findViewById(R.id.gift_duihuan_jian));
        }
        assertEquals("0", text(gift, R.id.duihuan_gift_sum));
    }

    @Test
    public void theSpinStepsOnTheLooperIgnoresTapsAndAFailedDrawSaysSo() {
        Store.User u = user(100);
        JiFenStoreActivity mall = mall(u);
        GridView ring = mall.choujiangGrid;
        ring.performItemClick(ring.getChildAt(4), 4, 0);
        // Waits for the draw's answer to end loading; the result dialog comes only after the
        // spin's steps on the looper.
        waitUntil("the draw's answer", () -> !loading());
        // the answer is in and the light has begun to move; the result waits for the spin's steps
        AlertDialog answered = latestAlertDialog();
        // The latest dialog is still the progress dialog, so the result has not been shown yet.
        assertTrue(answered instanceof ProgressDialog);
        ring.performItemClick(ring.getChildAt(4), 4, 0);
        // A tap during the spin starts no new request.
        assertFalse(loading());
        waitUntil("the draw's result", () -> latestAlertDialog() != answered && latestAlertDialog().isShowing());
        latestAlertDialog().dismiss();
        // drawCount 1 proves the tap during the spin did not draw.
        assertEquals(1, u.drawCount);

        offline();
        ring.performItemClick(ring.getChildAt(4), 4, 0);
        waitUntil("the failed draw", () -> !loading());
        assertEquals("服务器忙，请稍后再试", lastToast());
    }

    @Test
    public void exchangeFailsWithAMessageOnAnOddAnswer() {
        Store.User u = user(1500);
        JiFenStoreActivity mall = mall(u);
        // A body that is not JSON makes the exchange's parsing fail, and its error toast is shown.
        serverAnswers("not json");
        mall.mGiftGird.getChildAt(0).performClick();
        confirm();
        waitUntil("the exchange's answer", () -> !loading());
        assertEquals("服务器返回数据异常，解析数据失败", lastToast());
    }

    @Test
    public void historyShowsDateOnlyTimesAndSaysWhenItCannotLoad() {
        Store.User u = user(0);
        JiFenStoreActivity mall = mall(u);
        // The history entry's created_at has no time part, and both tabs show it as the date
        // alone.
        serverAnswers("{\"return\":true,\"info\":{\"score\":\"5\",\"data\":[{\"typemsg\":\"每日签到\",\"created_at\":\"2026-12-01\","
                + "\"score\":\"5\",\"balance\":\"5\",\"good_obj\":{\"title\":\"礼品甲\"},\"prize_obj\":{\"title\":\"奖品乙\"},"
                + "\"has_one_integral_logs\":{\"score\":\"-10\"},\"status\":\"1\"}]}}");
        mall.jsDetailDesc.performClick();
        MarkNoteActivity notes = next(MarkNoteActivity.class);
        waitForText(notes, "每日签到\n2026-12-01");
        notes.findViewById(R.id.mark_note_duihuan).performClick();
        waitForText(notes, "礼品甲\n2026-12-01");
        // Closing the history lets each later tap open a fresh one.
        notes.finish();

        offline();
        mall.jsDetailDesc.performClick();
        next(MarkNoteActivity.class).finish();
        // Failure must leave no loading dialog behind.
        assertFalse(loading());
        assertEquals("服务器忙，请稍后再试", lastToast());
        // "{}" is valid JSON but lacks the expected fields, so it gives the parse-error toast
        // rather than the busy one.
        serverAnswers("{}");
        mall.jsDetailDesc.performClick();
        next(MarkNoteActivity.class);
        assertFalse(loading());
        assertEquals("服务器返回数据异常，解析数据失败", lastToast());
    }

    @Test
    public void checkInSaysWhenTheLogOrTheCheckInFails() {
        Store.User u = user(0);
        JiFenStoreActivity mall = mall(u);
        offline();
        mall.jsMarkNote.performClick();
        next(QiandaoActivity.class).finish();
        assertFalse(loading());
        assertEquals("服务器忙，请稍后再试", lastToast());
        serverAnswers("{}");
        mall.jsMarkNote.performClick();
        next(QiandaoActivity.class).finish();
        assertFalse(loading());
        assertEquals("服务器返回数据异常，解析数据失败", lastToast());

        // the log comes from the server; the check-in it then asks for finds the device offline
        startServer();
        mall.jsMarkNote.performClick();
        // sent returns the intent the tap asked for, so the screen can be started by hand under
        // the lock.
        Intent open = sent();
        QiandaoActivity sign;
        // While the store's lock is held the server cannot answer, so offline is switched on
        // before the log request gets its answer; that answer still arrives, and the check-in
        // requested after it fails.
        synchronized (server.store()) {
            sign = startWhileServerWaits(QiandaoActivity.class, open);
            offline();
        }
        waitForText(sign, "连续签到1天");
        waitForToastAndNoLoading("服务器忙，请稍后再试");
    }
}
