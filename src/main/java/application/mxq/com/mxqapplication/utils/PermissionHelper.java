/*
 * Wraps one context for permission work. checkPermission reports whether a permission is granted,
 * permissionsCheck asks the user for it, and startAppSettings opens the app's system settings
 * page, where permissions can be changed by hand.
 */
package application.mxq.com.mxqapplication.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Runtime permission checks and requests for one activity.
 */
public class PermissionHelper {
    private Context context;

    public PermissionHelper(Context context) {
        this.context = context;
    }

    public boolean checkPermission(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void permissionsCheck(String permission, int requestCode) {
        // context must be an Activity. The answer arrives in that activity's
        // onRequestPermissionsResult with requestCode.
        ActivityCompat.requestPermissions((Activity) context, new String[]{permission}, requestCode);
    }

    public void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
    }
}
