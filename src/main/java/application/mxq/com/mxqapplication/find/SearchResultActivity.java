/*
 * Runs a help search for the text passed in the intent's "content" extra and lists the matching
 * questions. findViewByid creates the list and the adapter over mList. bodymethod then builds the
 * query URL and calls _getDataFS, which appends the parsed results to mList and refreshes the
 * adapter. The progress dialog is shown before the request and closed on every callback path.
 */
package application.mxq.com.mxqapplication.find;

import android.content.Context;
import android.widget.ListView;
import android.widget.Toast;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.base.BaseActivity;
import application.mxq.com.mxqapplication.find.adapter.NHQuestionAdapter;
import application.mxq.com.mxqapplication.find.data.HQuestionItem;
import application.mxq.com.mxqapplication.utils.OkHttpClientManager;
import application.mxq.com.mxqapplication.utils.ToolUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SearchResultActivity extends BaseActivity {

    protected Context context = this;
    protected ListView mListView;
    protected NHQuestionAdapter mAdapter;
    protected List<HQuestionItem> mList = new ArrayList<>();
    protected String content;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_search_result);
    }

    @Override
    public void findViewByid() {
        // The adapter wraps the same mList that _getDataFS later fills, so the list is empty until
        // the response arrives.
        initHead2("搜索结果");
        mListView = (ListView) findViewById(R.id.search_result_listvieww);
        mAdapter = new NHQuestionAdapter(context, mList);
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void bodymethod() {
        // The intent must carry extras: getExtras() is dereferenced directly.
        content = getIntent().getExtras().getString("content");
        String query = content;
        if (content != null) {
            try {
                // Encodes with URLEncoder, which writes a space as "+" and other non-ASCII or
                // reserved characters as UTF-8 percent escapes. If encoding throws, query keeps
                // the raw text.
                query = URLEncoder.encode(content, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        String url = "https://www.shop.example/appapi/helpdetailSel?selContent=" + query;

        _getDataFS(url);
    }

    public void _getDataFS(String url) {

        ToolUtils.showProgressDialog(context);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToolUtils.closeProgressDialog();
                Toast.makeText(context, "服务器忙，请稍后再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The reply is expected to hold its results as an array under "info". No
                    // "return" flag is checked, and a missing or non-array "info" throws into the
                    // catch below.
                    String questionJson = jsonObject.getJSONArray("info").toString();
                    Gson gson = new Gson();
                    Type type = new TypeToken<ArrayList<HQuestionItem>>() {
                    }.getType();
                    List<HQuestionItem> questionList = gson.fromJson(questionJson, type);
                    // Results are appended to any earlier ones in mList, so a second call would
                    // add to the list rather than replace it.
                    mList.addAll(questionList);
                    mAdapter.notifyDataSetChanged();
                    ToolUtils.closeProgressDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "服务器返回数据异常，解析数据失败", Toast.LENGTH_SHORT).show();
                    ToolUtils.closeProgressDialog();
                }
            }
        });
    }
}
