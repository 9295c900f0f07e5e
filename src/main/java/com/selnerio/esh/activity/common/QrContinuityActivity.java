package com.selnerio.esh.activity.common;

import com.selnerio.esh.utils.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 连续扫码: stays open and hands each code read to the stock form that opened it, as a
 * "QR_CONTINIUITY" event.
 */
public class QrContinuityActivity extends QrActivity {

    @Override
    protected void onCodeRead(String code) {
        EventBus.getDefault().post(new MessageEvent("QR_CONTINIUITY", code));
        et_code.setText("");
        showToast("已添加：" + code);
    }
}
