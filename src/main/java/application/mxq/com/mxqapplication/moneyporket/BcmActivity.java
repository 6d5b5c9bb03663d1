/*
 * Shows the bank card bound to the account. After the layout and notice text are set up,
 * bodymethod calls _getBankCardInfo, which requests the card for the stored uid and fills in the
 * card number, bank icon and bank name. The bank is identified by a mark that is matched against
 * Constant.BankList, the same list BankListActivity offers. ButterKnife must bind before the reply
 * arrives, since the callback writes to the bound views.
 */
package application.mxq.com.mxqapplication.moneyporket;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.base.BaseActivity;
import application.mxq.com.mxqapplication.moneyporket.data.BankItem;
import application.mxq.com.mxqapplication.setting.Constant;
import application.mxq.com.mxqapplication.utils.OkHttpClientManager;
import application.mxq.com.mxqapplication.utils.PreferenceUtils;
import application.mxq.com.mxqapplication.utils.ToolUtils;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.okhttp.Request;

import org.json.JSONObject;

/**
 * 银行卡的管理
 */
public class BcmActivity extends BaseActivity {
    /**
     *  context
     */
    protected Context context = this;
    /**
     * 文字文本框
     */
    protected TextView mBcm_Text;
    @Bind(R.id.bcm_mark_image)
    ImageView bcmMarkImage;
    @Bind(R.id.bcm_name_text)
    TextView bcmNameText;
    @Bind(R.id.bcm_cark_number)
    TextView bcmCarkNumber;
    /**
     * 文本信息
     */
    protected String html_str="<font size=\"3\" color=\"#b1b1b1\">为了您的资金安全，已绑定的银行卡无法在手机端更改，请联系</font> <font size=\"3\" color=\"#02c696\">客服400-0000-000</font><font size=\"3\" color=\"#b1b1b1\">办理。</font>";
    @Override
    public void setContentView() {
        setContentView(R.layout.activity_bankcard_manage);
        //初始化注解的
        ButterKnife.bind(this);
    }

    @Override
    public void findViewByid() {
        //初始化标题栏的标题
        initHead2("银行卡管理");
        //底部文字管理的
        mBcm_Text=(TextView)findViewById(R.id.bcm_text);
        // The notice text is rendered from HTML so its font tags give the grey and green
        // colouring.
        mBcm_Text.setText(Html.fromHtml(html_str));
    }

    @Override
    public void bodymethod() {
        //初始化后台绑定的数据
        _getBankCardInfo();
    }

    /**
     * 加载后台已经绑定的信息
     */
    public void _getBankCardInfo(){
        //如果显示的话
        ToolUtils.showProgressDialog(context);
        //获取uid
        String uid= PreferenceUtils.getPrefString(context, "uid", "");
        // The uid is appended as the last path segment of a GET request; an empty uid leaves the
        // URL ending in a slash.
        String url="https://www.loanapp.example/appapi/user/pay/showbank/"+uid;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // A request error just closes the dialog, leaving the card views unchanged and
                // showing no message.
                ToolUtils.closeProgressDialog();
            }

            @Override
            public void onResponse(String s) {
            try{
                JSONObject js=new JSONObject(s);
                boolean b_result=js.getBoolean("return");//得到结果
                // The dialog closes as soon as "return" is parsed. Parse errors before this point
                // reach the catch, which closes the dialog instead.
                ToolUtils.closeProgressDialog();
                if (b_result)
                {
                    JSONObject js_result=js.getJSONObject("list");
                    // The card number is shown exactly as the server returns it.
                    bcmCarkNumber.setText(js_result.getString("cardnumber"));
                    String category=js_result.getString("category");
                    //筛选并且配置银行图标还有银行名称
                    for (BankItem mbankItem:Constant.BankList){
                        // Only the first item whose mark equals "category" is used; when none
                        // matches, the icon and name keep whatever the layout set.
                        if (mbankItem.getBank_mark().equals(category)){
                            //筛选完毕
                           bcmMarkImage.setImageResource(mbankItem.getBank_image());
                           bcmNameText.setText(mbankItem.getBank_name());
                            break;
                        }
                    }
                 }else{
                    Toast.makeText(context,js.getString("returninfo"),Toast.LENGTH_SHORT).show();
                }
            }catch (Exception e){
                e.printStackTrace();
                Toast.makeText(context, "服务器返回数据异常，解析数据失败", Toast.LENGTH_SHORT).show();
                ToolUtils.closeProgressDialog();
             }
            }
        });
    }
}
