/*
 * Shows a points store with a banner pager, a 3x3 lucky-draw grid, a grid of redeemable goods and
 * the user's point balance. findViewByid builds the draw-grid adapter and bodymethod builds the
 * other adapters, so both rely on setContentView having bound the views first. Three asynchronous
 * GETs fill the lists that the adapters already hold, and each then notifies its adapter. A draw
 * request stores the prize and its ring position, and then handler lights cells around the ring
 * one message at a time until it stops on that prize. onStart and every finished spin re-fetch the
 * balance.
 */
package application.mxq.com.mxqapplication.find;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.adapter.MyPagerAdapter;
import application.mxq.com.mxqapplication.base.BaseActivity;
import application.mxq.com.mxqapplication.find.adapter.GiftAdapter;
import application.mxq.com.mxqapplication.find.adapter.SGAdapter;
import application.mxq.com.mxqapplication.find.data.CJGiftItem;
import application.mxq.com.mxqapplication.find.data.GiftItem;
import application.mxq.com.mxqapplication.find.data.StoreBannerItem;
import application.mxq.com.mxqapplication.more.ActivityWeb;
import application.mxq.com.mxqapplication.utils.ImageUtils;
import application.mxq.com.mxqapplication.utils.OkHttpClientManager;
import application.mxq.com.mxqapplication.utils.PreferenceUtils;
import application.mxq.com.mxqapplication.utils.ToolUtils;
import application.mxq.com.mxqapplication.widget.MyGridView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class JiFenStoreActivity extends BaseActivity {
    /**
     * Held so that the anonymous callbacks and listeners below can pass the activity wherever a
     * Context is needed.
     */
    public Context context = this;

    @Bind(R.id.js_back)
    ImageView jsBack;
    @Bind(R.id.js_mark_note)
    TextView jsMarkNote;
    @Bind(R.id.jifen_availble_value)
    TextView jifenAvailbleValue;
    @Bind(R.id.js_detail_desc)
    TextView jsDetailDesc;
    @Bind(R.id.js_choujiang_count)
    TextView jsChoujiangCount;
    @Bind(R.id.choujiang_grid)
    GridView choujiangGrid;
    @Bind(R.id.gift_grid)
    MyGridView mGiftGird;
    @Bind(R.id.store_pager)
    ViewPager mPager;

    /**
     * mAdapter drives the draw grid, mSGAdapter the goods grid and mPagerAdapter the banner pager.
     */
    protected GiftAdapter mAdapter;
    protected MyPagerAdapter mPagerAdapter;
    protected SGAdapter mSGAdapter;
    /**
     * MyPagerAdapter is given this same list, so _getDataFS updates the pager by appending views
     * here and calling notifyDataSetChanged.
     */
    protected ArrayList<View> mPicViewList = new ArrayList<>();

    protected List<StoreBannerItem> mBannerList = new ArrayList<>();
    /**
     * Prize cells for the draw grid. After a load, an empty CJGiftItem sits at index 4 as the
     * center button.
     */
    protected List<CJGiftItem> mCJGiftList = new ArrayList<>();
    protected List<GiftItem> mGiftList = new ArrayList<>();


    @Override
    public void setContentView() {
        setContentView(R.layout.activity_mark);
        ButterKnife.bind(this);
    }

    @Override
    public void findViewByid() {
        int width = ToolUtils.getWidth(this);
        // Each draw cell is a third of the screen width minus 60, so a 1080 px wide screen gives
        // 300. chou_count is still 0 at this point, and the server's count is pushed later through
        // setDraw_count.
        mAdapter = new GiftAdapter(this, (width / 3) - 60, mCJGiftList, chou_count);
        choujiangGrid.setAdapter(mAdapter);
    }

    @Override
    public void bodymethod() {
        // The pager starts with an empty view list and fills in when _getDataFS adds banner views.
        mPagerAdapter = new MyPagerAdapter(mPicViewList);
        mPager.setAdapter(mPagerAdapter);

        jsDetailDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(JiFenStoreActivity.this, MarkNoteActivity.class);
                // The fixed value is passed under the key mark for MarkNoteActivity to read.
                intent.putExtra("mark", 10086);
                startActivity(intent);
            }
        });

        int width = ToolUtils.getWidth(this);
        // Two goods per row at half the screen width minus 5, so 1080 px gives 535 each. myJifen
        // is still "0" until _getPersonalMark hands the adapter the real balance.
        mSGAdapter = new SGAdapter(this, (width / 2) - 5, mGiftList, myJifen);
        mGiftGird.setAdapter(mSGAdapter);
        choujiangGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 4 is the center of the 3x3 grid, where _getDataFS inserts an empty item
                // to act as the draw button. Taps on other cells are ignored.
                // A pending step means a spin is running, so the tap is ignored until it ends.
                if (position == 4 && !handler.hasMessages(0)) {
                    // The local cap is three draws. Counts 0, 1 and 2 may draw, and a count of 3
                    // or more shows a dialog without calling the server.
                    if (chou_count < 3) {
                        _ChoujiangGift();
                    } else {
                        ToolUtils.createGiftedDialog(context, "提示", "您今天的抽奖机会已用完").show();
                    }
                }

            }
        });

        // If no uid is stored, the empty default is appended to the URL as it is.
        String uid = PreferenceUtils.getPrefString(context, "uid", "");
        // Both loads run at the same time and may finish in either order. Each one appends only to
        // its own list.
        _getDataFS("https://www.pointsmall.example/appapi/integralmall/i?uid=" + uid);
        _getGiftDataFS("https://www.pointsmall.example/appapi/integralmall/goods");

        mSGAdapter.setOnChangeListener(new SGAdapter.ChangeListener() {
            @Override
            public void OnSuccessed(int result, int type) {
                // Type 1 returns the new balance in result. Other types only get a confirmation
                // dialog, so the shown balance stays as it is until the next refresh.
                if (type == 1) {
                    jifenAvailbleValue.setText(result + "");
                    Toast.makeText(context, "兑换成功", Toast.LENGTH_SHORT).show();
                } else {
                    new AlertDialog.Builder(context)
                            .setTitle("消息提示")
                            .setMessage("恭喜您兑换成功，我们会在7个工作日内给您处理")
                            .setPositiveButton("确定", null)
                            .show();

                }
            }

            // The adapter's error text is shown unchanged in a short toast.
            @Override
            public void OnFailed(String errorInfo) {
                Toast.makeText(context, errorInfo, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the activity becomes visible, so the balance is fetched again after
        // coming back from another screen.
        _getPersonalMark("https://www.pointsmall.example/appapi/user/integral/score/"
                + PreferenceUtils.getPrefString(context, "uid", ""));
    }

    public void _ChoujiangGift() {
        // The dialog stays up until the response arrives. onError closes it, and onResponse closes
        // it once the return flag has been read.
        ToolUtils.showProgressDialog(context);
        String uid = PreferenceUtils.getPrefString(context, "uid", "");
        String url = "https://www.pointsmall.example/appapi/integralmall/i/lottery/" + uid;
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
                    // The return flag chooses between starting a spin and showing the server's
                    // returninfo text.
                    boolean flag = object.getBoolean("return");
                    ToolUtils.closeProgressDialog();
                    if (flag) {
                        JSONObject result = object.getJSONObject("info");
                        // This is a position along ring, not a grid index; the spin stops on
                        // ring[number % 8].
                        gift_index = result.getInt("number");

                        Gson gson = new Gson();
                        Type lt = new TypeToken<CJGiftItem>() {
                        }.getType();
                        mItem = gson.fromJson(result.getJSONObject("luckyobj").toString(), lt);
                        // The count is raised locally so that a fourth tap is refused without
                        // another request, and the adapter receives the new count as well.
                        chou_count++;
                        mAdapter.setDraw_count(chou_count);
                        // Records how many points this draw cost.
                        waste_jifen = result.getLong("decrementscore");
                        // The spin begins from the current index and steps values, which the end
                        // of the previous spin has reset to 0.
                        Message msg = new Message();
                        msg.what = 0;
                        handler.sendMessage(msg);
                    } else {
                        String returninfo = object.getString("returninfo");
                        ToolUtils.createGiftedDialog(context, "提示", returninfo).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * index walks through ring; steps counts every step of the current spin.
     */
    int index = 0;
    /**
     * Grid indexes in clockwise order around the edge of the 3x3 grid: 0, 1, 2 across the top, 5
     * on the right, 8, 7, 6 across the bottom and 3 on the left. The center cell 4 is skipped.
     */
    int[] ring = new int[]{0, 1, 2, 5, 8, 7, 6, 3};
    int steps = 0;
    /**
     * Set from the server's number before each spin starts.
     */
    int gift_index = 0;
    boolean lock = true;
    /**
     * Each message lights one cell and sends the next one, so a spin is a chain of messages, one
     * per step, sent 100 ms apart.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Wraps after the eighth cell, so at every step index equals steps % 8.
                    if (index >= 8) {
                        index = 0;
                    }
                    // Lights the grid cell at the current ring position.
                    Change(ring[index]);
                    // 16 steps make two full laps, so stopping at gift_index + 16 leaves the light
                    // on ring[gift_index % 8]. For example, number 3 stops after 19 steps on cell
                    // 5. The check runs after Change, so the final cell stays lit.
                    if (steps == gift_index + 16) {
                        // Both counters reset so the next spin starts at ring[0] with a fresh
                        // count. Because no further message is sent, handler.hasMessages(0)
                        // becomes false and the center cell accepts taps again.
                        steps = 0;
                        index = 0;
                        // mItem is the prize parsed in _ChoujiangGift. Its title picks the dialog:
                        // one marker shows the encouragement dialog, another the points dialog,
                        // and any other title a generic prize dialog.
                        String title = mItem.getTitle();
                        if (title.contains("再接再厉")) {
                            ToolUtils.createComeonDialog(context).show();
                        } else if (title.contains("积分")) {
                            ToolUtils.createGetMarkDialog(context, title).show();
                        } else {
                            ToolUtils.createGiftedDialog(context, "中奖提示", title).show();
                        }
                        // The balance is fetched again, since a draw costs points and may also
                        // award them.
                        _getPersonalMark("https://www.pointsmall.example/appapi/user/integral/score/"+ PreferenceUtils.getPrefString(context, "uid", ""));
                    } else {
                        Message msg2 = new Message();
                        msg2.what = 0;
                        // The message is queued before the counters advance, but it cannot be
                        // handled until this method returns, so it sees the incremented values.
                        handler.sendMessageDelayed(msg2, 100);
                        index++;
                        steps++;
                    }
                    break;
            }
        }
    };

    /**
     * Starts as an empty item and is replaced by each successful draw's prize.
     */
    CJGiftItem mItem = new CJGiftItem();
    /**
     * Number of draws used. _getDataFS sets it from the server's draw_count, and each successful
     * draw adds one.
     */
    int chou_count = 0;

    /**
     * Puts the highlight border on grid child id and a transparent border on every other child
     * except 4, the center button, which it leaves alone. It walks getChildCount, so id equals the
     * grid position only while all nine cells are laid out.
     */
    private void Change(int id) {
        for (int i = 0; i < choujiangGrid.getChildCount(); i++) {
            if (i == id) {
                ((ImageView) choujiangGrid.getChildAt(i).findViewById(R.id.item_gift_image))
                        .setBackgroundResource(R.drawable.boder_gift);
            } else {
                if (i != 4) {
                    ((ImageView) choujiangGrid.getChildAt(i).findViewById(R.id.item_gift_image))
                            .setBackgroundResource(R.drawable.boder_transparent);
                }
            }
        }
    }

    /**
     * Balance kept as a string, "0" until _getPersonalMark sets it. It is passed to SGAdapter and
     * to QiandaoActivity.
     */
    String myJifen = "0";

    @OnClick({R.id.js_back, R.id.js_mark_note})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.js_back:
                finish();
                break;
            case R.id.js_mark_note:
                Intent intent = new Intent(this, QiandaoActivity.class);
                intent.putExtra("jifen",myJifen);
                startActivity(intent);
                break;
        }
    }

    /**
     * Builds one full-size, center-cropped banner image. ImageUtils is given url along with the
     * default picture resource, and a tap goes to BannerClickListener with web_url.
     */
    public View getPicture(Context context, String url, String title, String web_url) {
        ImageView image = new ImageView(context);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        image.setLayoutParams(lp);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageUtils.setImageFormUri(url, image, R.mipmap.ic_default_pic);
        image.setOnClickListener(new BannerClickListener(web_url, title));
        return image;
    }

    /**
     * Opens a banner's link in ActivityWeb. getPicture passes the page link as web_url, not the
     * image address. A banner with an empty link does nothing when tapped.
     */
    public class BannerClickListener implements View.OnClickListener {
        String web_url;
        String title;

        public BannerClickListener(String web_url, String title) {
            this.web_url = web_url;
            this.title = title;
        }

        @Override
        public void onClick(View v) {
            if (!TextUtils.isEmpty(web_url)) {
                Intent intent = new Intent(context, ActivityWeb.class);
                intent.putExtra("title", title);
                intent.putExtra("url", web_url);
                startActivity(intent);
            }
        }
    }

    long waste_jifen;

    /**
     * Loads banners, prize cells and the draw count in one request. On success it appends to the
     * lists the adapters share and then refreshes them. Lists are appended to, not replaced, so
     * each call adds its items to whatever is already there.
     */
    public void _getDataFS(String url) {
        ToolUtils.showProgressDialog(context);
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
                    if (flag) {
                        String banners = object.getJSONObject("info").getJSONArray("banner").toString();
                        String prize = object.getJSONObject("info").getJSONArray("prize").toString();
                        // The server's draw count replaces the local chou_count.
                        chou_count = object.getJSONObject("info").getInt("draw_count");

                        Gson gson = new Gson();
                        Type lt = new TypeToken<ArrayList<StoreBannerItem>>() {
                        }.getType();
                        // Gson maps the JSON array text into StoreBannerItem objects through the
                        // generic TypeToken.
                        List<StoreBannerItem> list = gson.fromJson(banners, lt);
                        mBannerList.addAll(list);

                        gson = new Gson();
                        lt = new TypeToken<ArrayList<CJGiftItem>>() {
                        }.getType();
                        List<CJGiftItem> list2 = gson.fromJson(prize, lt);
                        mCJGiftList.addAll(list2);

                        // Loops over all of mBannerList, not only the items just parsed, and adds
                        // a picture view for each one.
                        for (StoreBannerItem item : mBannerList) {
                            mPicViewList.add(getPicture(context, item.getImage(), item.getTitle(), item.getUrl()));
                        }

                        mAdapter.setDraw_count(chou_count);
                        mPagerAdapter.notifyDataSetChanged();
                        // Inserted after the prizes are added, so every prize from index 4 on
                        // moves right by one. With eight prizes, prize 4 moves to position 5 and
                        // the grid gets nine cells with the button in the middle. With fewer than
                        // four prizes, add throws and the catch below only logs the exception.
                        mCJGiftList.add(4, new CJGiftItem());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // The failure text is read from retinfo, which is a different key from the
                        // returninfo used by the draw response.
                        Toast.makeText(context, object.getString("retinfo"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads the redeemable goods into mGiftList and refreshes mSGAdapter. It opens no dialog of
     * its own but closes the one _getDataFS opened, which the success path there leaves open. Its
     * onError does nothing.
     */
    public void _getGiftDataFS(String url) {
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
                        String array = object.getJSONObject("info").getJSONArray("data").toString();

                        Gson gson = new Gson();
                        Type lt = new TypeToken<ArrayList<GiftItem>>() {
                        }.getType();
                        List<GiftItem> list = gson.fromJson(array, lt);
                        mGiftList.addAll(list);
                        mSGAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(context, object.getString("retinfo"), Toast.LENGTH_SHORT).show();
                    }
                    ToolUtils.closeProgressDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Reads the balance from info.score, shows it in jifenAvailbleValue and gives it to mSGAdapter
     * before refreshing the goods grid. Network errors are ignored, and parse errors are only
     * logged.
     */
    public void _getPersonalMark(String url) {
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    myJifen = object.getJSONObject("info").getString("score");
                    jifenAvailbleValue.setText(myJifen);
                    mSGAdapter.setMyJifen(myJifen);
                    mSGAdapter.notifyDataSetChanged();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
