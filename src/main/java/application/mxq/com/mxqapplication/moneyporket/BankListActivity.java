/*
 * Lets the user pick a bank from the fixed list in Constant.BankList and opens
 * WanshanBankCardActivity with the chosen bank's mark and name. The same list feeds both the
 * adapter and the click handler, so positions line up only while the adapter shows that list
 * unfiltered and in order.
 */
package application.mxq.com.mxqapplication.moneyporket;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.base.BaseActivity;
import application.mxq.com.mxqapplication.moneyporket.adapter.BankAdapter;
import application.mxq.com.mxqapplication.setting.Constant;

import butterknife.Bind;
import butterknife.ButterKnife;

/**
 * 银行卡的页面
 */
public class BankListActivity extends BaseActivity {

    public static Activity BLAc;
    @Bind(R.id.common_listview)
    ListView commonListview;
    /**
     *  context
     */
    protected Context context = this;
    /**
     * list的视图
     */
    protected BankAdapter mAdapter;
    @Override
    public void setContentView() {
        setContentView(R.layout.activity_common_listview);
        //初始化注解的
        ButterKnife.bind(this);
        // Publishes this instance through the static BLAc field, replacing whatever instance was
        // stored before.
        BLAc=this;
    }

    @Override
    public void findViewByid() {
        initHead2("选择银行");

    }

    @Override
    public void bodymethod() {

        //初始化适配器
        mAdapter=new BankAdapter(context, Constant.BankList);
        commonListview.setAdapter(mAdapter);
        //注册监听的
        commonListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //开启新的activity
                Intent intent=new Intent(context, WanshanBankCardActivity.class);
                // The bank mark travels as "bank_id". This screen does not finish, so it stays
                // underneath the started one.
                intent.putExtra("bank_id",Constant.BankList.get(position).getBank_mark());
                intent.putExtra("bank_name",Constant.BankList.get(position).getBank_name());
                startActivity(intent);
            }
        });

    }


}
