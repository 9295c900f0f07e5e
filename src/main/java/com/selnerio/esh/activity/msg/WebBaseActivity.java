/*
 * Sets up a WebView with JavaScript, DOM storage and wide-viewport scaling, keeps link clicks
 * inside it, and loads the "url" extra. The back key first walks the page's own history and only
 * closes the screen when there is none. The title bar's third right button becomes a share button,
 * and its card is built from the four extras. Share results that come back through
 * onActivityResult are passed on to UMShareAPI.
 */
package com.selnerio.esh.activity.msg;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.activity.launch.LoginActivity;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * A help-center article whose data the caller already holds: the extras "title", "content" (the
 * abstract), "url" and "imgUrl". The page is shown in a WebView; the title bar's share button
 * shares it as a web card, like WebBaseGetDataActivity does for the pages it looks up.
 */
public class WebBaseActivity extends BaseAnnotationActivity {
    private TitleLayout tl;
    private WebView web_view;
    private String title;
    private String content;
    private String url;
    /**
     * All four are read from the intent in initData and read again by shareWeb; any of them may be
     * null if the caller left the extra out.
     */
    private String imgUrl;

    @Override
    protected int getLayoutId() {
        // The layout must contain tl, web_view and tv_title, because all three are looked up by
        // id.
        return R.layout.activity_web_base_get_data;
    }

    @Override
    public void initView() {
        tl = findViewById(R.id.tl);
        web_view = findViewById(R.id.web_view);
        // Only the third right slot is shown, and the second is hidden, so a single share icon
        // sits on the right.
        tl.setRight3Visible(true).setRight3Icon(R.mipmap.icon_msg_share).setRight2Visible(false)
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {
                        shareWeb();
                    }
                });
        web_view.getSettings().setJavaScriptEnabled(true);
        web_view.getSettings().setDomStorageEnabled(true);
        // Wide viewport together with overview mode fits wide pages to the screen width instead of
        // opening them zoomed in.
        web_view.getSettings().setUseWideViewPort(true);
        web_view.getSettings().setLoadWithOverviewMode(true);
        web_view.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The loading dialog stays up until a page finishes, so a slow page still shows
                // progress.
                hideLoadingDialog();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in the same view and returning true keeps navigation inside
                // this screen instead of handing links to another app.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        content = intent.getStringExtra("content");
        url = intent.getStringExtra("url");
        imgUrl = intent.getStringExtra("imgUrl");
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        // With no url nothing is loaded, so onPageFinished would never run; the dialog is
        // therefore closed here instead.
        if (TextUtils.isEmpty(url)) {
            hideLoadingDialog();
        } else {
            web_view.loadUrl(url);
        }
    }

    @Override
    public void addListneer() {
    }

    private void shareWeb() {
        // Without a url the card has nothing to point to, so the share button does nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        // A missing image address falls back to a bundled default thumbnail, so the card always
        // has a picture.
        web.setThumb(TextUtils.isEmpty(imgUrl) ? new UMImage(this, R.mipmap.icon_share_default) : new UMImage(this, imgUrl));
        web.setDescription(content);
        new ShareAction(this).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .open();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through pages opened inside the WebView; only when there is no history
        // left does the key go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && web_view.canGoBack()) {
            web_view.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share results are forwarded to the share library so it can finish the share flow it
        // started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(mContext, LoginActivity.class));
        finish();
    }
}
