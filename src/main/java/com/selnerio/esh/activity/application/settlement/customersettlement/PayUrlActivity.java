/*
 * Displays a QR code for a payment URL and polls the server until that payment is reported done.
 * initData reads the URL, price, order number and pay type from the intent and shows the price.
 * generateQrCode then starts a Timer that runs pollTask at once and every 3000 ms, while an
 * AsyncTask encodes the URL to a bitmap off the main thread. Each poll calls queryPayStatus; a
 * ResultCode of 0 sets RESULT_OK and finishes, and onDestroy cancels the timer.
 */
package com.selnerio.esh.activity.application.settlement.customersettlement;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;
import com.selnerio.esh.R;

public class PayUrlActivity extends BaseAnnotationActivity {
    ImageView img_pay;
    TextView tv_price;
    TitleLayout tl;
    TextView tv_info;
    private String payUrl;
    private String price;
    private String workOrderId;
    private  String payOrderNo;
    private Timer pollTimer;
    private int payType;
    /**
     * A single TimerTask instance. Timer.schedule rejects a task that was already scheduled, so
     * generateQrCode can run only once per activity.
     */
    private TimerTask pollTask = new TimerTask() {
        @Override
        public void run() {
            //每隔3秒查询以下支付状态
            queryPayStatus();

        }
    };

    private void generateQrCode() {
        pollTimer=new Timer();
        // Polling starts before the QR code is drawn, with no initial delay.
        pollTimer.schedule(pollTask,0,3000);
        new AsyncTask<Void, Void, Bitmap>() {

            @Override
            protected Bitmap doInBackground(Void... param) {
                // Side length is 250 dp converted to pixels for this device.
                return QRCodeEncoder.syncEncodeQRCode(payUrl, BGAQRCodeUtil.dp2px(PayUrlActivity.this, 250));
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                if (bitmap != null) {
                    img_pay.setImageBitmap(bitmap);
                   // payType 1 selects the first prompt text; every other value, including the
                   // default 0, selects the second.
                   tv_info.setText(payType==1?"请使用支付宝扫一扫，向我付钱":"请使用微信扫一扫，向我付钱");
                }
            }
        }.execute();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        workOrderId = intent.getStringExtra("WorkOrderID");
        price = intent.getStringExtra("price");
        payUrl = intent.getStringExtra("url");
        payOrderNo = intent.getStringExtra("payOrderNo");
        // Defaults to 0 when the extra is absent; it is also sent as payType in each status query.
        payType = intent.getIntExtra("payType",0);
        tv_price.setText("\u00A5 " + price);
        generateQrCode();
    }

    @Override
    public void initView() {
        tl.setCloseVisible(false).hideLeft();
    }

    @Override
    public void addListneer() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_url;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops scheduling further polls once the screen is destroyed.
        if (pollTimer != null)
            pollTimer.cancel();
    }

    /**
     * 查询支付状态
     */
    private void queryPayStatus() {

        // Built by concatenation from the stored service space id, payOrderNo and payType, and
        // called from the timer's thread every 3 seconds.
        HttpRequestUtils.get(ConstantValue.queryPayStatus + getPreferences().getServiceSpaceId() + "&payOrderNo=" + payOrderNo+ "&payType=" + payType, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Only ResultCode 0 acts; any other response is ignored, and the next tick
                    // asks again.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        showToast("支付成功");
                        Intent intent = new Intent();
                        // RESULT_OK with a non-null empty intent is what the confirmation screen's
                        // 1016 branch checks before it finishes.
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
