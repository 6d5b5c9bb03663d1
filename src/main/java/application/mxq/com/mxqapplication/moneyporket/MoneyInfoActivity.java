/*
 * Lists the user's fund records, filtered by a type the user picks from a dialog. bodymethod
 * attaches InfoAdapter to the shared mList and loads the "all" type. When a type is picked through
 * the header's 筛选 button, the list is cleared and reloaded with the matching code. _getMoneyInfo
 * fetches the records asynchronously, decodes the info array with Gson, and replaces mList's
 * contents before notifying the adapter.
 */
package application.mxq.com.mxqapplication.moneyporket;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.base.BaseActivity;
import application.mxq.com.mxqapplication.moneyporket.adapter.InfoAdapter;
import application.mxq.com.mxqapplication.moneyporket.data.MoneyInfoItem;
import application.mxq.com.mxqapplication.utils.OkHttpClientManager;
import application.mxq.com.mxqapplication.utils.PreferenceUtils;
import application.mxq.com.mxqapplication.utils.ToolUtils;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MoneyInfoActivity extends BaseActivity {

    protected Context context = this;
    @Bind(R.id.common_listview)
    ListView commonListview;

    protected InfoAdapter mAdapter;
    protected List<MoneyInfoItem> mList = new ArrayList<>();

    /**
     * types and type_codes are parallel arrays: the dialog shows types, and its which index
     * selects the code at the same position. Both must keep the same order and length; picking 回款
     * at index 2 sends hk.
     */
    String[] types = {"充值","提现", "回款","投资", "奖励", "全部"};
    String[] type_codes={"cz","tx","hk","tz","jl","all"};

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_common_listview);
        ButterKnife.bind(this);
    }

    @Override
    public void findViewByid() {
        initHead3(
                "资金明细",
                "筛选",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(context)
                                .setItems(types, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        String type=type_codes[which];
                                        // The previous filter's rows are cleared while the new ones load.
                                        mList.clear();
                                        mAdapter.notifyDataSetChanged();
                                        _getMoneyInfo(type);
                                    }
                                })
                                .show();
                    }
                }

        );
    }

    @Override
    public void bodymethod() {
        mAdapter = new InfoAdapter(context,mList);
        commonListview.setAdapter(mAdapter);
        // The first load uses all, the last entry of type_codes, so nothing is filtered out.
        _getMoneyInfo("all");
    }

    /**
     * 获取资金明细
     */
    public void _getMoneyInfo(String type) {
        ToolUtils.showProgressDialog(context);
        String uid = PreferenceUtils.getPrefString(context, "uid", "");
        String url = "https://www.lender.example/appapi/user/funds?uid=" + uid + "&type=" + type;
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
                    // A false return shows the server's returninfo text and leaves mList with its
                    // current contents.
                    boolean flag=object.getBoolean("return");
                    ToolUtils.closeProgressDialog();
                    if (flag){
                        String array=object.getJSONArray("info").toString();
                        Gson gson=new Gson();
                        // The anonymous TypeToken subclass keeps the ArrayList<MoneyInfoItem>
                        // element type, which Gson needs in order to build MoneyInfoItem objects
                        // rather than generic maps.
                        Type listType=new TypeToken<ArrayList<MoneyInfoItem>>(){}.getType();
                        List<MoneyInfoItem> list=gson.fromJson(array,listType);
                        // Cleared here too, so two filters picked quickly do not add up.
                        mList.clear();
                        mList.addAll(list);
                        mAdapter.notifyDataSetChanged();
                    }else {
                        Toast.makeText(context,object.getString("returninfo"),Toast.LENGTH_SHORT).show();
                    }

                    ToolUtils.closeProgressDialog();
                } catch (Exception e) {
                    // A missing return key, an info value that is not an array, or a Gson error
                    // ends here, before mList is touched.
                    e.printStackTrace();
                    Toast.makeText(context, "服务器返回数据异常，解析数据失败", Toast.LENGTH_SHORT).show();
                    ToolUtils.closeProgressDialog();
                }
            }
        });
    }

}
