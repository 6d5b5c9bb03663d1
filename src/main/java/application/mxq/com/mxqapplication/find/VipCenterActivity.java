/*
 * Shows the VIP center screen. It reads the yearly invested amount, head image and nickname from
 * the launching intent, maps the amount to a level from M1 to M5 and draws the level badges and
 * progress bars, then fetches the user's rights from the server and fills six rows of icons and
 * award texts. getLV both picks the level and writes the level label and the amount still needed,
 * so bodymethod can check the label only after setVipLV has run.
 */
package application.mxq.com.mxqapplication.find;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.base.BaseActivity;
import application.mxq.com.mxqapplication.more.ActivityWeb;
import application.mxq.com.mxqapplication.utils.ImageUtils;
import application.mxq.com.mxqapplication.utils.OkHttpClientManager;
import application.mxq.com.mxqapplication.utils.PreferenceUtils;
import application.mxq.com.mxqapplication.utils.ToolUtils;
import application.mxq.com.mxqapplication.widget.CircleImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Request;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Vip中心
 */


public class VipCenterActivity extends BaseActivity {

    /**
     * ButterKnife fills these views in when setContentView binds. They are not private because the
     * binder in this package writes them directly.
     */
    @Bind(R.id.image_vip_back)
    ImageView imageVipBack;
    @Bind(R.id.center_user_head_pic)
    CircleImageView centerUserHeadPic;
    @Bind(R.id.center_username_label)
    TextView centerUsernameLabel;
    @Bind(R.id.center_vip_lv_label)
    TextView centerVipLvLabel;
    @Bind(R.id.center_vip_lv_value)
    TextView centerVipLvValue;
    /**
     * Five bar segments sit between the level badges. setVipLV colors the first four and, for
     * levels 1 to 4, resizes the current level's bar; it never touches v5Progress.
     */
    @Bind(R.id.v1_progress)
    View v1Progress;
    @Bind(R.id.v2_progress)
    View v2Progress;
    @Bind(R.id.v3_progress)
    View v3Progress;
    @Bind(R.id.v4_progress)
    View v4Progress;
    @Bind(R.id.v5_progress)
    View v5Progress;
    @Bind(R.id.v1_image)
    ImageView v1Image;
    @Bind(R.id.v2_image)
    ImageView v2Image;
    @Bind(R.id.v3_image)
    ImageView v3Image;
    @Bind(R.id.v4_image)
    ImageView v4Image;
    @Bind(R.id.v5_image)
    ImageView v5Image;
    @Bind(R.id.center_desc_label)
    TextView centerDescLabel;
    @Bind(R.id.lv_up_money)
    TextView lvUpMoney;
    @Bind(R.id.btn_lv_up)
    Button btnLvUp;
    /**
     * getLV hides this view once the top level is reached.
     */
    @Bind(R.id.center_none_text00)
    TextView centerNoneText00;
    @Bind(R.id.text_none_vc6)
    TextView textNoneVc6;
    /**
     * Icon and award text for each of the six rights rows, set by _getVipRights from the response.
     */
    @Bind(R.id.img_none_vc1)
    ImageView imgNoneVc1;
    @Bind(R.id.text_vc_content1)
    TextView textVcContent1;
    @Bind(R.id.img_none_vc2)
    ImageView imgNoneVc2;
    @Bind(R.id.text_vc_content2)
    TextView textVcContent2;
    @Bind(R.id.img_none_vc3)
    ImageView imgNoneVc3;
    @Bind(R.id.text_vc_content3)
    TextView textVcContent3;
    @Bind(R.id.img_none_vc4)
    ImageView imgNoneVc4;
    @Bind(R.id.text_vc_content4)
    TextView textVcContent4;
    @Bind(R.id.img_none_vc5)
    ImageView imgNoneVc5;
    @Bind(R.id.text_vc_content5)
    TextView textVcContent5;
    @Bind(R.id.img_none_vc6)
    ImageView imgNoneVc6;
    @Bind(R.id.text_vc_content6)
    TextView textVcContent6;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_vip_center);
        // Binding has to follow setContentView, since every view lookup is required and would fail
        // before the layout exists. bodymethod reads these fields, so they must be bound before it
        // runs.
        ButterKnife.bind(this);
    }

    @Override
    public void findViewByid() {

    }

    @Override
    public void bodymethod() {

        // Bundle.getInt returns 0 when the key is absent, which lands in level M1 and shows 50000元
        // still needed. getExtras itself must not be null for any of these reads.
        int money = getIntent().getExtras().getInt("year_invested_money");
        ImageUtils.setImageFormUri(getIntent().getExtras().getString("headimage"), centerUserHeadPic, R.mipmap.ic_default_head_pic);
        centerUsernameLabel.setText(getIntent().getExtras().getString("nickname"));
        // setVipLV runs before the check below because, through getLV, it is what writes the M1 to
        // M5 label.
        setVipLV(money);
        _getVipRights();
        // At the top level the button text switches to an invest prompt. The button still opens
        // the level-up screen, since onClick() does not look at the text.
        if (centerVipLvValue.getText().toString().equals("M5")) {
            btnLvUp.setText("去投资");
        }
    }

    @OnClick({R.id.image_vip_back, R.id.center_desc_label})
    public void onClick(View view) {
        // The back image and the description label share this handler through the binder; the
        // level-up button goes to onClick() instead.
        switch (view.getId()) {
            case R.id.image_vip_back:
                finish();

                break;
            case R.id.center_desc_label:

                Intent intent = new Intent(this, ActivityWeb.class);
                intent.putExtra("title", "权益说明");
                intent.putExtra("url", "https://www.app-host.example/html/app/huiyuanshuom.html");
                startActivity(intent);
                break;
        }
    }

    /**
     * 获取VIP等级和设置进度条
     *
     * @param money
     */

    public void setVipLV(int money) {
        // Each bar's full length is a quarter of the screen width, and the current level's bar is
        // scaled by how far the amount has gone through that level's range.
        int width = ToolUtils.getWidth(this);
        int progress_width = width / 4;
        int lv = getLV(money);
        switch (lv) {
            case 1:
                v1Image.setImageResource(R.mipmap.ic_vip1);
                v2Image.setImageResource(R.mipmap.ic_vip2_no);
                v3Image.setImageResource(R.mipmap.ic_vip3_no);
                v4Image.setImageResource(R.mipmap.ic_vip4_no);
                v5Image.setImageResource(R.mipmap.ic_vip5_no);

                // If getWidth returns 1080, progress_width is 270; money 30000 gives ret 0.6 and a
                // 162-pixel first bar.
                double ret = (double) money / 50000;
                int re_width = (int) (progress_width * ret);
                // Every level takes the bar height from v1Progress and replaces the bar's layout
                // params with a new LinearLayout.LayoutParams holding only width and height, so
                // margins or weight from the layout are lost on the resized bar.
                int height = v1Progress.getLayoutParams().height;
                v1Progress.setLayoutParams(new LinearLayout.LayoutParams(re_width, height));
                v1Progress.setBackgroundColor(Color.parseColor("#7bfcdd"));

                // Bars beyond the current level are reset to white, so only completed and current
                // segments show the highlight color.
                v2Progress.setBackgroundColor(Color.WHITE);
                v3Progress.setBackgroundColor(Color.WHITE);
                v4Progress.setBackgroundColor(Color.WHITE);
                break;
            case 2:
                v1Image.setImageResource(R.mipmap.ic_vip1);
                v2Image.setImageResource(R.mipmap.ic_vip2);
                v3Image.setImageResource(R.mipmap.ic_vip3_no);
                v4Image.setImageResource(R.mipmap.ic_vip4_no);
                v5Image.setImageResource(R.mipmap.ic_vip5_no);
                // Level 2 spans 50000 to 200000: money 125000 gives (125000 - 50000) / 150000 =
                // 0.5, so half of progress_width.
                double ret1 = (double) (money - 50000) / (200000 - 50000);
                int re_width1 = (int) (progress_width * ret1);
                int height2 = v1Progress.getLayoutParams().height;
                v2Progress.setLayoutParams(new LinearLayout.LayoutParams(re_width1, height2));
                v1Progress.setBackgroundColor(Color.parseColor("#7bfcdd"));
                v2Progress.setBackgroundColor(Color.parseColor("#7bfcdd"));
                v3Progress.setBackgroundColor(Color.WHITE);
                v4Progress.setBackgroundColor(Color.WHITE);
                break;
            case 3:
                v1Image.setImageResource(R.mipmap.ic_vip1);
                v2Image.setImageResource(R.mipmap.ic_vip2);
                v3Image.setImageResource(R.mipmap.ic_vip3);
                v4Image.setImageResource(R.mipmap.ic_vip4_no);
                v5Image.setImageResource(R.mipmap.ic_vip5_no);
                // Level 3 spans 200000 to 500000; for example, 350000 gives 0.5.
                double ret2 = (double) (money - 200000) / (500000 - 200000);
                int re_width2 = (int) (progress_width * ret2);
                int height3 = v1Progress.getLayoutParams().height;
                v3Progress.setLayoutParams(new LinearLayout.LayoutParams(re_width2, height3));
                v1Progress.setBackgroundColor(Color.parseColor("#7bfcdd"));
                v2Progress.setBackgroundColor(Color.parseColor("#7bfcdd"));
                v3Progress.setBackgroundColor(Color.parseColor("#7bfcdd"));

                v4Progress.setBackgroundColor(Color.WHITE);
                break;
            case 4:
                v1Image.setImageResource(R.mipmap.ic_vip1);
                v2Image.setImageResource(R.mipmap.ic_vip2);
                v3Image.setImageResource(R.mipmap.ic_vip3);
                v4Image.setImageResource(R.mipmap.ic_vip4);
                v5Image.setImageResource(R.mipmap.ic_vip5_no);

                // Level 4 spans 500000 to 1000000; 750000 gives 0.5.
                double ret3 = (double) (money - 500000) / (1000000 - 500000);
                int re_width3 = (int) (progress_width * ret3);
                int height4 = v1Progress.getLayoutParams().height;
                v4Progress.setLayoutParams(new LinearLayout.LayoutParams(re_width3, height4));
                v1Progress.setBackgroundColor(Color.parseColor("#7bfcdd"));
                v2Progress.setBackgroundColor(Color.parseColor("#7bfcdd"));
                v3Progress.setBackgroundColor(Color.parseColor("#7bfcdd"));
                v4Progress.setBackgroundColor(Color.parseColor("#7bfcdd"));
                break;
            // The top level resizes no bar and only colors the first four.
            case 5:
                v1Image.setImageResource(R.mipmap.ic_vip1);
                v2Image.setImageResource(R.mipmap.ic_vip2);
                v3Image.setImageResource(R.mipmap.ic_vip3);
                v4Image.setImageResource(R.mipmap.ic_vip4);
                v5Image.setImageResource(R.mipmap.ic_vip5);
                v1Progress.setBackgroundColor(Color.parseColor("#7bfcdd"));
                v2Progress.setBackgroundColor(Color.parseColor("#7bfcdd"));
                v3Progress.setBackgroundColor(Color.parseColor("#7bfcdd"));
                v4Progress.setBackgroundColor(Color.parseColor("#7bfcdd"));
                break;


        }
    }

    /**
     * Besides returning the level from 1 to 5, each branch writes the level label and, below the
     * top level, the amount left to the next threshold. Each lower bound is inclusive, so 50000
     * counts as level 2 with 150000元 left. A negative amount matches no branch, so lv stays 1 and
     * neither label is set.
     */
    public int getLV(int money) {
        int lv = 1;
        if (money >= 0 && money < 50000) {
            lv = 1;
            // money 30000 leaves 50000 - 30000 = 20000, shown as "20000元".
            int result = 50000 - money;
            lvUpMoney.setText(result + "元");
            centerVipLvValue.setText("M1");
        } else if (money >= 50000 && money < 200000) {
            lv = 2;
            int result = 200000 - money;
            lvUpMoney.setText(result + "元");
            centerVipLvValue.setText("M2");
        } else if (money >= 200000 && money < 500000) {
            lv = 3;
            int result = 500000 - money;
            lvUpMoney.setText(result + "元");
            centerVipLvValue.setText("M3");
        } else if (money >= 500000 && money < 1000000) {
            lv = 4;
            int result = 1000000 - money;
            lvUpMoney.setText(result + "元");
            centerVipLvValue.setText("M4");
        } else if (money >= 100000) {
            lv = 5;
            centerNoneText00.setVisibility(View.GONE);
            lvUpMoney.setText("恭喜您成为最高级别会员");
            centerVipLvValue.setText("M5");
        }
        return lv;
    }

    @OnClick(R.id.btn_lv_up)
    public void onClick() {
        startActivity(new Intent(this, LvUpActivity.class));
    }

    public void _getVipRights() {

        // The dialog is closed again in onError, and in onResponse whether or not the body parses.
        ToolUtils.showProgressDialog(this);
        // The stored uid is appended as the last path segment of the rights URL.
        String uid = PreferenceUtils.getPrefString(this, "uid", "");
        String url = "https://www.app-host.example/appapi/discover/user-quanyi/" + uid;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToolUtils.closeProgressDialog();
            }

            @Override
            public void onResponse(String response) {
                try {
                    // A body that is not JSON throws here and goes to the catch, which still
                    // closes the dialog.
                    JSONObject object = new JSONObject(response);

                    // Closed once the body parses, before any field is read; if a later read
                    // fails, the catch calls close again.
                    ToolUtils.closeProgressDialog();
                    JSONObject result = object.getJSONObject("info");


                    // All six rights objects and their "r" flags are read before any view changes,
                    // so a missing object or flag leaves every row as it was.
                    JSONObject invited = result.getJSONObject("yaoqingjiangli");
                    JSONObject birthdayGift = result.getJSONObject("shengrihaoli");
                    JSONObject yearGift = result.getJSONObject("zhounianli");
                    JSONObject lvGift = result.getJSONObject("shengjihaoli");
                    JSONObject guest = result.getJSONObject("zhuanshukefu");
                    JSONObject health = result.getJSONObject("jiankangguanai");

                    boolean f1 = invited.getBoolean("r");
                    boolean f2 = birthdayGift.getBoolean("r");
                    boolean f3 = yearGift.getBoolean("r");
                    boolean f4 = lvGift.getBoolean("r");
                    boolean f5 = guest.getBoolean("r");
                    boolean f6 = health.getBoolean("r");
                    // When a right is granted, each string in its "award" array goes on its own
                    // line with a trailing newline, so ["a", "b"] shows as "a\nb\n" and an empty
                    // array shows nothing. Otherwise the row gets the _no icon and the fixed 暂未获得
                    // text.
                    if (f1) {
                        imgNoneVc1.setImageResource(R.mipmap.ic_vc_invite);
                        JSONArray array = invited.getJSONArray("award");
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < array.length(); i++) {
                            sb.append(array.getString(i) + "\n");
                        }
                        textVcContent1.setText(sb.toString());
                    } else {
                        imgNoneVc1.setImageResource(R.mipmap.ic_vc_invite_no);
                        textVcContent1.setText("暂未获得");
                    }

                    // The award arrays are read inside each branch. A bad array in a later row
                    // therefore throws after the earlier rows have already been updated, leaving
                    // the rest unchanged.
                    if (f2) {
                        imgNoneVc2.setImageResource(R.mipmap.ic_vc_gift);
                        JSONArray array = birthdayGift.getJSONArray("award");
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < array.length(); i++) {
                            sb.append(array.getString(i) + "\n");
                        }
                        textVcContent2.setText(sb.toString());
                    } else {
                        imgNoneVc2.setImageResource(R.mipmap.ic_vc_gift_no);
                        textVcContent2.setText("暂未获得");
                    }
                    if (f3) {
                        imgNoneVc3.setImageResource(R.mipmap.ic_vc_year_gift);
                        JSONArray array = yearGift.getJSONArray("award");
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < array.length(); i++) {
                            sb.append(array.getString(i) + "\n");
                        }
                        textVcContent3.setText(sb.toString());
                    } else {
                        imgNoneVc3.setImageResource(R.mipmap.ic_vc_year_gift_no);
                        textVcContent3.setText("暂未获得");
                    }
                    if (f4) {
                        imgNoneVc4.setImageResource(R.mipmap.ic_vc_lv_up);
                        JSONArray array = lvGift.getJSONArray("award");
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < array.length(); i++) {
                            sb.append(array.getString(i) + "\n");
                        }
                        textVcContent4.setText(sb.toString());
                    } else {
                        imgNoneVc4.setImageResource(R.mipmap.ic_vc_lv_up_no);
                        textVcContent4.setText("暂未获得");
                    }
                    if (f5) {
                        imgNoneVc5.setImageResource(R.mipmap.ic_vc_guest);
                        JSONArray array = guest.getJSONArray("award");
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < array.length(); i++) {
                            sb.append(array.getString(i) + "\n");
                        }
                        textVcContent5.setText(sb.toString());
                    } else {
                        imgNoneVc5.setImageResource(R.mipmap.ic_vc_guest_no);
                        textVcContent5.setText("暂未获得");
                    }
                    if (f6) {
                        imgNoneVc6.setImageResource(R.mipmap.ic_vc_health);
                        JSONArray array = health.getJSONArray("award");
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < array.length(); i++) {
                            sb.append(array.getString(i) + "\n");
                        }
                        textVcContent6.setText(sb.toString());
                    } else {
                        imgNoneVc6.setImageResource(R.mipmap.ic_vc_health_no);
                        textVcContent6.setText("暂未获得");
                    }


                } catch (Exception e) {
                    // Any parse or read failure is only printed; the rows not yet reached keep
                    // their layout content.
                    e.printStackTrace();
                    ToolUtils.closeProgressDialog();
                }
            }
        });

    }


}
