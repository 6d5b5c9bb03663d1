/*
 * Invite-friends screen. The base activity's hooks set the layout and bind views, set the header
 * title, then load the user's referral totals. getInvitedData reads the stored uid, shows a
 * progress dialog and posts the uid to a promotion endpoint. On reply it either fills the
 * invested-amount and referred-count text views or toasts the server's message. Tapping the invite
 * button opens a one-key share panel with fixed content.
 */
package application.mxq.com.mxqapplication.moneyporket;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.base.BaseActivity;
import application.mxq.com.mxqapplication.utils.CommSubmitFileUtils;
import application.mxq.com.mxqapplication.utils.PreferenceUtils;
import application.mxq.com.mxqapplication.utils.ToolUtils;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 邀请好友
 *
 */
public class InvitedActivity extends BaseActivity {


    @Bind(R.id.btn_invited)
    Button btnInvited;
    @Bind(R.id.invited_total_money)
    TextView invitedTotalMoney;
    @Bind(R.id.invited_total_count)
    TextView invitedTotalCount;
    protected Context context = this;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_invited);
        // Binding must follow setContentView so the views exist; it fills btnInvited and the two
        // text views and wires the button to onClick.
        ButterKnife.bind(this);
    }

    @Override
    public void findViewByid() {
        initHead2("邀请好友");
    }

    @Override
    public void bodymethod() {
        getInvitedData();
    }


    @OnClick(R.id.btn_invited)
    public void onClick() {
        showShare();
    }

    private void showShare() {
        // The share SDK is initialised on every tap, before the share panel is built.
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setTitle("我是标题");
        oks.setTitleUrl("http://sharesdk.cn");
        oks.setText("我是分享文本");
        oks.setUrl("http://sharesdk.cn");
        oks.setComment("我是测试评论文本");
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl("http://sharesdk.cn");

        // 启动分享GUI
        oks.show(this);
    }

    /**
     * 获取邀请好友的信息
     */
    public void getInvitedData () {
        // The uid defaults to an empty string when none is stored, and the request is still sent
        // with that value.
        String uid = PreferenceUtils.getPrefString(context, "uid", "");
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        ToolUtils.showProgressDialog(context);
        CommSubmitFileUtils.submitFile("https://www.lender.example/AppApi/Promote.ashx", map, null, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    JSONObject object = new JSONObject(responseInfo.result);
                    boolean flag = object.getBoolean("return");
                    // The dialog closes only once the return flag parses. If the body is not JSON
                    // or lacks 'return', the exception is caught before this line and the dialog
                    // stays open.
                    ToolUtils.closeProgressDialog();
                    if (flag) {
                        JSONObject list = object.getJSONObject("list");
                        // A missing 'list', 'amount' or 'sum' throws a JSONException, which is
                        // only printed; the text views then stay unchanged.
                        invitedTotalMoney.setText("累计投资" + list.getString("amount") + "元");
                        invitedTotalCount.setText("已推荐" + list.getString("sum") + "人");
                    } else {
                        Toast.makeText(context, object.getString("returninfo"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Toast.makeText(context, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                ToolUtils.closeProgressDialog();
            }
        });
    }
}
