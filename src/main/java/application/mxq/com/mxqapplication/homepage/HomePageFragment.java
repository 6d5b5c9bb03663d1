/*
 * Home screen fragment that shows one featured item (rate, total amount, days, progress, minimum
 * amount), a banner pager with dot indicators, site totals, and a pull-down header. onCreateView
 * calls initView, which binds the views, builds the hidden header and its arrow animations and
 * attaches the touch and page listeners. onStart then clears the banner state and calls
 * _getDataFs, whose response fills the text views, stores boid and biaoType for the invest button
 * and adds one banner page and one dot per picture. Pulling the scroll view down reveals the
 * header; a long enough pull plays the arrow flip, whose end calls onRefresh to hide the header
 * again.
 */
package application.mxq.com.mxqapplication.homepage;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.adapter.MyPagerAdapter;
import application.mxq.com.mxqapplication.borrow.JKDetailActivity;
import application.mxq.com.mxqapplication.borrow.NeworProjectActivity;
import application.mxq.com.mxqapplication.borrow.ProjectDetailActivity;
import application.mxq.com.mxqapplication.find.NewInvitedActivity;
import application.mxq.com.mxqapplication.loginandregister.LoginUsernameActivity;
import application.mxq.com.mxqapplication.more.ActivityWeb;
import application.mxq.com.mxqapplication.more.LastedAcActivity;
import application.mxq.com.mxqapplication.utils.ImageUtils;
import application.mxq.com.mxqapplication.utils.OkHttpClientManager;
import application.mxq.com.mxqapplication.utils.PreferenceUtils;
import application.mxq.com.mxqapplication.widget.ProgressBarView1;

import com.ant.liao.GifView;
import com.squareup.okhttp.Request;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One onClick serves the three entry layouts, the speaker icon and the invest button, choosing the
 * target screen by view id.
 */
public class HomePageFragment extends Fragment implements View.OnClickListener{
    protected ViewPager mPager;//页卡内容
    protected LinearLayout mParentView;//最外层view
    protected LinearLayout mLayout_Point;
    protected TextView mMain_Title;
    protected TextView mTotal_Money;
    protected TextView mRate;
    protected TextView mDays;
    private TextView mTotal_Deal_Money;
    protected ArrayList<View> mPicViewList = new ArrayList<>();
    /**
     * Maps page index to its dot; onPageSelected looks up every index from 0 to
     * mPicViewList.size()-1, so each banner page needs a matching entry here.
     */
    protected HashMap<Integer,ImageView> mImageMap = new HashMap<>();
    protected MyPagerAdapter mPagerAdapter;
    private String uid ="";
    protected Button mBtn_Invest;
    protected TextView mTop_Title;
    protected LinearLayout mLayout_main_title;
    protected ProgressBarView1 mPbv;
    protected LinearLayout globleLayout;
    private RelativeLayout mLayout_Fuli;
    private RelativeLayout mLayout_Safe_Protected,mLayout_Invited_Gift;
    public boolean lock = false;
    int progress = 0;
    /**
     * boid and biaoType come from the last successful response; biaoType stays 0 until then, and
     * in onClick 0 means the invest button opens nothing.
     */
    String boid = "";
    int biaoType = 0;
    protected ScrollView mScrollView;
    private TextView mStart_Invest_Money;
    protected View header ;
    protected int temp_count = 0;
    /**
     * Measured once in initView; the header is hidden by a top padding of minus this height.
     */
    private int headerHeight ;
    private ImageView mLaba;
    private ImageView  arrow_img;
    private RotateAnimation animation ;
    private RotateAnimation animation_up ;
    private TextView mTotal_EARM_Money;
    private TextView mMian_None_Text;
    /**
     * Current top padding of the header: -headerHeight when hidden, rising toward and past 0 as
     * the user pulls.
     */
    private int lastHeaderPadding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Must run before onStart, because onStart uses mPagerAdapter and mLayout_Point, which are set
     * here.
     */
    public void initView(View view) {
        mMain_Title = (TextView) view.findViewById(R.id.main_biao_title);
        mRate = (TextView) view.findViewById(R.id.main_year_rate);
        mDays = (TextView) view.findViewById(R.id.main_deadline);
        mTotal_Money = (TextView) view.findViewById(R.id.main_total_money);
        mTop_Title = (TextView) view.findViewById(R.id.main_top_title);
        mLayout_Point = (LinearLayout) view.findViewById(R.id.layout_point_parent);
        mBtn_Invest = (Button) view.findViewById(R.id.btn_investment);
        mLayout_main_title = (LinearLayout) view.findViewById(R.id.layout_top_title);
        mParentView =  (LinearLayout) view.findViewById(R.id.view_parent);
        mPbv = (ProgressBarView1) view.findViewById(R.id.pbv);
        // The progress bar starts at 0 of 100 with dragging off, and stays there until a response
        // sets the real value.
        mPbv.setMax(100);
        mPbv.setDraggingEnabled(false);
        mPbv.setProgressSync(0f);
        mPbv.setProcess_str("0");
        mPbv.postInvalidate();
        globleLayout = (LinearLayout) view.findViewById(R.id.globleLayout);
        // The header is inflated separately and inserted at index 0 of globleLayout below, so it
        // sits above the content and is pushed out of view by negative padding.
        header = View.inflate(getContext(), R.layout.item_main_refesh, null);
        arrow_img = (ImageView) header.findViewById(R.id.animation_img);
        mLayout_Fuli = (RelativeLayout) view.findViewById(R.id.layout_xinshou_fuli);
        mLayout_Safe_Protected = (RelativeLayout) view.findViewById(R.id.layout_safe_protect);
        mLayout_Invited_Gift = (RelativeLayout) view.findViewById(R.id.layout_invite_gift);
        mTotal_Deal_Money = (TextView) view.findViewById(R.id.comany_total_deal_money);
        mTotal_EARM_Money = (TextView) view.findViewById(R.id.comany_total_earn_money);
        mMian_None_Text = (TextView) view.findViewById(R.id.main_none_text01);
        mStart_Invest_Money = (TextView) view.findViewById(R.id.start_invest_money);
        mLaba = (ImageView) view.findViewById(R.id.news_laba);
        mLayout_Fuli.setOnClickListener(this);
        mLayout_Safe_Protected.setOnClickListener(this);
        mLayout_Invited_Gift.setOnClickListener(this);
        mLaba.setOnClickListener(this);
        // Pivot for both rotations is half the arrow's declared layout width and height, read from
        // its layout params because the arrow has not been measured yet.
        int distance_width = arrow_img.getLayoutParams().width/2;
        int distance_height = arrow_img.getLayoutParams().height/2;
        // Flips the arrow from 0 to 180 degrees in 500 ms; setFillAfter keeps it flipped until
        // animation_up turns it back.
        animation = new RotateAnimation(0, 180, distance_width, distance_height);
        animation.setDuration(500);
        animation.setFillAfter(true);
        animation_up = new RotateAnimation(180,0,distance_width, distance_height);
        animation_up.setDuration(500);
        animation_up.setFillAfter(true);
        // The end of this flip is what calls onRefresh, so the refresh starts about 500 ms after
        // the finger is lifted.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                onRefresh();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        ((GifView)header.findViewById(R.id.gifview)).setGifImage(R.mipmap.gf_mxq);
        // The header has to be measured by hand before layout to know its height; for example, a
        // 120 px header gets padding -120, which hides it fully.
        measureView(header);
        headerHeight = header.getMeasuredHeight();
        lastHeaderPadding=-1*headerHeight;
        header.setPadding(0,lastHeaderPadding ,0,0);
        header.invalidate();
        globleLayout.addView(header, 0);
        mBtn_Invest.setOnClickListener(this);
        // The listener is attached, but clicks are blocked until _getDataFs receives a successful
        // response and makes the button clickable.
        mBtn_Invest.setClickable(false);
        mLayout_main_title.setOnClickListener(this);
        mPager = (ViewPager) view.findViewById(R.id.home_pager);
        mScrollView = (ScrollView) view.findViewById(R.id.scrollview);
        mPagerAdapter = new MyPagerAdapter(mPicViewList);
        mPager.setAdapter(mPagerAdapter);
        // Returns false, so the ScrollView still handles scrolling; this listener only moves the
        // header's padding.
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            private int beginY;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch(event.getAction()){
                    case MotionEvent.ACTION_DOWN://按下
                        // Adds 1.5 times the current scroll offset to the touch Y, so a scrolled
                        // list needs a longer drag before the pull counts. For example, a touch at
                        // 300 with scrollY 100 gives beginY 450; at scrollY 0 it is just the touch
                        // Y.
                        beginY=(int) ((int)event.getY()+mScrollView.getScrollY()*1.5);
                        break;
                    case MotionEvent.ACTION_MOVE://移动,下拉刷新


                        // Only downward movement shows the header, at half the finger travel. With
                        // headerHeight 120, a 100 px drag gives interval 50 and padding -70, so 50
                        // px of the header shows.
                        int interval=(int) (event.getY()-beginY);
                        if(interval>0){
                            interval/=2;//增幅按照1/2
                            lastHeaderPadding=-1*headerHeight+interval;
                            header.setPadding(0,lastHeaderPadding ,0,0);
                        }
                        break;
                    case MotionEvent.ACTION_UP://抬起
                        // On release, half the drag must exceed headerHeight, a drag over 240 px
                        // for a 120 px header, to start the flip; the header then stays where it
                        // was pulled until onRefresh resets it.
                        int interval2=(int) (event.getY()-beginY);
                        if(interval2>0){
                            interval2/=2;//增幅按照1/2
                            if(interval2>headerHeight){
                                    arrow_img.setAnimation(animation);
                                    arrow_img.startAnimation(animation);
                            }else{
                                // A pull too short for refresh snaps the header back to hidden.
                                lastHeaderPadding=-1*headerHeight;
                                header.setPadding(0,lastHeaderPadding,0 ,0);
                                header.invalidate();
                            }
                        }else{
                            lastHeaderPadding=-1*headerHeight;
                            header.setPadding(0,lastHeaderPadding,0 ,0);
                        }

                    // ACTION_UP has no break and continues here, where the only statement is a
                    // break.
                    default:
                        break;
                }
                return false;
            }
        });


        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                // Marks only the selected page's dot orange and all other dots gray.
                for(int i=0;i<mPicViewList.size();i++){
                    if(i==position) {
                        mImageMap.get(i).setImageResource(R.mipmap.ic_guide_mark_orange);
                    }else{
                        mImageMap.get(i).setImageResource(R.mipmap.ic_guide_mark_gray);
                    }
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }
    /**
     * Sleeps 500 ms on a background thread, then on the main thread hides the header and plays the
     * reverse arrow rotation; it requests no data itself.
     */
    private void onRefresh(){
        new AsyncTask<Void, Void, Void>(){
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    //模拟延迟加载
                    Thread.sleep(500);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            // onPostExecute runs on the main thread, which is why the header and arrow views can
            // be changed here.
            protected void onPostExecute(Void result) {
                lastHeaderPadding=-1*headerHeight;
                header.setPadding(0,lastHeaderPadding,0 ,0);
                header.invalidate();
                arrow_img.setAnimation(animation_up);
                arrow_img.startAnimation(animation_up);
            };
        }.execute();

    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout params from the XML are not applied
        // against a container.
        View view = inflater.inflate(R.layout.fm_homepage,null);
        initView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Clears banner views and dots before every fetch so returning to the fragment does not
        // stack a second set of pages; mImageMap keeps its entries and is overwritten by index.
        mPicViewList.clear();
        mPagerAdapter.notifyDataSetChanged();
        mLayout_Point.removeAllViews();
        // uid is read from preferences and is empty when not logged in; it is sent as a query
        // parameter either way.
        uid = PreferenceUtils.getPrefString(getContext(), "uid","");
        _getDataFs("https://www.lending-app.example/appapi/public/index?uid=" + uid);
    }


    /**
     * The first string is the image to load, with a default picture as placeholder; the second is
     * the link the image opens when tapped.
     */
    public View getPicture(Context context, String url, String path) {
        ImageView img = new ImageView(context);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        img.setLayoutParams(lp);
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageUtils.setImageFormUri(url, img, R.mipmap.ic_default_pic);
        img.setOnClickListener(new ImageListener(path,img));
        return img;
    }
    /**
     * The url field holds the link target passed as path to getPicture, not the image address.
     */
    public class ImageListener implements View.OnClickListener {
        String url;
        ImageView image;
        public ImageListener(String url, ImageView image){
            this.url = url;
            this.image = image;
        }

        @Override
        public void onClick(View v) {
            // An empty link makes the banner do nothing on tap.
            if (!TextUtils.isEmpty(url)) {
                // Links containing this prefix need a login: the stored uid is appended to the
                // link, and with no uid a prompt is shown and the login screen is opened instead.
                // Any other link opens unchanged.
                if (url.contains("http://www.lending-app.example/wap/cs/index.aspx?uid=")) {
                   String uid = PreferenceUtils.getPrefString(getContext(), "uid", "");
                    if (uid.equals("")) {
                        Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
                        getContext().startActivity(new Intent(getContext(), LoginUsernameActivity.class));
                    } else {
                       Intent intent = new Intent(getActivity(), ActivityWeb.class);
                       intent.putExtra("title", "资讯");
                       intent.putExtra("url", url+uid);
                       startActivity(intent);
                    }
                }else{
                    Intent intent = new Intent(getActivity(),ActivityWeb.class);
                    intent.putExtra("title","资讯");
                    intent.putExtra("url", url);
                    startActivity(intent);
                }

            }

        }
    }
    /**
     * Any exception while parsing, such as a missing key, is printed and ends parsing at that
     * point, so fields already set keep their new values. If "return" is false, a toast shows
     * "returninfo" and the banners are still built from "pics".
     */
    public void _getDataFs(String url){
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>(){
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(getContext(), "服务器忙，请稍后再试", Toast.LENGTH_SHORT).show();
               }
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    boolean flag = object.getBoolean("return");
                    if(flag){
                        JSONObject biao =  object.getJSONObject("list");
                        // One decimal place with at least one integer digit, so a rate of 8 shows
                        // as "8.0".
                        DecimalFormat df=new DecimalFormat("######0.0");
                        Double lv = biao.getDouble("lv");
                        mRate.setText(df.format(lv));
                        Double total_money =  biao.getDouble("totalamount");
                        // Converts to units of 10,000 by integer truncation: 2,580,000 gives 258
                        // and 15,000 gives 1.
                        int money = (int) (total_money/10000);
                        mTotal_Money.setText(money + "万元");
                        mDays.setText(biao.getString("day"));
                        boid = biao.getString("boid");
                        int type = biao.getInt("type");
                        biaoType = type;
                        mStart_Invest_Money.setText(biao.getString("touamount") + "元");
                        // Types 1, 2 and 3 each set the title prefix and the label; any other type
                        // leaves the previous title and label text but is still stored in
                        // biaoType.
                        if(type==1){
                            mMain_Title.setText(biao.getString("title"));
                            mMian_None_Text.setText("体验金可投");
                        }else if(type == 2){
                            mMain_Title.setText("【抵押标】"+biao.getString("title"));
                            mMian_None_Text.setText("起投金额");
                        }else if(type ==3){
                            mMain_Title.setText("【驾考宝】"+biao.getString("title"));
                            mMian_None_Text.setText("起投金额");
                        }
                        mTotal_Deal_Money.setText("￥"+biao.getString("chengjiao"));
                        mTotal_EARM_Money.setText("￥" + biao.getString("shouyi"));
                        mBtn_Invest.setClickable(true);
                        // This local progress hides the field of the same name; the int is passed
                        // to the bar as a float and as its text label.
                        int progress =  biao.getInt("progress");
                        mPbv.setProgressSync(Float.valueOf(progress + ""));
                        mPbv.setProcess_str(progress+"");
                        mPbv.invalidate();
                        mPbv.measure(mPbv.getMeasuredWidth(),mPbv.getMeasuredHeight());
                    }else{
                        Toast.makeText(getContext(), object.getString("returninfo"),Toast.LENGTH_SHORT).show();
                    }
                    JSONArray array =  object.getJSONArray("pics");
                    // Each entry in "pics" adds one page and one dot whose view id and map key are
                    // its index; getImageView makes dot 0 orange.
                    for(int i=0;i<array.length();i++){
                        JSONObject ret =  array.getJSONObject(i);
                        mPicViewList.add(getPicture( getContext(), ret.getString("pic"), ret.getString("url")));
                        ImageView image = getImageView(i);
                        mLayout_Point.addView(image);
                        mImageMap.put(i,image);
                    }
                    // The adapter is notified once, after all pages are added.
                    mPagerAdapter.notifyDataSetChanged();
                }catch ( Exception e){
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * The dot has a 5 px left margin and its view id set to the page index; index 0 starts orange
     * to match the first page shown.
     */
    public ImageView getImageView(int id){
        ImageView point = new ImageView(getActivity());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(5, 0,0, 0);
        point.setLayoutParams(layoutParams);
        point.setId(id);
        if(id==0){
            point.setImageResource(R.mipmap.ic_guide_mark_orange);
        }else{
            point.setImageResource(R.mipmap.ic_guide_mark_gray);
        }
        return point;
    }

    @Override
    public void onClick(View v) {
        Intent intent ;
        switch (v.getId()){
            case R.id.news_laba:
                intent = new Intent(getContext(), LastedAcActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_xinshou_fuli:
                intent = new Intent(getActivity(),ActivityWeb.class);
                intent.putExtra("title","新手指南");
                intent.putExtra("url", "http://www.lending-app.example/html/app/xinshouzhin.html");
                startActivity(intent);
                break;
            case R.id.layout_safe_protect:
                String url = "https://www.lending-app.example/html/app/1.html";
                intent = new Intent(getActivity(),ActivityWeb.class);
                intent.putExtra("title","安全保障");
                intent.putExtra("url", url);
                startActivity(intent);
                break;
            case R.id.layout_invite_gift:
                startActivity(new Intent(getContext(), NewInvitedActivity.class));
                break;
            case R.id.btn_investment:
                    // Type 0 does nothing, type 1 opens its screen with no extras, and types 2 and
                    // 3 pass boid as "id"; any other value also does nothing.
                    if(biaoType==0){
                    }else if(biaoType==1) {
                        intent = new Intent(getContext(), NeworProjectActivity.class);
                        startActivity(intent);

                    }else if(biaoType ==2){
                        intent = new Intent(getContext(), ProjectDetailActivity.class);
                        intent.putExtra("id",boid);
                        startActivity(intent);
                    }else if(biaoType==3){
                        intent = new Intent(getContext(),JKDetailActivity.class);
                        intent.putExtra("id",boid);
                        startActivity(intent);
                    }
                break;
        }
    }


    // 通知父布局，占用的宽，高；
    private void measureView(View child) {
        // Measures a view before it has a parent; a missing LayoutParams defaults to match width
        // and wrap height. If measuring throws a NullPointerException, the header is set to GONE
        // and the error is logged.
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // A zero parent spec means unspecified with size 0, so a fixed p.width is used exactly and
        // match or wrap widths let the child pick its own.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0,0 + 0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        // A positive declared height is measured exactly; 0 or the match/wrap constants fall back
        // to unspecified, so the header reports its natural height.
        if (lpHeight > 0) {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(lpHeight,
                    View.MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
        }
        try {
            child.measure(childWidthSpec, childHeightSpec);
        }catch (NullPointerException e){
             header.setVisibility(View.GONE);
             Log.e("NullPointerException","空指针");
        }
    }
}
