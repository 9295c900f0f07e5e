/*
 * Shows, in a WebView, the page whose address arrives in the "url" intent extra, with a loading
 * layout visible until a page finishes. onCreate sets the layout, then calls initView to find
 * views and configure the WebView, then initData, which needs webView already found. tel: links
 * containing "400-" go to the phone dialer, and every other link loads inside the same WebView.
 * The close button starts MainActivity with fragment_type 1 but does not finish this activity.
 */
package com.selnerio.esh.activity.msg;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.base.BaseActivity;
import com.selnerio.esh.view.titlelayout.TitleLayout;

public class CustomerServiceActivity extends BaseActivity {
    private WebView webView;
    private TitleLayout titleLayout;
    private LinearLayout loadingLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_web);
        initView();
        initData();
    }

    public void initView() {
        titleLayout = (TitleLayout) findViewById(R.id.tl);
        titleLayout.setCloseVisible(true);

        titleLayout.setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(CustomerServiceActivity.this,MainActivity.class);
                intent.putExtra("fragment_type",1);
                CustomerServiceActivity.this.startActivity(intent);
            }
        });
        /**
         * 加载动画
         */
        loadingLayout = (LinearLayout) findViewById(R.id.ll_loading);
        webView = (WebView) findViewById(R.id.web_view);
        // Shown before anything loads; onPageFinished hides it the first time any page finishes.
        loadingLayout.setVisibility(View.VISIBLE);
        // JavaScript, DOM storage, wide viewport, overview mode, zoom and script-opened windows
        // are all enabled before initData loads the first address.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        addListneer();
    }

    public void addListneer() {

    }

    public void initData() {
        String url = getIntent().getStringExtra("url");
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                loadingLayout.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The whole link is passed to ACTION_DIAL as is. Both branches return true, so
                // this client handles every link itself instead of leaving it to the WebView's
                // default handling.
                if (url.contains("400-") && "tel".equalsIgnoreCase(Uri.parse(url).getScheme())) {
                    // 含 400- 的链接交给拨号界面
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(intent);
                } else {
                    view.loadUrl(url);
                }

                return true;
            }
        });
    }

    /**
     * Left empty, so this screen takes no action when the base class asks for a login.
     */
    @Override
    protected void launchLogin() {

    }
}
