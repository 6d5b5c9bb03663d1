/*
 * Lets the user pick a bank, enter a card number and bind the card on the server, with state
 * shared through preferences. bodymethod clears the card-related keys when the screen starts.
 * onRestart reloads bank_name and card_num into the views whenever the user comes back, for
 * example from the bank list opened by the bank row. The next button needs both a stored card_num
 * and a typed number before CommitBankCardData posts the form with a signature. On success the
 * user chooses between going to recharge and closing the screen.
 */
package application.mxq.com.mxqapplication.moneyporket.charge;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.base.BaseActivity;
import application.mxq.com.mxqapplication.moneyporket.BankListActivity;
import application.mxq.com.mxqapplication.utils.CommSubmitFileUtils;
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
 * 添加银行卡
 */
public class AddBankCardActivity extends BaseActivity {
    /**
     * Aliases the activity so anonymous listeners and callbacks can pass it to Toast, Intent and
     * AlertDialog.
     */
    protected Context context = this;

    @Bind(R.id.layout_bank_selected)
    RelativeLayout layoutBankSelected;
    @Bind(R.id.bankcard_number_input)
    EditText bankcardNumberInput;
    @Bind(R.id.btn_bankcard_next)
    Button btnBankcardNext;
    @Bind(R.id.selcet_bank_name)
    TextView mBankName;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_addbankcark);
        ButterKnife.bind(this);
    }

    @Override
    public void findViewByid() {
        initHead2("添加银行卡");

    }

    @Override
    public void bodymethod() {

        // Clearing these keys on each fresh start stops values from an earlier attempt from being
        // submitted, and card_num must then be stored again before the next button will submit.
        PreferenceUtils.removeString(context, "card_num");
        PreferenceUtils.removeString(context, "provice");
        PreferenceUtils.removeString(context, "address");
        PreferenceUtils.removeString(context, "bank_id");
        PreferenceUtils.removeString(context, "bank_name");
    }

    @OnClick({R.id.layout_bank_selected, R.id.btn_bankcard_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_bank_selected:
                startActivity(new Intent(context, BankListActivity.class));
                break;
            case R.id.btn_bankcard_next:
                // The stored card_num only gates the button, while the typed number is what gets
                // sent. For example, a typed number with an empty stored card_num still shows the
                // incomplete-information toast.
                String temp_num = PreferenceUtils.getPrefString(context, "card_num", "");
                String cardNumber = bankcardNumberInput.getText().toString().trim();
                if (!TextUtils.isEmpty(temp_num) && !TextUtils.isEmpty(cardNumber)) {
                    CommitBankCardData();

                } else {
                    Toast.makeText(context, "请将您的银行卡信息填写完整", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs each time the activity returns to the front. card_num overwrites the input, so a
        // number typed before leaving is replaced by the stored value, or by an empty string if
        // none is stored.
        mBankName.setText(PreferenceUtils.getPrefString(context, "bank_name", ""));
        bankcardNumberInput.setText(PreferenceUtils.getPrefString(context, "card_num", ""));
    }

    /**
     * 字段说明
     * uid：用户ID
     * category：银行卡种
     * location：银行卡所在地
     * bankname：开户行名称
     * cardnumber：银行卡号
     * sign:签名
     */

    public void CommitBankCardData() {
        // The progress dialog opened here is closed on every callback path: after parsing on
        // success, in the catch and in onFailure.
        ToolUtils.showProgressDialog(context);
        String uid = PreferenceUtils.getPrefString(context, "uid", "");
        // The signature is the MD5 of the uid followed by a fixed suffix, so it depends only on
        // the user and not on the card data.
        String sign = new Md5Utils().toMd5(uid + "SIGN_SALT_PLACEHOLDER", "");
        Map<String, String> map = new HashMap<String, String>();
        map.put("uid", uid);
        map.put("category", PreferenceUtils.getPrefString(context, "bank_id", ""));
        map.put("location", PreferenceUtils.getPrefString(context, "provice", ""));
        // bankname carries the value stored under "address", and location carries the one stored
        // under "provice".
        map.put("bankname", PreferenceUtils.getPrefString(context, "address", ""));
        map.put("cardnumber", bankcardNumberInput.getText().toString().trim());
        map.put("sign", sign);
        CommSubmitFileUtils.submitFile("https://www.app.example/appapi/user/pay/bindcard", map, null, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    // getBoolean throws if "return" is missing or not a boolean, which leads to
                    // the catch and its parse-error toast.
                    boolean flag = jsonObject.getBoolean("return");

                    ToolUtils.closeProgressDialog();
                    // The dialog appears only when the server returns true. Both buttons finish
                    // this activity, and the positive one first opens ChargeNorActivity.
                    if (flag) {

                        AlertDialog.Builder build = new AlertDialog.Builder(context);
                        build.setTitle("提示").setMessage("您的银行卡绑定成功，现在是否前往充值?").setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                startActivity(new Intent(context, ChargeNorActivity.class));
                                finish();
                            }
                        }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        }).show();
                    }
                    // The server's returninfo text is shown whether binding succeeded or not. If
                    // the key is missing, getString throws and the catch adds the parse-error
                    // toast, possibly while the dialog is already showing.
                    Toast.makeText(context, jsonObject.getString("returninfo"), Toast.LENGTH_SHORT).show();

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "服务器返回数据异常，解析数据失败", Toast.LENGTH_SHORT).show();
                    ToolUtils.closeProgressDialog();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToolUtils.closeProgressDialog();
                // After a network or HTTP failure the form is left as it was, so the user can tap
                // next again.
                Toast.makeText(context, "服务器忙，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
