/*
 * Drives the money-pocket screen. onCreateView inflates the layout, wires every clickable view to
 * this fragment through initView and sends a sign-in request for the stored uid. Each onStart
 * shows the masked account number and the avatar, and when a uid is stored it asks _getMPData for
 * the funds overview. That response fills the balance views and sets the shared fields step and
 * auto_status, which onClick later reads to decide where the charge, tixian and auto entries lead.
 * Before any response has set them, both fields are empty, so charge and tixian open their normal
 * screens and the auto entry opens nothing.
 */
package application.mxq.com.mxqapplication.moneyporket;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.find.MarkNoteActivity;
import application.mxq.com.mxqapplication.find.NewInvitedActivity;
import application.mxq.com.mxqapplication.moneyporket.auto.AutoOpenedActivity;
import application.mxq.com.mxqapplication.moneyporket.auto.AutoSettingActivity;
import application.mxq.com.mxqapplication.moneyporket.auto.OpenAutoActivity;
import application.mxq.com.mxqapplication.moneyporket.charge.AddBankCardActivity;
import application.mxq.com.mxqapplication.moneyporket.charge.ChareRealNameActivity;
import application.mxq.com.mxqapplication.moneyporket.charge.ChargeNorActivity;
import application.mxq.com.mxqapplication.utils.ImageUtils;
import application.mxq.com.mxqapplication.utils.OkHttpClientManager;
import application.mxq.com.mxqapplication.utils.PreferenceUtils;
import application.mxq.com.mxqapplication.widget.CircleImageView;

import com.squareup.okhttp.Request;

import org.json.JSONObject;

/**
 * Acts as its own click listener, so one onClick switch on view id serves all thirteen views
 * registered in initView.
 */
public class MoneyPorkerFragment extends Fragment implements View.OnClickListener {


    protected RelativeLayout mLayout_Mymoney;
    protected RelativeLayout mLayout_Plan;
    protected RelativeLayout mLayout_Account_Setting;
    protected RelativeLayout mLayout_Invited;
    protected RelativeLayout mLayout_Msg;
    protected RelativeLayout mLayout_MonetInfo;
    protected Button mBtn_Charge;
    protected Button mBtn_Tixian;
    protected RelativeLayout mLayout_Auto;
    protected TextView mTotal_Money;
    protected TextView mBenxi;
    protected TextView mTotal_Earn;
    protected TextView mNickname;
    protected ImageView mImage_Private_Msg;
    String unreadmsgCount = "";
    protected TextView mKQ_Count;
    protected CircleImageView mUser_Pic;
    /**
     * Set from the "stauts" field of the overview response. onClick maps "0", "1" and "2" to three
     * auto screens; any other value, including the initial empty string, makes the auto entry do
     * nothing.
     */
    String auto_status = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Must run on the freshly inflated view before any field is used. Every listener registered
     * here is routed through onClick by view id.
     */
    public void initView(View v) {
        mLayout_Mymoney = (RelativeLayout) v.findViewById(R.id.layout_my_money);
        mLayout_Plan = (RelativeLayout) v.findViewById(R.id.layout_money_back);
        mLayout_Account_Setting = (RelativeLayout) v.findViewById(R.id.layout_account_setting);
        mLayout_Invited = (RelativeLayout) v.findViewById(R.id.layout_invited_friend);
        mLayout_Msg = (RelativeLayout) v.findViewById(R.id.layout_msg_center);
        mLayout_MonetInfo = (RelativeLayout) v.findViewById(R.id.layout_money_info);
        mBtn_Charge = (Button) v.findViewById(R.id.btn_charge);
        mBtn_Tixian = (Button) v.findViewById(R.id.btn_tixian);
        mLayout_Auto = (RelativeLayout) v.findViewById(R.id.auto_layout);
        mTotal_Money = (TextView) v.findViewById(R.id.total_invest_money);
        mBenxi = (TextView) v.findViewById(R.id.avialable_money_value);
        mTotal_Earn = (TextView) v.findViewById(R.id.money_waited_value);
        mNickname = (TextView) v.findViewById(R.id.nickname);
        mImage_Private_Msg = (ImageView) v.findViewById(R.id.image_my_private_msg);
        mUser_Pic = (CircleImageView) v.findViewById(R.id.user_pic);
        mKQ_Count = (TextView) v.findViewById(R.id.porket_msg_count);


        // The layout rows and buttons are clickable, and so are the total and earnings text views
        // and the avatar; onClick opens a separate screen for each of them.
        mLayout_Mymoney.setOnClickListener(this);
        mLayout_Plan.setOnClickListener(this);
        mLayout_Account_Setting.setOnClickListener(this);
        mLayout_Invited.setOnClickListener(this);
        mLayout_Msg.setOnClickListener(this);
        mLayout_MonetInfo.setOnClickListener(this);
        mBtn_Charge.setOnClickListener(this);
        mLayout_Auto.setOnClickListener(this);
        mBtn_Tixian.setOnClickListener(this);
        mTotal_Money.setOnClickListener(this);
        mTotal_Earn.setOnClickListener(this);
        mImage_Private_Msg.setOnClickListener(this);
        mUser_Pic.setOnClickListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent and passed straight to initView, which must run before any
        // view field is touched.
        View v = inflater.inflate(R.layout.fm_moneyporket, null);
        initView(v);
        // The sign-in request is sent each time the view is created, not once per fragment. With
        // no stored uid the path simply ends after the last slash.
        String uid = PreferenceUtils.getPrefString(inflater.getContext(), "uid", "");
        _QiandaoAction("https://www.finance.example/appapi/integralmall/i/signin/" + uid);
        return v;
    }

    /**
     * Set from "stauts_bk" in the overview response and read by the charge and tixian branches of
     * onClick; it stays empty until a successful response arrives.
     */
    String step = "";

    @Override
    public void onStart() {
        super.onStart();
        // Read on every onStart rather than once, so values saved by other screens show up when
        // the user returns.
        String phone = PreferenceUtils.getPrefString(getContext(), "account", "");
        String head_img = PreferenceUtils.getPrefString(getContext(), "head_img", "");
        ImageUtils.setImageFormUri(head_img, mUser_Pic, R.mipmap.ic_default_head_pic);
        // Masks only 11-character values. For "12345678901", substring(0,3) gives "123" and
        // substring(7) gives "8901", so the result is "123****8901". Any other length, or an empty
        // value, is shown unchanged.
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            String firstThree = phone.substring(0, 3);
            String lastFour = phone.substring(7, phone.length());
            phone = firstThree + "****" + lastFour;
        }
        mNickname.setText(phone);
        // The overview is fetched again on every start, so values changed on the charge or tixian
        // screens appear on return. With no uid no request is made and the views keep their
        // current text.
        String uid = PreferenceUtils.getPrefString(getContext(), "uid", "");
        if (!TextUtils.isEmpty(uid))
            _getMPData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_my_money:
                startActivity(new Intent(getActivity(), LicaiActivity.class));
                break;
            case R.id.layout_money_back:
                startActivity(new Intent(getActivity(), CalendarActivity.class));
                break;
            case R.id.layout_account_setting:
                Intent it = new Intent(getActivity(), MarkNoteActivity.class);
                it.putExtra("mark", 10050);
                startActivity(it);
                break;
            case R.id.layout_invited_friend: {
                startActivity(new Intent(getActivity(), NewInvitedActivity.class));
                break;
            }
            case R.id.layout_msg_center: {// 卡券
                startActivity(new Intent(getActivity(), MyKaquanActivity.class));
                break;
            }
            case R.id.layout_money_info:
                startActivity(new Intent(getActivity(), MoneyInfoActivity.class));
                break;
            // Gated on step. "1" sends the user to real-name verification and "2" to adding a bank
            // card, each after a toast. Any other value, including the empty string before the
            // first response, opens ChargeNorActivity.
            case R.id.btn_charge:// 充值
                if (step.equals("1")) {
                    Toast.makeText(getContext(), "请先进行实名认证", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(getActivity(), ChareRealNameActivity.class));
                } else if (step.equals("2")) {
                    Toast.makeText(getContext(), "请先绑定银行卡", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(getActivity(), AddBankCardActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), ChargeNorActivity.class));
                }
                break;
            // Uses the same step gate as charge and ends at TixianActivity when neither "1" nor
            // "2" matches.
            case R.id.btn_tixian:// 提现
                if (step.equals("1")) {
                    Toast.makeText(getContext(), "请先进行实名认证", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(getActivity(), ChareRealNameActivity.class));
                } else if (step.equals("2")) {
                    Toast.makeText(getContext(), "请先绑定银行卡", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(getActivity(), AddBankCardActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), TixianActivity.class));
                }
                break;
            case R.id.auto_layout:
                if (auto_status.equals("0")) {
                    startActivity(new Intent(getContext(), AutoSettingActivity.class));
                } else if (auto_status.equals("1")) {
                    startActivity(new Intent(getContext(), AutoOpenedActivity.class));
                } else if (auto_status.equals("2")) {
                    startActivity(new Intent(getContext(), OpenAutoActivity.class));
                }
                break;
            case R.id.money_waited_value:// 累计净收益
                startActivity(new Intent(getActivity(), AllEarnActivity.class));
                break;
            case R.id.total_invest_money:// 资产总额详情
                startActivity(new Intent(getActivity(), MoneyDetailActivity.class));
                break;
            case R.id.image_my_private_msg: {// 消息中心
                startActivity(new Intent(getActivity(), PersonalMsgActivity.class));
            }
            break;
            case R.id.user_pic:
                startActivity(new Intent(getActivity(), PersonalSettingActivity.class));
                break;
            default:

                break;
        }
    }


    /**
     * Reads the uid itself instead of taking it from onStart, then fetches the overview
     * asynchronously. onError does nothing, so after a network failure the views and the step and
     * auto_status fields keep their previous values.
     */
    public void _getMPData() {
        String uid = PreferenceUtils.getPrefString(getContext(), "uid", "");
        String url = "https://www.finance.example/appapi/user/funds/overview/" + uid;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // getBoolean and every later getString or getInt throw when a key is missing
                    // or unconvertible. The catch only prints the trace, so no toast appears.
                    boolean flag = object.getBoolean("return");
                    if (flag) {
                        JSONObject ret = object.getJSONObject("info");
                        String zcze = ret.getString("zcze");
                        String kyye = ret.getString("kyye");
                        String ljjsy = ret.getString("ljjsy");
                        mTotal_Money.setText(zcze);
                        mBenxi.setText(kyye + "元");
                        mTotal_Earn.setText(ljjsy + "元");
                        // The text views are filled before the state fields. If a later key is
                        // missing, the amounts are already updated while step and auto_status keep
                        // their old values.
                        unreadmsgCount = ret.getString("msgsum");
                        auto_status = ret.getString("stauts");
                        step = ret.getString("stauts_bk");// step=2,应该绑卡
                        int kj = ret.getInt("kj");
                        // kj drives the badge. For example, 0 hides it and 3 shows it with the
                        // text "3".
                        if (kj == 0) {
                            mKQ_Count.setVisibility(View.GONE);
                        } else {
                            mKQ_Count.setVisibility(View.VISIBLE);
                            mKQ_Count.setText("" + kj);
                        }
                    } else {
                        // When return is false, the server's returninfo text is toasted and
                        // nothing else changes.
                        Toast.makeText(getContext(), object.getString("returninfo"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * A fire-and-forget sign-in. Only a JSON body with return true gives feedback, a success
     * toast; a false flag, an unparsable body or a network error shows nothing.
     */
    public void _QiandaoAction(String url) {
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    boolean flag = object.getBoolean("return");
                    if (flag) {
                        Toast.makeText(getContext(), "签到成功", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
