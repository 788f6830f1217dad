/*
 * Shows a web page given by the intent's "url" and "title" extras, with JavaScript and DOM storage
 * turned on and relative paths prefixed with the server URL. The page client hands tel: links to
 * the system and cancels loads that hit an SSL error. The chrome client drives a progress bar that
 * hides when loading completes, and the title bar's back button finishes the activity.
 */
package com.priravo.yibaifen.ui;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.priravo.yibaifen.APP;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.base.activity.UserInfoBasedActvity;
import com.priravo.yibaifen.common.MLog;
import com.priravo.yibaifen.common.UrlConstant;
import com.priravo.yibaifen.common.UserCache;

/**
 * 显示网页.
 */
public class WebViewActivity extends UserInfoBasedActvity {

    @BindView(R.id.title_tv)
    TextView mTitle;
    @BindView(R.id.webview)
     WebView mWebView;
    @BindView(R.id.myProgressBar)
    ProgressBar mProgressBar;
    private String title;
    private String url;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mUserCache is inherited from UserInfoBasedActvity and is set here before the layout is
        // built.
        mUserCache = UserCache.getInstance(this);
        Intent intent = getIntent();
        if(intent!=null){
            url = intent.getStringExtra("url");
            title = intent.getStringExtra("title");
        }
        // The extras are read before setContentView, and initUI runs after binding so the views
        // exist when the page load starts.
        setContentView(R.layout.web_layout);
        mUnbinder = ButterKnife.bind(this);
        initUI();
        APP.getInstance().addActivity(this);
        StatusBarUtil.setColor(this,getResources().getColor(R.color.white));
    }

    @OnClick(R.id.back)
    void back(){
        finish();
    }

    private void initUI(){
        // Concatenating with "" turns a missing title into the text "null" instead of throwing.
        mTitle.setText(""+title);
        WebSettings ws = mWebView.getSettings();
        ws.setJavaScriptEnabled(true);// 支持js
        ws.setDomStorageEnabled(true);
        mWebView.requestFocusFromTouch();
        MLog.e("ddd web view  url = "+url);
        // Example: a value starting with "http" is loaded as given, while "news/1" becomes
        // SERVER_URL + "news/1".
        if(url.startsWith("http")){
            mWebView.loadUrl(url);
        }else {
            mWebView.loadUrl(UrlConstant.SERVER_URL+url);
        }
        
        mWebView.setWebViewClient(new WebViewClient() {
         
            public boolean shouldOverrideUrlLoading(WebView view,String url){
                // tel: links open through ACTION_VIEW so the system dialer handles them. Returning
                // true keeps the WebView from loading them, while false lets every other link load
                // inside the view.
                if(url.startsWith("tel:")){
                    Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                return false;

            }

            /**
             * 遇到SSL证书错误时取消加载
             */
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });

        // Progress runs from 0 to 100: at 100 the bar is hidden, and any lower value shows the bar
        // at that value.
        mWebView.setWebChromeClient(new webChriomClient());
    }

    private class webChriomClient extends WebChromeClient{
        public void onProgressChanged(WebView webView, int i) {
            try {
                if (i == 100) {
                    mProgressBar.setVisibility(View.GONE);
                }else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(i);
                }
                super.onProgressChanged(webView, i);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Empty, so this screen does nothing when the base class reports user info updates.
     */
    @Override
    public void onUserInfoUpdated(boolean allRight, int code) {

    }
}
