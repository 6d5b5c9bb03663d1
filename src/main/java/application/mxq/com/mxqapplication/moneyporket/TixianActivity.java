/*
 * Screen for withdrawing money from the wallet to a bank card. On start it fetches the user's card
 * and balance and fills the header views, keeping the balance text in yue. A text watcher
 * recomputes the fee as the amount changes. The submit button checks the amount, the balance and
 * the password, then posts them with a signed request and closes the screen when the server
 * accepts. The uid stored in preferences keys both requests.
 */
package application.mxq.com.mxqapplication.moneyporket;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.base.BaseActivity;
import application.mxq.com.mxqapplication.loginandregister.PwdfindActivity;
import application.mxq.com.mxqapplication.moneyporket.data.BankItem;
import application.mxq.com.mxqapplication.setting.Constant;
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

public class TixianActivity extends BaseActivity {

    @Bind(R.id.tixian_bank_mark_image)
    ImageView tixianBankMarkImage;
    @Bind(R.id.tixian_bank_name_text)
    TextView tixianBankNameText;
    @Bind(R.id.tixian_bank_cark_number)
    TextView tixianBankCarkNumber;
    @Bind(R.id.tixian_bank_card_type_text)
    TextView tixianBankCardTypeText;
    @Bind(R.id.tixian_charge_money_availble_text)
    TextView tixianChargeMoneyAvailbleText;
    @Bind(R.id.tixian_money_input)
    EditText tixianMoneyInput;
    @Bind(R.id.btn_tixian_all)
    Button btnTixianAll;
    @Bind(R.id.shouxu_money)
    TextView shouxuMoney;
    @Bind(R.id.platform_trade_pwd_input)
    EditText platformTradePwdInput;
    @Bind(R.id.tixian_forget_pwd)
    TextView tixianForgetPwd;
    @Bind(R.id.btn_tixian_require)
    Button btnTixianRequire;
    /**
     * Alias of the activity, used as the Context inside the anonymous callbacks below.
     */
    protected Context context = this;
    /**
     * Available balance as the string returned by the server. It stays empty until the card info
     * request succeeds, and it feeds both the "all" button and the balance check.
     */
    String yue = "";

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_tixian);
        // Binding must follow inflation so that every @Bind id already exists in the content view.
        ButterKnife.bind(this);
    }

    @Override
    public void findViewByid() {

        // The right-hand header action opens the static withdrawal-instructions screen.
        initHead3("提现", "提现说明", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context,TixianDescActivity.class));
            }
        });
    }


    @Override
    public void bodymethod() {
        _getBankCardInfo();
        // Each edit of the amount refreshes shouxuMoney immediately, so the fee shown always
        // matches the current input.
        tixianMoneyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field rather than s. A lone "." is treated like empty and shows fee 0,
                // because Double.valueOf would reject it.
                String money_str =tixianMoneyInput.getText().toString().trim();
                if(money_str.equals("") || money_str.equals(".")){
                    shouxuMoney.setText("0");
                }else{
                    Double money = Double.valueOf(money_str);
                    shouxuMoney.setText(""+getShouxuFee(money));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @OnClick({R.id.btn_tixian_all, R.id.tixian_forget_pwd, R.id.btn_tixian_require})
    public void onClick(View view) {
        Intent intent=null;
        switch (view.getId()) {
            case R.id.btn_tixian_all:
                // Setting the text fires the watcher above, so the fee updates for the full
                // balance as well.
                tixianMoneyInput.setText(yue);
                break;
            case R.id.tixian_forget_pwd:
                intent = new Intent(context, PwdfindActivity.class);
                // Passes findtype "1" to the password recovery screen.
                intent.putExtra("findtype","1");
                startActivity(intent);
                break;
            case R.id.btn_tixian_require:
                String amount=tixianMoneyInput.getText().toString().trim();
                String password=platformTradePwdInput.getText().toString().trim();
                // Each failed check shows a toast and breaks out of the switch, so no request is
                // sent.
                if(TextUtils.isEmpty(amount) || amount.equals(".")){
                    Toast.makeText(context,"请输入提现金额",Toast.LENGTH_SHORT).show();
                    break;
                }
                double tem_money=Double.valueOf(amount);
                // The amount is compared with the balance only once yue has been filled. For
                // example, with yue "100.00", an amount of 150 is rejected for insufficient
                // balance.
                if(!TextUtils.isEmpty(yue) && tem_money>Double.valueOf(yue)){
                    Toast.makeText(context,"余额不足，请充值",Toast.LENGTH_SHORT).show();
                    break;
                }
                if(TextUtils.isEmpty(password)){
                    Toast.makeText(context,"请输入交易密码",Toast.LENGTH_SHORT).show();
                    break;
                }
                tixianAction(amount,password);
                break;
        }

    }


    /**
     * Shows a progress dialog, then GETs the withdrawal info for the stored uid. When "return" is
     * true it fills the card number and balance and looks up the bank. Otherwise it toasts the
     * server's "returninfo" message. A network error closes the dialog and toasts a busy message.
     */
    public void _getBankCardInfo(){
        ToolUtils.showProgressDialog(context);
        String uid =PreferenceUtils.getPrefString(context,"uid","");
        String url = "https://www.service.example/appapi/user/pay/tixianinfo/"+uid;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToolUtils.closeProgressDialog();
                Toast.makeText(context, "服务器忙，请稍后再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object =new JSONObject(response);
                    boolean flag = object.getBoolean("return");
                    ToolUtils.closeProgressDialog();
                    if(flag) {
                        JSONObject ret = object.getJSONObject("list");
                        tixianBankCarkNumber.setText(ret.getString("cardnumber"));
                        // Stored as text so it can be copied straight into the amount field.
                        yue = ret.getString("amount");
                        tixianChargeMoneyAvailbleText.setText(ret.getString("amount"));
                        String bankmark =ret.getString("category");
                        // The first BankItem whose mark equals "category" supplies the logo and
                        // name. If none matches, those two views keep their layout values.
                        for (BankItem bank: Constant.BankList) {
                            if(bank.getBank_mark().equals(bankmark)){
                                tixianBankMarkImage.setImageResource(bank.getBank_image());
                                tixianBankNameText.setText(bank.getBank_name());
                                break;
                            }
                        }

                    }else{
                        Toast.makeText(context,object.getString("returninfo"),Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /*
     提现手续费：每50000元（不足50000元按50000元计）收取2元
     */
    public Double getShouxuFee(Double money){
        Double sx = 0.00;
        if(money<=50000.0){
            sx = 2.00;
        }
        // An exact multiple of 50000 costs 2 per block, and any remainder adds one more block. For
        // example, 50000 gives 1 block and 2.0, 60000 gives 1 block plus 1 and 4.0, and 0 gives
        // 0.0.
        if((money%50000.0)==0.0){
            int re =(int)(money/50000);
            sx = re*2.0;
        }else{
            int re =(int)(money/50000);
            sx = re*2.0 + 2.0;
        }
        return sx;
    }

    /**
     * Posts uid, amount, password and sign through CommSubmitFileUtils with no files attached. The
     * progress dialog stays up until one of the callbacks closes it.
     */
    public void tixianAction(String amount,String password){
        ToolUtils.showProgressDialog(context);
        String uid =PreferenceUtils.getPrefString(context,"uid","");
        Md5Utils md5Utils = new Md5Utils();
        // The sign is an MD5 of the uid with a fixed suffix appended.
        String sign = md5Utils.toMd5(uid+"SIGN_SALT_PLACEHOLDER","");
        String url = "https://www.service.example/appapi/user/pay/tixian";
        Map<String,String> map = new HashMap<>();
        map.put("uid",uid);
        map.put("amount",amount);
        map.put("password",password);
        map.put("sign",sign);
        CommSubmitFileUtils.submitFile(url, map, null, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    JSONObject object =new JSONObject(responseInfo.result);
                    boolean flag = object.getBoolean("return");
                    ToolUtils.closeProgressDialog();
                    // On acceptance the activity finishes. The server's "returninfo" is toasted in
                    // either case, so the user sees the result message.
                    if(flag) {
                        finish();
                    }
                    Toast.makeText(context,object.getString("returninfo"),Toast.LENGTH_SHORT).show();
                }catch (Exception e){
                    e.printStackTrace();
                    ToolUtils.closeProgressDialog();
                }
            }

            // A transport failure only dismisses the dialog.
            @Override
            public void onFailure(HttpException e, String s) {
                ToolUtils.closeProgressDialog();
            }
        });
    }

}
