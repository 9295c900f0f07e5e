/*
 * Shows the recorded payment log of one settlement, read-only. initData takes the log object from
 * the "data" intent extra and copies its payment type name, remark, operator and creation time
 * into four text views. Close returns to MainActivity.
 */
package com.selnerio.esh.activity.application.settlement.netsettlement;

import android.content.Intent;
import android.widget.TextView;

import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.domain.application.settlement.netsettlementform.NetSettlementFormDetailMoreBean;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

/**
 * 结账详情
 */
public class NetSettlementOverDetailActivity extends BaseAnnotationActivity {
    TextView tv_result;
    TextView tv_content;
    TextView tv_person;
    TextView tv_date;
    TitleLayout tl;
    private NetSettlementFormDetailMoreBean.ResultValueBean.PayMentLogBean paymentLog;
    private String settlementId;

    /**
     * Requires paymentLog and all four text views to be non-null when it runs.
     */
    private void fillViews() {
        tv_result.setText(paymentLog.getPayMentTypeName());
        tv_content.setText(paymentLog.getRemark());
        tv_person.setText(paymentLog.getOperatorName());
        tv_date.setText(paymentLog.getCreateTime());
    }

    @Override
    public void addListneer() {
    }

    @Override
    public void initData() {
        settlementId = getIntent().getStringExtra("id");
        paymentLog = (NetSettlementFormDetailMoreBean.ResultValueBean.PayMentLogBean) getIntent().getSerializableExtra("data");
        fillViews();
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        // Same close behaviour as the settlement form: MainActivity with fragment_type 3.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_net_settlement_over_detail;
    }
}
