/*
 * Drives the invite screens reached from the discover tab against the local server store, checking
 * the QR bitmap, the invited-friend list and its rewards, the registration link sent to the share
 * sheet, and the command screen that accounts named with "xx" get instead. friend and invests set
 * up a recommended user who invests, by pointing the "uid" preference at the friend and then back.
 * invitePage, shared and swipeUp open the page, read the chooser's text and reveal the list.
 * Assertions compare the page's text with users and constants read straight from the store.
 */
package application.mxq.com.mxqapplication.find;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import application.mxq.com.mxqapplication.MainActivity;
import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.borrow.NeworProjectActivity;
import application.mxq.com.mxqapplication.borrow.NeworToubiaoActivity;
import application.mxq.com.mxqapplication.moneyporket.InvitedActivity;
import application.mxq.com.mxqapplication.moneyporket.NewCommandActivity;
import application.mxq.com.mxqapplication.utils.PreferenceUtils;
import replacement.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J26 invitations: the QR code, the share sheet and the invite records. */
public class InviteTest extends DiscoverScreens {

    /** A friend registered with u as recommender, as the register screen leaves it. */
    private Store.User friend(Store.User u) {
        // The phone is "137" followed by uid + 10000000, so uid 5 gives 13710000005; each
        // recommender gets its own 11-digit number, so a second call for the same u would register
        // the same phone again.
        return server.store().addUser("137" + (u.uid + 10000000), "abc123", u.uid);
    }

    /** The friend, logged in on this device for it, invests the experience money as a newcomer would; then u is logged in again. */
    private void invests(Store.User f, Store.User u) {
        // The app takes the current user from the "uid" preference, so overwriting it makes the
        // screens below act as f until it is set back to u.
        PreferenceUtils.setPrefString(RuntimeEnvironment.getApplication(), "uid", String.valueOf(f.uid));
        NeworProjectActivity project = start(NeworProjectActivity.class);
        // Waiting for project "1"'s title means the page has its server answer before the invest
        // button is pressed.
        waitForText(project, server.store().projects.get("1").title);
        click(project, R.id.btn_toubiao_now);
        click(next(NeworToubiaoActivity.class), R.id.btn_require_investment);
        // The success toast shows the bid reached the server before the user is switched back.
        waitForToast("投标成功");
        PreferenceUtils.setPrefString(RuntimeEnvironment.getApplication(), "uid", String.valueOf(u.uid));
    }

    /**
     * Tapping the share image on the discover tab opens the invite page, which next returns once
     * it has started.
     */
    private NewInvitedActivity invitePage() {
        MainActivity main = discoverTab();
        main.findViewById(R.id.find_image_share).performClick();
        return next(NewInvitedActivity.class);
    }

    /** The text the app handed to the share sheet. */
    private String shared() {
        // A one-element array lets the polling lambda keep the intent it found, since a lambda may
        // only capture effectively final locals.
        final Intent[] i = new Intent[1];
        // Robolectric's getNextStartedActivity takes the next intent off the queue, so the poll
        // ends at the first activity started after earlier ones were taken.
        waitUntil("the share sheet", () -> (i[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, i[0].getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT, and that intent's EXTRA_TEXT is
        // the shared message.
        return ((Intent) i[0].getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    /** A swipe up of 430 px swaps the QR code for the figures and the list. */
    private static void swipeUp(NewInvitedActivity page) {
        int[] moves = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            // DOWN at y 450, then MOVE and UP at y 20, each 50 ms apart at x 100: a 430 px drag
            // upward.
            page.mScrollView.dispatchTouchEvent(MotionEvent.obtain(0, i * 50, moves[i], 100, i == 0 ? 450 : 20, 0));
        }
    }

    @Test
    public void invitePageShowsTheQrCodeTheFriendsAndShares() {
        Store.User u = user(0);
        Store.User f = friend(u);
        // A second friend of u who never invests, giving the row with no investment and no reward.
        Store.User later = server.store().addUser(freshPhone("137"), "abc123", u.uid);
        invests(f, u);
        NewInvitedActivity page = invitePage();
        shot(page, "invite");
        Bitmap qr = ((BitmapDrawable) page.imageQrc.getDrawable()).getBitmap();
        // A white pixel at the corner and a black one at (20, 20) show a code was drawn into the
        // 500 px bitmap rather than a blank image.
        assertEquals(500, qr.getWidth());
        assertEquals(Color.WHITE, qr.getPixel(0, 0));
        assertEquals(Color.BLACK, qr.getPixel(20, 20));
        swipeUp(page);
        // The list only appears after the swipe, and the later friend's phone marks its rows as
        // loaded.
        waitForText(page, later.phone);
        // Both friends count, invested or not.
        assertEquals("2人", text(page, R.id.invited_people_count));
        // f's first investment earned u the points and the cash coupon; the friend who has not invested earned nothing yet
        assertEquals(Store.INVITE_POINTS + "积分", text(page, R.id.invited_jifen_gift));
        // The cast drops any fractional part of the store's coupon value so the text matches the
        // whole-yuan label.
        assertEquals((int) Store.INVITE_COUPON + "元", text(page, R.id.invited_cash_gift));
        String rows = texts(page), today = Store.day(server.store().now());
        // Rows are matched as newline-separated runs of the page's texts: f shows phone, register
        // day, first investment day and rewarded; later shows phone, day, no investment and not
        // rewarded. Every day is today by the store's clock.
        assertTrue(rows, rows.contains(f.phone + "\n" + today + "\n" + today + "\n已奖励\n")
                && rows.contains(later.phone + "\n" + today + "\n暂无投资\n未奖励\n"));
        assertEquals(5 + Store.INVITE_POINTS, u.points);
        shot(page, "invite-rewards");

        page.findViewById(R.id.btn_new_invited_friend).performClick();
        // The link ends with u's uid as the referral parameter.
        assertTrue(shared().endsWith("/reg?uid=" + u.uid));
    }

    @Test
    public void friendsWithoutAnInvestmentRecordOrARegisterHourAreListed() {
        user(0);
        MainActivity main = discoverTab();
        // Format slots are phone, register_time and extra trailing fields, which are empty for the
        // first friend and a zero-count investment object for the second.
        String friend = "{\"has_one_user_info\":{\"nickname\":\"\",\"phone_number\":\"%s\",\"register_time\":\"%s\"},"
                + "\"has_one_integral_logs\":{\"score\":\"0\"},\"has_one_coupon\":{\"cp_money\":\"0\"}%s}";
        // Set after the discover tab is open, so this body answers the invite page's list rather
        // than the tab's own loading.
        serverAnswers("{\"return\":true,\"returninfo\":\"\",\"info\":{\"jifen\":\"0\",\"xianjinq\":\"0\",\"lists\":{\"total\":\"2\",\"data\":["
                + String.format(friend, "13700000001", "2026-12-01", "") + ","
                + String.format(friend, "13700000002", "2026-12-02 10:00:00", ",\"has_many_investment\":{\"count\":\"0\",\"first_time\":\"\"}")
                + "]}}}");
        main.findViewById(R.id.find_image_share).performClick();
        NewInvitedActivity page = next(NewInvitedActivity.class);
        swipeUp(page);
        waitForText(page, "13700000002");
        String rows = texts(page);
        // The time in the second register_time is cut to its date, and a missing investment object
        // reads the same as a zero count.
        assertTrue(rows, rows.contains("13700000001\n2026-12-01\n暂无投资\n未奖励\n")
                && rows.contains("13700000002\n2026-12-02\n暂无投资\n未奖励\n"));
    }

    @Test
    public void xxAccountsSeeTheirFriendsInvestments() {
        Store.User u = user(0);
        // An account name starting with "xx", also saved as the "username" preference, is what
        // sends the invite button to NewCommandActivity instead of the share sheet.
        u.account = "xx" + u.uid;
        PreferenceUtils.setPrefString(RuntimeEnvironment.getApplication(), "username", u.account);
        Store.User f = friend(u);
        invest(f, "2", 5000, 0);
        invitePage().findViewById(R.id.btn_new_invited_friend).performClick();
        NewCommandActivity command = next(NewCommandActivity.class);
        waitForText(command, f.phone);
        // One friend with a 5000 investment, shown in totals and in the list row.
        assertEquals("1", text(command, R.id.had_invited_count_value));
        assertEquals("￥5000.00", text(command, R.id.had_total_invest_vaule));
        assertEquals("￥1232.88", text(command, R.id.had_year_total_invest_vaule));
        assertTrue(texts(command).contains("5000.00元"));
        // The command screen's own invite button still shares the same registration link.
        command.findViewById(R.id.btn_invite_friend).performClick();
        assertTrue(shared().endsWith("/reg?uid=" + u.uid));
    }

    @Test
    public void invitedPageCountsTheFriends() {
        // The friend is registered after login, and the invited screen counts it with no
        // investment yet.
        Store.User u = login();
        friend(u);
        InvitedActivity page = start(InvitedActivity.class);
        waitForText(page, "已推荐1人");
        assertTrue(texts(page).contains("累计投资0.00元"));
    }
}
