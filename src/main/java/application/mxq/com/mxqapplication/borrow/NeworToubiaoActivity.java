/*
 * Shows a confirmation screen for investing the fixed amount of a NeworItem passed in the
 * launching Intent, then submits that investment to the server. bodymethod relies on views bound
 * in setContentView and on mItem read in findViewByid, so those two must run first. The screen
 * hides the recharge, coupon and trade-password rows, then shows the remaining loan amount, the
 * locked invest amount and the projected interest. Tapping the confirm button posts the uid, the
 * amount and an MD5 signature. It then shows the server's answer and closes the screen on success.
 */
package application.mxq.com.mxqapplication.borrow;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.base.BaseActivity;
import application.mxq.com.mxqapplication.borrow.data.NeworItem;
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

import java.text.DecimalFormat;
import java.util.Hashtable;
import java.util.Map;

import org.json.JSONObject;

public class NeworToubiaoActivity extends BaseActivity {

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
    @Bind(R.id.layout_youhui_select)
    RelativeLayout layoutYouhuiSelect;
    @Bind(R.id.none_trade_line1)
    View noneTradeLine1;
    @Bind(R.id.layout_trade_pwd)
    RelativeLayout layoutTradePwd;
    @Bind(R.id.none_trade_line2)
    View noneTradeLine2;
    @Bind(R.id.btn_require_investment)
    Button btnRequireInvestment;
    @Bind(R.id.borrow_id_value)
    TextView borrowIdValue;

    @Bind(R.id.none_trade_line3)
    View noneTradeLine3;
    /**
     * Kept as a field so the anonymous request callback can show toasts and the progress dialog
     * against this activity.
     */
    protected Context context = this;
    protected NeworItem mItem;
    @Bind(R.id.forgot_trade_pwd_label)
    TextView mForget_Trade_Pwd_Label;


    @Override
    public void setContentView() {
        setContentView(R.layout.activity_investment_require);
        ButterKnife.bind(this);
    }

    @Override
    public void findViewByid() {
        initHead2("投标确认");
        // The launching Intent must carry a Serializable NeworItem under "item"; bodymethod and
        // the request read mItem without further checks.
        mItem = (NeworItem) getIntent().getExtras().getSerializable("item");
    }

    @Override
    public void bodymethod() {
        // This flow has no recharge, coupon or trade-password step, so those rows and their
        // dividers are hidden; the forgot-password label uses INVISIBLE, which keeps its layout
        // space.
        btnGotoCharge.setVisibility(View.GONE);
        layoutYouhuiSelect.setVisibility(View.GONE);
        noneTradeLine3.setVisibility(View.GONE);
        noneTradeLine1.setVisibility(View.GONE);
        noneTradeLine2.setVisibility(View.GONE);
        layoutTradePwd.setVisibility(View.GONE);
        mForget_Trade_Pwd_Label.setVisibility(View.INVISIBLE);
        borrowIdValue.setText(mItem.getBono());
        // The available amount is the total minus the amount already bought, parsed as doubles;
        // for example, total "10000" and bought "3000" display as "7000.0元", because Double's
        // string form keeps one decimal.
        Double bounght = Double.valueOf(mItem.getBuyamount());
        Double total_money = Double.valueOf(mItem.getTotalamount());
        Double result = total_money - bounght;

        moneyAvialableValue.setText(result + "元");
        moneyYueValue.setText(mItem.getAmount() + "元");
        // TYPE_NULL blocks the soft keyboard, so the field shows the item's fixed amount and the
        // user cannot enter a different one.
        investMoneyInput.setInputType(EditorInfo.TYPE_NULL);
        investMoneyInput.setText(mItem.getAmount());
        // The amount must be a whole-number string here, or Long.valueOf throws
        // NumberFormatException.
        long money = Long.valueOf(mItem.getAmount());
        Double rate = Double.valueOf(mItem.getLv());
        String days = mItem.getDay();
        // For example, a four-character value of "365" plus one unit character gives dayCount 365;
        // an empty string makes substring(0, -1) throw.
        int length = days.length();
        // the day count carries a trailing unit character
        int dayCount = Integer.valueOf(days.substring(0, length - 1));

        futureEarnMoney.setText(getEarn(money, rate, dayCount));
    }

    @OnClick(R.id.btn_require_investment)
    public void onClick() {
        TouTiyanBiao();
    }

    /**
     * Computes simple interest over a 365-day year. For 10000 at rate 6 for 30 days, 10000 × 0.06
     * / 365 × 30 ≈ 49.315, which the pattern formats with at least one integer digit and exactly
     * two decimals as "49.32".
     */
    public String getEarn(long money, Double rate, int days) {
        DecimalFormat df = new DecimalFormat("######0.00");
        return df.format(money * (rate / 100) / 365 * days);
    }

    /**
     * Shows the progress dialog and then posts the form; every callback path closes the dialog
     * again.
     */
    public void TouTiyanBiao() {
        ToolUtils.showProgressDialog(context);
        Map<String, String> map = new Hashtable<>();
        String uid = PreferenceUtils.getPrefString(context, "uid", "");
        // The signature is the MD5 of the stored uid followed by a fixed suffix, so it changes
        // with the logged-in user.
        String sign = new Md5Utils().toMd5(uid + "SIGN_KEY_PLACEHOLDER", "");
        map.put("uid", uid);
        map.put("money", mItem.getAmount());
        map.put("sign", sign);
        // No file is attached, so the third argument is null; the callback runs once the response
        // or error arrives.
        CommSubmitFileUtils.submitFile("https://api.example/appapi/invest/experience", map, null, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    // A true "return" field means success, which shows a toast and closes the
                    // screen; otherwise the server's "returninfo" text is shown and the user stays
                    // here to try again.
                    JSONObject object = new JSONObject(responseInfo.result);
                    boolean flag = object.getBoolean("return");
                    if (flag) {
                        Toast.makeText(context, "投标成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(context, object.getString("returninfo"), Toast.LENGTH_SHORT).show();
                    }
                    ToolUtils.closeProgressDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "服务器返回数据异常，解析数据失败", Toast.LENGTH_SHORT).show();
                    ToolUtils.closeProgressDialog();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Toast.makeText(context, "服务器忙,请稍后再试", Toast.LENGTH_SHORT).show();
                ToolUtils.closeProgressDialog();
            }
        });
    }


}
