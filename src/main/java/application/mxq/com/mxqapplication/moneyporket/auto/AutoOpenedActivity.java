/*
 * Shows the user's current auto-bid state and lets them change or close it. bodymethod fetches the
 * record for the stored uid, and _getDataFS fills the ranking, open date, reserved amount and term
 * range from the JSON reply. The change button passes the shown amount to AutoSettingActivity and
 * finishes this screen. The close button asks for confirmation, and closedauto then sends a signed
 * close request that leads to OpenAutoActivity on success. Both network paths close their progress
 * dialog on success, parse failure and transport failure.
 */
package application.mxq.com.mxqapplication.moneyporket.auto;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.base.BaseActivity;
import application.mxq.com.mxqapplication.utils.CommSubmitFileUtils;
import application.mxq.com.mxqapplication.utils.OkHttpClientManager;
import application.mxq.com.mxqapplication.utils.PreferenceUtils;
import application.mxq.com.mxqapplication.utils.ToolUtils;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.sample.drawpassword.util.Md5Utils;
import com.squareup.okhttp.Request;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 自动投标
 */
public class AutoOpenedActivity extends BaseActivity{

    @Bind(R.id.current_range_number)TextView currentRangeNumber;
    @Bind(R.id.auto_product_kind)TextView productKindLabel;
    @Bind(R.id.auto_open_time)TextView autoOpenTime;
    @Bind(R.id.auto_save_money_text)TextView autoSaveMoneyText;
    @Bind(R.id.auto_borrow_deadline)TextView autoBorrowDeadline;
    @Bind(R.id.btn_auto_change)Button btnAutoChange;
    @Bind(R.id.btn_auto_close)Button btnAutoClose;

    protected Context context=this;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_auto_open);
        // Must follow setContentView: ButterKnife finds the @Bind views in the layout just
        // inflated, and before that the fields would stay null.
        ButterKnife.bind(this);
    }

    @Override
    public void findViewByid() {
         initHead3("自动投标", "规则", new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 startActivity(new Intent(context,AutoRuleActivity.class));
             }
         });
    }

    @Override
    public void bodymethod() {
        // An absent uid falls back to an empty string, which is still appended to the query, so
        // the request is sent either way.
        String uid= PreferenceUtils.getPrefString(context,"uid","");
        String url="https://www.lending.example/appapi/user/autobid?uid="+uid;
        _getDataFS(url);
    }

    @OnClick({R.id.btn_auto_change,R.id.btn_auto_close})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_auto_change://跳转到自动投标设置界面
                Intent intent=new Intent(context,AutoSettingActivity.class);
                // Passes the label text as shown, including the trailing 元 added in _getDataFS.
                // AutoSettingActivity strips everything from 元 onward before filling its input.
                intent.putExtra("save_money",autoSaveMoneyText.getText().toString());
                startActivity(intent);
                this.finish();
                break;
            case R.id.btn_auto_close:
                new AlertDialog.Builder(context).setTitle("提示").setMessage("这样做会使您的自动投标重新开始排队，确定要关闭自动投标吗?")
                        .setNegativeButton("取消", null).setPositiveButton("确定",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        closedauto();
                    }
                }).show();
                break;
        }
    }

    public void _getDataFS(String url) {
        // The dialog opened here is closed on every exit path of the callback: onError, the end of
        // a successful parse and the catch block.
        ToolUtils.showProgressDialog(context);
        OkHttpClientManager.getAsyn(url,new OkHttpClientManager.ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {
                ToolUtils.closeProgressDialog();
                Toast.makeText(context, "服务器忙，请稍后再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                try{
                    // Expects info.ranking with now and open_time, and info.setting with
                    // account_reserves_amount, borrow_starting_range and borrow_ending_range. A
                    // missing key throws and lands in the catch, and labels set before that key
                    // keep their new text.
                    JSONObject jsonObject=new JSONObject(response);
                    JSONObject info=jsonObject.getJSONObject("info");
                    JSONObject ranking=info.getJSONObject("ranking");
                    currentRangeNumber.setText(ranking.getString("now"));//设置当前排名
                    autoOpenTime.setText("【"+ranking.getString("open_time")+"】");//设置开启日期
                    JSONObject setting=info.getJSONObject("setting");
                    // Walks info.setting again from the root, which gives the same object as
                    // setting. An amount of 5000 is shown as 5000元, and ranges 1 and 12 below read
                    // 1至12个月.
                    autoSaveMoneyText.setText(jsonObject.getJSONObject("info").getJSONObject("setting").getString("account_reserves_amount")+"元");
                    String start_time=setting.getString("borrow_starting_range");
                    String end_time=setting.getString("borrow_ending_range");
                    autoBorrowDeadline.setText(start_time+"至"+end_time+"个月") ;//投标期限时间段
                    ToolUtils.closeProgressDialog();
                }catch (Exception e){
                    e.printStackTrace();
                    Toast.makeText(context, "服务器返回数据异常，解析数据失败", Toast.LENGTH_SHORT).show();
                    ToolUtils.closeProgressDialog();
                }
            }
        });
    }


    public void closedauto(){
        String uid=PreferenceUtils.getPrefString(context,"uid","");
        Md5Utils util=new Md5Utils();
        // The sign is the Md5Utils digest of uid, the literal status close and a fixed suffix.
        // AutoSettingActivity.autoSetting builds its sign the same way with its own status.
        String sign = util.toMd5(uid+"close"+"SIGN_KEY_PLACEHOLDER", "");
        Map<String, String> parmas = new HashMap<>();
        // The form fields carry _method=PUT together with status and sign. The uid travels in the
        // URL path, not as a field.
        parmas.put("_method", "PUT");
        parmas.put("status", "close");
        parmas.put("sign", sign);
        ToolUtils.showProgressDialog(context);
        String url = "https://www.lending.example/appapi/user/autobid/setting/"+uid;
        CommSubmitFileUtils.submitFile(url, parmas, null, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try{
                    JSONObject jsonObject=new JSONObject(responseInfo.result);
                    boolean returnbool=jsonObject.getBoolean("return");
                    // Closed before branching so both the success and the refusal branch leave no
                    // dialog. If parsing fails first, the catch closes it instead.
                    ToolUtils.closeProgressDialog();
                    if(returnbool==true){
                        Toast.makeText(context,jsonObject.getString("returninfo"),Toast.LENGTH_SHORT).show();
                        // On success the user goes to OpenAutoActivity and this screen finishes.
                        // On refusal it stays open and shows the server's returninfo text.
                        startActivity(new Intent(context,OpenAutoActivity.class));
                        AutoOpenedActivity.this.finish();
                    }else{
                        Toast.makeText(context,jsonObject.getString("returninfo"),Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    Toast.makeText(context, "服务器返回数据异常，解析数据失败", Toast.LENGTH_SHORT).show();
                    ToolUtils.closeProgressDialog();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToolUtils.closeProgressDialog();
                Toast.makeText(context, "服务器忙，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        });
    }


}
