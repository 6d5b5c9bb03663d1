package application.mxq.com.mxqapplication.find;

import android.app.AlertDialog;

import org.robolectric.shadows.ShadowAlertDialog;

import application.mxq.com.mxqapplication.MainActivity;
import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.Screens;
import replacement.server.Store;

/** The discover tab as the app opens it, and the dialogs its screens ask in. */
public abstract class DiscoverScreens extends Screens {

    /** A logged-in user who checked in today (the wallet tab does when it opens), with 5 + points points. */
    protected Store.User user(int points) {
        Store.User u = login();
        u.signs.add(Store.day(server.store().now()));
        server.store().addPoints(u, 5 + points, "每日签到");
        return u;
    }

    /** The main screen on its discover page, the profile loaded. */
    protected MainActivity discoverTab() {
        final MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.main_tab_find).performClick();
        waitUntil("the discover profile", () -> main.findViewById(R.id.find_jifen_value) != null
                && text(main, R.id.find_vip_lv_value).startsWith("M"));
        // the host draws no frames, so the page's scroll animation is stepped here
        waitUntil("the discover page in view", () -> {
            MainActivity.mainPager.computeScroll();
            return MainActivity.mainPager.getScrollX() == 3 * MainActivity.mainPager.getWidth();
        });
        return main;
    }

    /** The alert dialog shown last, showing or not, without waiting. */
    protected static AlertDialog latestAlertDialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }
}
