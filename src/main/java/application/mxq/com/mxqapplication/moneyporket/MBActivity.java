/*
 * Shows the repayment rows of one investment, which arrives in the launching Intent as a LicaiItem
 * under "item" plus a date string under "invest_time". bodymethod swaps mItem for that item and
 * copies its mbList into mList, the list MBAdapter shows. The header's 合同 button and the date
 * label read mItem only when tapped, so they see the item bodymethod loaded. Each of them opens
 * another screen chosen from fields of that item.
 */
package application.mxq.com.mxqapplication.moneyporket;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.base.BaseActivity;
import application.mxq.com.mxqapplication.borrow.JKDetailActivity;
import application.mxq.com.mxqapplication.borrow.NeworProjectActivity;
import application.mxq.com.mxqapplication.borrow.ProjectDetailActivity;
import application.mxq.com.mxqapplication.moneyporket.adapter.MBAdapter;
import application.mxq.com.mxqapplication.moneyporket.data.LicaiItem;
import application.mxq.com.mxqapplication.moneyporket.data.MBItem;
import application.mxq.com.mxqapplication.more.ActivityWeb;
import application.mxq.com.mxqapplication.utils.PreferenceUtils;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class MBActivity extends BaseActivity {

    /**
     * Held so the anonymous click listeners below can pass the activity as a Context.
     */
    protected Context context = this;

    @Bind(R.id.mb_number)
    TextView mbNumber;
    @Bind(R.id.mb_invest_time)
    TextView mbInvestTime;
    @Bind(R.id.mb_listview)
    ListView mbListview;

    protected MBAdapter mAdapter;
    /**
     * The list handed to MBAdapter; bodymethod fills it after the adapter is attached to the
     * ListView.
     */
    protected List<MBItem> mList = new ArrayList<>();
    /**
     * Starts as an empty LicaiItem and is replaced in bodymethod by the item carried in the
     * Intent.
     */
    public LicaiItem mItem = new LicaiItem();

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_moneyback_detail);
        // Binding straight after the layout is set fills mbNumber, mbInvestTime and mbListview
        // before any code below touches them.
        ButterKnife.bind(this);
    }

    @Override
    public void findViewByid() {
        initHead3("回款明细", "合同", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,ActivityWeb.class);
                // A title whose first character is 驾 opens ActivityWeb keyed by invest id
                // and the stored uid; any other title opens the contract PDF in ActivityWeb.
                if (mItem.getTitle().substring(0,1).equals("驾")){
                    intent = new Intent(context, ActivityWeb.class);
                    intent.putExtra("title", "合同");
                    // The contract address is built from the invest id and the uid saved in
                    // preferences, which is an empty string when none is stored.
                    intent.putExtra("url", "http://jkb.lender.example/qgforapp/a/app/jklb?gmjlId=" + mItem.getInvestid() + "&userId=" + PreferenceUtils.getPrefString(context, "uid", ""));
                }else {
                    intent.putExtra("title", "合同");
                    intent.putExtra("url", "http://pdf.lender.example/pdfjsmin/web/viewer.html?file=http://pdf.lender.example/appapi/user/invest/pactpdf/" + mItem.getInvestid());
                }
                startActivity(intent);
            }
        });
    }

    @Override
    public void bodymethod() {
        // The adapter is attached before any data is present, so the rows appear through
        // notifyDataSetChanged once mbList has been copied in.
        mAdapter = new MBAdapter(context, mList);
        mbListview.setAdapter(mAdapter);
        // A launching Intent without extras, or without a LicaiItem under "item", fails at this
        // line.
        mItem = (LicaiItem) getIntent().getExtras().getSerializable("item");
        mList.addAll(mItem.mbList);
        mAdapter.notifyDataSetChanged();
        String inid = mItem.getInid();
        // For an inid of "123" the label reads 借款编号123.
        mbNumber.setText("借款编号" + inid);
        String date = getIntent().getExtras().getString("invest_time");
        mbInvestTime.setText(date + "投资");
        mbInvestTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //按项目类型跳转：驾考宝、体验金、普通项目
                if (mItem.getBotype().equals("jiakaobao")) {
                    Intent intent = new Intent(context, JKDetailActivity.class);
                    intent.putExtra("id", mItem.getBoid());
                    startActivity(intent);
                } else if (mItem.getBotype().equals("tiyan")) {
                    Intent intent = new Intent(context, NeworProjectActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(context, ProjectDetailActivity.class);
                    intent.putExtra("id", mItem.getBoid());
                    startActivity(intent);
                }
            }
        });
    }
}
