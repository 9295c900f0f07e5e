/*
 * The offline-courier tab of choosing how goods ship (线下物流): the courier company and the
 * tracking number, saved into the shipment being prepared when both are filled in.
 */
package com.selnerio.esh.fragment.application.accessory.accessorysell;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.accessory.accessorysell.AccessorySellLogisticsSendActivity;
import com.selnerio.esh.domain.workorder.LogisticsBean;
import com.selnerio.esh.utils.CommonUtil;

/**
 * Offline-courier input tab: it prefills from the shipment that info() returns and writes the
 * courier company and tracking number back into it on submit. The Allocation subclasses override
 * info() to point the same form at AllocationSendActivity.info instead of
 * AccessorySellLogisticsSendActivity.sendInfo.
 */
public class AccessorySellLogisticsModeOfflineFragment extends Fragment {
    private EditText companyInput;
    private EditText numberInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is shared and has three inputs. This tab uses the first two and hides the
        // third below.
        View view = inflater.inflate(R.layout.fragment_logistics_mode_input, container, false);
        companyInput = (EditText) view.findViewById(R.id.et_first);
        numberInput = (EditText) view.findViewById(R.id.et_second);
        companyInput.setHint("快递公司");
        numberInput.setHint("快递单号");
        view.findViewById(R.id.et_third).setVisibility(View.GONE);
        LogisticsBean.ResultValueBean info = info();
        // Prefill only applies when the saved shipment has delivery type 2 and already carries an
        // express order. Otherwise the fields stay blank and show their hints.
        if (info != null && info.getDeliveryType() == 2 && info.getExpressOrder() != null) {
            companyInput.setText(info.getExpressOrder().getComName());
            numberInput.setText(info.getExpressOrder().getExpressNumber());
        }
        return view;
    }

    /**
     * Checks the trimmed company first, then the trimmed number, and toasts the first one that is
     * missing; nothing is written to the shipment unless both are present. On success the values
     * are stored on the shipment that info() returns, and true is returned.
     */
    public boolean checkSubmitInfo() {
        String company = companyInput.getText().toString().trim();
        String number = numberInput.getText().toString().trim();
        if (TextUtils.isEmpty(company)) {
            CommonUtil.showToast(getContext(), "请输入快递公司");
            return false;
        }
        if (TextUtils.isEmpty(number)) {
            CommonUtil.showToast(getContext(), "请输入快递单号");
            return false;
        }
        LogisticsBean.ResultValueBean info = info();
        // An express order is created when the shipment has none, so the two setters below always
        // have an object to write to. This step expects info() to return a shipment.
        if (info.getExpressOrder() == null) {
            info.setExpressOrder(new LogisticsBean.ResultValueBean.ExpressOrderBean());
        }
        info.getExpressOrder().setComName(company);
        info.getExpressOrder().setExpressNumber(number);
        return true;
    }

    /** The shipment being prepared, which this tab reads and fills. */
    protected LogisticsBean.ResultValueBean info() {
        // This is a static field of the sending activity, so every tab reading it sees the same
        // object.
        return AccessorySellLogisticsSendActivity.sendInfo;
    }
}
