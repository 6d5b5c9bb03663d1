package application.mxq.com.mxqapplication;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.okhttp.OkHttpClient;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import application.mxq.com.mxqapplication.find.NewHelpCenterActivity;
import application.mxq.com.mxqapplication.utils.OkHttpClientManager;
import application.mxq.com.mxqapplication.utils.PreferenceUtils;
import replacement.server.ReplacementServer;
import replacement.server.Store;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as a user would, against the replacement server started in the same JVM: starts
 * activities from the intents the app itself sends, waits on the main looper for the server's
 * answers, reads the texts on a screen and writes a PNG of it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Screens {
    protected static final long DAY = 86400000L;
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
        // an answer to a request left in flight would reach the next test's screens, so it is let in now;
        // butterknife takes a second click only after a task it posts to the main looper has run
        answered("the requests in flight");
        for (ActivityController<?> c : started) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the app
            }
        }
    }

    private static int phones;
    private static HttpServer odd;
    private static volatile String oddBody;

    /** Points the app at a port where nothing listens, as on a device that is offline; the next test points it back. */
    protected static void offline() {
        System.setProperty("mxq.server", "http://127.0.0.1:1");
    }

    /** Points the app at a server that answers every request with this body, such as one lacking the fields a screen reads. */
    protected static void serverAnswers(String body) {
        if (odd == null) {
            try {
                odd = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
            odd.createContext("/", ex -> {
                byte[] b = oddBody.getBytes(StandardCharsets.UTF_8);
                ex.sendResponseHeaders(200, b.length);
                ex.getResponseBody().write(b);
                ex.close();
            });
            odd.start();
        }
        oddBody = body;
        System.setProperty("mxq.server", "http://127.0.0.1:" + odd.getAddress().getPort());
    }

    /** Whether a progress dialog still covers the screen. */
    protected static boolean loading() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof ProgressDialog && d.isShowing();
    }

    /** Waits until the app's requests are answered, and runs what their answers left on the main looper. */
    protected void answered(String what) {
        waitUntil(what, () -> {
            try {
                Field client = OkHttpClientManager.class.getDeclaredField("client");
                client.setAccessible(true);
                return ((OkHttpClient) client.get(null)).getDispatcher().getRunningCallCount() == 0;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A phone number no user has yet, after the given first digits. */
    protected static String freshPhone(String prefix) {
        return String.format(prefix + "%08d", (System.nanoTime() / 1000 + ++phones) % 100000000);
    }

    /**
     * A new user registered on the server (password abc123, no money) and logged in on this
     * device with the preferences the login screens write.
     */
    protected Store.User login() {
        String phone = freshPhone("139");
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
            // the screen's own requests are answered before the test acts on it, so no late answer overwrites what the test asked for
            answered("the requests of " + type.getSimpleName());
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Comes back to a screen that another covered: Android stops it and starts it again. */
    protected void back(Activity a) {
        for (ActivityController<?> c : started) {
            if (c.get() == a) {
                c.pause().stop().restart().resume();
            }
        }
    }

    /** Runs the main looper until the condition holds, for at most twenty seconds. */
    protected void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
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

    /** The intent the app just sent, without starting its screen. */
    protected static Intent sent() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The main screen on the wallet tab, its overview loaded. */
    protected MainActivity wallet() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.main_tab_money).performClick();
        waitUntil("the wallet overview", () -> text(main, R.id.avialable_money_value).endsWith("元"));
        // with the tab's requests answered, its check-in toast is in before the test's own
        answered("the wallet's requests");
        return main;
    }

    /** The help centre, opened from its row on the more tab. */
    protected NewHelpCenterActivity openHelpCentre() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.main_tab_more).performClick();
        waitUntil("the more tab", () -> main.findViewById(R.id.layout_help_center) != null);
        main.findViewById(R.id.layout_help_center).performClick();
        return next(NewHelpCenterActivity.class);
    }

    /** The texts shown on a screen, one a line. */
    protected static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts shown in a view, such as a dialog's window, one a line. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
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

    /** The text of a screen's view. */
    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The text of a view inside another, such as a list or grid cell. */
    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** An investment as the invest screen leaves it, made daysAgo days ago. */
    protected Store.Investment invest(Store.User u, String boid, double amount, int daysAgo) {
        Store s = server.store();
        Store.Project p = s.projects.get(boid);
        s.addFunds(u, "tz", "投资", -amount, "投资" + p.title);
        Store.Investment i = new Store.Investment();
        i.id = s.nextId++;
        i.uid = u.uid;
        i.boid = boid;
        i.inno = "TZ" + i.id;
        i.amount = amount;
        i.rate = p.rate;
        i.days = p.days;
        i.time = s.now() - daysAgo * DAY;
        s.investments.add(i);
        return i;
    }

    /** A row of the list showing the text, scrolled into view. */
    protected static View row(ListView list, String text) {
        for (int p = 0; p < list.getCount(); p++) {
            list.setSelection(p);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                View v = list.getChildAt(i);
                if (has(v, text)) {
                    return v;
                }
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static boolean has(View v, String text) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString().contains(text);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (has(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    protected void waitForText(final Activity activity, final String text) {
        waitUntil("'" + text + "' on " + activity.getClass().getSimpleName(), () -> texts(activity).contains(text));
    }

    protected static String lastToast() {
        CharSequence t = ShadowToast.getTextOfLatestToast();
        return t == null ? "" : t.toString();
    }

    /** Waits for a toast with this text. */
    protected void waitForToast(String text) {
        waitUntil("toast '" + text + "'", () -> lastToast().equals(text));
    }

    /** Waits for a toast with this text, and checks that no progress dialog is left covering the screen. */
    protected void waitForToastAndNoLoading(String text) {
        waitForToast(text);
        assertFalse(loading());
    }

    /** Types the text into a screen's input. */
    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps a view once the main looper has run, so butterknife's one-click-per-frame guard lets it through. */
    protected static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
    }

    /** Taps a screen's view and runs what the tap left queued. */
    protected static void click(Activity a, int id) {
        tap(a.findViewById(id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The dialog the app shows now (not a progress dialog). */
    protected Dialog dialog() {
        waitUntil("a dialog", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && !(d instanceof ProgressDialog);
        });
        return ShadowDialog.getLatestDialog();
    }

    /** Presses a dialog's button: on an AlertDialog the given one, on MyDialog its only one. */
    protected void press(int which) {
        Dialog d = dialog();
        (d instanceof AlertDialog ? ((AlertDialog) d).getButton(which) : button(d.getWindow().getDecorView())).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View button(View v) {
        if (v instanceof Button) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View b = button(((ViewGroup) v).getChildAt(i));
            if (b != null) {
                return b;
            }
        }
        return null;
    }

    /** Picks an item of the list dialog the app shows now. */
    protected void pick(int item) {
        shadowOf((AlertDialog) dialog()).clickOnItem(item);
    }

    /** Answers the latest alert dialog with OK and returns its message. */
    protected static String confirm() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        String message = String.valueOf(shadowOf(d).getMessage());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return message;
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
