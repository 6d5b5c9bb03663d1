/*
 * Shows the email address bound to the account and offers a customer-call action. getEmailData
 * sends the stored uid as a form field through CommSubmitFileUtils. On success it reads the
 * boolean return flag: true puts list.email into the label, and false shows the server's
 * returninfo text as a toast.
 */
package application.mxq.com.mxqapplication.moneyporket;

import android.content.Context;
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

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ShowEmailActivity extends BaseActivity {

    protected Context context = this;

    @Bind(R.id.your_email)
    TextView yourEmail;
    @Bind(R.id.kefu_tel)
    TextView kefuTel;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_show_email);
        ButterKnife.bind(this);
    }

    @Override
    public void findViewByid() {
        initHead2("绑定邮箱");
    }

    @Override
    public void bodymethod() {
        getEmailData();
    }

    public void getEmailData(){
        ToolUtils.showProgressDialog(context);
        String uid=PreferenceUtils.getPrefString(context,"uid","");
        String url="http://www.finance-app.example/AppApi/getEmail.ashx";
        Map<String,String> map=new HashMap<String,String>();
        map.put("uid",uid);
        CommSubmitFileUtils.submitFile(url, map, null, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Parse errors are only printed, so the label stays as it was. The progress dialog
                // is closed after the try block on every success path.
                try {
                    JSONObject object=new JSONObject(responseInfo.result);
                    // getBoolean throws if return is missing, which also ends in the catch block,
                    // with no toast.
                    boolean flag=object.getBoolean("return");
                    if(flag){
                        JSONObject ret=object.getJSONObject("list");
                        yourEmail.setText(ret.getString("email"));
                    }else{
                        Toast.makeText(context, object.getString("returninfo"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ToolUtils.closeProgressDialog();
            }
            @Override
            public void onFailure(HttpException error, String msg) {
                ToolUtils.closeProgressDialog();
                Toast.makeText(context, "服务器忙，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Opens ToolUtils' phone dialog with a fixed title and number; no network request is involved.
     */
    @OnClick(R.id.kefu_tel)
    public void onClick() {
        ToolUtils.phoneDilog("联系客服", context, "4000000000");
    }
}
