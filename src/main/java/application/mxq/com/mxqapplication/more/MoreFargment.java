/*
 * Builds a "more" menu screen out of six tappable rows plus a version label, and opens a different
 * screen for each row. initView looks up every row, shows the app's version name, and registers
 * the fragment itself as the one click listener. onClick then chooses the target screen by the
 * tapped view's id. Two rows open ActivityWeb and pass a title and a page address as extras, while
 * the other four start their activities with no extras.
 */
package application.mxq.com.mxqapplication.more;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.find.FeedBackActivity;
import application.mxq.com.mxqapplication.find.NewHelpCenterActivity;
import application.mxq.com.mxqapplication.utils.ToolUtils;

public class MoreFargment  extends Fragment implements View.OnClickListener {
    protected RelativeLayout mLayout_News;
    protected RelativeLayout mLayout_Newor_Guide;
    protected RelativeLayout mLayout_Help;
    protected RelativeLayout mLayout_Safe;
    protected RelativeLayout mLayout_Conn;
    protected RelativeLayout mLayout_Version_Info;
    protected TextView mVersion_Info_Label;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Needs the inflated fm_more layout; onCreateView calls it before returning the view, so the
     * listeners are in place before the screen is shown.
     */
    public void initView(View view) {
        mLayout_Newor_Guide=(RelativeLayout)view.findViewById(R.id.layout_newor_guide);
        mLayout_News = (RelativeLayout) view.findViewById(R.id.layout_lastest_news);
        mLayout_Help = (RelativeLayout) view.findViewById(R.id.layout_help_center);
        mLayout_Safe = (RelativeLayout) view.findViewById(R.id.layout_kown);
        mLayout_Conn = (RelativeLayout) view.findViewById(R.id.layout_conntect_us);
        mLayout_Version_Info = (RelativeLayout) view.findViewById(R.id.layout_version_info);
        mVersion_Info_Label=(TextView)view.findViewById(R.id.version_info_label);
        // Text is "版本号v" followed by the version name that ToolUtils reads for this context, for
        // example "版本号v1.2".
        mVersion_Info_Label.setText("版本号v"+ToolUtils.getversionCodeName(getContext()));
        mLayout_News.setOnClickListener(this);
        mLayout_Help.setOnClickListener(this);
        mLayout_Safe.setOnClickListener(this);
        mLayout_Conn.setOnClickListener(this);
        mLayout_Newor_Guide.setOnClickListener(this);
        mLayout_Version_Info.setOnClickListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fm_more, null);
        initView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onClick(View v) {
        // Ids that are not matched here do nothing; only the six rows registered in initView reach
        // this method.
        switch (v.getId()) {
            case R.id.layout_newor_guide:
                // ActivityWeb receives the page title under "title" and the page address under
                // "url".
                Intent intent2=new Intent(getActivity(),ActivityWeb.class);
                intent2.putExtra("title","新手指南");
                intent2.putExtra("url", "http://www.app-host.example/html/app/xinshouzhin.html");
                startActivity(intent2);
                break;
            case R.id.layout_kown:
                String url="https://www.app-host.example/html/app/1.html";
                Intent intent=new Intent(getActivity(),ActivityWeb.class);
                intent.putExtra("title","安全保障");
                intent.putExtra("url",url);
                startActivity(intent);
                break;
            case R.id.layout_lastest_news:
                startActivity(new Intent(getContext(), LastedAcActivity.class));
                break;
            case R.id.layout_conntect_us:
                startActivity(new Intent(getContext(), ConnActivity.class));
                break;
            case R.id.layout_help_center:
                startActivity(new Intent(getContext(), NewHelpCenterActivity.class));
                break;
            case R.id.layout_version_info:
                // The version-info row opens FeedBackActivity, not a version screen.
                startActivity(new Intent(getContext(), FeedBackActivity.class));
                break;

        }
    }
}
