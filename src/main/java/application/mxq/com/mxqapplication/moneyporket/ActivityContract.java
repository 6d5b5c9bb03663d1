/*
 * Shows a loan contract fetched from the server. bodymethod reads the contract number from the
 * launching intent and passes it to getContractHtml, which posts it with the stored uid and
 * renders the returned HTML in the WebView. The layout must be set before findViewByid looks up
 * the WebView, and mWeb must be assigned before a response arrives. A progress dialog covers the
 * request and is closed in every case: success, error reply, parse failure and network failure.
 */
package application.mxq.com.mxqapplication.moneyporket;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Toast;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.base.BaseActivity;
import application.mxq.com.mxqapplication.utils.CommSubmitFileUtils;
import application.mxq.com.mxqapplication.utils.PreferenceUtils;
import application.mxq.com.mxqapplication.utils.ToolUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 合同借款
 */
public class ActivityContract extends BaseActivity {
    /**
     *  context
     */
    protected Context context = this;
    protected WebView mWeb;
    String borrwoId;
    @Override
    public void setContentView() {
        setContentView(R.layout.activity_web);
    }

    @Override
    public void findViewByid() {
        initHead2("借款合同");
        mWeb=(WebView) findViewById(R.id.web);
        mWeb.getSettings().setJavaScriptEnabled(true);
        mWeb.getSettings().setDefaultTextEncodingName("utf-8");
    }

    @Override
    public void bodymethod() {
        // Expects the launching intent to carry extras with an "inid" string, which is sent to the
        // server as the "invno" parameter.
        Bundle extra=getIntent().getExtras();
        String inid=extra.getString("inid");
        getContractHtml(inid);
    }

    /**
     * 获取合同的
     * @param inid
     */
    public void getContractHtml(String inid) {
        //初始化账号的
        String uid = PreferenceUtils.getPrefString(context, "uid", "");
        //初始化输入的参数
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("invno", inid);
        //显示
        ToolUtils.showProgressDialog(context);
        // A reply such as {"return":true,"list":{"htmlstr":"<p>...</p>"}} loads that HTML into the
        // WebView. "return":false toasts "returninfo" instead, and a malformed body only logs the
        // exception.
        CommSubmitFileUtils.submitFile("https://www.loanapp.example/AppApi/ContractInfo.ashx", params, null, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    JSONObject object = new JSONObject(responseInfo.result);//解析响应的数据
                    boolean success = object.getBoolean("return");//解析结果的数据
                    if (success)//请求服务器成功
                    {
                        String html = object.getJSONObject("list").getString("htmlstr");
                        //显示合同的信息
                        mWeb.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                    } else {
                        Toast.makeText(context, object.getString("returninfo"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //关闭
                ToolUtils.closeProgressDialog();
            }

            // A network failure closes the dialog without telling the user or changing the
            // WebView.
            @Override
            public void onFailure(HttpException e, String s) {
                //关闭
                ToolUtils.closeProgressDialog();
            }
        });

    }

}
