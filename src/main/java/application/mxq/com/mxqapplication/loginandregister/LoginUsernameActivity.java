/*
 * Takes a phone number and sends the user either to login or to registration. The button checks
 * the number with ToolUtils.isMobileNO, then _checkTel asks the server whether it is registered. A
 * registered number opens LoginDoneActivity; an unregistered one shows a confirm dialog leading to
 * ChecknumActivity. The label opens LoginNorActivity instead. The static loginUser lets
 * LoginNorActivity finish this screen after a login, and bodymethod sets the "register" preference
 * that LoginNorActivity checks.
 */
package application.mxq.com.mxqapplication.loginandregister;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import application.mxq.com.mxqapplication.MainActivity;
import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.base.BaseActivity;
import application.mxq.com.mxqapplication.utils.OkHttpClientManager;
import application.mxq.com.mxqapplication.utils.PreferenceUtils;
import application.mxq.com.mxqapplication.utils.ToolUtils;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Request;

import org.json.JSONObject;

public class LoginUsernameActivity extends BaseActivity {
    @Bind(R.id.lr_username_input)
    EditText lrUsernameInput;
    @Bind(R.id.nor_login_label)
    TextView norLoginLabel;
    @Bind(R.id.btn_lr1)
    Button btnLr1;

    protected Context context = this;
    /**
     * Set to the most recently created instance in setContentView.
     */
    public static Activity loginUser;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_lr1);
        ButterKnife.bind(this);
        loginUser = this;
    }

    @Override
    public void findViewByid() {
        // The listener given to initHead2 does the same jump_mark handling as onBackPressed and
        // then finishes.
        initHead2("加入马小钱", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // getExtras() is null when the intent has no extras; the resulting
                    // NullPointerException is caught and the screen still finishes. A jump_mark of
                    // "2" selects pager item 2.
                    if (getIntent().getExtras().getString("jump_mark")!=null){
                        String main_jump_page = getIntent().getExtras().getString("jump_mark");
                        MainActivity.mainPager.setCurrentItem(Integer.valueOf(main_jump_page));
                    }
                }catch (NullPointerException e){
                    e.printStackTrace();
                }
                finish();
            }
        });
    }

    @Override
    public void bodymethod() {

        // The flag is persisted. From here on, LoginNorActivity's register label just closes that
        // screen instead of opening this one.
        PreferenceUtils.setPrefBoolean(context,"register",true);
    }

    @OnClick({R.id.nor_login_label, R.id.btn_lr1})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.nor_login_label:
                intent = new Intent(context, LoginNorActivity.class);
                startActivity(intent);

                break;
            case R.id.btn_lr1:
                // Declared final so the _checkTel callbacks and the dialog listener can capture
                // it.
                final String tel = lrUsernameInput.getText().toString().trim();
                // Whether the number is accepted depends only on ToolUtils.isMobileNO; rejected
                // input never reaches the server.
                final boolean isMobile = ToolUtils.isMobileNO(tel);
                if (isMobile) {
                    //检测是否注册
                    _checkTel(tel);
                } else {
                    Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    /**
     * A "return" value of true means the number is already registered. A network error shows the
     * busy message.
     */
    public void _checkTel(final String tel){
        // The number goes into the query string as typed, after trimming.
        String checkTelURL = "https://www.service.example/appapi/public/byphone?phone="+tel;
        OkHttpClientManager.getAsyn(checkTelURL, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(context, "服务器忙，请稍后再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    // A missing or non-boolean "return" throws into the catch, which only prints
                    // the stack trace, so the user sees no message.
                    boolean registered = json.getBoolean("return");
                    ToolUtils.closeProgressDialog();
                    if (registered == true) {
                        //已经注册
                        Intent intent = new Intent(context, LoginDoneActivity.class);

                        intent.putExtra("tel",tel);
                        // Both extras are Strings, so the mark arrives as "1", not as an int.
                        intent.putExtra("mark","1");
                        startActivity(intent);
                    } else {
                        //还未注册
                        new AlertDialog.Builder(context)
                                .setTitle("消息提醒")
                                .setMessage("您还没有注册马小钱，点击“确定”继续进行注册")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Registration starts only on "确定"; the cancel button has
                                        // no listener and just dismisses the dialog.
                                        Intent intent = new Intent(context, ChecknumActivity.class);
                                        intent.putExtra("tel", tel);
                                        startActivity(intent);
                                    }
                                })
                                .setNegativeButton("取消", null)
                                .show();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        try {
            // This repeats the title-bar back handling. Then super.onBackPressed closes the screen
            // the usual way.
            if (getIntent().getExtras().getString("jump_mark")!=null){
                String main_jump_page = getIntent().getExtras().getString("jump_mark");
                MainActivity.mainPager.setCurrentItem(Integer.valueOf(main_jump_page));
            }
        }catch (NullPointerException e){
            e.printStackTrace();
        }

        super.onBackPressed();
    }
}
