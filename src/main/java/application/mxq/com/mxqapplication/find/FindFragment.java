/*
 * Drives a discovery screen that shows the logged-in user's profile summary and three top gifts
 * that can be bought with points. onCreateView binds the views through initView and starts one
 * fetch of the top gifts into topList. onStart reloads the profile each time the fragment becomes
 * visible, or shows placeholders when no uid is stored in preferences. Taps on a gift tile confirm
 * in a dialog, compare the price with the points shown in mJifenLabel and call _exchangeGift,
 * which lowers that label on success. Profile values kept from the last fetch are handed to the
 * VIP centre screen.
 */
package application.mxq.com.mxqapplication.find;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.find.data.GiftItem;
import application.mxq.com.mxqapplication.loginandregister.LoginUsernameActivity;
import application.mxq.com.mxqapplication.utils.ImageUtils;
import application.mxq.com.mxqapplication.utils.OkHttpClientManager;
import application.mxq.com.mxqapplication.utils.PreferenceUtils;
import application.mxq.com.mxqapplication.utils.ToolUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as the shared click listener for the gift tiles, VIP area, share icon and more-gifts label,
 * dispatching on view id in onClick.
 */
public class FindFragment extends Fragment implements View.OnClickListener{

    protected RelativeLayout mLayout_Vip_Center;
    protected TextView mMore_Label;
    protected TextView mMoreGifts_Label;
    protected TextView mNickname;
    protected TextView mVip_Lv;
    protected ImageView mHeadImg;
    protected ImageView mImage_Share;
    protected LinearLayout mLayout_duihuan;

    protected ImageView mImage_Gift1;
    protected ImageView mImage_Gift2;
    protected ImageView mImage_Gift3;
    protected TextView mText_Gift1;
    protected TextView mText_Gift2;
    protected TextView mText_Gift3;
    protected RelativeLayout mLayout_Gift1;
    protected RelativeLayout mLayout_Gift2;
    protected RelativeLayout mLayout_Gift3;
    protected ImageView mImage_Sell_Out1;
    protected ImageView mImage_Sell_Out2;

    protected TextView mYearInvestedMoney;
    protected TextView mJifenLabel;

    /**
     * Last profile values from _getDataFs, forwarded as intent extras to VipCenterActivity; until
     * a profile fetch succeeds they keep these initial values.
     */
    int yearInvestedmoney=0;
    String nickname="";
    String headimage="";

    /**
     * Must run before onStart and before any network callback, since those write into these
     * fields; onCreateView calls it on the freshly inflated layout. Every listener except the one
     * on mMore_Label points at this fragment's onClick.
     */
    public void initView(View inflate) {
        mLayout_Vip_Center = (RelativeLayout) inflate.findViewById(R.id.layout_vip_center);
        mMore_Label = (TextView) inflate.findViewById(R.id.new_find_more_label);
        mMoreGifts_Label = (TextView) inflate.findViewById(R.id.find_more_value);
        mNickname = (TextView) inflate.findViewById(R.id.find_username_label);
        mVip_Lv = (TextView) inflate.findViewById(R.id.find_vip_lv_value);
        mHeadImg = (ImageView) inflate.findViewById(R.id.img_user_head_pic);
        mYearInvestedMoney = (TextView) inflate.findViewById(R.id.year_total_invested);
        mJifenLabel = (TextView) inflate.findViewById(R.id.find_jifen_value);
        mLayout_duihuan = (LinearLayout) inflate.findViewById(R.id.duihuan_layout);
        mImage_Share = (ImageView) inflate.findViewById(R.id.find_image_share);

        mImage_Gift1 = (ImageView) inflate.findViewById(R.id.none_img_gift1);
        mImage_Gift2 = (ImageView) inflate.findViewById(R.id.none_img_gift2);
        mImage_Gift3 = (ImageView) inflate.findViewById(R.id.none_img_gift3);

        mText_Gift1 = (TextView) inflate.findViewById(R.id.none_text_gift1);
        mText_Gift2 = (TextView) inflate.findViewById(R.id.none_text_gift2);
        mText_Gift3 = (TextView) inflate.findViewById(R.id.none_text_gift3);

        mLayout_Gift1 =(RelativeLayout) inflate.findViewById(R.id.none_layout_gift1);
        mLayout_Gift2 =(RelativeLayout) inflate.findViewById(R.id.none_layout_gift2);
        mLayout_Gift3 =(RelativeLayout) inflate.findViewById(R.id.none_layout_gift3);

        mImage_Sell_Out1 = (ImageView) inflate.findViewById(R.id.gift_sell_out1);
        mImage_Sell_Out2 = (ImageView) inflate.findViewById(R.id.gift_sell_out2);

        mLayout_Gift1.setOnClickListener(this);
        mLayout_Gift2.setOnClickListener(this);
        mLayout_Gift3.setOnClickListener(this);

        mLayout_Vip_Center.setOnClickListener(this);
        mImage_Share.setOnClickListener(this);
        mMoreGifts_Label.setOnClickListener(this);
        mLayout_duihuan.setOnClickListener(this);

        // Handled inline rather than through onClick, so its id needs no case in the switch there.
        mMore_Label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(),MoreActivity.class));
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The uid is read again on every start, so coming back from the login screen with a uid
        // now saved triggers a fresh profile load.
        String uid = PreferenceUtils.getPrefString(getContext(), "uid", "");
        if (!TextUtils.isEmpty(uid))
            _getDataFs();
        else
        {
            // Logged-out state resets the profile views to placeholders. The points placeholder is
            // not all digits, which the exchange dialog's fallback depends on.
            mHeadImg.setImageResource(R.mipmap.ic_default_head_pic);
            mNickname.setText("你好！请登录");
            mVip_Lv.setText("— —");
            mYearInvestedMoney.setText("_____  _____");
            mJifenLabel.setText("_____  _____");
        }
    }

    /**
     * Fetches the profile for the stored uid and fills the header views from the response's info
     * object. A missing key or parse failure jumps to the catch, so views set before the failing
     * key keep their new values and the rest stay as they were.
     */
    public void _getDataFs()
    {
        String uid = PreferenceUtils.getPrefString(getContext(), "uid", "");
        String url = "https://www.shop.example/appapi/discover/index/"+uid;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject ret = new JSONObject(response).getJSONObject("info");
                    String head_url = ret.getString("headimg");
                    headimage = ret.getString("headimg");
                    // Stores the head image URL in preferences under head_img, in addition to
                    // loading it into the header view.
                    PreferenceUtils.setPrefString(getContext(), "head_img", head_url);
                    ImageUtils.setImageFormUri(head_url, mHeadImg, R.mipmap.ic_default_head_pic);
                    nickname = ret.getString("nickname");

                    // Without a nickname, show the phone number with its middle digits masked
                    if (TextUtils.isEmpty(nickname))
                    {
                        nickname = ret.getString("phone_number");
                        // Keeps the first three characters and everything from index 7 on, e.g.
                        // 12345678901 becomes 123****8901. A number shorter than 7 characters
                        // makes substring throw, the catch absorbs it, and the nickname view is
                        // not updated.
                        nickname = nickname.substring(0, 3) + "****" + nickname.substring(7, nickname.length());
                    }
                    mNickname.setText(nickname);

                    // The level is shown with an M prefix, e.g. a level of 3 is displayed as M3.
                    mVip_Lv.setText("M"+ret.getString("level"));

                    // Pattern gives exactly two decimals with no grouping separators, e.g. 1234.5
                    // is shown as 1234.50.
                    DecimalFormat df = new DecimalFormat("######0.00");

                    Double temp_money = ret.getDouble("nianhua");

                    String result_money = df.format(temp_money);
                    mYearInvestedMoney.setText(result_money+"元");
                    // The same value is read again as an int for the VIP intent extra; getInt
                    // drops the fraction, so 1234.5 is stored as 1234.
                    yearInvestedmoney = ret.getInt("nianhua");
                    // Points are shown as the raw server string; the exchange dialog and
                    // _exchangeGift later parse this text back into a number.
                    mJifenLabel.setText(ret.getString("integral"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Gifts from the last successful gift fetch. Index 0, 1 and 2 back tiles 1, 2 and 3, and each
     * tile's click case checks the size before indexing.
     */
    List<GiftItem>topList = new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent view, so layout parameters from the container are not applied
        // to the root.
        View inflate = inflater.inflate(R.layout.fm_find, null);
        initView(inflate);

        // Gift tiles are requested once per view creation, unlike the profile, which reloads on
        // every onStart.
        _getGiftDataFS("https://www.shop.example/appapi/discover/top-goods?limit=3");

        return inflate;
    }

    @Override
    public void onClick(View view) {

        // Every handled case first checks for a stored uid and, when there is none, shows a login
        // prompt toast and opens the login screen instead of the target.
        switch (view.getId())
        {
            case R.id.layout_vip_center:
            {
                String uid = PreferenceUtils.getPrefString(getContext(), "uid", "");
                if (TextUtils.isEmpty(uid)) {
                    Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(getContext(), LoginUsernameActivity.class));
                } else {
                    // Passes the cached profile fields; if the profile fetch has not completed
                    // yet, the VIP screen receives their initial values.
                    Intent intent = new Intent(getActivity(), VipCenterActivity.class);
                    intent.putExtra("year_invested_money", yearInvestedmoney);
                    intent.putExtra("nickname", nickname);
                    intent.putExtra("headimage", headimage);
                    startActivity(intent);
                }
            }
            break;
            case R.id.find_more_value:
            {
                String uid = PreferenceUtils.getPrefString(getContext(), "uid", "");
                if (TextUtils.isEmpty(uid)) {
                    Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(getContext(), LoginUsernameActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), JiFenStoreActivity.class));
                }
            }
            break;
            case R.id.none_layout_gift1:
            {
                String uid = PreferenceUtils.getPrefString(getContext(), "uid", "");
                if (TextUtils.isEmpty(uid)) {
                    Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(getContext(), LoginUsernameActivity.class));
                } else if (topList.size() > 0) {
                    new AlertDialog.Builder(getContext()).setTitle("提示").setMessage("确定要兑换" + topList.get(0).getTitle() + "吗?").setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // The price arrives as a string on the gift and must parse as
                                    // an integer, otherwise valueOf throws at this point.
                                    int price = Integer.valueOf(topList.get(0).getPrice());
                                    // With no profile loaded the label holds no number; the server checks the points then.
                                    int my_Jifen = TextUtils.isDigitsOnly(mJifenLabel.getText()) ? Integer.valueOf(mJifenLabel.getText().toString()) : price;
                                    // Example: a price of 120 with 500 points shown proceeds to
                                    // the exchange; a price of 600 shows the insufficient-points
                                    // toast and sends no request.
                                    if (price > my_Jifen) {
                                        Toast.makeText(getContext(), "积分不足", Toast.LENGTH_SHORT).show();
                                    } else {
                                        String uid = PreferenceUtils.getPrefString(getContext(), "uid", "");
                                        // The uid is read again at confirm time and appended as a
                                        // query parameter to an exchange URL built from the gift
                                        // id.
                                        String url = "https://www.shop.example/appapi/integralmall/goods/exchange/" + topList.get(0).getId() + "?uid=" + uid;

                                        _exchangeGift(url, topList.get(0));
                                    }
                                }
                            }).setNegativeButton("取消", null).show();
                }
            }
            break;

            case R.id.none_layout_gift2:
            {
                String uid = PreferenceUtils.getPrefString(getContext(), "uid", "");
                if (TextUtils.isEmpty(uid)) {
                    Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(getContext(), LoginUsernameActivity.class));
                } else if (topList.size() > 1) {
                    new AlertDialog.Builder(getContext()).setTitle("提示").setMessage("确定要兑换" + topList.get(1).getTitle() + "吗?").setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    int price = Integer.valueOf(topList.get(1).getPrice());
                                    // Same fallback as the first tile: with placeholder text in
                                    // the label the local check passes and the server decides.
                                    int my_Jifen = TextUtils.isDigitsOnly(mJifenLabel.getText()) ? Integer.valueOf(mJifenLabel.getText().toString()) : price;
                                    if (price > my_Jifen) {
                                        Toast.makeText(getContext(), "积分不足", Toast.LENGTH_SHORT).show();
                                    } else {
                                        String uid = PreferenceUtils.getPrefString(getContext(), "uid", "");
                                        String url = "https://www.shop.example/appapi/integralmall/goods/exchange/" + topList.get(1).getId() + "?uid=" + uid;

                                        _exchangeGift(url, topList.get(1));
                                    }
                                }
                            }).setNegativeButton("取消", null).show();
                }
            }
            break;

            case R.id.none_layout_gift3:
            {
                String uid = PreferenceUtils.getPrefString(getContext(), "uid", "");
                if (TextUtils.isEmpty(uid)) {
                    Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(getContext(), LoginUsernameActivity.class));
                } else if (topList.size() > 2) {
                    new AlertDialog.Builder(getContext()).setTitle("提示").setMessage("确定要兑换" + topList.get(2).getTitle() + "吗?").setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    int price = Integer.valueOf(topList.get(2).getPrice());
                                    int my_Jifen = TextUtils.isDigitsOnly(mJifenLabel.getText()) ? Integer.valueOf(mJifenLabel.getText().toString()) : price;
                                    if (price > my_Jifen) {
                                        Toast.makeText(getContext(), "积分不足", Toast.LENGTH_SHORT).show();
                                    } else {
                                        String uid = PreferenceUtils.getPrefString(getContext(), "uid", "");
                                        String url = "https://www.shop.example/appapi/integralmall/goods/exchange/" + topList.get(2).getId() + "?uid=" + uid;

                                        _exchangeGift(url, topList.get(2));
                                    }
                                }
                            }).setNegativeButton("取消", null).show();
                }
            }
            break;

            // Logged-in users go to the invitation screen; no profile data is passed along.
            case R.id.find_image_share:
            {
                String uid = PreferenceUtils.getPrefString(getContext(), "uid", "");
                if (TextUtils.isEmpty(uid)) {
                    Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(getContext(), LoginUsernameActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), NewInvitedActivity.class);
                    startActivity(intent);
                }
            }
            break;
        }
    }

    /**
     * Loads gifts from the given URL into topList and paints the three tiles. When the return flag
     * is false, the server's retinfo text is shown as a toast instead.
     */
    public void _getGiftDataFS(String url)
    {
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    boolean flag = object.getBoolean("return");
                    if (flag)
                    {
                        // The info array is turned back into JSON text so Gson can map it onto a
                        // list of GiftItem through the TypeToken type.
                        String array = object.getJSONArray("info").toString();
                        Gson gson = new Gson();
                        Type lt = new TypeToken<ArrayList<GiftItem>>() {}.getType();
                        List<GiftItem> list = gson.fromJson(array, lt);

                        // Replaces the previous contents rather than appending, so repeated
                        // fetches do not leave stale or duplicate gifts in the list.
                        topList.clear();
                        topList.addAll(list);

                        // Reads exactly three items. With fewer, get throws into the catch after
                        // topList was already filled, so the tiles stay unpainted while clicks on
                        // the indexes that do exist still reach the dialog.
                        GiftItem item1 = topList.get(0);
                        GiftItem item2 = topList.get(1);
                        GiftItem item3 = topList.get(2);

                        ImageUtils.setImageFormUri(item1.getThumb(), mImage_Gift1, R.mipmap.ic_gift_default);
                        ImageUtils.setImageFormUri(item2.getThumb(), mImage_Gift2, R.mipmap.ic_gift_default);
                        ImageUtils.setImageFormUri(item3.getThumb(), mImage_Gift3, R.mipmap.ic_gift_default);

                        // Type must be non-null here. The values 1, 2 and 3 each pick one of three
                        // fixed text colors; any other value leaves the color from the layout.
                        String type1 = item1.getType();
                        String type2 = item2.getType();
                        String type3 = item3.getType();

                        if (type1.equals("1"))
                            mText_Gift1.setTextColor(Color.parseColor("#02c696"));
                        else if (type1.equals("2"))
                            mText_Gift1.setTextColor(Color.parseColor("#37c9df"));
                        else if (type1.equals("3"))
                            mText_Gift1.setTextColor(Color.parseColor("#ff8b02"));

                        if (type2.equals("1"))
                            mText_Gift2.setTextColor(Color.parseColor("#02c696"));
                        else if (type2.equals("2"))
                            mText_Gift2.setTextColor(Color.parseColor("#37c9df"));
                        else if (type2.equals("3"))
                            mText_Gift2.setTextColor(Color.parseColor("#ff8b02"));

                        if (type3.equals("1"))
                            mText_Gift3.setTextColor(Color.parseColor("#02c696"));
                        else if (type3.equals("2"))
                            mText_Gift3.setTextColor(Color.parseColor("#37c9df"));
                        else if (type3.equals("3"))
                            mText_Gift3.setTextColor(Color.parseColor("#ff8b02"));

                        // Each tile shows its price followed by the points suffix, e.g. 120 plus
                        // the suffix.
                        mText_Gift1.setText(item1.getPrice()+"积分");
                        mText_Gift2.setText(item2.getPrice()+"积分");
                        mText_Gift3.setText(item3.getPrice()+"积分");

                        // Only the first two tiles have a sold-out badge; a stock string of
                        // exactly "0" makes it visible, and nothing here hides it again.
                        String stock1 = item1.getStock();
                        String stock2 = item2.getStock();

                        if (stock1.equals("0"))
                            mImage_Sell_Out1.setVisibility(View.VISIBLE);

                        if (stock2.equals("0"))
                            mImage_Sell_Out2.setVisibility(View.VISIBLE);

                    }else
                        Toast.makeText(getContext(),object.getString("retinfo"),Toast.LENGTH_SHORT).show();

                    // Reached after either branch, but skipped when parsing or painting throws.
                    ToolUtils.closeProgressDialog();
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows a progress dialog and requests the exchange. Each callback path closes that dialog:
     * network error, success, server refusal and parse failure.
     */
    public void _exchangeGift(String url, final GiftItem item)
    {
        ToolUtils.showProgressDialog(getContext());
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToolUtils.closeProgressDialog();
                Toast.makeText(getContext(), "服务器忙，请稍后再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    boolean flag = object.getBoolean("return");
                    if (flag)
                    {
                        // Updates the shown points locally instead of refetching the profile, e.g.
                        // 500 minus a price of 120 leaves 380. Skipped when the label holds
                        // placeholder text.
                        if (TextUtils.isDigitsOnly(mJifenLabel.getText())) {
                            int result = Integer.valueOf(mJifenLabel.getText().toString()) - Integer.valueOf(item.getPrice());
                            mJifenLabel.setText(""+result);
                        }

                        // Both branches read returninfo, while the gift list reads retinfo; a
                        // response without returninfo lands in the catch and shows the
                        // parse-failure toast.
                        Toast.makeText(getContext(),object.getString("returninfo"),Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(getContext(), object.getString("returninfo"), Toast.LENGTH_SHORT).show();
                    }
                    ToolUtils.closeProgressDialog();
                }catch (Exception e)
                {
                    e.printStackTrace();
                    // Covers malformed JSON and a missing return or returninfo key alike, and
                    // still closes the progress dialog.
                    Toast.makeText(getContext(), "服务器返回数据异常，解析数据失败", Toast.LENGTH_SHORT).show();
                    ToolUtils.closeProgressDialog();
                }
            }
        });
    }
}
