/*
 * Loan variant of ProjectDetailActivity that reuses its pages and relabels them. After the
 * parent's bodymethod it looks up extra views inside the inherited mView1, mView2 and mView3,
 * renames headings, hides the collateral-related sections and points the file layout at a web
 * page. reloadData adds the repayment and risk-control text after the parent's reload.
 */
package application.mxq.com.mxqapplication.borrow;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.more.ActivityWeb;

public class JKDetailActivity extends ProjectDetailActivity {
    TextView mJK_Name_Label;
    LinearLayout mLayout_Money_Purpose;
    TextView mFK_Content;
    TextView mHK_Name_Label;

    LinearLayout mLayout_diyawu_zhengjian;

    TextView mDY_Name_Label;
    TextView mFK_Label;
    TextView mJK_Data;
    LinearLayout mLayotu_MP;
    LinearLayout mLayout_Earn_Name;
    LinearLayout mLayout_Address_Name;


    TextView mMoney_Protected_Tip;

    @Override
    public void bodymethod() {
        // The parent runs first; every lookup below reads mView1, mView2, mView3 or other
        // inherited fields, so it cannot move ahead of this call.
        super.bodymethod();

        mJK_Name_Label = (TextView) mView1.findViewById(R.id.jk_name_label);
        mLayout_Money_Purpose = (LinearLayout) mView1.findViewById(R.id.layout_money_purpose);

        mDY_Name_Label = (TextView) mView2.findViewById(R.id.diya_name_label);
        mHK_Name_Label = (TextView) mView2.findViewById(R.id.hk_name_label);

        mLayout_Earn_Name = (LinearLayout) mView3.findViewById(R.id.layout_earn_name);
        mLayout_Address_Name = (LinearLayout) mView3.findViewById(R.id.layout_address_name);


        // Unlike the other lookups, this one searches the activity's own layout, not one of the
        // page views.
        mMoney_Protected_Tip = (TextView) findViewById(R.id.money_protected_tip);
        mLayotu_MP = (LinearLayout) mView2.findViewById(R.id.none_diya_layout);
        mFK_Label = (TextView) mView2.findViewById(R.id.none_yijian_text);

        mFK_Content = (TextView) mView2.findViewById(R.id.fengkong_yijian_content);
        mJK_Data = (TextView) mView3.findViewById(R.id.none_chakan_label);

        mLayout_diyawu_zhengjian = (LinearLayout) mView3.findViewById(R.id.layout_diyawu_zhengjian);




        // The leading spaces are part of the label text and indent it on screen.
        mJK_Name_Label.setText("   产品介绍");
        mHK_Name_Label.setText("还款保障");
        mFK_Label.setText("风控措施");

        mJK_Data.setText("查看借款人信息");

        mDY_Name_Label.setVisibility(View.GONE);
        mDiya_Content.setVisibility(View.GONE);
        mLayout_Earn_Name.setVisibility(View.GONE);
        mLayout_Address_Name.setVisibility(View.GONE);
        mLayotu_MP.setVisibility(View.GONE);
        mLayout_Money_Purpose.setVisibility(View.GONE);
        mMoney_Protected_Tip.setText(getResources().getString(R.string.money_protected_tip));
        mProtected_Label.setText("多重保障方式");
        // INVISIBLE, unlike the GONE used above, keeps this section's space in the layout.
        mLayout_diyawu_zhengjian.setVisibility(View.INVISIBLE);


        // Replaces any listener already set on mFile_Layout. mItem.getAbility() is read at click
        // time, so the page opened uses whatever item is loaded at that moment.
        mFile_Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ActivityWeb.class);
                intent.putExtra("title", "项目资料");
                intent.putExtra("url", mItem.getAbility());
                startActivity(intent);
            }
        });
    }

    @Override
    public void reloadData() {
        // Runs after the parent's reload so mItem holds the current data; mortgage text fills the
        // repayment field and fengkong the risk-control field.
        super.reloadData();
        mHuankuan_Content.setText(mItem.getMortgage());
        mFK_Content.setText(mItem.getFengkong());
    }
}
