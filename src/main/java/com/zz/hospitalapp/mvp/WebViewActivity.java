/*
 * Opens a web page inside this screen. The bar title comes from the "title" extra, and the "url"
 * extra is loaded with JavaScript enabled.
 */
package com.zz.hospitalapp.mvp;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.callenix.baselibrary.base.BaseActivity;
import com.zz.hospitalapp.R;

/**
 * 网页：标题取 "title"，地址取 "url"
 */
public class WebViewActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initData() {
        mTitleBar.setTitle(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void initListener() {
    }
}
