/*
 * Covers the home tab and the borrowing tab under Robolectric, reading expected values from the
 * store behind server. The tests open MainActivity, switch tabs, follow taps into detail, file and
 * picture screens, and check the intents sent and the text shown. Some tests change a project's
 * title or start time in the shared store to observe refreshes and countdowns. They put the value
 * back in a finally block so later tests see the seeded data.
 */
package application.mxq.com.mxqapplication.borrow;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import application.mxq.com.mxqapplication.MainActivity;
import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.Screens;
import application.mxq.com.mxqapplication.find.NewInvitedActivity;
import application.mxq.com.mxqapplication.more.ActivityWeb;
import application.mxq.com.mxqapplication.widget.RefreshListView;
import replacement.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J6 home tab and J7 project list, details, files and pictures. */
public class ProjectsTest extends Screens {

    @Test
    public void homeTabShowsTheFeaturedProjectAndItsLinks() {
        login();
        Store.Project p = server.store().projects.get("2");
        MainActivity main = start(MainActivity.class);
        waitForText(main, "【抵押标】" + p.title);
        String t = texts(main);
        // The total is shown in units of ten thousand, truncated by the int cast; for example,
        // 200000 becomes 20. The failure message carries all screen text.
        assertTrue(t, t.contains((int) (p.total / 10000) + "万元") && t.contains(p.min + "元") && t.contains("起投金额"));
        // One indicator dot is expected per banner in the store.
        assertEquals(server.store().banners.size(), ((ViewGroup) main.findViewById(R.id.layout_point_parent)).getChildCount());
        shot(main, "j6-home");

        main.findViewById(R.id.layout_xinshou_fuli).performClick();
        Intent i = sent();
        assertEquals(ActivityWeb.class.getName(), i.getComponent().getClassName());
        assertEquals("新手指南", i.getStringExtra("title"));
        main.findViewById(R.id.layout_safe_protect).performClick();
        assertEquals("安全保障", sent().getStringExtra("title"));
        main.findViewById(R.id.layout_invite_gift).performClick();
        assertEquals(NewInvitedActivity.class.getName(), sent().getComponent().getClassName());

        main.findViewById(R.id.btn_investment).performClick();
        ProjectDetailActivity detail = next(ProjectDetailActivity.class);
        assertEquals("2", detail.getIntent().getStringExtra("id"));
        waitForText(detail, p.title);
    }

    @Test
    public void homeTabSaysSoWhenItsDataCannotBeHad() {
        offline();
        start(MainActivity.class);
        waitForToast("服务器忙，请稍后再试");
    }

    /**
     * Switches to the borrowing tab and returns its fragment by scanning the support fragment
     * manager. If no BorrowFragment is attached, it fails the test with an AssertionError rather
     * than returning null.
     */
    private static BorrowFragment borrowTab(MainActivity main) {
        main.findViewById(R.id.main_tab_borrow).performClick();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BorrowFragment) {
                return (BorrowFragment) f;
            }
        }
        throw new AssertionError("no project list");
    }

    @Test
    public void projectListAndDetailsSaySoWhenTheirDataCannotBeHad() {
        offline();
        MainActivity main = start(MainActivity.class);
        BorrowFragment list = borrowTab(main);
        // Offline, the list must still become visible so it can be pulled again, with no dialog or
        // refresh text left behind.
        waitUntil("the list, to pull again", () -> list.mListView.getVisibility() == View.VISIBLE);
        assertFalse(list.processDialog.isShowing());
        assertFalse(texts(main).contains("正在刷新..."));

        // An empty object from the server drives the parse-failure path on a fresh main screen.
        serverAnswers("{}");
        BorrowFragment odd = borrowTab(start(MainActivity.class));
        waitForToast("服务器返回数据异常，解析数据失败");
        assertFalse(odd.processDialog.isShowing());

        offline();
        ShadowToast.reset();
        start(new Intent(RuntimeEnvironment.getApplication(), ProjectDetailActivity.class).putExtra("id", "2"));
        waitForToastAndNoLoading("服务器忙，请稍后再试");
    }

    @Test
    public void projectListOpensDetailsFilesAndPictures() {
        login();
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.main_tab_borrow).performClick();
        final RefreshListView list = (RefreshListView) main.findViewById(R.id.borrow_listview);
        waitUntil("the project list", () -> list.getVisibility() == View.VISIBLE);
        shot(main, "j7-list");

        Store.Project last = server.store().projects.get("5");
        String title = last.title;
        // The title is changed in the store after the list has loaded, so only a refresh can show
        // the new text.
        last.title = "房产抵押借款第3期（更新）";
        try {
            long t = SystemClock.uptimeMillis();
            // A drag from y 10 down to 600 and release is a pull-to-refresh gesture on the list.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 600, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 600, 0));
            waitUntil("the refreshed list", () -> row(list, "（更新）") != null);
        } finally {
            last.title = title;
        }

        // a start in the noon hour counts down to 12:30, not to 00:30
        Calendar noon = Calendar.getInstance();
        noon.add(Calendar.DATE, 1);
        noon.set(Calendar.HOUR_OF_DAY, 12);
        noon.set(Calendar.MINUTE, 30);
        long start = last.start;
        last.start = noon.getTimeInMillis();
        try {
            row(list, last.title).performClick();
            ProjectDetailActivity soon = next(ProjectDetailActivity.class);
            waitUntil("the countdown", () -> soon.yugaoTime.getText().toString().contains("天"));
            // Splitting on runs of non-digits yields days, hours and minutes. Digits 1, 2 and 3
            // give ((1*24+2)*60+3)*60000 milliseconds. The value must match the real time left
            // within two minutes.
            String[] d = soon.yugaoTime.getText().toString().split("\\D+");
            long shown = ((Long.parseLong(d[0]) * 24 + Long.parseLong(d[1])) * 60 + Long.parseLong(d[2])) * 60000;
            assertEquals(noon.getTimeInMillis() - System.currentTimeMillis(), shown, 120000);
        } finally {
            last.start = start;
        }

        row(list, server.store().projects.get("3").title).performClick();
        JKDetailActivity jk = next(JKDetailActivity.class);
        // The JK detail screen is opened from project 3's row, and its title text is checked
        // directly.
        waitForText(jk, "驾考宝第1期");
        tap(jk.pdTitle2);
        assertTrue(texts(jk).contains("还款保障"));
        tap(jk.mFile_Layout);
        Intent web = sent();
        assertEquals("项目资料", web.getStringExtra("title"));
        // The files row on this screen opens a web page for project 3, not the picture grid.
        assertTrue(web.getStringExtra("url").contains("/appapi/borrow/lenddata?boid=3"));

        row(list, server.store().projects.get("2").title).performClick();
        ProjectDetailActivity detail = next(ProjectDetailActivity.class);
        waitForText(detail, "上海市住宅一套");
        assertTrue(texts(detail).contains("/200000.0元"));
        tap(detail.pdTitle3);
        // mPics is static, so the wait reads the shared list filled in when the pictures tab
        // loads.
        waitUntil("the pictures", () -> ProjectDetailActivity.mPics.size() == 2);
        shot(detail, "j7-detail");
        tap(detail.mFile_Layout);
        FileActivity files = next(FileActivity.class);
        final GridView grid = files.mGridView;
        waitUntil("the picture grid", () -> grid.getChildCount() == 2);
        grid.getChildAt(1).performClick();
        PicScreenActivity pics = next(PicScreenActivity.class);
        // Tapping the second grid cell opens the pager at index 1.
        assertEquals(1, pics.picPager.getCurrentItem());
        tap(pics.picBack);
        assertTrue(pics.isFinishing());
    }
}
