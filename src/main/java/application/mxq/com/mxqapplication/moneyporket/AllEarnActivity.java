/*
 * Shows the user's accumulated net earnings. bodymethod calls getAllEarn, which posts the stored
 * uid to the server and writes three returned amounts into the bound TextViews. ButterKnife.bind
 * must follow the layout inflation, and the fields must be bound before the asynchronous reply
 * arrives. The progress dialog opened for the request is closed on every outcome, with a toast for
 * server errors, parse failures and network failures.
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

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 累计净收益
 */
public class AllEarnActivity extends BaseActivity {
    /**
     * context
     */
    protected Context context = this;
    @Bind(R.id.all_money_value)
    TextView allMoneyValue;
    @Bind(R.id.all_money_rate)
    TextView allMoneyRate;
    @Bind(R.id.all_money_mangement)
    TextView allMoneyMangement;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_all_earn);
        // Binding needs the inflated layout; calling it before setContentView would leave no views
        // to find.
        ButterKnife.bind(this);
    }

    @Override
    public void findViewByid() {
        initHead2("累计净收益");
    }

    @Override
    public void bodymethod() {
        //初始化获取累计的盈利
        getAllEarn();
    }
    /**
     * 获取累计盈利的
     */
    public void getAllEarn(){
        //初始化输入的参数
        String uid= PreferenceUtils.getPrefString(context, "uid", "");
        // A missing uid preference is sent as an empty string rather than skipping the request.
        Map<String,String> params=new HashMap<>();
        params.put("uid", uid);
        //显示
        ToolUtils.showProgressDialog(context);
        //运行
        CommSubmitFileUtils.submitFile("https://www.loanapp.example/AppApi/MyAccountMoney3.ashx", params, null, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try{
                    JSONObject object = new JSONObject(responseInfo.result);//解析响应的数据
                    // The dialog is closed right after "return" is read, so it is gone before
                    // either branch runs. A body that is not JSON or lacks "return" reaches the
                    // catch instead, which closes the dialog there.
                    boolean success = object.getBoolean("return");//解析结果的数据
                    //关闭
                    ToolUtils.closeProgressDialog();
                    if (success)//请求服务器成功
                    {
                        JSONObject js_result=object.getJSONObject("list");
                        //显示相关的数据
                        allMoneyValue.setText(js_result.getString("sy") + "元");
                        allMoneyRate.setText(js_result.getString("lx") + "元");
                        allMoneyMangement.setText(js_result.getString("amount") + "元");
                    } else {
                        Toast.makeText(context, object.getString("returninfo"), Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                    Toast.makeText(context, "服务器返回数据异常，解析数据失败", Toast.LENGTH_SHORT).show();
                    ToolUtils.closeProgressDialog();
                }
            }
            @Override
            public void onFailure(HttpException e, String s) {
                //弹窗错误信息
                Toast.makeText(context,e.getLocalizedMessage(),Toast.LENGTH_SHORT).show();
                //关闭
                ToolUtils.closeProgressDialog();
            }
        });


    }
}
