/*
 * Shows one stored reconciliation record as read-only text. initData takes a CheckLogBean from the
 * "data" intent extra, and fillCheckLog copies its result name, description, operator name and
 * creation time into four text views; nothing is fetched from the network. The close button in the
 * title bar opens MainActivity with fragment_type 3 instead of just finishing.
 */
package com.selnerio.esh.activity.application.settlement.netsettlement;

import android.content.Intent;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.domain.application.settlement.netsettlementform.NetSettlementFormDetailMoreBean;
import com.selnerio.esh.view.titlelayout.TitleLayout;

/**
 * 功能描述:对账结果Activity
 */


public class NetSettlementAccountDetailActivity extends BaseAnnotationActivity {

    // Views below are bound by NetSettlementAccountDetailActivity$$ViewBinder
    TextView tv_result;

    TextView tv_content;

    TextView tv_person;

    TextView tv_date;

    TitleLayout tl;

    private String logId;

    private NetSettlementFormDetailMoreBean.ResultValueBean.CheckLogBean checkLog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_net_settlement_account_detail;
    }

    /**
     * Requires checkLog to be non-null; a launch without the "data" extra makes the first getter
     * call throw a NullPointerException.
     */
    private void fillCheckLog() {
        tv_result.setText(checkLog.getCheckResultName());
        tv_content.setText(checkLog.getCheckDes());
        tv_person.setText(checkLog.getOperatorName());
        tv_date.setText(checkLog.getCreateTime());
    }

    @Override
    public void initData() {
        logId = getIntent().getStringExtra("id");
        // The cast assumes the extra was stored as this exact bean type; any other Serializable
        // fails with ClassCastException.
        checkLog = (NetSettlementFormDetailMoreBean.ResultValueBean.CheckLogBean) getIntent().getSerializableExtra("data");
        fillCheckLog();
    }

    @Override
    public void initView() {
        // This screen makes no request of its own, so the loading dialog is hidden right away.
        hideLoadingDialog();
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
    public void addListneer() {

    }
}
