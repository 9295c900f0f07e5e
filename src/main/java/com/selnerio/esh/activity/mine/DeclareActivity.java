/*
 * Shows the agreement page in a WebView. initData asks the server for it, and when the response's
 * ResultCode is 0 it loads the URL carried in ResultValue. The WebView is created and configured
 * in initView and must exist before that callback runs. The close button returns to MainActivity,
 * and launchLogin opens LoginActivity and closes this screen.
 */
package com.selnerio.esh.activity.mine;

import android.content.Intent;
import android.webkit.WebView;

import com.selnerio.esh.R;
import com.selnerio.esh.activity.launch.LoginActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import org.json.JSONException;
import org.json.JSONObject;

public class DeclareActivity extends BaseAnnotationActivity {


    /**
     * Assigned by DeclareActivity$$ViewBinder and nulled on unbind.
     */
    TitleLayout tl;

    private  WebView webView;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_declare;
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
        // Looked up directly rather than bound. JavaScript is enabled, and wide-viewport overview
        // mode makes the page fit the screen width.
        webView = (WebView) findViewById(R.id.wv);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
    }

    @Override
    public void initData() {
        HttpRequestUtils.get(ConstantValue.getAgreement, new HttpCommonCallBackListener() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A non-zero ResultCode leaves the page blank, and malformed JSON is only logged.
                if (result!=null){
                    try {
                        JSONObject object = new JSONObject(result);
                        if (object.getInt("ResultCode")==0){
                            String url = object.getString("ResultValue");
                            webView.loadUrl(url);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Hides the loading dialog however the request ends.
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
