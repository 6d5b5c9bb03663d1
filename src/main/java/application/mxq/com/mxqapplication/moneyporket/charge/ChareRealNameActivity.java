/*
 * Collects a real name, ID card number and trade password for identity verification and sends them
 * to the server. onClick checks that all three are filled, that the name passes
 * ToolUtils.hasFullChar and that IDCard.IDCardValidate returns an empty message. It shows a toast
 * and stops at the first check that fails. realnameRequire then posts the fields with a uid-based
 * signature to a path ending in the user's uid. When "return" is true it opens AddBankCardActivity
 * and closes itself.
 */
package application.mxq.com.mxqapplication.moneyporket.charge;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.base.BaseActivity;
import application.mxq.com.mxqapplication.utils.CommSubmitFileUtils;
import application.mxq.com.mxqapplication.utils.IDCard;
import application.mxq.com.mxqapplication.utils.PreferenceUtils;
import application.mxq.com.mxqapplication.utils.ToolUtils;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.sample.drawpassword.util.Md5Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 *
 *实名认证
 */



public class ChareRealNameActivity extends BaseActivity {
    protected Context context=this;
    @Bind(R.id.realname_input)
    EditText realnameInput;
    @Bind(R.id.people_id_input)
    EditText peopleIdInput;
    @Bind(R.id.trade_pwd_input)
    EditText tradePwdInput;
    @Bind(R.id.btn_realname_next)
    Button btnRealnameNext;




    @Override
    public void setContentView() {
        setContentView(R.layout.activity_charge_shiming);
        ButterKnife.bind(this);
    }

    @Override
    public void findViewByid() {
        initHead2("实名认证");
    }

    @Override
    public void bodymethod() {

    }

    @OnClick(R.id.btn_realname_next)
    public void onClick() {
        // Values are trimmed, so input of only spaces counts as empty and fails the first check.
        String realname=realnameInput.getText().toString().trim();
        String idnumber=peopleIdInput.getText().toString().trim();
        String trade=tradePwdInput.getText().toString().trim();
        if(TextUtils.isEmpty(realname)|| TextUtils.isEmpty(idnumber)||TextUtils.isEmpty(trade)){
            Toast.makeText(context,"请将信息填写完整",Toast.LENGTH_SHORT).show();
            return;
        }
        //验证姓名是否全是汉字
        boolean isChinese=ToolUtils.hasFullChar(realname);
        if (!isChinese){
            Toast.makeText(context,"请使用汉字填写姓名",Toast.LENGTH_SHORT).show();
            return;
        }
        //验证身份证有效性
        try
        {
            // IDCardValidate reports a problem as a non-empty message, which is shown as is. An
            // empty result means the number passed, and any exception becomes a generic
            // invalid-number toast.
            String cardstr=IDCard.IDCardValidate(idnumber);
            if (!TextUtils.isEmpty(cardstr)){
                Toast.makeText(context,cardstr,Toast.LENGTH_SHORT).show();
                return;
            }

        }catch (Exception ex){
            Toast.makeText(context,"请输入正确的身份证号码",Toast.LENGTH_SHORT).show();
            return;
        }


        // Reached only after every check above has passed.
        realnameRequire(realname,idnumber,trade);

    }


    /**
     *
     * @param relname 真实姓名
     * @param idnum  身份证号
     * @param tradpwd 交易密码
     */

    public void realnameRequire(String relname,String idnum,String tradpwd){
        String uid=PreferenceUtils.getPrefString(context,"uid","");
        // The signature covers the uid and the ID number plus a fixed suffix; the real name and
        // trade password are not part of it.
        String sign=new Md5Utils().toMd5(uid+idnum+"SIGN_SALT_PLACEHOLDER","");
        ToolUtils.showProgressDialog(context);
        Map<String,String> map=new HashMap<>();
        map.put("realname",relname);
        map.put("cardnumber",idnum);
        map.put("trade_pass", tradpwd);
        map.put("sign",sign);
        // uid goes into the URL path, not the form map, so an empty stored uid leaves the path
        // ending in a slash.
        CommSubmitFileUtils.submitFile("https://www.app.example/appapi/user/safety/certification/" + uid, map, null, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try{
                    JSONObject jsonObject=new JSONObject(responseInfo.result);
                    boolean result =jsonObject.getBoolean("return");
                    // The server message is shown before the result is checked, so the user sees
                    // it whether or not verification succeeded.
                    Toast.makeText(context,jsonObject.getString("returninfo"),Toast.LENGTH_SHORT).show();
                    ToolUtils.closeProgressDialog();
                    if(result){
                        // On success the flow moves on to adding a bank card, and finish removes
                        // this screen from the back stack.
                        startActivity(new Intent(context, AddBankCardActivity.class));
                        finish();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    Toast.makeText(context, "服务器返回数据异常，解析数据失败", Toast.LENGTH_SHORT).show();
                    ToolUtils.closeProgressDialog();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                            e.printStackTrace();
                ToolUtils.closeProgressDialog();
                Toast.makeText(context, "服务器忙，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
