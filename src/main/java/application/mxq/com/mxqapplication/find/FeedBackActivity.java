/*
 * Shows the app version and sends typed feedback to a server. After the layout is set and bound,
 * bodymethod writes the version label; onClick trims the input and, if anything is left,
 * _FeedbackAction posts the text with the stored uid asynchronously while a progress dialog is
 * shown. The callback closes the dialog and reports the server's answer by toast, clearing the
 * input only on success.
 */
package application.mxq.com.mxqapplication.find;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.base.BaseActivity;
import application.mxq.com.mxqapplication.utils.OkHttpClientManager;
import application.mxq.com.mxqapplication.utils.PreferenceUtils;
import application.mxq.com.mxqapplication.utils.ToolUtils;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Request;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 版本信息
 */
public class FeedBackActivity extends BaseActivity  {
    @Bind(R.id.feedback_version_label)
    TextView feedbackVersionLabel;
    @Bind(R.id.feedback_input)
    EditText feedbackInput;
    @Bind(R.id.btn_feedback)
    Button btnFeedback;
    protected Context context = this;

    @Override
    public void setContentView(){
        setContentView(R.layout.activity_version_info);
        ButterKnife.bind(this);
    }



    @Override
    public void findViewByid() {
        initHead2("版本信息");
    }

    @Override
    public void bodymethod() {
         // The label reads the fixed prefix followed by the value ToolUtils returns for this
         // context.
         feedbackVersionLabel.setText("版本号v"+ToolUtils.getversionCodeName(context));
    }




    @OnClick(R.id.btn_feedback)
    public void onClick() {
        // Trimming means input of only spaces counts as empty and gets the reminder toast instead
        // of a request.
        String feedContent = feedbackInput.getText().toString().trim();
        if (TextUtils.isEmpty(feedContent)) {
            Toast.makeText(context, "请填写反馈意见", Toast.LENGTH_SHORT).show();
        } else {
            _FeedbackAction(feedContent);
        }
    }


    public void _FeedbackAction(String feedContent) {
        ToolUtils.showProgressDialog(context);
        // The uid falls back to the empty string, so a logged-out user still posts, with an empty
        // uid field.
        String uid = PreferenceUtils.getPrefString(context, "uid", "");
        Map<String, String> param = new HashMap<String, String>();
        param.put("uid", uid);
        param.put("body", feedContent);
        String url = "https://www.loanapp.example/appapi/public/feedback";
        OkHttpClientManager.postAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // On a failed request the dialog is closed before the busy toast, so it does not
                // stay up.
                ToolUtils.closeProgressDialog();
                Toast.makeText(context, "服务器忙，请稍后再试", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onResponse(String response) {
                try {
                    // Closing first keeps the dialog from staying open when parsing fails; a body
                    // that is not JSON or lacks return is only logged through the stack trace,
                    // with no toast.
                    ToolUtils.closeProgressDialog();
                    JSONObject res = new JSONObject(response);
                    boolean success = res.getBoolean("return");
                    if (success) {
                        feedbackInput.setText("");
                        Toast.makeText(context, "提交成功", Toast.LENGTH_SHORT).show();
                    } else {
                        // On failure the server's returninfo text is shown as sent; a missing
                        // returninfo throws and lands in the catch.
                        Toast.makeText(context, res.getString("returninfo"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, param);
    }
}
