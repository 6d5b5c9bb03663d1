/*
 * Collects a top-up amount, asks the app server for payment order data and hands it to the payment
 * SDK. A tap on the button checks the input and calls getOreder, which converts the amount to
 * cents and posts it with the stored uid. On a successful reply it copies each order value into
 * the string fields and into AppConfig, builds an MD5 signature from them and calls
 * requestOrder.Request(). The string fields are shared state between the constants set at
 * declaration and the values filled in from the reply.
 */
package application.mxq.com.mxqapplication.moneyporket.charge;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.base.BaseActivity;
import application.mxq.com.mxqapplication.utils.CommSubmitFileUtils;
import application.mxq.com.mxqapplication.utils.PreferenceUtils;
import application.mxq.com.mxqapplication.utils.ToolUtils;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fuiou.pay.activity.RequestOrder;
import com.fuiou.pay.util.AppConfig;
import com.fuiou.pay.util.MD5UtilString;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DoneChargeActivity extends BaseActivity {

    protected Context context = DoneChargeActivity.this;

    /**
     * VERSION, TYPE, IDTYPE and SIGNTP keep their initial values, while the other fields start
     * empty and are overwritten from the server reply before signing.
     */
    String VERSION = "2.0";                           //版本号
    String TYPE = "02";                               //业务类型
    String MCHNTCD = "";                          //商户号
    String MCHNTORDERID = "";                      //商户订单号
    String USERID = "";                             //用户标识
    String AMT = "";                              //支付金额（单位分）
    String BANKCARD = "";                           //银卡卡号
    String BACKURL = "";                       //后台通知地址
    String NAME = "";                              //姓名
    String IDNO = "";                              //证件号
    String IDTYPE = "0";                         //证件类型
    String SIGNTP = "MD5";


    String SIGN = "";                 //签名


    @Bind(R.id.btn_done_charge)
    Button btnDoneCharge;
    @Bind(R.id.charge_money_input)
    EditText chargeMoneyInput;
    protected RequestOrder requestOrder;
    @Override
    public void setContentView() {
        // ButterKnife.bind must follow setContentView, because the binder looks its views up in
        // the inflated layout.
        setContentView(R.layout.activity_done_charge);
        ButterKnife.bind(this);
    }

    @Override
    public void findViewByid() {
        initHead2("充值");
        // requestOrder is built here and used only in getOreder's success callback.
        requestOrder = new RequestOrder(context);
    }

    @Override
    public void bodymethod() {

    }

    @OnClick(R.id.btn_done_charge)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_done_charge:
                String money = chargeMoneyInput.getText().toString().trim();
                // Only an empty entry or a lone dot is rejected here; any other text goes to
                // getOreder to be parsed as a number.
                if (money.equals("") || money.equals(".")) {
                    Toast.makeText(context, "请填写充值金额", Toast.LENGTH_SHORT).show();
                } else {

                    getOreder(money);
                }
                break;
            default:
                break;
        }
    }


    public void getOreder(String money) {
        ToolUtils.showProgressDialog(context);
        String uid = PreferenceUtils.getPrefString(context, "uid", "");
        Map<String, String> map = new HashMap<String, String>();
        map.put("uid", uid);
        // The amount is sent in cents, as the AMT field notes: the text is parsed, multiplied by
        // 100 and rounded, so "12.5" becomes 1250, and the rounding absorbs floating error in the
        // product.
        map.put("amt", String.valueOf(Math.round(Double.valueOf(money) * 100)));
        String url = "https://api.example/AppApi/pay/getfuiou.ashx";
        CommSubmitFileUtils.submitFile(url, map, null, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    JSONObject object = new JSONObject(responseInfo.result);
                    // The progress dialog opened at the start is closed on every outcome: here
                    // once "return" has been read, in the catch block, and in onFailure.
                    boolean flag = object.getBoolean("return");
                    ToolUtils.closeProgressDialog();
                    if (flag) {
                        // Each value read from list is kept in a field and also stored under an
                        // mchnt_ key in AppConfig before Request() runs; a missing key makes
                        // getString throw, which lands in the catch below.
                        JSONObject list = object.getJSONObject("list");
                        //金额传入的是以分为单位的值，
                        MCHNTCD = list.getString("MCHNTID");
                        AppConfig.setData(context, "mchnt_cd", MCHNTCD);

                        AMT = list.getString("AMT");
                        AppConfig.setData(context, "mchnt_amt", AMT);
                        BACKURL = list.getString("BACKURL");
                        AppConfig.setData(context, "mchnt_url", BACKURL);

                        BANKCARD = list.getString("BANKCARD");
                        AppConfig.setData(context, "mchnt_bank_number", BANKCARD);
                        MCHNTORDERID = list.getString("MCHNTORDERID");
                        AppConfig.setData(context, "mchnt_order_id", MCHNTORDERID);
                        // IDTYPE, SIGNTP, TYPE and VERSION come from the fields' initial values,
                        // not from the reply.
                        AppConfig.setData(context, "mchnt_user_idcard_type", IDTYPE);
                        USERID = list.getString("USERID");
                        AppConfig.setData(context, "mchnt_user_id", list.getString("USERID"));
                        IDNO = list.getString("IDNO");
                        AppConfig.setData(context, "mchnt_user_idnu", IDNO);
                        NAME = list.getString("NAME");
                        AppConfig.setData(context, "mchnt_user_name", NAME);
                        AppConfig.setData(context, "mchnt_sdk_signtp", SIGNTP);
                        AppConfig.setData(context, "mchnt_sdk_type", TYPE);
                        AppConfig.setData(context, "mchnt_SDK_version", VERSION);

                        // The signature input joins type, version, merchant id, order id, user id,
                        // amount, card, callback URL, name, id number and id type with "|" and
                        // then appends the reply's KEY, so changing the order or any value changes
                        // the MD5 digest.
                        String md5_yuan = TYPE + "|" + VERSION + "|" + MCHNTCD +"|" + MCHNTORDERID + "|"
                                + USERID + "|" + AMT + "|" + BANKCARD + "|" + BACKURL + "|" + NAME + "|"
                                + IDNO + "|" + IDTYPE + "|" + list.getString("KEY");
                        SIGN = MD5UtilString.MD5Encode(md5_yuan);
                        AppConfig.setData(context, "mchnt_sing_key", SIGN);
                        requestOrder.Request();//请求数据到富友服务器
                    } else {
                        // When "return" is false, the server's returninfo text is shown and no
                        // order is requested.
                        Toast.makeText(context, object.getString("returninfo"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "服务器返回数据异常，解析数据失败", Toast.LENGTH_SHORT).show();
                    ToolUtils.closeProgressDialog();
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
