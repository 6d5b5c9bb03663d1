/*
 * Shows a help center made of topic rows, a keyword search, two contact buttons and a list of
 * common questions loaded from the server. setContentView inflates the layout and binds the views.
 * After that, bodymethod creates the adapter over mList and starts the fetch. The fetch callback
 * appends the parsed items to that shared list and notifies the adapter, so the adapter must exist
 * before _getDataFS runs. Each clickable view is handled by onClick, keyed on its id. Topics open
 * either a bundled HTML page in ActivityWeb or a dedicated screen.
 */
package application.mxq.com.mxqapplication.find;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.base.BaseActivity;
import application.mxq.com.mxqapplication.find.adapter.NHQuestionAdapter;
import application.mxq.com.mxqapplication.find.data.HQuestionItem;
import application.mxq.com.mxqapplication.loginandregister.LoginUsernameActivity;
import application.mxq.com.mxqapplication.more.ActivityWeb;
import application.mxq.com.mxqapplication.utils.OkHttpClientManager;
import application.mxq.com.mxqapplication.utils.PreferenceUtils;
import application.mxq.com.mxqapplication.utils.ToolUtils;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.CSCustomServiceInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class NewHelpCenterActivity extends BaseActivity {
    @Bind(R.id.image_nh_back)
    ImageView imageNhBack;//返回键
    @Bind(R.id.nh_key_word_input)
    EditText nhKeyWordInput;//搜索关键字
    @Bind(R.id.nh_question_search)
    ImageView nhQuestionSearch;//搜索
    @Bind(R.id.layout_nh_about_mxq)
    RelativeLayout layoutNhAboutMxq;//关于平台
    @Bind(R.id.layout_nh_about_invest)
    RelativeLayout layoutNhAboutInvest;//投资相关
    @Bind(R.id.layout_nh_about_borrow)
    RelativeLayout layoutNhAboutBorrow;//借款相关
    @Bind(R.id.layout_nh_about_fee)
    RelativeLayout layoutNhAboutFee;//费用相关
    @Bind(R.id.layout_nh_about_account)
    RelativeLayout layoutNhAboutAccount;//账户相关
    @Bind(R.id.layout_nh_about_word)
    RelativeLayout layoutNhAboutWord;//名词解释
    @Bind(R.id.nh_question_list)
    ListView nhQuestionList;//常见问题列表
    @Bind(R.id.btn_nh_guest_ol)
    Button btnNhGuestOl;//在线客服
    @Bind(R.id.btn_nh_guest_tel)
    Button btnNhGuestTel;//电话客服
    /**
     * This is the activity itself, used for intents, toasts, the progress dialog and the chat
     * call.
     */
    protected Context context = this;
    /**
     * The list is filled in place by the response handler and starts out empty. Replacing it with
     * a new list object would leave the adapter, which was built over this one, showing stale
     * rows.
     */
    protected List<HQuestionItem> mList = new ArrayList<>();
    protected NHQuestionAdapter mAdapter;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_new_help_center);
        // Binding must come after the layout is set, because the fields stay null until then.
        ButterKnife.bind(this);

    }

    @Override
    public void findViewByid() {

    }

    @Override
    public void bodymethod() {
        // The adapter is created before the fetch starts, because onResponse calls
        // notifyDataSetChanged on it. This needs nhQuestionList to be bound already.
        mAdapter = new NHQuestionAdapter(context, mList);
        nhQuestionList.setAdapter(mAdapter);
        String url = "https://www.lending.example/appapi/helpdetailSelType";
        _getDataFS(url);
    }

    @OnClick({R.id.image_nh_back, R.id.nh_question_search, R.id.layout_nh_about_mxq, R.id.layout_nh_about_invest, R.id.layout_nh_about_borrow, R.id.layout_nh_about_fee, R.id.layout_nh_about_account, R.id.layout_nh_about_word, R.id.btn_nh_guest_ol, R.id.btn_nh_guest_tel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_nh_back:
                finish();
                break;
            case R.id.nh_question_search:
                // Trimming makes input of only spaces count as empty. It then gets the prompt
                // toast instead of opening the search screen with a blank keyword.
                String content = nhKeyWordInput.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(context, "请输入您要搜索的关键词", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(context, SearchResultActivity.class);
                    intent.putExtra("content", content);
                    startActivity(intent);
                }
                break;
            case R.id.layout_nh_about_mxq:
                // Each ActivityWeb topic passes a page title and an asset URL. Fee and account
                // topics open their own activities with no extras.
                Intent mxq = new Intent(context, ActivityWeb.class);
                mxq.putExtra("title", "关于示例金融");
                mxq.putExtra("url", "file:///android_asset/help/xinshoubidu.html");
                startActivity(mxq);
                break;
            case R.id.layout_nh_about_invest:
                Intent invest = new Intent(context, ActivityWeb.class);
                invest.putExtra("title", "投资相关");
                invest.putExtra("url", "file:///android_asset/help/touzixiangguan.html");
                startActivity(invest);
                break;
            case R.id.layout_nh_about_borrow:
                Intent borrow = new Intent(context, ActivityWeb.class);
                borrow.putExtra("title", "借款相关");
                borrow.putExtra("url", "file:///android_asset/help/new_jiekuan.html");
                startActivity(borrow);
                break;
            case R.id.layout_nh_about_fee:
                Intent fee = new Intent(context, AboutFeeActivity.class);
                startActivity(fee);
                break;
            case R.id.layout_nh_about_account:
                Intent account = new Intent(context, AboutAccountActivity.class);
                startActivity(account);
                break;
            case R.id.layout_nh_about_word:
                Intent word = new Intent(context, ActivityWeb.class);
                word.putExtra("title", "名词解释");
                word.putExtra("url", "file:///android_asset/help/mingcijieshi.html");
                startActivity(word);
                break;
            case R.id.btn_nh_guest_ol:
                // An empty "uid", including a missing key because of the "" default, is treated as
                // logged out. The user is sent to the login screen instead of the chat.
                String str = PreferenceUtils.getPrefString(context, "uid", "");
                if (TextUtils.isEmpty(str)) {
                    Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(context, LoginUsernameActivity.class);
                    startActivity(intent);
                } else {
                    // The service is shown under a fixed nickname; the service id, the "在线客服"
                    // title and this info all go to RongIM.
                    CSCustomServiceInfo csInfo = new CSCustomServiceInfo.Builder().nickName("示例金融客服").build();
                    RongIM.getInstance().startCustomerServiceChat(context, "KEFU_ID_PLACEHOLDER", "在线客服", csInfo);
                }
                break;
            case R.id.btn_nh_guest_tel:
                // The title and the hotline number are handed to ToolUtils, which shows the call
                // prompt.
                ToolUtils.phoneDilog("联系客服", context, "4000000000");
                break;
        }
    }

    /**
     * Shows a progress dialog, then issues an async GET whose callback handles the result. On a
     * network error only the dialog is closed and the list stays as it was. Each call appends to
     * mList without clearing it first. Calling it twice would list every question twice.
     */
    public void _getDataFS(String url) {
        ToolUtils.showProgressDialog(context);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToolUtils.closeProgressDialog();
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    // The items must sit under an "info" array. If that key is missing or is not
                    // an array, an exception is thrown and goes to the catch below.
                    String dataString = json.getJSONArray("info").toString();
                    Gson sGson = new Gson();
                    // The anonymous TypeToken subclass keeps the generic element type. Because of
                    // it, Gson builds HQuestionItem objects rather than plain maps.
                    Type type = new TypeToken<ArrayList<HQuestionItem>>() {
                    }.getType();
                    List<HQuestionItem> list = sGson.fromJson(dataString, type);
                    // For example, a body of {"info":[{...},{...}]} appends two items and the list
                    // redraws with two rows. An "info" of [] adds nothing.
                    mList.addAll(list);
                    mAdapter.notifyDataSetChanged();
                    // The dialog is closed on every path: after success here, in the catch on bad
                    // JSON, and in onError when the request fails.
                    ToolUtils.closeProgressDialog();
                } catch (Exception e) {
                    ToolUtils.closeProgressDialog();
                    e.printStackTrace();
                }
            }
        });
    }
}
