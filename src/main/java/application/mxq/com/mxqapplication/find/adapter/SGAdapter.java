/*
 * Shows points-mall gifts in a grid and handles exchanging them. getView fills each cell from a
 * GiftItem and sets a GiftListener on it. A click on an in-stock gift opens a confirm dialog,
 * which checks the price against myJifen and then calls _exchangeGift with the item's exchange
 * URL. On success _exchangeGift lowers that item's stock, redraws, and reports the remaining
 * points and item type to the ChangeListener. On a refusal it shows and reports the server
 * message.
 */
package application.mxq.com.mxqapplication.find.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.find.data.GiftItem;
import application.mxq.com.mxqapplication.utils.ImageUtils;
import application.mxq.com.mxqapplication.utils.OkHttpClientManager;
import application.mxq.com.mxqapplication.utils.PreferenceUtils;
import application.mxq.com.mxqapplication.utils.ToolUtils;

import com.squareup.okhttp.Request;

import java.util.List;

import org.json.JSONObject;

/**
 *
 * 积分商城商品的兑换
 */
public class SGAdapter extends BaseAdapter {
    public Context context;
    public int width;
    public List<GiftItem> mObjects;
    /**
     * Kept as a string and parsed with Integer.valueOf when used, so it must hold a plain integer.
     */
    public String myJifen; //当前剩余的积分
    public ChangeListener OnChangeListener;

    public ChangeListener getOnChangeListener() {
        return OnChangeListener;
    }

    public void setOnChangeListener(ChangeListener onChangeListener) {
        OnChangeListener = onChangeListener;
    }

    public String getMyJifen() {
        return myJifen;
    }

    public void setMyJifen(String myJifen) {
        this.myJifen = myJifen;
    }

    public SGAdapter(Context context, int width, List<GiftItem> objects, String myJifen) { //分数
        this.context = context;
        this.width = width;
        this.mObjects = objects;
        this.myJifen = myJifen;
    }

    @Override
    public int getCount() {
        return mObjects.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = View.inflate(context, R.layout.item_mark_gift, null);
        RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.item_sg_layout);
        // Cell height is four thirds of width with integer division: 300 gives 400, and 100 gives
        // 133.
        layout.setLayoutParams(new LinearLayout.LayoutParams(width, width*4/3));
        TextView title = (TextView) view.findViewById(R.id.item_sg_count_label);
        ImageView image = (ImageView) view.findViewById(R.id.item_sg_image);
        TextView mark = (TextView) view.findViewById(R.id.item_sg_need_mark);
        Button btn = (Button) view.findViewById(R.id.item_sg_btn_duihuan);
        ImageView sell_out_image = (ImageView) view.findViewById(R.id.img_sell_out);
        GiftItem item = mObjects.get(position);
        title.setText(item.getTitle());
        ImageUtils.setImageFormUri(item.getThumb(), image, R.mipmap.ic_gift_cash);
        mark.setText(item.getPrice()+"分");
        // Only the exact string "0" counts as sold out. The click listener applies the same test,
        // so a sold-out cell does nothing when tapped.
        if (item.getStock().equals("0")) { //售罄
            btn.setText("抢光了");
            btn.setBackgroundResource(R.drawable.bg_btn_over);

            sell_out_image.setVisibility(View.VISIBLE);

        } else {
            btn.setText("兑换");
            btn.setBackgroundResource(R.drawable.bg_btn_mian);
            sell_out_image.setVisibility(View.GONE);
        }
        // The whole cell receives the click, not just btn.
        view.setOnClickListener(new GiftListener(item, position));

        return view;
    }

    /**
     * Holds the item and its position as they were when the cell was drawn. The position is passed
     * on so the response updates the same list index.
     */
    public class GiftListener implements View.OnClickListener {
        GiftItem item;
        int position;

        public GiftListener(GiftItem item, int position) {
            this.item = item;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (!item.getStock().equals("0")) {

                new AlertDialog.Builder(context)
                        .setTitle("提示")
                        .setMessage("确定要兑换" + item.getTitle() + "吗?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                int price = Integer.valueOf(item.getPrice());
                                int my_Jifen = Integer.valueOf(myJifen);
                                // Equal price and points are allowed, so price 500 with 500 points
                                // goes ahead.
                                if (price > my_Jifen) { //不够钱
                                    Toast.makeText(context, "积分不足", Toast.LENGTH_SHORT).show();
                                } else {
                                    // uid comes from stored preferences and is empty when none is
                                    // saved. It is sent as a query parameter, with the item id in
                                    // the path.
                                    String uid = PreferenceUtils.getPrefString(context, "uid", "");
                                    String url = "https://www.shop.example/appapi/integralmall/goods/exchange/"
                                            + item.getId() + "?uid=" + uid;
                                    _exchangeGift(url, position);
                                }

                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();

            }
        }
    }

    /**
     * Shows a progress dialog first and closes it on every path: network error, success, refusal,
     * and any exception while handling the response. A network error shows nothing else.
     * OnChangeListener must be set before a response arrives, since it is called without a null
     * check. A null listener lands in the catch and shows the parse-failure message.
     */
    public void _exchangeGift(String url, final int position) {
        ToolUtils.showProgressDialog(context);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToolUtils.closeProgressDialog();
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    boolean flag = object.getBoolean("return");
                    if (flag) {
                        // Fetches the item again by position when the response arrives, so the
                        // list must not be reordered while the request is pending. Stock "5"
                        // becomes "4", and "1" becomes "0", which turns the cell sold out on
                        // redraw.
                        GiftItem item = mObjects.get(position);
                        int count = Integer.valueOf(item.getStock());
                        count--;
                        item.setStock("" + count);
                        mObjects.set(position, item);
                        notifyDataSetChanged();
                        // The adapter does not store this result, and myJifen only changes when
                        // the caller passes the new value to setMyJifen. For example, 800 points
                        // minus a price of 300 reports 500.
                        int result = Integer.valueOf(myJifen) - Integer.valueOf(item.getPrice());
                        OnChangeListener.OnSuccessed(result, Integer.valueOf(item.getType())); //返回积分

                    } else {
                        Toast.makeText(context, object.getString("returninfo"), Toast.LENGTH_SHORT).show();
                        OnChangeListener.OnFailed(object.getString("returninfo"));
                    }
                    ToolUtils.closeProgressDialog();

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "服务器返回数据异常，解析数据失败", Toast.LENGTH_SHORT).show();
                    ToolUtils.closeProgressDialog();
                }
            }
        });
    }

    public interface ChangeListener {
        void OnFailed(String msg);
        void OnSuccessed(int result, int type);
    }
}
