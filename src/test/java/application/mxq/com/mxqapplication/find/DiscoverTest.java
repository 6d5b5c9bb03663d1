package application.mxq.com.mxqapplication.find;

import org.junit.Test;

import application.mxq.com.mxqapplication.MainActivity;
import application.mxq.com.mxqapplication.R;
import replacement.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J27 the discover tab and J28 the VIP centre. */
public class DiscoverTest extends DiscoverScreens {

    @Test
    public void profileShowsAndAGiftIsExchangedForPoints() {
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
        assertEquals(String.valueOf(1505 - g.price), text(main, R.id.find_jifen_value));
        assertEquals(1505 - g.price, u.points);
        assertEquals(stock - 1, g.stock);
        shot(main, "discover");
    }

    @Test
    public void vipCentreShowsLevelRightsAndOpensLevelUp() {
        Store.User u = user(0);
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
