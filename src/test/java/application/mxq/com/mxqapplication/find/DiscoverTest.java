/*
 * Exercises the discover tab and the VIP centre through the helpers of DiscoverScreens. Users are
 * seeded with user(points), which gives 5 + points points and a check-in for today. discoverTab
 * waits until the profile is loaded and the page has scrolled into view. Gift tests check the
 * confirmation text, the toast, and the store's points and stock. The offline tests check that
 * gift taps need the gift list loaded, and that an exchange made without a profile is still
 * settled by the server.
 */
package application.mxq.com.mxqapplication.find;

import android.app.AlertDialog;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import application.mxq.com.mxqapplication.MainActivity;
import application.mxq.com.mxqapplication.R;
import replacement.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** J27 the discover tab and J28 the VIP centre. */
public class DiscoverTest extends DiscoverScreens {

    @Test
    public void profileShowsAndAGiftIsExchangedForPoints() {
        // 1500 extra points plus the 5 from checking in give the 1505 asserted below.
        Store.User u = user(1500);
        Store.Goods g = server.store().goods.get(0);
        int stock = g.stock;
        MainActivity main = discoverTab();
        assertEquals("M1", text(main, R.id.find_vip_lv_value));
        assertEquals(u.phone.substring(0, 3) + "****" + u.phone.substring(7), text(main, R.id.find_username_label));
        assertEquals("0.00元", text(main, R.id.year_total_invested));
        assertEquals("1505", text(main, R.id.find_jifen_value));
        waitForText(main, g.price + "积分");
        main.findViewById(R.id.none_layout_gift1).performClick();
        assertEquals("确定要兑换" + g.title + "吗?", confirm());
        waitForToast("兑换成功");
        // The shown points must drop by exactly the gift's price, matching the store.
        assertEquals(String.valueOf(1505 - g.price), text(main, R.id.find_jifen_value));
        assertEquals(1505 - g.price, u.points);
        assertEquals(stock - 1, g.stock);
        shot(main, "discover");
    }

    @Test
    public void vipCentreShowsLevelRightsAndOpensLevelUp() {
        Store.User u = user(0);
        // A 120000 investment in project 2, lasting 365 days, is what lifts this user to M2. The
        // centre then shows 80000 as the amount needed to reach the next level.
        invest(u, "2", 120000, 0).days = 365;
        MainActivity main = discoverTab();
        assertEquals("M2", text(main, R.id.find_vip_lv_value));
        main.findViewById(R.id.layout_vip_center).performClick();
        VipCenterActivity vip = next(VipCenterActivity.class);
        assertEquals("M2", text(vip, R.id.center_vip_lv_value));
        assertEquals("80000元", text(vip, R.id.lv_up_money));
        waitForText(vip, "生日当月赠送生日礼包");
        assertEquals("暂未获得", text(vip, R.id.text_vc_content6));
        shot(vip, "vip_centre");
        vip.findViewById(R.id.btn_lv_up).performClick();
        LvUpActivity up = next(LvUpActivity.class);
        waitForText(up, server.store().projects.get("2").title);
        // turned, the page keeps one project list
        for (ActivityController<?> c : started) {
            if (c.get() == up) {
                up = (LvUpActivity) c.recreate().get();
            }
        }
        assertEquals(1, ((ViewGroup) up.findViewById(R.id.layout_container)).getChildCount());
    }

    @Test
    public void giftTilesWaitForTheGiftList() {
        login();
        offline();
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.main_tab_find).performClick();
        // Offline, the gift tiles exist but their list never arrives.
        waitUntil("the discover page", () -> main.findViewById(R.id.none_layout_gift1) != null);
        AlertDialog before = latestAlertDialog();
        tap(main.findViewById(R.id.none_layout_gift1));
        tap(main.findViewById(R.id.none_layout_gift3));
        // No alert dialog may appear: the latest dialog must be the same one as before either tap.
        assertSame(before, latestAlertDialog());
    }

    @Test
    public void exchangeWithoutTheProfileLeavesThePointsToTheServer() {
        Store.Goods g = server.store().goods.get(0);
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.main_tab_find).performClick();
        // Opened logged out, so the gifts load but no profile is fetched.
        waitUntil("the gifts", () -> main.findViewById(R.id.none_text_gift1) != null
                && text(main, R.id.none_text_gift1).equals(g.price + "积分"));
        Store.User u = user(1500);
        // logged in, the user comes back to the page, whose profile cannot be had
        offline();
        // Returning to the page offline leaves the points label at its placeholder.
        back(main);
        assertEquals("_____  _____", text(main, R.id.find_jifen_value));
        tap(main.findViewById(R.id.none_layout_gift1));
        assertEquals("确定要兑换" + g.title + "吗?", confirm());
        waitUntil("the failed exchange", () -> !loading());
        assertEquals("服务器忙，请稍后再试", lastToast());
        // Once the server is back, the same tap must succeed, and the store must deduct the price
        // from 1505.
        startServer();
        tap(main.findViewById(R.id.none_layout_gift1));
        confirm();
        waitForToast("兑换成功");
        assertEquals(1505 - g.price, u.points);
    }

    @Test
    public void moreRowOpensTheMorePage() {
        user(0);
        MainActivity main = discoverTab();
        main.findViewById(R.id.new_find_more_label).performClick();
        MoreActivity more = next(MoreActivity.class);
        assertTrue(text(more, R.id.version_info_label).startsWith("版本号v"));
    }
}
