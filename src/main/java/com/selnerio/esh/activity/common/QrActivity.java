package com.selnerio.esh.activity.common;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.selnerio.esh.R;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.view.titlelayout.TitleLayout;

/**
 * 扫一扫: reads one bar or QR code and returns it under "result". The camera scanner library is
 * not available here, so the code is entered in the text field.
 */
public class QrActivity extends BaseAnnotationActivity {

    protected EditText et_code;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qr;
    }

    @Override
    public void initView() {
        ((TitleLayout) findViewById(R.id.tl)).setTitle("扫一扫");
        et_code = (EditText) findViewById(R.id.et_code);
    }

    @Override
    public void initData() {
    }

    @Override
    public void addListneer() {
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = et_code.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入条码");
                    return;
                }
                onCodeRead(code);
            }
        });
    }

    /**
     * One code is the whole result.
     */
    protected void onCodeRead(String code) {
        Intent intent = new Intent();
        intent.putExtra("result", code);
        setResult(RESULT_OK, intent);
        finish();
    }
}
