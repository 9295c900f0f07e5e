/*
 * Edits the sender ("type" 2) or the receiver ("type" 1) of the allocation being shipped in
 * AllocationSendActivity.info: name, phone, area and street. Saving writes them back and returns
 * RESULT_OK. The sale's shipment screen reuses it with its own shipment and type numbers.
 */
package com.selnerio.esh.activity.application.accessory.netallocation;

import android.text.TextUtils;
import android.widget.EditText;

import com.selnerio.esh.R;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.domain.workorder.LogisticsBean;
import com.selnerio.esh.utils.CommonUtil;
import com.selnerio.esh.view.titlelayout.TitleLayout;

/**
 * The edits go straight into a shared static shipment object, and the caller reads them from
 * there; RESULT_OK only reports that they were saved.
 */
public class AllocationChangeSenderOrSendeeInfoActivity extends BaseAnnotationActivity {
    private EditText nameInput;
    private EditText phoneInput;
    private EditText areaInput;
    private EditText streetInput;
    /**
     * Set in initData from the "type" extra and read by save to choose which fields to write.
     */
    private boolean isSender;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_sender_info;
    }

    /**
     * The shipment being edited. It must be non-null before this screen opens, since initData
     * reads it at once.
     */
    protected LogisticsBean.ResultValueBean getInfo() {
        return AllocationSendActivity.info;
    }

    /**
     * Here type 2 is the sender. The sale subclass uses type 1 instead.
     */
    protected boolean isSenderType(int type) {
        return type == 2;
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        nameInput = (EditText) findViewById(R.id.et_name);
        phoneInput = (EditText) findViewById(R.id.et_phone);
        areaInput = (EditText) findViewById(R.id.et_area);
        streetInput = (EditText) findViewById(R.id.et_street);
        findViewById(R.id.btn_submit).setOnClickListener(v -> save());
    }

    @Override
    public void initData() {
        // A missing "type" becomes 1. That means the receiver here, but the sender in the sale
        // subclass.
        isSender = isSenderType(getIntent().getIntExtra("type", 1));
        ((TitleLayout) findViewById(R.id.tl)).setTitle(isSender ? "寄件人信息" : "收件人信息");
        LogisticsBean.ResultValueBean info = getInfo();
        nameInput.setText(isSender ? info.getSendManName() : info.getRecManName());
        phoneInput.setText(isSender ? info.getSendManMobile() : info.getRecManMobile());
        areaInput.setText(isSender ? info.getSendManPrintArea() : info.getRecManPrintArea());
        streetInput.setText(isSender ? info.getSendManPrintStreet() : info.getRecManPrintStreet());
    }

    @Override
    public void addListneer() {
    }

    private void save() {
        String name = nameInput.getText().toString().trim();
        String phone = phoneInput.getText().toString().trim();
        String area = areaInput.getText().toString().trim();
        String street = streetInput.getText().toString().trim();
        // The phone is not checked for emptiness here; it goes through the format check below.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(area) || TextUtils.isEmpty(street)) {
            showToast("请填写完整信息");
            return;
        }
        // Either a mobile or a landline number is accepted.
        if (!CommonUtil.isMobilePhone(phone) && !CommonUtil.isTelephone(phone)) {
            showToast("请输入正确的联系电话");
            return;
        }
        // The shared object is changed only after both checks pass, so a rejected entry leaves it
        // untouched.
        LogisticsBean.ResultValueBean info = getInfo();
        if (isSender) {
            info.setSendManName(name);
            info.setSendManMobile(phone);
            info.setSendManPrintArea(area);
            info.setSendManPrintStreet(street);
        } else {
            info.setRecManName(name);
            info.setRecManMobile(phone);
            info.setRecManPrintArea(area);
            info.setRecManPrintStreet(street);
        }
        // Leaving with back skips this line, so no RESULT_OK is set and nothing has been changed.
        setResult(RESULT_OK);
        finish();
    }
}
