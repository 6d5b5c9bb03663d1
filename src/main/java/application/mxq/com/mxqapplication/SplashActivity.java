/*
 * Launch screen that loads an ad image, connects to RongIM and, after a fixed wait, routes the
 * user onward. bodymethod starts the ad request, and both its success and failure callbacks start
 * delayThread. That thread sleeps 3000 ms and posts SEND_MESSAGE to handler, which on the main
 * thread picks the next screen from stored preferences and finishes this one. connRong runs
 * alongside and either uses a stored token, fetches one through _getToken, or skips the
 * connection, depending on which of rong_token and uid are stored.
 */
package application.mxq.com.mxqapplication;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import application.mxq.com.mxqapplication.base.BaseActivity;
import application.mxq.com.mxqapplication.loginandregister.GesturLoginActivity;
import application.mxq.com.mxqapplication.loginandregister.SplashGestureActivity;
import application.mxq.com.mxqapplication.utils.ImageUtils;
import application.mxq.com.mxqapplication.utils.OkHttpClientManager;
import application.mxq.com.mxqapplication.utils.PreferenceUtils;

import com.squareup.okhttp.Request;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import org.json.JSONObject;

public class SplashActivity extends BaseActivity {
	protected ImageView mAd_Image;
	private String token;

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_splash);
	}

	@Override
	public void findViewByid() {
		mAd_Image = (ImageView) findViewById(R.id.ad_image);
	}

	@Override
	public void bodymethod() {
		getAdImage("https://www.loanapp.example/appapi/public/indexad");
		// 连接融云
		connRong();// 获取融云Token
	}

	/**
	 * 获取广告图片
	 */
	public void getAdImage(String url) {
		OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
			@Override
			public void onError(Request request, Exception e) {
				// 请求失败也要继续跳转
				delayThread.start();
			}

			@Override
			public void onResponse(String response) {
				try {
					// A body that is not JSON or lacks a url key throws here and goes to the
					// catch, so navigation still starts.
					JSONObject object = new JSONObject(response);
					String url = object.getString("url");
					ImageUtils.setImageFormUri(url, mAd_Image, R.mipmap.bg_transparent);
					delayThread.start();
				} catch (Exception e) {
					// A Thread can only be started once, and a second start throws. Checking NEW
					// keeps this path from starting delayThread again.
					if (delayThread.getState() == Thread.State.NEW) {
						delayThread.start();
					}
				}
			}
		});
	}

	/**
	 * 获取融云Token并连接融云
	 */
	public void _getToken(String url) {
		OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
			// On failure nothing is stored, so the next launch with a stored uid requests a token
			// again.
			@Override
			public void onError(Request request, Exception e) {

			}

			@Override
			public void onResponse(String response) {
				try {
					JSONObject object = new JSONObject(response);
					token = object.getString("token");
					// Saved before connecting so later launches take connRong's stored-token
					// branch and skip this request.
					PreferenceUtils.setPrefString(SplashActivity.this, "rong_token", token);
					RongIM.connect(token, new RongIMClient.ConnectCallback() {
						@Override
						public void onTokenIncorrect() {
							Log.e("conn_stat", "连接融云失败");
						}

						@Override
						public void onSuccess(String s) {
							Log.e("conn_stat", "连接融云成功");
						}

						@Override
						public void onError(RongIMClient.ErrorCode errorCode) {
							Log.e("conn_stat", "连接融云失败:" + errorCode.getMessage());
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	public void connRong() {
		// This local token shadows the field; the field is set only by _getToken.
		String token = PreferenceUtils.getPrefString(SplashActivity.this, "rong_token", "");
		String uid = PreferenceUtils.getPrefString(SplashActivity.this, "uid", "");
		if (!TextUtils.isEmpty(token)) {
			RongIM.connect(token, new RongIMClient.ConnectCallback() {
				@Override
				public void onTokenIncorrect() {
					Log.e("conn_stat", "连接融云失败");
				}

				@Override
				public void onSuccess(String s) {
					Log.e("conn_stat", "连接融云成功");
				}

				@Override
				public void onError(RongIMClient.ErrorCode errorCode) {
					Log.e("conn_stat", "连接融云失败:" + errorCode.getMessage());
				}
			});
		}
		// Runs only when no token is stored, so the branches are exclusive: a stored token
		// connects directly, an empty token with a uid fetches one, and both empty does neither.
		if (!TextUtils.isEmpty(uid) && TextUtils.isEmpty(token)) {
			String tel = PreferenceUtils.getPrefString(SplashActivity.this, "account", "");
			// An empty account value still builds the URL, leaving the last path segment empty.
			String url = "https://www.loanapp.example/appapi/rongcloud/get/token/" + uid + "/" + tel;
			_getToken(url);
		}
		// 在融云聊天界面刷新用户信息的缓存
		if (!TextUtils.isEmpty(uid)) {
			Uri uri = Uri.parse("http://www.loanapp.example/images/app/ot/yonghutouxiang.png");
			RongIM.getInstance().refreshUserInfoCache(new UserInfo(uid,"示例用户",uri));
		}
	}

	/**
	 * The 3000 ms wait starts when the ad request ends, not at launch. delayThread is only started from the
	 * ad callbacks, so navigation never happens if neither callback runs.
	 */
	Thread delayThread = new Thread(new Runnable() {
		@Override
		public void run() {
			try {
				// If the sleep is interrupted, the exception is logged and the message is still
				// sent, so navigation happens early rather than not at all.
				Thread.sleep(3000);
			} catch (Exception e) {
				e.printStackTrace();
			}
			Message msg = handler.obtainMessage();
			msg.what = SEND_MESSAGE;
			msg.sendToTarget();
		}
	});

	public static final int SEND_MESSAGE = 0;

	/**
	 * Created while the activity is constructed, so it is bound to the main thread's looper;
	 * messages posted from delayThread are handled there, where starting activities is allowed.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// the user left the splash before the wait ended
			if (isFinishing()) {
				return;
			}
			switch (msg.what) {
			case SEND_MESSAGE:
				// An absent key reads as true, so a fresh install counts as a first launch and
				// sees WelcomeActivity.
				boolean flag = PreferenceUtils.getPrefBoolean(SplashActivity.this, "first_come", true);
				if (flag) {
					Intent intent_welcome = new Intent(SplashActivity.this, WelcomeActivity.class);
					startActivity(intent_welcome);
					// 标记首次打开应用的信标设为false
					PreferenceUtils.setPrefBoolean(SplashActivity.this, "first_come", false);
					finish();
				} else {
					boolean mark = PreferenceUtils.getPrefBoolean(SplashActivity.this, "skip_gesture_pwd", false);
					if (mark) {
						// 跳过手势登录
						Intent intent_main = new Intent(SplashActivity.this, MainActivity.class);
						startActivity(intent_main);
					} else {
						String pwd = PreferenceUtils.getPrefString(SplashActivity.this, "gesture_password", "");
						// The empty default means no gesture password has been saved yet.
						if (pwd.equals("")) {
							// 第一次应用的话,就进入设置手势密码,否则进入手势登录界面
							Intent intent_gestureset = new Intent(SplashActivity.this, SplashGestureActivity.class);
							startActivity(intent_gestureset);
						} else {
							Intent intent_gesturelogin = new Intent(SplashActivity.this, GesturLoginActivity.class);
							startActivity(intent_gesturelogin);
						}

					}
					finish();
				}
				break;
			}
		}
	};

}
