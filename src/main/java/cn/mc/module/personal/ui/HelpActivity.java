/*
 * Loads the help page whose address comes in the strUrl extra into a WebView, keeps navigation
 * inside it, and opens FeedBackActivity from the feedback link.
 */
package cn.mc.module.personal.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.mc.module.personal.R;
import cn.mc.module.personal.viewmodel.FeedBackViewModel;

import com.elrolia.basic.base.BaseAacActivity;

/**
 * 帮助与反馈：显示 strUrl 的帮助页面，底部进入意见反馈。
 */
public class HelpActivity extends BaseAacActivity<FeedBackViewModel> implements View.OnClickListener {

    /**
     * Module id the personal centre sends its feedback under.
     */
    private static final String MODULAR_ID = "14";

    private WebView webView;

    public static void startActivity(Context context, String url) {
        Intent intent = new Intent(context, HelpActivity.class);
        intent.putExtra("strUrl", url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void create(Bundle savedInstanceState) {
        setTitle("帮助与反馈");
        webView = findViewById(R.id.web_help);
        findViewById(R.id.tv_feedback).setOnClickListener(this);

        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are switched on so the help pages can run scripts and keep
        // local storage.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links inside the help pages stay in this screen.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("strUrl");
        // With no address the WebView stays blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first walks the page history; only on the first page does it leave the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_feedback) {
            FeedBackActivity.startActivity(this, MODULAR_ID);
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy so its resources are released with the
        // screen.
        webView.destroy();
        super.onDestroy();
    }
}
