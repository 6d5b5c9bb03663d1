/*
 * Displays the user's verified real name and ID number on a read-only screen. bodymethod starts a
 * single request, and its callback writes info.detailed.real_name and info.detailed.id_card_number
 * into the two bound text views.
 */
package application.mxq.com.mxqapplication.moneyporket;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.base.BaseActivity;
import application.mxq.com.mxqapplication.utils.OkHttpClientManager;
import application.mxq.com.mxqapplication.utils.PreferenceUtils;
import application.mxq.com.mxqapplication.utils.ToolUtils;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.okhttp.Request;

import org.json.JSONObject;

public class RealNameActivity extends BaseActivity {

    protected Context context = this;
    @Bind(R.id.realname_text)
    TextView realnameText;
    @Bind(R.id.realname_sn_text)
    TextView realnameSnText;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_real_name);
        ButterKnife.bind(this);
    }

    @Override
    public void findViewByid() {
        initHead2("实名认证");
    }

    @Override
    public void bodymethod() {
        _getRealnameData();
    }

    /**
     * The uid is appended as a path segment, not as a query parameter, so an empty uid leaves the
     * URL ending at the trailing slash. The progress dialog is closed on error, on success and on
     * a parse failure.
     */
    public void _getRealnameData(){
        ToolUtils.showProgressDialog(context);
        String uid= PreferenceUtils.getPrefString(context,"uid","");
        String url= "https://www.finance-app.example/appapi/user/i/"+uid;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToolUtils.closeProgressDialog();
                Toast.makeText(context, "服务器忙，请稍后再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object=new JSONObject(response);
                    JSONObject person_info=object.getJSONObject("info").getJSONObject("detailed");
                    // getString throws when a key is absent, so a response without id_card_number
                    // still leaves real_name shown and then falls into the catch block.
                    realnameText.setText(person_info.getString("real_name"));
                    realnameSnText.setText(person_info.getString("id_card_number"));
                    ToolUtils.closeProgressDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "服务器返回数据异常，解析数据失败", Toast.LENGTH_SHORT).show();
                    ToolUtils.closeProgressDialog();
                }
            }
        });
    }
}
