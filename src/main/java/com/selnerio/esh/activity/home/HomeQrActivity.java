/*
 * Runs a live QR scanner and looks up the scanned text on the server. The camera runs between
 * onStart and onStop. Each decoded code pauses spotting and goes to searchCode. If nothing
 * matches, searchCode shows a toast and resumes scanning. Otherwise it opens HomeQrResultActivity
 * with the found records and closes the scanner.
 */
package com.selnerio.esh.activity.home;

import android.content.Intent;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.launch.LoginActivity;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.home.HomeQrBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.io.Serializable;
import java.net.URLEncoder;
import java.util.List;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

/**
 * 首页扫一扫：识别二维码后查询对应的单据，有结果时打开结果列表
 */
public class HomeQrActivity extends BaseAnnotationActivity implements QRCodeView.Delegate {

    private ZXingView zxingView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_qr;
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        ((TitleLayout) findViewById(R.id.tl)).setTitle("扫一扫");
        zxingView = findViewById(R.id.zxingview);
        zxingView.setDelegate(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void addListneer() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Spotting needs a running camera, so it starts after it; onStop releases the camera when
        // the screen leaves view.
        zxingView.startCamera();
        zxingView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        zxingView.stopCamera();
        super.onStop();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Pausing spotting keeps further decodes from starting new lookups while this one runs.
        zxingView.stopSpot();
        searchCode(result);
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        showToast(R.string.camera_permission_err);
    }

    private void searchCode(String code) {
        showLoadingDialog();
        String url;
        try {
            // The scanned text is URL-encoded in UTF-8 because it goes into the query string as
            // the code parameter.
            url = ConstantValue.codeScan + getPreferences().getServiceSpaceId() + "&code=" + URLEncoder.encode(code, "UTF-8");
        } catch (Exception e) {
            return;
        }
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                HomeQrBean bean = new Gson().fromJson(result, HomeQrBean.class);
                // A null ResultValue, or a null or empty QRCodeSearch list, counts as no match.
                List<HomeQrBean.ResultValueBean.QRCodeSearchBean> list = bean.getResultValue() == null
                        ? null : bean.getResultValue().getQRCodeSearch();
                if (list == null || list.isEmpty()) {
                    showToast("未找到与二维码对应的单据");
                    // Restarting spotting lets the user try another code without leaving the
                    // screen.
                    zxingView.startSpotAndShowRect();
                    return;
                }
                Intent intent = new Intent(mContext, HomeQrResultActivity.class);
                intent.putExtra("data", (Serializable) list);
                startActivity(intent);
                // Because the scanner finishes here, going back from the result list skips it.
                finish();
            }
        });
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
