/*
 * Drives an investment screen for the loan whose id arrives as the "boid" intent extra. On load it
 * fetches the loan detail (code, amount, balance, rate, term, term type and a step value) and a
 * flag stored in isNameIdentify, and it fetches the detail again on onRestart. Typing an amount
 * recomputes the projected earnings through getEarn, and the step value routes the charge, submit
 * and forgot-password actions. Network callbacks write fields such as rate, days, type, step,
 * mList, mYouhuiID and mInvestedID, which the click and text handlers read later, so those
 * handlers see defaults until the responses arrive. A submit posts through TBActoin and then polls
 * _getInvestResult.
 */
package application.mxq.com.mxqapplication.borrow;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.base.BaseActivity;
import application.mxq.com.mxqapplication.loginandregister.PwdfindActivity;
import application.mxq.com.mxqapplication.moneyporket.charge.AddBankCardActivity;
import application.mxq.com.mxqapplication.moneyporket.charge.ChareRealNameActivity;
import application.mxq.com.mxqapplication.moneyporket.charge.ChargeNorActivity;
import application.mxq.com.mxqapplication.moneyporket.data.QuanItem;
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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

public class RequireActivity extends BaseActivity {

    /**
     * Same object as this, kept as a field so anonymous listeners and callbacks can pass the
     * activity as a Context.
     */
    protected Context context = this;


    /**
     * Holds the parsed QuanItem entries from the last _getQuanList response. Index i matches wheel
     * entry i, and the extra last wheel entry, at index mList.size(), has no item here.
     */
    protected List<QuanItem> mList = new ArrayList<>();

    /**
     * Sent as cpid by TBActoin. "0" means no QuanItem is applied, and it goes back to "0" when the
     * last wheel entry is confirmed.
     */
    protected String mYouhuiID = "0";

    @Bind(R.id.borrow_id_value)
    TextView borrowIdValue;
    @Bind(R.id.money_avialable_value)
    TextView moneyAvialableValue;
    @Bind(R.id.money_yue_value)
    TextView moneyYueValue;
    @Bind(R.id.btn_goto_charge)
    Button btnGotoCharge;
    @Bind(R.id.invest_money_input)
    EditText investMoneyInput;
    @Bind(R.id.future_earn_money)
    TextView futureEarnMoney;
    @Bind(R.id.trade_passowrd_input)
    EditText tradePassowrdInput;
    @Bind(R.id.btn_require_investment)
    Button btnRequireInvestment;

    /**
     * Term length and percentage rate from the loan detail; getEarn divides rate by 100. rate
     * stays null until the first successful _getTBData, and the text watcher checks for that; days
     * defaults to 0.
     */
    int days;
    Double rate;
    @Bind(R.id.layout_youhui_select)
    RelativeLayout mLyaout_Youhui_Selected;
    @Bind(R.id.youhui_card_availble)
    TextView mYouhuiText;
    @Bind(R.id.layout_wheel)
    LinearLayout mLayoutWheel;
    @Bind(R.id.wheel_dismiss)
    TextView mWheelDismiss_Label;
    @Bind(R.id.wheel_show)
    TextView mWheelShow_Label;
    @Bind(R.id.quan_wheel)
    WheelView mQuanWheel;
    @Bind(R.id.layout_wheel_bg)
    RelativeLayout mLayout_Wheel_Bg;

    /**
     * Wheel labels, one per QuanItem plus a final entry for using none. They are rebuilt on each
     * _getQuanList response with a nonzero count.
     */
    protected String[] mQuanList;
    @Bind(R.id.forgot_trade_pwd_label)
    TextView mForgot_Trade_Label;


    @Override
    public void setContentView() {
        // bind must follow setContentView so the layout's views exist for the lookup. bodymethod
        // reads these fields, so it depends on this having run first.
        setContentView(R.layout.activity_investment_require);
        ButterKnife.bind(this);
    }

    @Override
    public void findViewByid() {
        initHead2("投标确认");
    }

    /**
     * isNameIdentify comes from the istranpwd response and picks the target of the low-balance
     * dialog. step is "" until the detail loads, so the gated actions take their default branch
     * before then. type 1 makes getEarn divide by 365, and type 2 makes it divide by 12.
     */
    boolean isNameIdentify = false;
    String step = "";
    int type = 1;
    /**
     * Order number returned by a queued investment, used as the inno query of the status poll.
     */
    protected String mInvestedID = "";

    @Override
    public void bodymethod() {

        //make the wheel background semi-transparent

        mLayout_Wheel_Bg.getBackground().setAlpha(90);


        investMoneyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String str = investMoneyInput.getText().toString().trim();

                // While the box is empty, or until the detail response sets rate, the preview
                // shows "0.00" and getEarn is not called.
                if (TextUtils.isEmpty(str) || rate == null) {

                    futureEarnMoney.setText("0.00");

                } else {

                    double money = Double.valueOf(str);

                    Log.e("result ==>", "点击");

                    // Example: 10000 at rate 12 for 30 days with type 1 gives 0.12 * 10000 * 30 =
                    // 36000, and 36000 / 365 = 98.63, shown as "98.63".
                    String result = getEarn(money, rate, days);

                    futureEarnMoney.setText(result);

                }

            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mForgot_Trade_Label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses the same three-way step routing as the charge and submit buttons in
                // onClick. Only when step is neither "1" nor "2" does the tap open PwdfindActivity
                // with findtype "1".
                if (step.equals("1")) {
                    //实名认证
                    Toast.makeText(context, "请先进行实名认证", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(context, ChareRealNameActivity.class));

                } else if (step.equals("2")) {
                    //绑定银行卡
                    Toast.makeText(context, "请先绑定银行卡", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(context, AddBankCardActivity.class));
                } else {

                    Intent intent = new Intent(context, PwdfindActivity.class);
                    intent.putExtra("findtype", "1");
                    startActivity(intent);
                }
            }
        });


        // The boid extra is read again in onRestart and on submit rather than cached, so every
        // request uses the intent's value.
        String boid = getIntent().getExtras().getString("boid");

        // The two requests run independently. Their callbacks may arrive in either order, and each
        // writes different fields.
        _getTBData(boid);

        _getPWDSetting();

    }


    @Override
    protected void onRestart() {
        super.onRestart();

        // Returning from the charge, real-name or bank-card screens fetches the detail again, so
        // balance and step are current. isNameIdentify is not refreshed here.
        String boid = getIntent().getExtras().getString("boid");

        _getTBData(boid);


    }

    /**
     * Called through the listeners attached in RequireActivity$$ViewBinder, and the switch on view
     * id selects the action.
     */
    @OnClick({R.id.btn_goto_charge, R.id.btn_require_investment, R.id.wheel_dismiss, R.id.wheel_show, R.id.layout_youhui_select, R.id.layout_wheel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_goto_charge:

                //充值

                if (step.equals("1")) {
                    //实名认证
                    Toast.makeText(context, "请先进行实名认证", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(context, ChareRealNameActivity.class));

                } else if (step.equals("2")) {
                    //绑定银行卡
                    Toast.makeText(context, "请先绑定银行卡", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(context, AddBankCardActivity.class));
                } else {
                    startActivity(new Intent(context, ChargeNorActivity.class));
                }

                break;
            case R.id.layout_youhui_select:

                String money = investMoneyInput.getText().toString().trim();

                // An empty box only shows a toast. Otherwise the amount goes to _getQuanList,
                // which puts it into the request path.
                if (TextUtils.isEmpty(money)) {
                    Toast.makeText(context, "请输入投资金额", Toast.LENGTH_SHORT).show();
                } else {
                    _getQuanList(money);
                }
                break;
            case R.id.btn_require_investment:

                if (step.equals("1")) {
                    //实名认证
                    Toast.makeText(context, "请先进行实名认证", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(context, ChareRealNameActivity.class));

                } else if (step.equals("2")) {
                    //绑定银行卡
                    Toast.makeText(context, "请先绑定银行卡", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(context, AddBankCardActivity.class));
                } else {

                    String tou_str = investMoneyInput.getText().toString().trim();

                    String pwd = tradePassowrdInput.getText().toString().trim();

                    // Checks run in order: amount present, password present, then password at
                    // least 6 characters after trim. The first failure shows its toast and nothing
                    // is sent.
                    if (TextUtils.isEmpty(tou_str)) {
                        Toast.makeText(context, "请填写投资金额", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(pwd)) {
                        Toast.makeText(context, "请填写交易密码", Toast.LENGTH_SHORT).show();
                    } else if (pwd.length() < 6) {
                        Toast.makeText(context, "交易密码不得少于6位", Toast.LENGTH_SHORT).show();
                    } else {

                        // Reads the balance back from the label that _getTBData filled as balance
                        // + "元", cutting at the first 元; for example "1200.50元" gives 1200.5.
                        String yue_str = moneyYueValue.getText().toString();

                        int index = yue_str.indexOf("元");

                        Double yue = Double.valueOf(yue_str.substring(0, index));

                        Double tou = Double.valueOf(tou_str);

                        // The balance must cover the amount, and the amount must be above 50, so
                        // exactly 50 goes to the else toast.
                        if (yue >= tou) {

                            if (tou > 50) {
                                String boid = getIntent().getExtras().getString("boid");

                                // The amount is sent as Double's string, so an input of "100" goes
                                // out as "100.0". TBActoin signs that same string.
                                TBActoin("" + tou, boid, pwd);
                            } else {
                                Toast.makeText(context, "您的投资金额不足50", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            new AlertDialog.Builder(context).setTitle("提示").setMessage("您的帐号余额不足，请充值。").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // On a short balance, the dialog's confirm goes to
                                    // ChargeNorActivity when isNameIdentify is true and to
                                    // ChareRealNameActivity otherwise. step is not checked on this
                                    // path.
                                    if (isNameIdentify) {
                                        startActivity(new Intent(context, ChargeNorActivity.class));
                                    } else {
                                        startActivity(new Intent(context, ChareRealNameActivity.class));
                                    }
                                }
                            }).setNegativeButton("取消", null).show();
                        }
                    }
                }

                break;
            case R.id.wheel_dismiss:
                // Closing the wheel hides both the panel and its background and leaves mYouhuiID
                // unchanged.
                mLayoutWheel.setVisibility(View.GONE);
                mLayout_Wheel_Bg.setVisibility(View.GONE);
                break;
            case R.id.wheel_show:

                //设置优惠券
                int which = mQuanWheel.getCurrentItem();

                // Index mList.size() is the extra last wheel entry, which resets mYouhuiID to "0".
                // Any other index takes its id and amount from the matching mList item.
                if(which != mList.size()){
                    mYouhuiText.setText(mList.get(which).getCp_money() + "元优惠券");
                    mYouhuiID = mList.get(which).getCp_id();
                }else{
                    mYouhuiID = "0";
                }

                mLayoutWheel.setVisibility(View.GONE);
                mLayout_Wheel_Bg.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Computes simple interest: rate / 100 * money * days, divided by 365 when type is 1 or by 12
     * when type is 2, and 0 for any other type. It reads the type field, not a parameter, so its
     * result depends on the last detail response. The pattern keeps at least one integer digit and
     * exactly two decimals, rounding half-even. Example with type 2: 10000 at 12 for 3 gives 3600,
     * and 3600 / 12 = "300.00".
     */
    public String getEarn(double money, Double rate, int days) {

        DecimalFormat df = new DecimalFormat("######0.00");

        Double rateFraction = rate / 100d;

        Double cal_result = rateFraction * money * days;


        Double earn = 0d;
        if (type == 1) {

            earn = cal_result / Double.valueOf(365);

        } else if (type == 2) {
            earn = cal_result / Double.valueOf(12);
        }

        return df.format(earn);

    }


    /**
     * Shows the progress dialog and GETs lenddetail with boid and the stored uid, which is an
     * empty string when none is stored. When "return" is true it fills the labels and the rate,
     * days, type and step fields from the "list" object.
     */
    public void _getTBData(String boid) {

        ToolUtils.showProgressDialog(context);

        String uid = PreferenceUtils.getPrefString(context, "uid", "");

        String url = "https://www.lending.example/appapi/borrow/lenddetail?boid=" + boid + "&uid=" + uid;

        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToolUtils.closeProgressDialog();
                Toast.makeText(context, "服务器忙，请稍后再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {

                try {

                    JSONObject object = new JSONObject(response);

                    boolean flag = object.getBoolean("return");

                    // Closed before the flag check so both branches end with no dialog. The catch
                    // closes it again for parse failures.
                    ToolUtils.closeProgressDialog();

                    if (flag) {

                        JSONObject list = object.getJSONObject("list");

                        borrowIdValue.setText(list.getString("inno"));
                        moneyAvialableValue.setText(list.getString("amount") + "元");

                        // The 元 suffix added here is what the submit handler strips off to get the
                        // number back.
                        moneyYueValue.setText(list.getString("balance") + "元");

                        // The fields are assigned one by one, so a missing or malformed key jumps
                        // to the catch with the earlier fields already updated. day is parsed with
                        // Integer.valueOf, so a non-integer day also lands in the catch.
                        rate = list.getDouble("lv");

                        String d_time = list.getString("day");

                        type = list.getInt("type");

                        days = Integer.valueOf(d_time);

                        //type  1 day  2 月

                        step = list.getString("step");

                    } else {

                        Toast.makeText(context, object.getString("returninfo"), Toast.LENGTH_SHORT).show();

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "服务器返回数据异常，解析数据失败", Toast.LENGTH_SHORT).show();
                    ToolUtils.closeProgressDialog();
                }

            }
        });


    }

    /**
     * Fetches istranpwd for the stored uid and stores its "return" boolean in isNameIdentify.
     * Network errors and parse failures keep the previous value, false by default, and show no
     * message.
     */
    public void _getPWDSetting() {
        String uid = PreferenceUtils.getPrefString(context, "uid", "");

        String url = "https://www.lending.example/appapi/public/istranpwd/" + uid;

        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    isNameIdentify = object.getBoolean("return");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Posts the investment to investqueue through CommSubmitFileUtils with no file part.
     * Md5Utils.toMd5 builds the sign from amount, boid and uid in that order followed by a fixed
     * string, so the same amount, boid and uid strings have to go into both the sign and the map.
     */
    public void TBActoin(String amount, String boid, String pwd) {

        ToolUtils.showProgressDialog(context);


        String uid = PreferenceUtils.getPrefString(context, "uid", "");

        Md5Utils utils22 = new Md5Utils();

        String sign = utils22.toMd5(amount + boid + uid + "SIGN_SALT_PLACEHOLDER", "");


        Map<String, String> map = new HashMap<>();

        map.put("password", pwd);

        map.put("amount", amount);

        map.put("uid", uid);

        map.put("sign", sign);

        map.put("boid", boid);

        // mYouhuiID is "0" unless a wheel entry was confirmed after the last _getQuanList.
        map.put("cpid", mYouhuiID);


        ToolUtils.showProgressDialog(context);

        CommSubmitFileUtils.submitFile("https://www.lending.example/appapi/borrow/investqueue", map, null, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                try {
                    JSONObject object = new JSONObject(responseInfo.result);

                    boolean flag = object.getBoolean("return");

                    if (flag) {

                        // A true return means the request was queued. The returned inno is kept
                        // for polling, and the counter is reset so each submit gets its own status
                        // requests. The progress dialog stays open into the poll.
                        mInvestedID = object.getString("inno");

                        getResultCount = 1;
                       _getInvestResult();

                        //服务器排队中


                    } else {
                        Toast.makeText(context, object.getString("returninfo"), Toast.LENGTH_SHORT).show();

                        ToolUtils.closeProgressDialog();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "服务器忙，请稍后再试", Toast.LENGTH_SHORT).show();

                    ToolUtils.closeProgressDialog();

                }


            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e("serverError==>", e.getLocalizedMessage());
                Toast.makeText(context, "服务器忙，请稍后再试", Toast.LENGTH_SHORT).show();

                ToolUtils.closeProgressDialog();

            }
        });
    }

    /**
     * Counts status requests for the current submit, and _getInvestResult stops polling again once
     * it reaches 3.
     */
    protected int getResultCount = 1;

    /**
     * GETs usercoupon for the uid and the typed amount and rebuilds mList from "list". It then
     * either reports that there are none (server count 0) or fills the wheel and shows it.
     */
    public void _getQuanList(String money) {
        ToolUtils.showProgressDialog(context);

        String uid = PreferenceUtils.getPrefString(context, "uid", "");

        String url = "https://www.lending.example/appapi/public/usercoupon/" + uid + "/" + money;

        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToolUtils.closeProgressDialog();
                Toast.makeText(context, "服务器忙，请稍后再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {

                try {
                    JSONObject object = new JSONObject(response);

                    JSONArray array = object.getJSONArray("list");

                    int count = object.getInt("count");

                    List<QuanItem> list = new ArrayList<QuanItem>();

                    for (int i = 0; i < array.length(); i++) {

                        QuanItem item = new QuanItem();

                        JSONObject coupon = array.getJSONObject(i);

                        item.setCp_date(coupon.getString("date"));
                        item.setCp_quota(coupon.getString("quota"));
                        item.setCp_money(coupon.getString("money"));
                        item.setCp_id(coupon.getString("id"));

                        list.add(item);

                    }


                    //keep mList in step with the wheel entries
                    mList.clear();
                    mList.addAll(list);

                    // This branch uses the server's count, not the array length. With count 0 the
                    // wheel is not shown and mYouhuiID is left as it was.
                    if (count == 0) {
                        mYouhuiText.setText("您目前没有优惠券");

                        Toast.makeText(context, "您目前没有优惠券", Toast.LENGTH_SHORT).show();
                        isHadYouhui = false;
                        ToolUtils.closeProgressDialog();

                    } else {

                        mQuanList = new String[list.size() + 1];

                        for (int i = 0; i < list.size(); i++) {

                            QuanItem item = list.get(i);
                            String condition = item.getCp_quota();

                            // The quota is cut at its first '.', so "500.00" becomes "500", and
                            // the date is cut at its first space, which drops the time part. A
                            // value without that character makes substring throw, and the catch
                            // reports it as a parse failure.
                            int dotIndex = condition.indexOf(".");

                            condition = condition.substring(0, dotIndex);

                            String date = item.getCp_date();

                            int spaceIndex = date.indexOf(" ");

                            date = date.substring(0, spaceIndex);

                            mQuanList[i] = item.getCp_money() + "元优惠券" +
                                    "(投资满" + condition + "可用," + date + "到期)";

                        }

                        // The last slot is the use-none entry, so a wheel index equal to
                        // mList.size() selects it in onClick.
                        mQuanList[mQuanList.length - 1] = "不使用优惠券";

                        mQuanWheel.setViewAdapter(new ArrayWheelAdapter<String>(context, mQuanList));
                        // The wheel starts on the first QuanItem, so confirming without scrolling
                        // applies that item.
                        mQuanWheel.setCurrentItem(0);

                        ToolUtils.closeProgressDialog();

                        mLayoutWheel.setVisibility(View.VISIBLE);
                        mLayout_Wheel_Bg.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "服务器返回数据异常，解析数据失败", Toast.LENGTH_SHORT).show();
                    ToolUtils.closeProgressDialog();
                }
            }
        });
    }

    protected boolean isHadYouhui = true;

    /**
     * GETs investstatus for mInvestedID. A true return means success and closes the screen. A
     * false return with bostatus true means still queued and sends a new request at once, with no
     * delay. bostatus false closes the screen with the full-loan toast. Trace: getResultCount
     * starts at 1; a queued reply makes it 2 and sends the request again; a second queued reply
     * makes it 3 and shows the still-queued toast, so each submit makes at most two status
     * requests.
     */
    public void _getInvestResult() {

        String url = "https://www.lending.example/appapi/borrow/investstatus?inno=" + mInvestedID;

        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(context, "投资正在排队处理，请稍后在我的理财中查看结果", Toast.LENGTH_SHORT).show();
                ToolUtils.closeProgressDialog();
            }

            @Override
            public void onResponse(String response) {

                //通过一次返回然后进行查询
                try {

                    JSONObject object = new JSONObject(response);

                    boolean flag = object.getBoolean("return");

                    boolean invest_status= object.getBoolean("bostatus");

                    if (flag) {
                        Toast.makeText(context, "投资成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {

                        if(invest_status){
                            getResultCount = getResultCount + 1;

                            if(getResultCount < 3)
                            _getInvestResult();
                            else
                            Toast.makeText(context, "投资正在排队处理，请稍后在我的理财中查看结果", Toast.LENGTH_SHORT).show();
                        }else{
                            Toast.makeText(context,"很遗憾，已满标，您这次投标失败",Toast.LENGTH_SHORT).show();
                            finish();
                        }

                    }

                    ToolUtils.closeProgressDialog();

                }catch (Exception e){

                    e.printStackTrace();
                    Toast.makeText(context, "服务器返回数据异常，解析数据失败", Toast.LENGTH_SHORT).show();
                    ToolUtils.closeProgressDialog();
            }

        }
    });

}


}
