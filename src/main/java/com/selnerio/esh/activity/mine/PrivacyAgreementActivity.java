/*
 * Asks the server for the privacy policy's address and shows that page in a WebView, hiding the
 * loading dialog when the request finishes.
 */
package com.selnerio.esh.activity.mine;

import android.content.Intent;
import android.webkit.WebView;

import com.selnerio.esh.R;
import com.selnerio.esh.activity.launch.LoginActivity;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the privacy policy: getPrivacyAgreement answers with the page's URL, loaded into a
 * WebView. Opened from the login screen's first-run dialog and from the settings, so going back
 * only closes it.
 */
public class PrivacyAgreementActivity extends BaseAnnotationActivity {
    private TitleLayout tl;
    private WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy_agreement;
    }

    @Override
    public void initView() {
        tl = findViewById(R.id.tl);
        tl.setTitle("隐私政策");
        webView = findViewById(R.id.wv);
        // JavaScript is enabled for the page; wide viewport with overview mode scales the page to
        // the screen width instead of showing it at desktop size.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
    }

    @Override
    public void initData() {
        HttpRequestUtils.get(ConstantValue.getPrivacyAgreement, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject object = new JSONObject(result);
                    // Any other ResultCode, or a reply without these JSON fields, leaves the
                    // WebView empty with no message.
                    if (object.getInt("ResultCode") == 0) {
                        webView.loadUrl(object.getString("ResultValue"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                // This is the only place the loading dialog is hidden, since initView does not
                // hide it as the screens without a request do.
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }

    @Override
    public void addListneer() {
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(mContext, LoginActivity.class));
        finish();
    }
}
