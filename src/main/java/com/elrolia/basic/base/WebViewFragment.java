/*
 * Shows a web page inside a fragment, chosen by an integer "type" argument that maps to a fixed
 * address, and shows load progress in a progress bar. newInstance stores the type, and when the
 * base class calls initData the fragment finds its views, configures settings and clients,
 * registers a JavaScript object and loads the address. Links on the same host as
 * ApiConstant.HTTP_URL_CONNECT stay in the view, while others go to an external app. Back presses
 * step through the page history first, either from the key listener or from a host calling onBack.
 */
package com.elrolia.basic.base;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.elrolia.basic.R;
import com.elrolia.basic.constants.ApiConstant;
import com.elrolia.basic.utils.DeviceUtils;
import com.elrolia.basic.utils.LogUtils;

public class WebViewFragment extends BaseFragment {
    private WebView webView;
    /**
     * Fallback address, used when the type matches no case in loadData.
     */
    private String url = "https://www.baidu.com/";
    private int type ;
    private ProgressBar progress_bar;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_webview;
    }

    @Override
    protected void initData() {
            initV();
    }
    @Override
    protected void lazyLoadData() {

    }
    private void initV(){
       // Expects the bundle set by newInstance; a missing "type" key yields 0, which takes the
       // fallback address.
       type = getArguments().getInt("type",0);
       webView = findViewById(R.id.webview);
       progress_bar = findViewById(R.id.progress_bar);
       // Views must be found before this call, since the listeners use webView and progress_bar,
       // and loading comes last so the settings and clients apply to the first page.
       initMyListener();
       loadData();
    }

    public static Fragment newInstance(int type) {
        WebViewFragment webfragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        webfragment.setArguments(bundle);
        return webfragment;
    }

    protected void initMyListener() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(false);                          //禁止缩放
        webSettings.setUseWideViewPort(true);                     //调整到适合webview的大小
        webSettings.setBuiltInZoomControls(false);                 //设置缩放
        webSettings.setLoadWithOverviewMode(true);                  //缩放至屏幕大小
        webSettings.setJavaScriptEnabled(true);                     //是否允许执行js
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);       //缓存模式
        webSettings.setDefaultTextEncodingName("utf-8");
        //自适应
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // TEXT_AUTOSIZING exists only from KitKat on, so older systems get NORMAL layout.
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }

        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }


        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true below means the WebView never loads a link itself; same-host
                // links are reloaded here explicitly.
                if (Uri.parse(ApiConstant.HTTP_URL_CONNECT).getHost().equals(Uri.parse(url).getHost())) {
                    view.loadUrl(url);
                } else {
                    // a page of another site opens in the browser, without the app's JavaScript object
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every finished page, including ones reached by going back, and calls
                // the page's own systemName function with the system string in single quotes.
                view.loadUrl("javascript:systemName('"+ DeviceUtils.getSystem()+"')");
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load rather than continuing.
                handler.cancel();
            }



        });
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    progress_bar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    // Only an INVISIBLE bar is shown again; a bar set to GONE at 100 keeps that
                    // state while later pages load.
                    if (View.INVISIBLE == progress_bar.getVisibility()) {
                        progress_bar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    }
                    progress_bar.setProgress(newProgress);//设置进度值
                }
                super.onProgressChanged(view, newProgress);

            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

        });


        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // A repeat count of 0 ignores auto-repeat from a held key, so one press steps back
                // only one page; returning false when there is no history lets the back key pass
                // on.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

                    if (webView != null && webView.canGoBack()) {
                        webView.goBack();
                        return true;

                    }

                }
                return false;
            }
        });
    }

    /**
     * 返回键操作
     * @return true 没有可返回的网页；false 已返回上一级url
     */
    public boolean onBack(){
        boolean returnValue = true;
        if(webView != null && webView.canGoBack()) {
            webView.goBack();
            returnValue = false;
        }
        return returnValue;
    }

    protected void loadData() {


        // Registered before loadUrl so the first page can already reach the "jsmcappobj" object.
        webView.addJavascriptInterface(new WebJavaScriptApi(getContext()),"jsmcappobj");

        // This local shadows the field; for example, newInstance(16) loads ApiConstant.QUESTION,
        // and type 0 keeps the field's address.
        String url = this.url;
        switch (type){
            case 21://用戶協議
                url = ApiConstant.USER_AGREEMENT;
                break;
            case 16://用户问答
                url = ApiConstant.QUESTION;
                break;
            case 18://帮助中心 -查看绑定功能介绍
                url = ApiConstant.CHECK_BIND_INTRODUCE;
                break;
            case 23:
                url = "https://www.portal.example";
                break;
            case 25:
                url = ApiConstant.QUESTION_HOME;
                break;
        }
        LogUtils.e(url+"   :url");
        setWebViewData(url);
    }


    public void setWebViewData(String url){

        webView.loadUrl(url);
    }

    /**
     * Wraps an HTML fragment in a page whose viewport is fixed to device width with no user zoom,
     * and whose images scale down to fit the width.
     */
    private String getHtmlBodyhead(String htmlBody) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>" + htmlBody + "</body></html>";
    }



}
