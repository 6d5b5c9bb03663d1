/*
 * Shows one lending project: a header with rate, term, remaining and total amount, a progress ring
 * and a start countdown, above a four-page ViewPager whose pages are selected by four title views.
 * findViewByid inflates the pages and creates the adapters that bodymethod and the network
 * callbacks use, so it has to run before them. Each onStart reads the "id" extra and starts three
 * asynchronous GETs: the detail response fills the header and page texts and decides isCaninvest,
 * the picture response refills the static mPics, and the record response refills mList behind the
 * list adapter. A scroll listener switches between a full and a compact header.
 */
package application.mxq.com.mxqapplication.borrow;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.adapter.MyPagerAdapter;
import application.mxq.com.mxqapplication.base.BaseActivity;
import application.mxq.com.mxqapplication.borrow.adapter.InvestNoteAdapter;
import application.mxq.com.mxqapplication.borrow.data.InvestItem;
import application.mxq.com.mxqapplication.borrow.data.ProjectDetailItem;
import application.mxq.com.mxqapplication.loginandregister.LoginUsernameActivity;
import application.mxq.com.mxqapplication.utils.OkHttpClientManager;
import application.mxq.com.mxqapplication.utils.PreferenceUtils;
import application.mxq.com.mxqapplication.utils.ToolUtils;
import application.mxq.com.mxqapplication.widget.RoundProgressBar;
import application.mxq.com.mxqapplication.widget.TimerTextView;
import application.mxq.com.mxqapplication.widget.UserDefineScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProjectDetailActivity extends BaseActivity {
    @Bind(R.id.pd_parent_scroll)
    UserDefineScrollView pdParentScroll;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_project_detail);
        // Binding has to come after the layout is set, because every bound id is looked up in the
        // layout that was just set.
        ButterKnife.bind(this);
    }

    @Bind(R.id.btn_toubiao_now)
    Button btnToubiaoNow;

    /**
     * Kept so the anonymous listeners and callbacks below can reach the activity where this would
     * mean the inner object.
     */
    protected Context context = this;

    protected View mView1, mView2, mView3, mView4;
    /**
     * The order of this list fixes the pager positions: 0 borrow info, 1 money protection, 2 check
     * data, 3 invest records, which onClick and onPageSelected both rely on.
     */
    protected ArrayList<View> mViews = new ArrayList<>();
    protected MyPagerAdapter mAdapter;

    @Bind(R.id.project_data_parent)
    LinearLayout projectDataParent;
    @Bind(R.id.pd_layout_top)
    RelativeLayout pdLayoutTop;
    @Bind(R.id.pd_layout_mid)
    LinearLayout pdLayoutMid;
    //ViewPage页面
    @Bind(R.id.pd_pager)
    ViewPager pdPager;
    //底部按钮
    @Bind(R.id.pd_title1)
    TextView pdTitle1;
    @Bind(R.id.pd_title2)
    TextView pdTitle2;
    @Bind(R.id.pd_title3)
    TextView pdTitle3;
    @Bind(R.id.pd_title4)
    TextView pdTitle4;

    //借款信息的圆环部分
    @Bind(R.id.project_deadline)
    TextView projectDeadline;
    @Bind(R.id.none_pd_layout)
    LinearLayout nonePdLayout;

    @Bind(R.id.pd_money_yitou)
    TextView pdMoneyYitou;
    @Bind(R.id.pd_money_total)
    TextView pdMoneyTotal;
    @Bind(R.id.none_text1)
    TextView noneText1;

    @Bind(R.id.yugao_time)
    TimerTextView yugaoTime;
    @Bind(R.id.pd_title)
    TextView pdTitle;
    @Bind(R.id.pd_progressbar)
    RoundProgressBar pdProgressbar;

    @Bind(R.id.project_detail_rate)
    TextView pdRate;

    //借款信息
    TextView mMoney_Use, mHuankuan_Content;
    protected TextView mBorrow_Number, mFaBiao_Time, mJiezhi_Time, mBorrow_People_Info;

    //风控保障
    protected TextView mDiya_Content;
    TextView mFengkong_Content;

    //审核资料
    protected TextView pdCheck_Time1, pdCheck_Time2, pdCheck_Time3, pdCheck_Time4, pdCheck_Time5, pdCheck_Time6;
    protected RelativeLayout mFile_Layout;

    //投资记录
    protected ListView mNoteListView;
    protected InvestNoteAdapter mNoteAdapter;

    @Bind(R.id.layout_pd_data_head)
    LinearLayout pdDataLayout;

    @Bind(R.id.pd_foot_part1)
    RelativeLayout pdFootPart1;
    @Bind(R.id.pd_foot_part2)
    RelativeLayout pdFootPart2;

    /**
     * Raw progress text from the server; it is parsed as an int for the ring and compared with
     * "100" to tell whether bidding has ended.
     */
    String progress;

    //请求
    ProjectDetailItem mItem;
    protected List<InvestItem> mList = new ArrayList<>();

    //详情上的图片数组
    public static List<String> mPics = new ArrayList<>();

    /**
     * Taken from the launch Intent; used as the boid query value of all three requests and handed
     * on to RequireActivity as "boid".
     */
    String id;

    TextView mProtected_Label;

    @Bind(R.id.payment_kind)
    TextView mPayment_Kind_Label;

    @Override
    public void findViewByid() {
        initHead2("项目详情");
        mPics.clear();
        // The four pages are inflated without a parent; MyPagerAdapter hosts them in the pager
        // later.
        mView1 = View.inflate(context, R.layout.activity_borrow_info, null);
        mView2 = View.inflate(context, R.layout.activity_money_protect, null);
        mView3 = View.inflate(context, R.layout.activity_check_data, null);
        mView4 = View.inflate(context, R.layout.activity_investment_note, null);

        //风控保障的保障项目标签名字
        mProtected_Label = (TextView) findViewById(R.id.project_protect_label);
        mMoney_Use = (TextView) mView1.findViewById(R.id.borrow_money_use);
        mHuankuan_Content = (TextView) mView2.findViewById(R.id.huankuan_content);
        mBorrow_Number = (TextView) mView1.findViewById(R.id.borrow_number);
        mFaBiao_Time = (TextView) mView1.findViewById(R.id.fabiao_time);
        mJiezhi_Time = (TextView) mView1.findViewById(R.id.jiezhi_time);
        mBorrow_People_Info = (TextView) mView1.findViewById(R.id.borrow_people_info);
        mDiya_Content = (TextView) mView2.findViewById(R.id.diya_content);
        mFengkong_Content = (TextView) mView2.findViewById(R.id.fengkong_yijian_content);

        pdCheck_Time1 = (TextView) mView3.findViewById(R.id.pd_check_time1);
        pdCheck_Time2 = (TextView) mView3.findViewById(R.id.pd_check_time2);
        pdCheck_Time3 = (TextView) mView3.findViewById(R.id.pd_check_time3);
        pdCheck_Time4 = (TextView) mView3.findViewById(R.id.pd_check_time4);
        pdCheck_Time5 = (TextView) mView3.findViewById(R.id.pd_check_time5);
        pdCheck_Time6 = (TextView) mView3.findViewById(R.id.pd_check_time6);

        mFile_Layout = (RelativeLayout) mView3.findViewById(R.id.file_layout);

        mNoteListView = (ListView) mView4.findViewById(R.id.note_listview);
        mNoteListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The adapter wraps mList itself, which is why _investNote changes mList in place and then
        // notifies instead of replacing the list.
        mNoteAdapter = new InvestNoteAdapter(context, mList);
        mNoteListView.setAdapter(mNoteAdapter);

        mViews.add(mView1);
        mViews.add(mView2);
        mViews.add(mView3);
        mViews.add(mView4);

        mAdapter = new MyPagerAdapter(mViews);

        pdPager.setAdapter(mAdapter);

        pdProgressbar.setCricleColor(Color.parseColor("#9c9c9c"));//设置圆环的颜色
        pdProgressbar.setCricleProgressColor(Color.parseColor("#02c696"));//设置圆环进度条的颜色
        pdProgressbar.setRoundWidth(10);//设置圆环的宽度
        pdProgressbar.setTextSize(60);//设置中间百分比文字的大小
        pdProgressbar.setTextColor(Color.parseColor("#02c696"));//中间百分比文字的颜色
        pdProgressbar.IsDrawInsideCircle(false);
        pdProgressbar.setDrawSmallCircle(false);
        pdProgressbar.setSmallCircleColor("#4B89DC");


        // Opens FileActivity from the check-data page with no extras attached.
        mFile_Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, FileActivity.class));
            }
        });

        // When the countdown stops, the text switches to the same started label that the detail
        // response uses when the start time has already passed.
        yugaoTime.setOnStopRunListener(new TimerTextView.OnStopRunListener() {
            @Override
            public void stopRun() {
                yugaoTime.setText("投标已开始");
            }
        });
    }

    @Override
    public void bodymethod() {
        // Uses mNoteListView, so findViewByid must already have run or this throws.
        pdParentScroll.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mNoteListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        pdPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                //投资记录页锁定外层滚动
                if (position == 3) {
                    pdParentScroll.setScrollLock(true);
                } else {
                    pdParentScroll.setScrollLock(false);
                }

                // Each case sets that tab's background image, turns its own title white and the
                // other three list_green; for example, swiping to position 1 shows bg_pd_title2
                // with pdTitle2 white.
                switch (position) {
                    case 0:
                        pdDataLayout.setBackgroundResource(R.mipmap.bg_pd_title1);
                        pdTitle1.setTextColor(Color.WHITE);
                        pdTitle2.setTextColor(getResources().getColor(R.color.list_green));
                        pdTitle3.setTextColor(getResources().getColor(R.color.list_green));
                        pdTitle4.setTextColor(getResources().getColor(R.color.list_green));
                        break;
                    case 1:
                        pdDataLayout.setBackgroundResource(R.mipmap.bg_pd_title2);
                        pdTitle1.setTextColor(getResources().getColor(R.color.list_green));
                        pdTitle2.setTextColor(Color.WHITE);
                        pdTitle3.setTextColor(getResources().getColor(R.color.list_green));
                        pdTitle4.setTextColor(getResources().getColor(R.color.list_green));
                        break;
                    case 2:
                        pdDataLayout.setBackgroundResource(R.mipmap.bg_pd_title3);
                        pdTitle1.setTextColor(getResources().getColor(R.color.list_green));
                        pdTitle2.setTextColor(getResources().getColor(R.color.list_green));
                        pdTitle3.setTextColor(Color.WHITE);
                        pdTitle4.setTextColor(getResources().getColor(R.color.list_green));
                        break;
                    case 3:
                        pdDataLayout.setBackgroundResource(R.mipmap.bg_pd_title4);
                        pdTitle1.setTextColor(getResources().getColor(R.color.list_green));
                        pdTitle2.setTextColor(getResources().getColor(R.color.list_green));
                        pdTitle3.setTextColor(getResources().getColor(R.color.list_green));
                        pdTitle4.setTextColor(Color.WHITE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Upward distances arrive positive and downward ones negative. Moves between -200 and 200
        // change nothing: up 150 keeps the full header, up 250 collapses top and mid, shows
        // projectDataParent and swaps foot part 1 for part 2, and down 250 restores the full
        // layout.
        pdParentScroll.setOnScrollDirectionListener(new UserDefineScrollView.onScrollDirectionListener() {
            @Override
            public void onScrollUp(float distance) {
                if (distance >= 200) {
                    pdLayoutTop.setVisibility(View.GONE);
                    pdLayoutMid.setVisibility(View.GONE);
                    projectDataParent.setVisibility(View.VISIBLE);
                    pdFootPart1.setVisibility(View.GONE);
                    pdFootPart2.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onScrollDown(float distance) {
                if (distance <= -200) {
                    pdLayoutTop.setVisibility(View.VISIBLE);
                    pdLayoutMid.setVisibility(View.VISIBLE);
                    projectDataParent.setVisibility(View.GONE);
                    pdFootPart1.setVisibility(View.VISIBLE);
                    pdFootPart2.setVisibility(View.GONE);
                }
            }

            @Override
            public void OnScrolling(float distance) {

            }
        });
    }

    //时间戳
    long timeStemp;

    @Override
    protected void onStart() {
        super.onStart();

        // The launching Intent must carry the string extra "id"; if it has no extras at all,
        // getExtras() returns null and this line throws.
        id = getIntent().getExtras().getString("id");
        mPics.clear();

        // The three requests run concurrently and can finish in any order; only the detail request
        // shows a progress dialog. Because this runs in onStart, the data is fetched again every
        // time the activity becomes visible.
        _getDataFs("https://lending.example/appapi/borrow/lenddesc_index?boid=" + id);
        _getPorjectPic("https://lending.example/appapi/borrow/lendDesc_3?boid=" + id);
        _investNote("https://lending.example/appapi/borrow/investrecords?boid=" + id);
    }

    //判断状态
    long timeToStart = 0;

    @OnClick({R.id.pd_title1, R.id.pd_title2, R.id.pd_title3, R.id.pd_title4, R.id.btn_toubiao_now})
    public void onClick(View v) {
        // The title cases only move the pager; the new tab's styling comes from onPageSelected,
        // which reacts to setCurrentItem.
        switch (v.getId()) {
            case R.id.pd_title1:
                pdPager.setCurrentItem(0);
                break;
            case R.id.pd_title2:
                pdPager.setCurrentItem(1);
                break;
            case R.id.pd_title3:
                pdPager.setCurrentItem(2);
                break;
            case R.id.pd_title4:
                pdPager.setCurrentItem(3);
                break;
            case R.id.btn_toubiao_now:
                long currentStemp = new Date().getTime();
                long l = timeStemp - currentStemp;

                // A missing uid preference reads as "", and that is taken to mean the user is not
                // logged in, so the click goes to the login screen.
                if (PreferenceUtils.getPrefString(context,"uid","").equals("")){
                    Toast.makeText(context,"请先登录",Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(context, LoginUsernameActivity.class);
                    startActivity(intent);
                }else {
                    // When isCaninvest is false, a logged-in user's click does nothing except the
                    // debounce.
                    if (isCaninvest) {
                        Intent intent = new Intent(context, RequireActivity.class);
                        //传递id过去投资
                        intent.putExtra("boid", id);
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    /**
     * Starts true, so until the first detail response sets it, a logged-in user can already open
     * RequireActivity.
     */
    boolean isCaninvest = true;

    public void _getDataFs(String url) {
        // The dialog is closed on each path out: the error callback, the end of a successful parse
        // and the parse catch.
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
                    // The response must be a JSON object whose "list" member is an object; a
                    // missing key, a bad number or a null field anywhere below jumps to the outer
                    // catch, which shows the busy toast and leaves the remaining views unchanged.
                    JSONObject object = new JSONObject(response);
                    JSONObject detail = object.getJSONObject("list");
                    Gson gson = new Gson();

                    Type itemType = new TypeToken<ProjectDetailItem>() {
                    }.getType();

                    mItem = gson.fromJson(detail.toString(), itemType);

                    pdRate.setText(mItem.getLv());
                    //借款期限
                    projectDeadline.setText(mItem.getDay());

                    // Only buyamount gets an empty-string fallback; an empty totalamount throws.
                    // With total "10000" and buy "2500", pdMoneyYitou shows "7500.0元" and
                    // pdMoneyTotal shows "/10000.0元", since doubles print with ".0".
                    double total = Double.valueOf(mItem.getTotalamount());

                    String temp_buy = mItem.getBuyamount();
                    if (temp_buy.equals("")) {
                        temp_buy = "0.0";
                    }

                    double buy = Double.valueOf(temp_buy);
                    double result = total - buy;
                    mMoney_Use.setText(mItem.getPurpose());
                    mHuankuan_Content.setText(mItem.getAbility());
                    pdMoneyYitou.setText(result + "元");
                    //总金额

                    pdMoneyTotal.setText("/" + total + "元");
                    //标题
                    pdTitle.setText(mItem.getTitle());
                    //请求进度
                    progress = mItem.getProgress();
                    // Needs a plain integer string such as "45"; "45.5" throws and ends the parse
                    // at this point.
                    pdProgressbar.setProgress(Integer.valueOf(progress));

                    //服务器时间
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                    try {
                        Date date = simpleDateFormat.parse(mItem.getDate());
                        timeStemp = date.getTime();

                        long currentStemp = new Date().getTime();
                        timeToStart = timeStemp - currentStemp;

                        if (timeToStart <= 0) {
                            yugaoTime.setText("投标已开始");
                        }

                        // This runs after the started text, so when the start has passed and
                        // progress is "100" the ended label overwrites it.
                        if (timeToStart <= 0 && progress.equals("100")) {
                            yugaoTime.setText("投标已结束");
                        }

                        // Only a future start runs the timer; when the timer stops, the listener
                        // set in findViewByid replaces its text.
                        if (timeToStart > 0) {
                            List<Long> list = ToolUtils.getTimeResult(mItem.getDate());
                            long[] times = new long[4];
                            times[0] = list.get(0);//天
                            times[1] = list.get(1);//时
                            times[2] = list.get(2);//分
                            times[3] = list.get(3);//秒
                            yugaoTime.setTimes(times);
                            yugaoTime.beginRun();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    //标号
                    mBorrow_Number.setText(mItem.getBono());
                    // Drops everything from the first ".", so a value like "X.0" is shown as "X";
                    // with no "." indexOf gives -1, substring throws, and the catch shows the
                    // value as received.
                    try {
                        String fabiao_time = mItem.getBodate();
                        int index = fabiao_time.indexOf(".");
                        fabiao_time = fabiao_time.substring(0, index);
                        mFaBiao_Time.setText(fabiao_time);
                    }catch (Exception e){
                        mFaBiao_Time.setText(mItem.getBodate());
                    }
                    //关于借款人
                    mBorrow_People_Info.setText(mItem.getAboutme());
                    //抵押内容
                    diya_desc = mItem.getMortgage();

                    mDiya_Content.setText(diya_desc);

                    // Shows only the first character of the type; an empty type throws here and
                    // ends the parse.
                    String type = mItem.getType().substring(0,1);
                    noneText1.setText(type);

                    // Boolean.valueOf gives true only for "true", ignoring case. Any other status,
                    // null included, blocks investing and greys the button; "true" restores it.
                    isCaninvest = Boolean.valueOf(mItem.getStatus());

                    // The background follows the same flag that onClick checks, so the button
                    // looks disabled exactly when clicks are ignored.
                    if (!isCaninvest) {
                        btnToubiaoNow.setBackgroundResource(R.drawable.bg_btn_clance);
                    } else {
                        btnToubiaoNow.setBackgroundResource(R.drawable.bg_btn_charge);
                    }

                    mFengkong_Content.setText(mItem.getFengkong());

                    // Called after all the detail fields are applied and before the dialog closes.
                    reloadData();
                    ToolUtils.closeProgressDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "服务器忙，请稍后再试", Toast.LENGTH_SHORT).show();
                    ToolUtils.closeProgressDialog();
                }
            }
        });
    }

    //抵押描述
    String diya_desc;

    //详情的图片部分请求
    public void _getPorjectPic(String url){
        // Errors are ignored without any message. Each element of "pics" must carry a "pic"
        // string; if one fails partway, the entries already added remain in mPics.
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    JSONArray pics = object.getJSONArray("pics");
                    for (int i = 0; i < pics.length(); i++) {
                        JSONObject pic = pics.getJSONObject(i);
                        mPics.add(pic.getString("pic"));
                    }


                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Empty and public, so a subclass can override it to act right after the detail data has been
     * applied.
     */
    public void reloadData() {

    }

    //投资记录
    public void _investNote(String url){
        // On a true "return", the "list" array is parsed into InvestItem objects and replaces the
        // contents of mList; on false the server's "returninfo" text is shown as a toast. Network
        // errors and parse errors leave the current records unchanged.
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    boolean flag = object.getBoolean("return");
                    if (flag){
                        JSONArray array = object.getJSONArray("list");
                        Gson gson = new Gson();
                        Type lt = new TypeToken<ArrayList<InvestItem>>(){}.getType();
                        List<InvestItem> list = gson.fromJson(array.toString(),lt);
                        mList.clear();
                        mList.addAll(list);
                        mNoteAdapter.notifyDataSetChanged();
                    }else {
                        Toast.makeText(context,object.getString("returninfo"),Toast.LENGTH_SHORT).show();
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
}
