/*
 * The own-delivery tab of choosing how goods ship (自行送货): who delivers, their phone and when,
 * saved into the shipment being prepared when all are filled in and the phone is valid.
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
 * The three inputs come from a shared three-field layout. The hints set here make it the
 * own-delivery form, and checkSubmitInfo is what copies the entries into the shipment.
 */
public class AccessorySellLogisticsModeMyselfFragment extends Fragment {
    private EditText nameInput;
    private EditText phoneInput;
    private EditText timeInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The generic ids et_first, et_second and et_third stand for the delivery person, the
        // phone and the time.
        View view = inflater.inflate(R.layout.fragment_logistics_mode_input, container, false);
        nameInput = (EditText) view.findViewById(R.id.et_first);
        phoneInput = (EditText) view.findViewById(R.id.et_second);
        timeInput = (EditText) view.findViewById(R.id.et_third);
        nameInput.setHint("送货人");
        phoneInput.setHint("联系电话");
        timeInput.setHint("送货时间");
        // Inputs are filled in only when a shipment exists and its delivery type is 3. Details
        // saved under any other type are left out, so the fields start empty.
        LogisticsBean.ResultValueBean info = info();
        if (info != null && info.getDeliveryType() == 3) {
            nameInput.setText(info.getDeliveryPersonnel());
            phoneInput.setText(info.getDeliveryPersonnelMobile());
            timeInput.setText(info.getDeliveryTime());
        }
        return view;
    }

    /**
     * Checks the name, then the phone, then the time. The first failure shows a toast and returns
     * false, and nothing is written to the shipment. On true, all three values have been stored.
     */
    public boolean checkSubmitInfo() {
        String name = nameInput.getText().toString().trim();
        String phone = phoneInput.getText().toString().trim();
        String time = timeInput.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            CommonUtil.showToast(getContext(), "请输入送货人");
            return false;
        }
        // The phone is accepted if either CommonUtil check passes, so one number may match either
        // form.
        if (!CommonUtil.isMobilePhone(phone) && !CommonUtil.isTelephone(phone)) {
            CommonUtil.showToast(getContext(), "请输入正确的联系电话");
            return false;
        }
        if (TextUtils.isEmpty(time)) {
            CommonUtil.showToast(getContext(), "请输入送货时间");
            return false;
        }
        // The values are written only after every check has passed, and they go into the shared
        // shipment that info() returns.
        LogisticsBean.ResultValueBean info = info();
        info.setDeliveryPersonnel(name);
        info.setDeliveryPersonnelMobile(phone);
        info.setDeliveryTime(time);
        return true;
    }

    /** The shipment being prepared, which this tab reads and fills. */
    protected LogisticsBean.ResultValueBean info() {
        // A static field on the send activity, so this tab and the activity share one shipment
        // object; the method is protected and can be overridden to point at another one.
        return AccessorySellLogisticsSendActivity.sendInfo;
    }
}
