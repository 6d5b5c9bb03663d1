/*
 * Lets the user set the reserved amount and the start and end of the loan term for automatic
 * bidding, then saves the setting. bodymethod prefills the amount from the save_money extra, and
 * the two picker rows write start_time and end_time along with their labels. The save button
 * checks the term order and a non-empty amount before autoSetting sends a signed update request.
 * On a true return a dialog shows the new ranking, and its button opens AutoOpenedActivity and
 * finishes this screen.
 */
package application.mxq.com.mxqapplication.moneyporket.auto;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.base.BaseActivity;
import application.mxq.com.mxqapplication.utils.CommSubmitFileUtils;
import application.mxq.com.mxqapplication.utils.MyDialog;
import application.mxq.com.mxqapplication.utils.PreferenceUtils;
import application.mxq.com.mxqapplication.utils.ToolUtils;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.sample.drawpassword.util.Md5Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 设置自动投标
 */
public class AutoSettingActivity extends BaseActivity {
    @Bind(R.id.auto_save_money_input)
    EditText autoSaveMoneyInput;
    @Bind(R.id.auto_deadline_text)
    TextView autoDeadlineText;
    @Bind(R.id.layout_auto_set_deadline)
    RelativeLayout layoutAutoSetDeadline;
    @Bind(R.id.btn_save_auto_setting)
    Button btnSaveAutoSetting;
    @Bind(R.id.layout_auto_set_kind)
    RelativeLayout layoutKind;
    @Bind(R.id.auto_kind_text)
    TextView autoKindText;
    @Bind(R.id.layout_auto_start)
    LinearLayout mLayout_Auto_Start;
    @Bind(R.id.layout_auto_deadline)
    LinearLayout mLayout_Auto_DeadLine;
    @Bind(R.id.start_text)
    TextView mStartText;
    @Bind(R.id.end_text)
    TextView mEndText;


    protected Context context = this;

    String[] deadlines = {"不限", "30天及以下", "31-60天", "60天及以下", "60天及以上", "61-90天", "90天及以下"};
    String[] kinds = {"不限", "抵押标", "驾考宝"};
    /**
     * autoSelect labels and indexs values match by position: picking 3个月 (position 2) stores 3 in
     * start_time, and 不限 stores 0.
     */
    String[] autoSelect = {"不限","1个月","3个月","6个月","12个月"};
    /**
     * endSelect and indexs_end match by position in the same way but have no unlimited option.
     * Picking 6个月 (position 2) stores 6 in end_time.
     */
    String[] endSelect = {"1个月","3个月","6个月","12个月"};
    Integer[] indexs = {0,1,3,6,12};
    Integer[] indexs_end = {1,3,6,12};
    /**
     * start_time starts at 0, the 不限 value, and end_time starts at 12, so saving without touching
     * either picker sends 0 and 12.
     */
    int start_time;
    int end_time = 12;


    @Override
    public void setContentView() {
        setContentView(R.layout.activity_auto_biao_setting);
        // Binding needs the inflated layout, so it must come after setContentView.
        ButterKnife.bind(this);
    }

    @Override
    public void findViewByid() {
        initHead3("自动投标设置", "规则", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, AutoRuleActivity.class));
            }
        });
    }

    @Override
    public void bodymethod() {

        try {
            // Takes the text before the first 元, so 5000元 becomes 5000. A missing extra, or text
            // without 元 (indexOf gives -1 and substring throws), ends in the catch and leaves the
            // input unfilled.
            String t = getIntent().getExtras().getString("save_money");
            int index = t.indexOf("元");//取“元”在文本中的位置，以便把后面的字符去掉
            t = t.substring(0, index);
            autoSaveMoneyInput.setText(t);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }




    public void autoSetting(String amount,String status){
        String uid=PreferenceUtils.getPrefString(context,"uid","");
        Md5Utils util=new Md5Utils();
        // The sign digests uid, the status and a fixed suffix. start_time, end_time and amount are
        // sent but are not part of the sign.
        String sign = util.toMd5(uid+status+"SIGN_KEY_PLACEHOLDER", "");
        Map<String, String> parmas = new HashMap<>();
        parmas.put("_method", "PUT");
        parmas.put("status", status);
        parmas.put("start_time",start_time+"");
        parmas.put("end_time",end_time+"");
        parmas.put("amount",amount);
        parmas.put("sign", sign);
        ToolUtils.showProgressDialog(context);
        String url = "https://www.lending.example/appapi/user/autobid/setting/"+uid;
        CommSubmitFileUtils.submitFile(url, parmas, null, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try{
                    JSONObject jsonObject=new JSONObject(responseInfo.result);
                    boolean returnbool=jsonObject.getBoolean("return");
                    // Closed before branching so either outcome removes the dialog. A parse
                    // failure before this point goes to the catch, which closes the dialog too.
                    ToolUtils.closeProgressDialog();
                    if(returnbool==true){
                        // The success reply must carry info.ranking.now. If it is missing, the
                        // catch reports a parse failure instead of showing the dialog.
                        String index = jsonObject.getJSONObject("info").getJSONObject("ranking").getString("now");
                        new MyDialog.Builder(context).setTitle("开启成功").setMessage("当前排名"+index+"，新标上线，系统会自动投标")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Only this button moves on. It opens a fresh
                                        // AutoOpenedActivity, which had finished itself when it
                                        // launched this screen, and then finishes this one.
                                        dialog.dismiss();
                                        startActivity(new Intent(context,AutoOpenedActivity.class));
                                        AutoSettingActivity.this.finish();
                                    }
                                })
                                .create().show();
                    }else{
                        Toast.makeText(context,jsonObject.getString("returninfo"),Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    Toast.makeText(context, "服务器返回数据异常，解析数据失败", Toast.LENGTH_SHORT).show();
                    ToolUtils.closeProgressDialog();
                }
            }
            @Override
            public void onFailure(HttpException e, String s) {
                ToolUtils.closeProgressDialog();
                Toast.makeText(context, "服务器忙，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @OnClick({R.id.layout_auto_start,R.id.layout_auto_set_deadline,R.id.btn_save_auto_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_auto_set_deadline://选择结束时间
                new AlertDialog.Builder(context).setTitle("请选择").setItems(endSelect, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // which is the tapped row's position in endSelect, so the same position
                        // indexes indexs_end.
                        end_time = indexs_end[which];
                        mEndText.setText(endSelect[which]);
                    }
                }).show();
                break;
            case R.id.layout_auto_start://选择开始时间
                new AlertDialog.Builder(context).setTitle("请选择").setItems(autoSelect, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        start_time = indexs[which];
                        mStartText.setText(autoSelect[which]);
                    }
                }).show();
                break;
            case R.id.btn_save_auto_setting://保存自动投标设置
                // Compares month counts, so start 6 (6个月) with end 3 (3个月) is refused. Equal
                // values pass, and the default 0 never exceeds any end value.
                if (start_time > end_time){
                    Toast.makeText(context,"开始时间不能大于结束时间，请重新选择",Toast.LENGTH_SHORT).show();
                    break;
                }
                // Only emptiness is checked after trimming. The text is sent as typed, with no
                // numeric parsing here.
                String amount = autoSaveMoneyInput.getText().toString().trim();
                if (TextUtils.isEmpty(amount)){
                    Toast.makeText(context,"请输入账户保留金额",Toast.LENGTH_SHORT).show();
                    break;
                }
                autoSetting(amount,"update");
                break;
        }
    }

}
