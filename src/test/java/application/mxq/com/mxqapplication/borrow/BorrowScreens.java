package application.mxq.com.mxqapplication.borrow;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import application.mxq.com.mxqapplication.Screens;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the project and invest tests: list rows, sent intents, taps on butterknife views. */
public abstract class BorrowScreens extends Screens {

    /** Runs what the last tap left queued, such as butterknife re-enabling clicks, which would be lost at the looper's reset. */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent the app just sent, without starting its screen. */
    static Intent sent() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A row of the list showing the text, scrolled into view. */
    View row(ListView list, String text) {
        for (int p = 0; p < list.getCount(); p++) {
            list.setSelection(p);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                View v = list.getChildAt(i);
                if (v instanceof ViewGroup && has(v, text)) {
                    return v;
                }
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    static boolean has(View v, String text) {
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

    /** Comes back to a screen that another covered: Android stops it and starts it again. */
    void back(Activity a) {
        for (ActivityController<?> c : started) {
            if (c.get() == a) {
                c.pause().stop().restart().resume();
            }
        }
    }

    /** Taps a view once the main looper has run, so butterknife's one-click-per-frame guard lets it through. */
    static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
    }
}
