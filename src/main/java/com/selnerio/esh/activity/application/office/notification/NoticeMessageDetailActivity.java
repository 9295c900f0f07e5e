/*
 * Shows a notice's detail page in a WebView, loading the URL passed in the intent extra
 * "detailUrl". onCreate applies the entry transition and the layout, then initView binds the views
 * and turns on JavaScript. When the network is available, initView calls loadDetailUrl; otherwise
 * it hides the progress bar and shows the no-network image. The title bar's close button opens
 * MainActivity with fragment_type 3, and every finish plays the exit transition.
 */
package com.selnerio.esh.activity.application.office.notification;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.selnerio.esh.R;
import com.selnerio.esh.activity.launch.LoginActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.base.BaseActivity;
import com.selnerio.esh.utils.CommonUtil;
import com.selnerio.esh.utils.LogUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;

public class NoticeMessageDetailActivity extends BaseActivity {

    private WebView webView;

    private ProgressBar progressBar;

    private ImageView noNetworkImage;

    private void loadDetailUrl() {
        LogUtils.log("NoticeMessageDetailActi", "notice-loadUrl:" + getIntent().getStringExtra("detailUrl"));
        webView.loadUrl(getIntent().getStringExtra("detailUrl"));

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                webView.loadUrl(s);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The progress bar shows on every page start and hides on every finish, links
                // followed inside the page included.
                progressBar.setVisibility(View.VISIBLE);
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }

        });
    }

    private TitleLayout titleLayout;

    private void initView() {
        webView = (WebView) findViewById(R.id.wv);//得到界面的webview组件
        titleLayout = (TitleLayout) findViewById(R.id.tl);
        titleLayout.setCloseVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {

                        // Starts MainActivity with fragment_type 3 and then finishes, rather than
                        // only finishing.
                        Intent intent = new Intent();
                        intent.setClass(NoticeMessageDetailActivity.this, MainActivity.class);
                        intent.putExtra("fragment_type", 3);
                        startActivity(intent);
                        finish();
                    }
                });
        progressBar = (ProgressBar) findViewById(R.id.pb);
        noNetworkImage = (ImageView) findViewById(R.id.iv_nonetwork);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // With no network, loadDetailUrl is never called, so no URL is loaded and no WebViewClient
        // is installed.
        if (CommonUtil.isNetworkAvailable(this)) {
            loadDetailUrl();
        } else {
            progressBar.setVisibility(View.GONE);
            noNetworkImage.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void finish() {
        super.finish();
        // Overriding finish makes the exit animation play on every path that closes this screen,
        // including the close button and launchLogin.
        overridePendingTransition(R.anim.activity_in_from_left,
                R.anim.activity_out_to_right);

    }

    @Override
    protected void launchLogin() {
        Intent intent = new Intent(NoticeMessageDetailActivity.this, com.selnerio.esh.activity.launch.LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The entry transition is the mirror image of the one finish applies.
        overridePendingTransition(R.anim.activity_in_from_right,
                R.anim.activity_out_to_left);
        setContentView(R.layout.activity_notice_message_detail);
        initView();
    }


}
