/*
 * Shows the page whose address comes in the "url" extra inside a WebView, with JavaScript on and
 * zoom controls enabled. findViewByid starts the load behind a progress dialog, and the
 * WebViewClient set in bodymethod closes that dialog when a page finishes. The back button steps
 * back through the WebView's history and closes the screen only when there is no earlier page.
 */
package application.mxq.com.mxqapplication.more;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.base.BaseActivity;
import application.mxq.com.mxqapplication.utils.ToolUtils;

public class ActivityWeb extends BaseActivity {
    protected Context context = ActivityWeb.this;

    protected WebView mWeb;
    protected ImageView mBack;
    @Override
    public void setContentView() {
        setContentView(R.layout.activity_action_web);
    }

    @Override
    public void findViewByid() {
        mWeb = (WebView)findViewById(R.id.action_web);
        mBack = (ImageView)findViewById(R.id.action_web_back);
        mWeb.getSettings().setJavaScriptEnabled(true);
        // Asks for an initial zoom of 10 percent; the built-in zoom controls enabled below let the
        // user enlarge the page.
        mWeb.setInitialScale(10);
        WebSettings webSettings = mWeb.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        bundle.getString("title");
        String url = bundle.getString("url");

        // The dialog cannot be cancelled with the back key, so it stays up until onPageFinished
        // closes it.
        ToolUtils.showProgressDialog(context);
        mWeb.loadUrl(url);
    }

    @Override
    public void bodymethod() {
        mWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                ToolUtils.closeProgressDialog();
            }
        });

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWeb.canGoBack()) {
                    //点击返回按钮的时候判断有没有上一页
                    mWeb.goBack(); // goBack()表示返回WebView的上一页面
                } else {
                    finish();
                }

            }
        });
    }
}
