/*
 * Reads and writes single values in the app's default SharedPreferences, so every caller shares
 * one preference file.
 */
package application.mxq.com.mxqapplication.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceUtils {

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getPrefString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void setPrefString(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // later get sees the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getPrefBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void setPrefBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Removes the key whatever type of value it holds.
     */
    public static void removeString(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }
}
