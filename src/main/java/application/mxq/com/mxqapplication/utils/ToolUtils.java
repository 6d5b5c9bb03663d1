/*
 * Static helpers used across the app: a shared progress dialog, calendar arithmetic for month
 * grids and countdowns, input checks, a dial prompt, QR code bitmaps and fixed-text message
 * dialogs. The progress dialog is the only shared state. showProgressDialog replaces any dialog
 * already open and closeProgressDialog clears it, so calls from different screens act on the same
 * dialog.
 */
package application.mxq.com.mxqapplication.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import application.mxq.com.mxqapplication.setting.Constant;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class ToolUtils {
    private static Dialog progressDialog;

    public static Dialog create(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("加载中...");
        // Back presses cannot dismiss it, so every show needs a matching closeProgressDialog.
        dialog.setCancelable(false);
        return dialog;
    }

    public static void showProgressDialog(Context context) {
        // Closing first means a second show replaces the earlier dialog instead of leaving it open
        // with no reference.
        closeProgressDialog();
        progressDialog = create(context);
        progressDialog.show();
    }

    public static void closeProgressDialog() {
        // Any exception from dismiss is printed and ignored, so the reference below is cleared in
        // every case.
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        progressDialog = null;
    }

    public static boolean checkLeapYear(int year) {
        // For example, 2000 is a leap year and 1900 is not.
        return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
    }

    /**
     * Days in the month (1 to 12) of that year: Constant.MonthMap's count, with February's from the year.
     */
    public static int getMonthDays(int year, int month) {
        // MonthMap must hold the other eleven months; a missing entry unboxes null and throws a
        // NullPointerException.
        return month == 2 ? (checkLeapYear(year) ? 29 : 28) : Constant.MonthMap.get(month);
    }

    private static Calendar parseDay(String date) {
        Calendar calendar = Calendar.getInstance();
        try {
            // The pattern accepts months and days with or without a leading zero. The parser is
            // lenient, so out-of-range values roll over.
            calendar.setTime(new SimpleDateFormat("yyyy-M-d").parse(date));
        } catch (ParseException e) {
            // A date that cannot be parsed becomes an unchecked IllegalArgumentException that
            // carries the input text.
            throw new IllegalArgumentException(date, e);
        }
        return calendar;
    }

    /**
     * 0 is Sunday, 6 is Saturday.
     */
    public static int getIntWeek(String date) {
        // Calendar numbers Sunday as 1 through Saturday as 7, so subtracting 1 gives the index
        // getWeek uses.
        return parseDay(date).get(Calendar.DAY_OF_WEEK) - 1;
    }

    public static String getWeek(String date) {
        String[] weeks = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        return weeks[getIntWeek(date)];
    }

    /**
     * Time from now until date, as days, hours, minutes and seconds.
     */
    public static List<Long> getTimeResult(String date) throws ParseException {
        // Milliseconds until the moment are clamped at 0, so a past moment gives all zeros, then
        // cut to whole seconds. For example, 90061 seconds split into 1 day, 1 hour, 1 minute and
        // 1 second.
        long left = Math.max(0, new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(date).getTime() - new Date().getTime()) / 1000;
        List<Long> list = new ArrayList<>();
        list.add(left / 86400);
        list.add(left % 86400 / 3600);
        list.add(left % 3600 / 60);
        list.add(left % 60);
        return list;
    }

    public static int getWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static String getversionCodeName(Context context) {
        try {
            // Returns the versionName from the manifest, or an empty string if the package cannot
            // be found.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isMobileNO(String mobile) {
        // Accepts 11 digits starting with 1, so spaces, a plus sign or a country code fail.
        return mobile != null && mobile.matches("1\\d{10}");
    }

    public static boolean isEmailAddress(String email) {
        // The domain needs at least one dot, so an address with a single-label domain fails.
        return email != null && email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }

    /**
     * true when the text is all Chinese characters.
     */
    public static boolean hasFullChar(String str) {
        // The range covers the basic CJK unified ideographs. An empty string returns false because
        // at least one character is required.
        return str != null && str.matches("[\\u4e00-\\u9fa5]+");
    }

    /**
     * true when the text contains a Chinese character.
     */
    public static boolean containsChinese(String str) {
        return str != null && Pattern.compile("[\\u4e00-\\u9fa5]").matcher(str).find();
    }

    public static void phoneDilog(String title, final Context context, final String phone) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(phone)
                .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The dialer opens with the number filled in, and the user still has to
                        // press call.
                        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                    }
                })
                .setNegativeButton("取消", null).show();
    }

    /**
     * QR code of content, black on white.
     */
    public static Bitmap generateBitmap(String content, int width, int height) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // UTF-8 lets non-ASCII content encode, and margin 1 keeps a one-module quiet zone.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Pixels are stored row by row, so point (x, y) goes to index y * width + x.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            e.printStackTrace();
            // Returns null when encoding fails, so callers must check before using the bitmap.
            return null;
        }
    }

    private static Dialog messageDialog(Context context, String title, String message) {
        // The dialog is created but not shown. Callers call show, and the OK button, having no
        // listener, just closes it.
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton("确定", null).create();
    }

    public static Dialog createRuleDialog(Context context) {
        return messageDialog(context, "签到规则", "每天签到可获得积分；连续签到10天、20天、30天，分别额外获得10、20、30积分。");
    }

    public static Dialog createGiftedDialog(Context context, String title, String message) {
        return messageDialog(context, title, message);
    }

    public static Dialog createComeonDialog(Context context) {
        return messageDialog(context, "提示", "很遗憾，没有中奖，再接再厉！");
    }

    public static Dialog createGetMarkDialog(Context context, String title) {
        return messageDialog(context, "恭喜获得", title);
    }
}
