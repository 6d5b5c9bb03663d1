/*
 * First-run guide: a ViewPager of three full-screen images plus a last page whose button opens
 * MainActivity, with a row of dots marking the current page. setContentView binds welcomePager and
 * mLayoutParent through ButterKnife. findViewByid builds the pages and adapter, and bodymethod
 * adds one dot per page and recolors the dots on each page change, so both of those steps depend
 * on the bind having run first.
 */
package application.mxq.com.mxqapplication;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import application.mxq.com.mxqapplication.adapter.MyPagerAdapter;
import application.mxq.com.mxqapplication.base.BaseActivity;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;

public class WelcomeActivity extends BaseActivity {
	protected Context context = this;
	protected ArrayList<View> mViews = new ArrayList<>();
	protected MyPagerAdapter mAdapter;
	/**
	 * Not private, since WelcomeActivity$$ViewBinder assigns it directly.
	 */
	@Bind(R.id.welcome_pager)
	ViewPager welcomePager;

	// 一个存放页码图片ImageView对象的map集合
	protected HashMap<Integer, ImageView> mImageMap = new HashMap<>();
	// 一个用来存放lastPage中的组件对象
	protected View lastPage;
	protected Button mBtn_Come;

	@Bind(R.id.layout_wel_point_parent)
	LinearLayout mLayoutParent;

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_welcome);
		ButterKnife.bind(this);
	}

	@Override
	public void findViewByid() {
		mViews.add(getPicture(R.mipmap.bg_wel1));
		mViews.add(getPicture(R.mipmap.bg_wel2));
		mViews.add(getPicture(R.mipmap.bg_wel3));
		lastPage = View.inflate(context, R.layout.item_welcome_last, null);
		// The button is looked up on the inflated last page rather than the activity's layout,
		// because that page is not attached yet.
		mBtn_Come = (Button)lastPage.findViewById(R.id.btn_last_come);
		mViews.add(lastPage);
		// 实例化适配器
		mAdapter = new MyPagerAdapter(mViews);
		// 给页面增加适配器
		welcomePager.setAdapter(mAdapter);
	}

	@Override
	public void bodymethod() {
		mBtn_Come.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(context,MainActivity.class));
				// finish() keeps Back from returning to the guide.
				finish();
			}
		});
		// Dot i and page i share index i, and each map key equals that dot's view id.
		int size = mViews.size();
		for (int i = 0; i < size; i++) {
			// 循环获取每个点
			ImageView image = getImageView(i);
			// 将点加到线性布局中
			mLayoutParent.addView(image);
			// 将点加入图片集合中
			mImageMap.put(i, image);
		}

		welcomePager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// Every index from 0 to size-1 is in mImageMap, so get never returns null; for
				// example, selecting page 2 of 4 turns dot 2 orange and dots 0, 1 and 3 gray.
				for (int i = 0; i < mViews.size(); i++) {
					if (i == position) {
						mImageMap.get(i).setImageResource(R.mipmap.ic_guide_mark_orange);
					} else {
						mImageMap.get(i).setImageResource(R.mipmap.ic_guide_mark_gray);
					}
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	/**
	 * 获取图片资源
	 * 
	 * @param rid
	 * @return
	 */
	public View getPicture(int rid) {
		ImageView image = new ImageView(context);
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		image.setLayoutParams(lp);
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		image.setImageResource(rid);
		return image;
	}

	/**
	 * 获取页码圆点 ImageView
	 * 
	 * @param id
	 * @return
	 */
	public ImageView getImageView(int id) {
		ImageView image = new ImageView(context);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// setMargins takes pixels, so the 5 px left gap varies in size across screen densities.
		lp.setMargins(5, 0, 0, 0);
		image.setLayoutParams(lp);
		// 标识可以拿到每个部件
		image.setId(id);
		// Dot 0 starts orange to match the pager's initial page 0.
		if (id == 0) {
			image.setImageResource(R.mipmap.ic_guide_mark_orange);
		} else {
			image.setImageResource(R.mipmap.ic_guide_mark_gray);
		}
		return image;
	}

}
