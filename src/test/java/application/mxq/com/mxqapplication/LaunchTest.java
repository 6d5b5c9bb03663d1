package application.mxq.com.mxqapplication;

import android.app.Activity;
import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** J1: splash with its ad, welcome pages on the first run, then the main screen's tabs. */
public class LaunchTest extends Screens {

    @Test
    public void firstLaunchGoesThroughWelcomeToTheFilledHomeTab() {
        Activity splash = start(SplashActivity.class);
        WelcomeActivity welcome = next(WelcomeActivity.class);
        assertTrue(splash.isFinishing());
        welcome.welcomePager.setCurrentItem(3);
        waitUntil("the last welcome page", () -> welcome.mBtn_Come.isShown());
        welcome.mBtn_Come.performClick();
        MainActivity main = next(MainActivity.class);
        waitForText(main, server.store().projects.get("2").title);
    }
}
