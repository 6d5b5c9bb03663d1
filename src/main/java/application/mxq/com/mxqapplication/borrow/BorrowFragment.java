/*
 * Fragment showing a pull-to-refresh list of BorrowItem entries fetched over HTTP. onCreateView
 * inflates the layout and initView wires the adapter to mList, shows a progress dialog and
 * registers the refresh listener. onStart and every pull-to-refresh call _getDataFS with page 1,
 * top 100 and the stored uid. The async callback refills mList in place, sets the adapter flag
 * from the first entry's type and returns the list header to its idle state.
 */
package application.mxq.com.mxqapplication.borrow;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.borrow.adapter.BorrowAdapter;
import application.mxq.com.mxqapplication.borrow.data.BorrowItem;
import application.mxq.com.mxqapplication.utils.OkHttpClientManager;
import application.mxq.com.mxqapplication.utils.PreferenceUtils;
import application.mxq.com.mxqapplication.utils.ToolUtils;
import application.mxq.com.mxqapplication.widget.RefreshListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BorrowFragment extends Fragment {
    protected RefreshListView mListView;
    protected BorrowAdapter mAdatper;
    /**
     * The adapter holds this same list instance, so responses clear and refill it rather than
     * assigning a new list.
     */
    protected List<BorrowItem> mList = new ArrayList<>();
    protected Dialog processDialog;
    protected AlertDialog.Builder builder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void initView(View v, Context context) {
        mListView = (RefreshListView) v.findViewById(R.id.borrow_listview);
        mListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The list stays hidden until a response parses or the request fails, after which it can be
        // pulled to try again; a response that does not parse leaves it as it was. Every answer
        // dismisses the progress dialog.
        mListView.setVisibility(View.GONE);
        mAdatper = new BorrowAdapter(context, mList);
        mListView.setAdapter(mAdatper);
        // The dialog is shown only here, once per view creation; later refreshes do not show it
        // again, though each response dismisses it.
        processDialog = ToolUtils.create(getContext());
        processDialog.show();
        builder = new AlertDialog.Builder(getContext());
        mListView.setonRefreshListener(new RefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With no stored uid the default is the empty string, so the request ends in
                // "uid=" with no value.
                String uid= PreferenceUtils.getPrefString(getContext(), "uid", "");
                mAdatper.notifyDataSetChanged();
                _getDataFS("https://api.lender.example/appapi/invest?page=1&top=100&uid="+uid);

            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing a null root means layout parameters on the layout's root element are not applied
        // to any parent.
        View v = inflater.inflate(R.layout.fm_borrow, null);
        initView(v, inflater.getContext());
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment becomes visible again, so the list is reloaded on
        // every return, not only on first creation.
        mListView.changeHeaderViewByState(2);
        mAdatper.notifyDataSetChanged();
        String uid = PreferenceUtils.getPrefString(getContext(), "uid", "");
        _getDataFS("https://api.lender.example/appapi/invest?page=1&top=100&uid=" + uid);
    }

    public void _getDataFS(String str_url) {
        OkHttpClientManager.getAsyn(str_url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // On a network failure the list is still made visible so the user can pull it to
                // retry.
                Toast.makeText(getContext(), "服务器忙，请稍后再试", Toast.LENGTH_SHORT).show();
                mListView.setVisibility(View.VISIBLE);
                mListView.changeHeaderViewByState(3);
                processDialog.dismiss();
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The response must be a JSON object with a "list" array; a missing key or
                    // non-JSON body throws JSONException, handled by the catch below.
                    String listJson = jsonObject.getJSONArray("list").toString();
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass carries the generic ArrayList<BorrowItem>
                    // type so Gson can build typed items instead of plain maps.
                    Type lt = new TypeToken<ArrayList<BorrowItem>>() {
                    }.getType();
                    List<BorrowItem> oneList = gson.fromJson(listJson, lt);
                    mList.clear();
                    mList.addAll(oneList);
                    // Only the first entry decides the adapter flag: if it has type "1" the flag
                    // is true for the whole list, whatever the other entries hold. An empty list
                    // leaves the flag as it was.
                    if (!mList.isEmpty()) {
                        BorrowItem item = mList.get(0);
                        if (item.getType().equals("1")) {
                            mAdatper.setFlag(true);
                            mAdatper.notifyDataSetChanged();
                        } else {
                            mAdatper.setFlag(false);
                            mAdatper.notifyDataSetChanged();
                        }
                    }
                    mAdatper.notifyDataSetChanged();
                    mListView.setVisibility(View.VISIBLE);
                    mListView.changeHeaderViewByState(3);
                    processDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getContext(), "服务器返回数据异常，解析数据失败", Toast.LENGTH_SHORT).show();
                    mListView.changeHeaderViewByState(3);
                    processDialog.dismiss();
                }
            }
        });
    }
}
