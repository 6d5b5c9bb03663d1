/*
 * Full-screen gallery that turns each image URL in ProjectDetailActivity's shared list into a
 * zoomable PhotoView page. It shows these pages in a ViewPager, starting at the position passed in
 * the Intent, and closes when the back icon is tapped. The pages are built in findViewByid, which
 * needs the views already bound by setContentView.
 */
package application.mxq.com.mxqapplication.borrow;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.adapter.MyPagerAdapter;
import application.mxq.com.mxqapplication.base.BaseActivity;
import application.mxq.com.mxqapplication.utils.ImageUtils;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.rong.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

public class PicScreenActivity extends BaseActivity {

    @Bind(R.id.pic_pager)
    ViewPager picPager;
    @Bind(R.id.pic_back)
    ImageView picBack;
    protected Context context = this;
    protected MyPagerAdapter mAdapter;
    /**
     * Read from ProjectDetailActivity's static list when the activity is created, so that list
     * must be filled before this screen opens; an empty list gives a pager with no pages.
     */
    protected List<String> mPics = ProjectDetailActivity.mPics;
    protected ArrayList<View> mViews = new ArrayList<>();

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_pic_screen);
        ButterKnife.bind(this);
    }

    @Override
    public void findViewByid() {
        for (int i = 0; i < mPics.size(); i++) {
            mViews.add(getImage(mPics.get(i)));
        }
        mAdapter = new MyPagerAdapter(mViews);
        picPager.setAdapter(mAdapter);
        // The Intent must carry extras; a missing "position" reads as 0, the first page.
        int position = getIntent().getExtras().getInt("position");
        picPager.setCurrentItem(position);
    }

    @Override
    public void bodymethod() {

    }


    @OnClick(R.id.pic_back)
    public void onClick() {
        finish();
    }

    /**
     * Inflates one page with no parent and hands url to ImageUtils to load into its PhotoView,
     * passing the logo mipmap along with it.
     */
    protected View getImage(String url) {
        View view;
        view = View.inflate(context, R.layout.item_photo, null);
        PhotoView imageView = (PhotoView) view.findViewById(R.id.photo);
        ImageUtils.setImageFormUri(url, imageView, R.mipmap.ic_login_nor_logo);
        return view;
    }
}
