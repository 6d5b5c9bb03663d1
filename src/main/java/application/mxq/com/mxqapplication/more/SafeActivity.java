/*
 * Shows six full-screen images in a vertically swiping pager, with an indicator image beside it
 * that changes at the first and last pages. findViewByid looks up the pager and indicator, builds
 * the image pages in display order, and sets the adapter. bodymethod then adds the page listener,
 * so it relies on findViewByid having already assigned mPager and mZhishi.
 */
package application.mxq.com.mxqapplication.more;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.adapter.MyPagerAdapter;
import application.mxq.com.mxqapplication.base.BaseActivity;
import application.mxq.com.mxqapplication.widget.VerticalViewPager;

import java.util.ArrayList;

public class SafeActivity extends BaseActivity {
    protected Context context = this;
    protected VerticalViewPager mPager;
    protected MyPagerAdapter mAdapter;
    protected ArrayList<View> mViews = new ArrayList<>();
    protected ImageView mZhishi;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_safe);

    }

    @Override
    public void findViewByid() {
        mPager = (VerticalViewPager) findViewById(R.id.v_pager);
        mZhishi = (ImageView) findViewById(R.id.image_zhishi);

        // Display order is the order of these calls; the first argument becomes the view id and
        // does not match the page position (the second page has id 4).
        mViews.add(getImageView(0, R.mipmap.ic_safe6));
        mViews.add(getImageView(4, R.mipmap.ic_safe1));
        mViews.add(getImageView(1, R.mipmap.ic_safe2));
        mViews.add(getImageView(2, R.mipmap.ic_safe3));
        mViews.add(getImageView(3, R.mipmap.ic_safe4));
        mViews.add(getImageView(5, R.mipmap.ic_safe5));
        mAdapter = new MyPagerAdapter(mViews);
        mPager.setAdapter(mAdapter);

    }

    @Override
    public void bodymethod() {
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With six pages, 5 is the last page and 0 the first; middle pages leave the
                // indicator showing whichever image was set last.
                if (position == 5) {
                    mZhishi.setImageResource(R.mipmap.ic_guide_top);
                } else if (position == 0) {
                    mZhishi.setImageResource(R.mipmap.ic_guide_foot);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Returns a new ImageView that shows rid scaled with CENTER_CROP, so it fills the page and may
     * be cropped, and carries id as its view id.
     */
    public ImageView getImageView(int id, int rid) {
        ImageView image;
        image = new ImageView(this);
        LinearLayout.LayoutParams lp;
        lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setImageResource(rid);
        image.setId(id);
        return image;
    }
}
