/*
 * Base for the app's activities, running one fixed startup order. onCreate drops the title bar,
 * stores the application and activity contexts and, from KitKat on, makes the status bar
 * translucent. It then calls the subclass hooks setContentView, findViewByid and bodymethod in
 * that order. The initHead helpers fill a shared header layout with a back button, a title and
 * either an image or a text action on the right. Pause and resume are reported to JPush, and
 * getResources resets the configuration to defaults on every call.
 */
package application.mxq.com.mxqapplication.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import application.mxq.com.mxqapplication.R;

import cn.jpush.android.api.JPushInterface;

public abstract class BaseActivity extends FragmentActivity {
	protected Context appContext;
	protected Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before any content is set, which is why this comes
		// ahead of the setContentView hook below; requesting it later throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		appContext = getApplicationContext();
		mContext = this;
		// FLAG_TRANSLUCENT_STATUS exists only from API 19, so older devices keep their normal
		// status bar.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		// The hooks depend on this order: findViewByid needs the layout set by setContentView, and
		// bodymethod needs the views found by findViewByid.
		setContentView();
		findViewByid();
		bodymethod();
	}

	public abstract void setContentView();

	/**
	 * 初始化view
	 */
	public abstract void findViewByid();

	/**
	 * 一般数据加载方法
	 */
	public abstract void bodymethod();

	/**
	 * 初始化 头部
	 *
	 * @param text 标题名称
	 */
	public void initHead2(String text) {
		// Every header helper requires the current layout to contain title_layout with these child
		// ids; a missing view gives a null here and a crash on the first call that uses it.
		RelativeLayout view = (RelativeLayout) findViewById(R.id.title_layout);
		ImageView back = (ImageView) view.findViewById(R.id.common_back_image);
		TextView label = (TextView) view.findViewById(R.id.common_head_title);
		ImageView imageview = (ImageView) view.findViewById(R.id.common_mark_image);
		// headback finishes this activity, so the back image simply closes the screen.
		back.setOnClickListener(headback);
		label.setText(text);
		imageview.setVisibility(View.GONE);
	}

	public void initHead2(String text, View.OnClickListener listener) {
		RelativeLayout view = (RelativeLayout) findViewById(R.id.title_layout);
		ImageView back = (ImageView) view.findViewById(R.id.common_back_image);
		TextView label = (TextView) view.findViewById(R.id.common_head_title);
		ImageView imageview = (ImageView) view.findViewById(R.id.common_mark_image);
		// Unlike the one-argument form, the caller decides what the back image does.
		back.setOnClickListener(listener);
		label.setText(text);
		imageview.setVisibility(View.GONE);
	}

	public void initHead3(String text, int resource, View.OnClickListener listener)
	{
		RelativeLayout view = (RelativeLayout) findViewById(R.id.title_layout);
		ImageView back = (ImageView) view.findViewById(R.id.common_back_image);
		TextView label = (TextView) view.findViewById(R.id.common_head_title);
		ImageView imageview = (ImageView) view.findViewById(R.id.common_mark_image);
		back.setOnClickListener(headback);
		label.setText(text);
		// The mark image keeps the visibility it has in the layout; only its picture and click
		// handler are set.
		imageview.setImageResource(resource);
		imageview.setOnClickListener(listener);
	}

	public void initHead3(String text,String content, View.OnClickListener listener)
	{
		RelativeLayout view = (RelativeLayout) findViewById(R.id.title_layout);
		ImageView back = (ImageView) view.findViewById(R.id.common_back_image);
		TextView label = (TextView) view.findViewById(R.id.common_head_title);
		TextView handler = (TextView) view.findViewById(R.id.common_three_text);
		ImageView imageview = (ImageView) view.findViewById(R.id.common_mark_image);
		// The right-hand image is hidden and replaced by the text action common_three_text, which
		// gets the listener.
		imageview.setVisibility(View.GONE);
		handler.setVisibility(View.VISIBLE);
		handler.setText(content);
		back.setOnClickListener(headback);
		label.setText(text);
		handler.setOnClickListener(listener);

	}
	/**
	 * Shared back-button listener used by the initHead helpers that take no back listener.
	 */
	public View.OnClickListener headback = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			finish();
		}
	};

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with onResume below, so JPush sees each visible period of every subclass.
		JPushInterface.onPause(getApplicationContext());
	}

	@Override
	protected void onResume() {
		super.onResume();
		JPushInterface.onResume(getApplicationContext());
	}

	@Override
	public Resources getResources() {
		Resources res = super.getResources();
		Configuration config = new Configuration();
		// setToDefaults plus updateConfiguration replaces the configuration on each call, so
		// settings such as a changed system font scale are not applied to this activity's
		// resources.
		config.setToDefaults();
		res.updateConfiguration(config, res.getDisplayMetrics());
		return res;
	}

}
