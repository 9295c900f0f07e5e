/*
 * Shows a web page whose address comes from a server lookup, and lets the user share that page.
 * initData reads the title, item id and type from the launching intent, installs a WebViewClient
 * and calls loadData. loadData picks one of two ConstantValue endpoints by type, parses the reply
 * into the share field and loads its link URL into the WebView. The share button in the title bar
 * acts only once share is set, so a tap before any successful response does nothing. Back presses
 * walk the WebView history before leaving, and the share API is given activity results and
 * released on destroy.
 */
package com.selnerio.esh.activity.msg;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.msg.MsgWebShareBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import io.reactivex.functions.Consumer;
import com.selnerio.esh.R;

public class WebBaseGetDataActivity extends BaseAnnotationActivity {
    /**
     * Assigned and cleared by WebBaseGetDataActivity$$ViewBinder, so these three view fields stay
     * package-private.
     */
    WebView web_view;
    TextView tv_title;
    TitleLayout tl;

    private String title;
    private String content;
    private String contentId;
    private int type;
    /**
     * Parsed server reply from loadData. It is null until a response succeeds, and the share
     * button reads it.
     */
    private MsgWebShareBean share;
    private RxPermissions rxPermissions;


    @Override
    public void initData() {
        rxPermissions = new RxPermissions(this);
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        contentId = getIntent().getStringExtra("id");
        // Defaults to 0 when the extra is absent. Only 2 selects the getUpdateLog endpoint in
        // loadData; every other value uses getInformation.
        type = getIntent().getIntExtra("type", 0);

        tv_title.setText(title);

        // Hides the loading dialog when a page finishes and keeps every link navigation inside
        // this WebView.
        web_view.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                hideLoadingDialog();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps the navigation in this view, so it
                // joins the history that onKeyDown walks back through.
                view.loadUrl(url);
                return true;
            }
        });

        loadData();
    }

    @Override
    public void initView() {
        // The third right button is shown and wired to sharing, and the second is hidden. Closing
        // opens MainActivity with fragment_type 1.
        tl.setRight3Visible(true)
                .setRight3Icon(R.mipmap.icon_msg_share)
                .setRight2Visible(false)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        Intent mIntent = new Intent(mContext, MainActivity.class);
                        mIntent.putExtra("fragment_type", 1);
                        startActivity(mIntent);
                    }
                })
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {
                        // If the emitted permission fails its granted check, a toast is shown and
                        // nothing is shared. Otherwise sharing happens only for the storage
                        // permission and only after share has been loaded.
                        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe((Consumer<Permission>) permission -> {
                                    if (!permission.granted) {
                                        showToast(R.string.res_reqeust_file);
                                    } else {
                                        // the share data is only there once the page data has loaded
                                        if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && share != null) {
                                            shareWeb(share.getResultValue());
                                        }
                                    }
                                });
                    }
                });

        // Scripts, DOM storage, wide-viewport fitting and zoom are enabled before any page is
        // loaded, so the page from loadData renders with them.
        web_view.getSettings().setJavaScriptEnabled(true);
        web_view.getSettings().setDomStorageEnabled(true);
        web_view.getSettings().setUseWideViewPort(true);
        web_view.getSettings().setLoadWithOverviewMode(true);
        web_view.getSettings().setSupportZoom(true);
        web_view.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_base_get_data;
    }

    /**
     * Nothing to add here; the title bar callbacks are set in initView.
     */
    @Override
    public void addListneer() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to UMShareAPI so that the share flow opened in shareWeb can deliver
        // its outcome to shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the share API's hold on this activity once the base teardown has run.
        UMShareAPI.get(this).release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous WebView page while one exists. Only with no history does the
        // key reach the base handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && web_view.canGoBack()) {
            web_view.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void loadData() {
        String url;
        // Example: type 2 with id "15" requests getUpdateLog + "15"; type 0 or any other value
        // requests getInformation + "15".
        if (type == 2){
            url = ConstantValue.getUpdateLog+contentId;
        }else {
            url = ConstantValue.getInformation+contentId;
        }
        HttpRequestUtils.request(url,new HttpCommonCallBackListener(){

                    @Override
                    public void onError(Throwable e, boolean isOnCallback) {
                        super.onError(e, isOnCallback);
                        showErrToast();
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // The reply is stored before its result code is checked.
                        share = new Gson().fromJson(result, MsgWebShareBean.class);
                        // A result code of -1 shows an error toast and loads no page. Any other
                        // code loads the returned link URL.
                        if (share.getResultCode()==-1){
                            share = null;
                            showErrToast();
                        }else {
                            web_view.loadUrl(share.getResultValue().getLinkUrl());
                        }
                    }
                }
        );
    }

    /**
     * Builds a web share card from the reply's link, caption, image and abstract. It then opens a
     * picker limited to the four platforms passed to setDisplayList, with shareListener reporting
     * the outcome.
     */
    private void shareWeb(MsgWebShareBean.ResultValueBean data){
        UMWeb web = new UMWeb(data.getLinkUrl());
        web.setTitle(data.getCaption());
        // When the reply has no image URL, null or empty, a bundled image resource is used as the
        // thumbnail.
        if (TextUtils.isEmpty(data.getImgUrl())){
            web.setThumb(new UMImage(this,R.mipmap.icon_share_default));
        }else {
        web.setThumb(new UMImage(this,data.getImgUrl()));
        }
        web.setDescription(data.getAbstract());

        new ShareAction(this)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.QQ,SHARE_MEDIA.QZONE)
                .setCallback(shareListener)
                .open();
    }
    /**
     * Shows a toast when a share succeeds, fails or is cancelled; onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            showToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            showToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            showToast("取消分享");
        }
    };

}
