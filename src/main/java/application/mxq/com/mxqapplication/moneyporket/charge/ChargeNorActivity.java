/*
 * Runs a card recharge. It loads the user's bound bank card and balance, and shows the balance
 * plus the typed amount live. It then places a recharge order with the app server and hands the
 * returned order fields to the payment SDK's RequestOrder. When the user comes back, it reads the
 * SDK's result and opens the success or failed screen. Order data is written to AppConfig keys
 * before requestOrder.Request() is called. The amount, projected balance, order id and trade time
 * are kept in PreferenceUtils for ChargeSuccessActivity to show. The lock flag ties the button
 * press to onRestart, so only a return after a recharge attempt checks the result.
 */
package application.mxq.com.mxqapplication.moneyporket.charge;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.base.BaseActivity;
import application.mxq.com.mxqapplication.moneyporket.data.BankItem;
import application.mxq.com.mxqapplication.more.ActivityWeb;
import application.mxq.com.mxqapplication.setting.Constant;
import application.mxq.com.mxqapplication.utils.CommSubmitFileUtils;
import application.mxq.com.mxqapplication.utils.OkHttpClientManager;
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
import com.sample.drawpassword.util.Md5Utils;
import com.squareup.okhttp.Request;

import java.io.StringReader;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.json.JSONObject;

/**
 * 普通充值
 */

public class ChargeNorActivity extends BaseActivity {
    protected Context context = this;
    /**
     * Created in findViewByid and used by getOreder's success callback to launch the payment
     * order, so it must exist before an order response arrives.
     */
    protected RequestOrder requestOrder;
    //下单需要
    String VERSION = "2.0";
    String TYPE = "02";
    String MCHNTCD = "";
    String MCHNTORDERID = "";
    String USERID = "";
    String AMT = "";
    String BANKCARD = "";
    String BACKURL = "";
    String NAME = "";
    String IDNO = "";
    String IDTYPE = "0";
    String SIGNTP = "MD5";
    String SIGN = "";
    /**
     * Page opened by the header's recharge-notes action.
     */
    String url="https://www.pocket.example/app/bank.html";
    /**
     * Cleared only after a non-empty SDK result has been handled. The empty-result path finishes
     * the activity instead of lowering it.
     */
    boolean lock=false;  //支付锁，发起支付后才在 onRestart 中检查支付结果

    @Bind(R.id.bank_mark_image)
    ImageView bankMarkImage;
    @Bind(R.id.bank_name_text)
    TextView bankNameText;
    @Bind(R.id.bank_cark_number)
    TextView bankCarkNumber;
    @Bind(R.id.bank_card_type_text)
    TextView bankCardTypeText;
    @Bind(R.id.charge_nor_money_input)
    EditText chargeNorMoneyInput;
    @Bind(R.id.charge_money_availble_text)
    TextView chargeMoneyAvailbleText;
    @Bind(R.id.charge_nor_send_label)
    TextView chargeNorSendLabel;
    @Bind(R.id.charge_nor_checknum_input)
    EditText chargeNorChecknumInput;
    @Bind(R.id.charge_nor_bank_limit)
    TextView chargeNorBankLimit;
    @Bind(R.id.watch_bank_limit_text)
    TextView watchBankLimitText;
    @Bind(R.id.btn_charge_done_nor)
    Button btnChargeDoneNor;
    @Bind(R.id.guiding_label)
    TextView guidingLabel;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_charge_nor);
        // Must follow setContentView so the @Bind ids can be found in the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public void findViewByid() {
        // The header's right-hand action opens the recharge notes page in ActivityWeb, using the
        // url field.
        initHead3("充值", "充值说明", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, ActivityWeb.class);
                intent.putExtra("title","充值说明");
                intent.putExtra("url",url);
                startActivity(intent);
            }
        });
        //订单支付类初始化
        requestOrder = new RequestOrder(context);

    }

    @Override
    public void bodymethod() {
        // Starts the async card and balance request. Until it succeeds, yue_availble stays empty
        // and the watcher below just echoes that empty balance.
        _getBankCardInfo();

        chargeNorMoneyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field's trimmed text rather than s. An empty entry, a lone '.', or a
                // balance that has not loaded yet shows the raw balance string instead of a sum.
                String input = chargeNorMoneyInput.getText().toString().trim();
                if (TextUtils.isEmpty(input) || TextUtils.isEmpty(yue_availble) || input.equals(".")) {
                    chargeMoneyAvailbleText.setText(yue_availble);
                } else {
                    // Example: balance '100.5' and input '20' give 120.5, which ######0.00 formats
                    // as '120.50'. The pattern always keeps two decimals and at least one integer
                    // digit, so 0.5 shows as '0.50'.
                    Double money = Double.valueOf(input);
                    Double result = money + Double.valueOf(yue_availble);
                    DecimalFormat df = new DecimalFormat("######0.00");
                    chargeMoneyAvailbleText.setText(df.format(result));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    @Override
    protected void onRestart() {
        super.onRestart();
        //如果当前支付锁未开，则不进行支付确认查询。
        if(lock){
            //返回普通支付，检验是否成功支付，依据支付返回值有无来确认
            String result = AppConfig.getData(context, "sdk_data");
            if (result.equals("")) {
                //如果本地保存的值为空，认为支付页面，进行了返回操作。
                Toast.makeText(context, "放弃支付", Toast.LENGTH_SHORT).show();
                Intent intent=new Intent(context,ChargeFailedActivity.class);
                intent.putExtra("desc","放弃支付");
                startActivity(intent);
                finish();
            }else{
                // Removes every backslash, then drops the first and last characters of what
                // remains before it is parsed as XML. For example, a 12-character string becomes
                // 10 characters.
                result = result.replaceAll("\\\\", "");
                result = result.substring(1, result.length() - 1);
                Log.e("result ====>", result);
                // getChargeResult starts the success or failed screen and finishes this activity.
                // After it returns, reset() clears the SDK keys and the lock is lowered.
                getChargeResult(result);
                reset();
                //及时关闭支付锁
                lock=false;
            }
        }


    }
    /**
     * Empties the three SDK result keys so the next payment return starts blank. An empty sdk_data
     * is what onRestart reads as an abandoned payment.
     */
    private void reset() {
        AppConfig.setData(context, "rsp_code", "");
        AppConfig.setData(context, "rsp_desc", "");
        AppConfig.setData(context, "sdk_data", "");
    }


    /**
     * Balance text taken from the card-info response, empty until that request succeeds. The
     * amount watcher adds the typed amount to it.
     */
    String yue_availble = "";

    @OnClick({R.id.btn_charge_done_nor, R.id.watch_bank_limit_text, R.id.charge_nor_send_label})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_charge_done_nor:// 充值完成点击事件
                // Uses the same empty and lone '.' checks as the watcher; any other text is passed
                // on as the amount.
                String money = chargeNorMoneyInput.getText().toString().trim();
                if (TextUtils.isEmpty(money) || money.equals(".")) {
                    Toast.makeText(context, "请输入充值金额", Toast.LENGTH_SHORT).show();
                } else {//走下单流程
                    //存储本地金额，剩余金额
                    PreferenceUtils.setPrefString(context, "charge_money", money);
                    // Saves the displayed projected balance (balance plus amount) before ordering.
                    // ChargeSuccessActivity reads both keys back to show the amount and the new
                    // balance.
                    PreferenceUtils.setPrefString(context, "charge_availble_money", chargeMoneyAvailbleText.getText().toString());
                    //开启支付锁
                    lock = true;
                    // lock is raised before the request is sent, so it is already set even when
                    // the order call fails or returns false.
                    getOreder(money);
                }
                break;
        }
    }

    /**
     * 获取银行卡信息
     */
    public void _getBankCardInfo() {
        // The dialog is closed on every path below: in onError, right after 'return' is read, and
        // in the catch.
        ToolUtils.showProgressDialog(context);
        //获取UID
        String uid = PreferenceUtils.getPrefString(context, "uid", "");
        // uid comes from preferences with an empty default, so with no stored uid the path ends in
        // a bare trailing slash.
        String url = "https://www.pocket.example/appapi/user/pay/showbank/" + uid;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToolUtils.closeProgressDialog();
            }

            /**
             * 请求成功返回
             * */
            @Override
            public void onResponse(String response) {
                try {
                    final JSONObject object = new JSONObject(response);
                    boolean success = object.getBoolean("return");
                    // 关闭对话框，关闭加载图条
                    ToolUtils.closeProgressDialog();
                    if (success) {
                        JSONObject list = object.getJSONObject("list");
                        // Keeping the balance string here lets the amount watcher add to it.
                        yue_availble = list.getString("balance");
                        //可用余额
                        chargeMoneyAvailbleText.setText(list.getString("balance"));
                        //银行卡账号
                        bankCarkNumber.setText(list.getString("cardnumber"));
                        //银行卡简称标识
                        String bankmark = list.getString("category");
                        //从静态表达中，根据标识，确定银行卡图片样式，型号名字
                        //根据获取到的bankMark标示，匹配底图,银行名称在这里，样式很固定
                        for (BankItem bank : Constant.BankList) {
                            // The first BankList entry whose mark equals the category sets the
                            // image and bank name, and return ends the callback. With no match,
                            // both views keep their current content.
                            if (bank.getBank_mark().equals(bankmark)) {
                                bankMarkImage.setImageResource(bank.getBank_image());
                                bankNameText.setText(bank.getBank_name());
                                return;
                            }
                        }
                    } else {
                        // A false 'return' shows the server's returninfo text and leaves the card
                        // views unfilled.
                        Toast.makeText(context, object.getString("returninfo"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Catches both JSON parse errors and missing keys, so a partial response can
                    // leave some views already filled.
                    Toast.makeText(context, "服务器忙，请稍后再试", Toast.LENGTH_SHORT).show();
                    ToolUtils.closeProgressDialog();
                }
            }
        });
    }

    /**
     * 下单
     * @param moneyttr 充值金额
     * */
    public void getOreder(final String moneyttr) {
        ToolUtils.showProgressDialog(context);
        String uid=PreferenceUtils.getPrefString(context,"uid","");
        //获取密钥
        Md5Utils md5Utils = new Md5Utils();
        String key = "YOUR_SIGN_KEY";
        // sign is toMd5 over uid followed by the key, and it is sent together with uid and amt.
        String sing = md5Utils.toMd5(uid + key, "");
        // 发送创建订单获取订单系统的请求POST
        Map<String, String> params = new HashMap<String, String>();
        params.put("uid", uid);
        // The amount is sent in hundredths of the typed value, rounded. For example, '12.5' gives
        // 1250.0, Math.round makes it 1250, and the parameter is '1250'.
        params.put("amt", String.valueOf(Math.round(Double.valueOf(moneyttr) * 100)));
        params.put("sign", sing);

        // Posted through CommSubmitFileUtils with no file argument. The callback carries the rest
        // of the order flow.
        CommSubmitFileUtils.submitFile("https://www.pocket.example/appapi/user/pay/chongzhi", params, null, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    JSONObject object = new JSONObject(responseInfo.result);
                    boolean success = object.getBoolean("return");
                    ToolUtils.closeProgressDialog();
                    if (success) {
                        //下单成功，唤起下单页面
                        JSONObject list = object.getJSONObject("list");

                        // 商户代码
                        MCHNTCD = list.getString("mchntid");
                        // Each order value is kept in its upper-case field for the signature and
                        // also written to AppConfig, all before Request() is called.
                        AppConfig.setData(context, "mchnt_cd", MCHNTCD);
                        // 金额
                        AMT = list.getString("amt");
                        AppConfig.setData(context, "mchnt_amt", AMT);
                        // 返回URL
                        BACKURL = list.getString("backurl");
                        AppConfig.setData(context, "mchnt_url", BACKURL);
                        // 银行卡号
                        BANKCARD = list.getString("bankcard");
                        AppConfig.setData(context, "mchnt_bank_number", BANKCARD);
                        // 交易订单号
                        MCHNTORDERID = list.getString("mchntorderid");
                        // order_id and trade_time go to PreferenceUtils rather than AppConfig.
                        // ChargeSuccessActivity reads them for its order number and trade time
                        // rows.
                        PreferenceUtils.setPrefString(ChargeNorActivity.this.context, "order_id", MCHNTORDERID);
                        //交易时间
                        PreferenceUtils.setPrefString(ChargeNorActivity.this.context, "trade_time", list.getString("date"));
                        //增加商户订单号，用于支付时候回显单号
                        AppConfig.setData(context, "mchnt_order_id", MCHNTORDERID);

                        // The id type is the fixed IDTYPE field, not a value taken from the
                        // response.
                        AppConfig.setData(context, "mchnt_user_idcard_type", IDTYPE);
                        // 用户id
                        USERID = list.getString("userid");
                        AppConfig.setData(context, "mchnt_user_id", list.getString("userid"));
                        // 证件号
                        IDNO = list.getString("idno");
                        AppConfig.setData(context, "mchnt_user_idnu", IDNO);
                        // 姓名
                        NAME = list.getString("name");
                        AppConfig.setData(context, "mchnt_user_name", NAME);
                        AppConfig.setData(context, "mchnt_sdk_signtp", SIGNTP);
                        // 支付请求模式
                        AppConfig.setData(context, "mchnt_sdk_type", TYPE);
                        // sdk版本
                        AppConfig.setData(context, "mchnt_SDK_version", VERSION);
                        /** 签名原串的格式为TYPE|VERSION|MCHNTCD|MCHNTORDERID|USERID|AMT|BANKCARD|BACKURL|NAME|IDNO|IDTYPE|key */
                        String md5_yuan = TYPE + "|" + VERSION + "|" + MCHNTCD + "|" + MCHNTORDERID + "|" + USERID + "|"
                                + AMT + "|" + BANKCARD + "|" + BACKURL + "|" + NAME + "|" + IDNO + "|" + IDTYPE + "|"
                                + list.getString("key");
                        // The signature source ends with the response's 'key', which is used only
                        // here and not stored. SIGN is the MD5UtilString digest of the whole
                        // pipe-joined string.
                        SIGN = MD5UtilString.MD5Encode(md5_yuan);
                        AppConfig.setData(context, "mchnt_sing_key", SIGN);

                        // 唤起支付下单
                        requestOrder.Request();
                        Toast.makeText(context, "下单中，请稍候...", Toast.LENGTH_LONG).show();
                    } else {
                        // On a refused order, the returninfo text is shown and Request() is not
                        // called.
                        Toast.makeText(context, object.getString("returninfo"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any missing key or malformed JSON lands here, after some AppConfig values
                    // may already have been written.
                    Toast.makeText(context, "服务器返回数据异常，解析数据失败", Toast.LENGTH_SHORT).show();
                    ToolUtils.closeProgressDialog();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A transport failure shows the exception's localized message and closes the
                // dialog.
                Toast.makeText(context, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                ToolUtils.closeProgressDialog();
            }
        });
    }

    /**
     * 解析普通充值（支付）订单结果
     */
    public void getChargeResult(String paydata) {
        try {
            // 禁止 DOCTYPE，防止外部实体注入
            SAXReader reader = new SAXReader();
            reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            // With DOCTYPE disallowed, input that contains one makes read throw, which ends in the
            // catch below.
            Document doc = reader.read(new StringReader(paydata));
            Element rootElt = doc.getRootElement(); // 获取根节点

            // 响应码
            String RESPONSECODE = rootElt.elementTextTrim("RESPONSECODE");
            // 描述信息
            String RESPONSEMSG = rootElt.elementTextTrim("RESPONSEMSG");
            // '0000' is the only code treated as success. Any other code, including an empty
            // RESPONSECODE element, goes to the failed screen with RESPONSEMSG as its description.
            if (RESPONSECODE.equals("0000")) {
                Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(context, ChargeSuccessActivity.class);
                startActivity(intent);
                // Both branches finish this activity, so Back does not return to the recharge
                // form.
                finish();
            } else {
                Toast.makeText(context, RESPONSEMSG, Toast.LENGTH_SHORT).show();
                Intent intent=new Intent(context,ChargeFailedActivity.class);
                intent.putExtra("desc",RESPONSEMSG);
                startActivity(intent);
                finish();
            }
        } catch (Exception e) {
            // Parse errors, and a null from elementTextTrim when RESPONSECODE is absent, only
            // print the trace here, so no result screen is opened.
            e.printStackTrace();
        }
    }

    /**
     * Bound apart from onClick(View) because it takes no argument. It opens the funds management
     * rules page in ActivityWeb.
     */
    @OnClick(R.id.guiding_label)
    public void onClick() {
        Intent intent = new Intent(context, ActivityWeb.class);
        intent.putExtra("title", "示例钱包资金管理规定");
        intent.putExtra("url", "https://www.pocket.example/app/xieyi/zjglxy.html");
        startActivity(intent);

    }
}
