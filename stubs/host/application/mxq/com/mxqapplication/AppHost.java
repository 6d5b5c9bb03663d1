// Stands in for the device that hosts the app: the start command's runner (see its javadoc).
package application.mxq.com.mxqapplication;

import android.app.Activity;
import org.junit.Test;

/**
 * Stands in for the device: starts the app from its launcher activity through the manifest
 * (Application first) against the replacement server, follows the launch as a first-time user
 * (splash, welcome pages, main screen) and prints each screen with the texts shown on it, writing
 * a PNG of each under target/screens. Run by README's start command; CI's test run leaves it out.
 */
public class AppHost extends Screens {

    @Test
    public void launch() {
        System.out.println("replacement server at " + server.baseUrl());
        Activity splash = start(SplashActivity.class);
        show(splash, "1-splash");
        WelcomeActivity welcome = next(WelcomeActivity.class);
        show(welcome, "2-welcome");
        welcome.welcomePager.setCurrentItem(3);
        waitUntil("the last welcome page", () -> welcome.mBtn_Come.isShown());
        welcome.mBtn_Come.performClick();
        Activity main = next(MainActivity.class);
        waitForText(main, server.store().projects.get("2").title);
        show(main, "3-main");
    }

    private void show(Activity activity, String name) {
        System.out.println("== " + activity.getClass().getSimpleName() + " -> " + shot(activity, name));
        System.out.println(texts(activity));
    }
}
