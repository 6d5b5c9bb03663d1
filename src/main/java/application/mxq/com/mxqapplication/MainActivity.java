/*
 * Builds the five pages once in bodymethod and serves them through a FragmentPagerAdapter, while
 * five tab labels switch pages and are recoloured to mark the current one. Taps and swipes both
 * end in onPageSelected, so the login check for the wallet page runs either way. mCurrent
 * remembers the last selected page and is the value passed as jump_mark.
 */
package application.mxq.com.mxqapplication;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import application.mxq.com.mxqapplication.base.BaseActivity;
import application.mxq.com.mxqapplication.borrow.BorrowFragment;
import application.mxq.com.mxqapplication.find.FindFragment;
import application.mxq.com.mxqapplication.homepage.HomePageFragment;
import application.mxq.com.mxqapplication.loginandregister.LoginUsernameActivity;
import application.mxq.com.mxqapplication.moneyporket.MoneyPorkerFragment;
import application.mxq.com.mxqapplication.more.MoreFargment;
import application.mxq.com.mxqapplication.utils.PreferenceUtils;

import java.util.Arrays;
import java.util.List;

/**
 * The main screen: the five tab pages in a ViewPager with a tab bar under it. The wallet page
 * (index 2) needs a login; chosen with no uid it opens LoginUsernameActivity, whose jump_mark
 * brings the pager back to the page shown before.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Static, set in findViewByid; it keeps pointing at the pager of the most recently created
     * MainActivity.
     */
    public static ViewPager mainPager;
    protected Context context = this;
    protected TextView[] mTabs = new TextView[5];
    /**
     * Page selected before the current change; starts at 0 to match showTab(0).
     */
    protected int mCurrent = 0;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_main);
    }

    @Override
    public void findViewByid() {
        mainPager = (ViewPager) findViewById(R.id.main_pager);
        // The order of ids gives each tab's index, which must match the page order in bodymethod.
        int[] ids = {R.id.main_tab_home, R.id.main_tab_borrow, R.id.main_tab_money, R.id.main_tab_find, R.id.main_tab_more};
        for (int i = 0; i < ids.length; i++) {
            mTabs[i] = (TextView) findViewById(ids[i]);
            mTabs[i].setOnClickListener(this);
        }
    }

    @Override
    public void bodymethod() {
        // Same order as the tab ids: index 2 is the wallet page the login check looks for.
        final List<Fragment> fragments = Arrays.asList(new HomePageFragment(), new BorrowFragment(),
                new MoneyPorkerFragment(), new FindFragment(), new MoreFargment());
        mainPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        mainPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // mCurrent still holds the previous page here, as it is updated only below; e.g.
                // moving from page 1 to page 2 with no uid sends jump_mark "1", while the pager
                // itself stays on page 2.
                if (position == 2 && TextUtils.isEmpty(PreferenceUtils.getPrefString(context, "uid", ""))) {
                    Intent intent = new Intent(context, LoginUsernameActivity.class);
                    intent.putExtra("jump_mark", String.valueOf(mCurrent));
                    startActivity(intent);
                }
                mCurrent = position;
                showTab(position);
            }
        });
        showTab(0);
    }

    @Override
    public void onClick(View v) {
        // Finds the tapped label's index and moves the pager there; the page listener then
        // recolours the tabs.
        for (int i = 0; i < mTabs.length; i++) {
            if (mTabs[i] == v) {
                mainPager.setCurrentItem(i);
            }
        }
    }

    protected void showTab(int position) {
        for (int i = 0; i < mTabs.length; i++) {
            // Only the tab at position gets list_green; all others are reset to gray, so exactly
            // one tab is highlighted.
            mTabs[i].setTextColor(getResources().getColor(i == position ? R.color.list_green : R.color.common_text_gray));
        }
    }
}
