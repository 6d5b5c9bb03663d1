package application.mxq.com.mxqapplication;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import application.mxq.com.mxqapplication.utils.PreferenceUtils;
import replacement.server.ReplacementServer;
import replacement.server.Store;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as a user would, against the replacement server started in the same JVM: starts
 * activities from the intents the app itself sends, waits on the main looper for the server's
 * answers, reads the texts on a screen and writes a PNG of it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Screens {
    protected static ReplacementServer server;
    protected final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startServer() {
        if (server == null) {
            server = ReplacementServer.start(0);
        }
        System.setProperty("mxq.server", server.baseUrl());
    }

    @After
    public void closeScreens() {
        // butterknife takes a second click only after a task it posts to the main looper has run
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> c : started) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the app
            }
        }
    }

    private static int phones;

    /**
     * A new user registered on the server (password abc123, no money) and logged in on this
     * device with the preferences the login screens write.
     */
    protected Store.User login() {
        String phone = String.format("139%08d", (System.nanoTime() / 1000 + ++phones) % 100000000);
        Store.User u = server.store().addUser(phone, "abc123", 0);
        Context c = RuntimeEnvironment.getApplication();
        PreferenceUtils.setPrefString(c, "uid", String.valueOf(u.uid));
        PreferenceUtils.setPrefString(c, "account", u.phone);
        PreferenceUtils.setPrefString(c, "username", u.account);
        PreferenceUtils.setPrefString(c, "head_img", "");
        return u;
    }

    /** Starts an activity with the intent the app would send. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T start(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            intent.setComponent(component);
        }
        try {
            Class<T> type = (Class<T>) Class.forName(component.getClassName());
            ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
            started.add(c);
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    protected void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("waited in vain for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the next activity the app starts, checks its class and starts it. */
    protected <T extends Activity> T next(Class<T> type) {
        final Intent[] intent = new Intent[1];
        waitUntil("the start of " + type.getSimpleName(), () ->
                (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        Intent i = intent[0];
        T activity = start(i);
        if (!type.isInstance(activity)) {
            fail("expected " + type.getSimpleName() + " but the app started " + activity.getClass().getSimpleName());
        }
        return activity;
    }

    /** The texts shown on a screen, one a line. */
    protected static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    protected void waitForText(final Activity activity, final String text) {
        waitUntil("'" + text + "' on " + activity.getClass().getSimpleName(), () -> texts(activity).contains(text));
    }

    protected static String lastToast() {
        CharSequence t = ShadowToast.getTextOfLatestToast();
        return t == null ? "" : t.toString();
    }

    /** Writes the screen as a PNG under target/screens. */
    protected static File shot(Activity activity, String name) {
        View root = activity.getWindow().getDecorView();
        int w = root.getWidth() > 0 ? root.getWidth() : 480;
        int h = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return file;
    }
}
