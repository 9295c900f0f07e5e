/*
 * Collects the pickup details for a logistics send: an expected pickup time chosen from a wheel
 * picker, plus a contact name and phone number. The three views are filled in by the companion
 * ViewBinder. initData loads the picker entries, builds the picker and may prefill the fields from
 * the shared LogisticsSendActivity.currentLogisticsInfo. The host then calls validateAndSave,
 * which writes the three values back into that same shared object only when every check passes.
 */
package com.selnerio.esh.fragment.workorder;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.view.WheelView;
import com.selnerio.esh.activity.workorder.LogisticsSendActivity;
import com.selnerio.esh.base.BaseAnnotationFragment;
import com.selnerio.esh.domain.workorder.Domain;
import com.selnerio.esh.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;
import com.selnerio.esh.R;

public class LogisticsModePickupFragment extends BaseAnnotationFragment {

    /**
     * Assigned by LogisticsModePickupFragment$$ViewBinder and set to null again on unbind, so
     * these are only usable while the fragment is bound.
     */
    TextView tvTime;
    EditText editName;
    EditText editPhone;

    private OptionsPickerView pickerView;
    /**
     * Rows shown in the picker. initData replaces this list before initPicker runs, and the
     * selected row index is read back from whichever list is current.
     */
    private List<String> pickTimes = new ArrayList<>();


    private void initPicker() {
        OptionsPickerBuilder optionsPVBuilder = new OptionsPickerBuilder(mContext,
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // options1 is the index of the chosen row in pickTimes; the other columns
                        // are ignored because only one list is supplied.
                        String time = pickTimes.get(options1);
                        pickerView.dismiss();
                        tvTime.setText(time);
                    }
                }).setLayoutRes(R.layout.pop_time_picker, new CustomListener() {
            @Override
            public void customLayout(View view) {
                Button btnOk = (Button) view.findViewById(R.id.btnOk);
                Button btnCancel = (Button) view.findViewById(R.id.btnCancel);
                TextView title = (TextView) view.findViewById(R.id.tvTitle);
                // The title reads "expected pickup time".
                title.setText("预计取货时间");
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerView.returnData();
                    }
                });
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerView.dismiss();
                    }
                });
            }
        }).a(18).setDividerType(WheelView.DividerType.WRAP).b(0).setSelectOptions(0, 0).a("11111").d(0xFF000000)
                .b(true).a(false).c(0).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int option2, int options3) {

                    }
                });
        // pickerView is assigned only here, and the select callback and button listeners all read
        // it, so none of them can be triggered before this line runs.
        pickerView = optionsPVBuilder.build();
        pickerView.setPicker(pickTimes);
    }

    private void fillSavedTime() {
        // Restores the values that validateAndSave stores, so a saved pickup entry reappears when
        // the screen is reopened.
        tvTime.setText(LogisticsSendActivity.currentLogisticsInfo.getPickUpTime());
        editName.setText(LogisticsSendActivity.currentLogisticsInfo.getPickUpPersonnel());
        editPhone.setText(LogisticsSendActivity.currentLogisticsInfo.getPickUpPersonnelMobile());
    }


    @Override
    public void initData() {
        // Loads the entries from Domain.getFetureDateAll(7). This must come before initPicker, or
        // the picker would receive the initial empty list.
        pickTimes = Domain.getFetureDateAll(7);
        initPicker();
        // Saved values are restored only for delivery type 4; for any other type the fields are
        // left as the layout gives them.
        if (LogisticsSendActivity.currentLogisticsInfo.getDeliveryType() == 4) {
            fillSavedTime();
        }
    }


    /**
     * The checks run in this order: time non-empty, name non-empty, phone non-empty, phone format.
     * The first failure shows a toast and returns false without writing anything. For example, a
     * chosen time with an empty name stops at the name toast. On success all three values are
     * written together.
     */
    public boolean validateAndSave() {
        String time = tvTime.getText().toString();
        String name = editName.getText().toString();
        String phone = editPhone.getText().toString();
        if (TextUtils.isEmpty(time)) {
            CommonUtil.showToast(mContext, "请选择时间");
            return false;
        }
        if (TextUtils.isEmpty(name)) {
            CommonUtil.showToast(mContext, "请输入姓名");
            return false;
        }
        if (TextUtils.isEmpty(phone)) {
            CommonUtil.showToast(mContext, "请输入联系电话");
            return false;
        }
        // A phone that is neither a mobile nor a landline number gets a toast
        // asking for a correct number.
        if (!CommonUtil.isMobilePhone(phone) && !CommonUtil.isTelephone(phone)) {
            CommonUtil.showToast(mContext, "请输入正确的联系电话");
            return false;
        }
        LogisticsSendActivity.currentLogisticsInfo.setPickUpTime(time);
        LogisticsSendActivity.currentLogisticsInfo.setPickUpPersonnel(name);
        LogisticsSendActivity.currentLogisticsInfo.setPickUpPersonnelMobile(phone);
        return true;
    }


    /**
     * Invoked through the ViewBinder's debounced click listener on the bound clickable view, and
     * passes straight on to the picker.
     */
    public void onViewClicked() {
        pickerView.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_logistics_mode_pickup;
    }

    @Override
    public void initView() {

    }

    @Override
    public void addListneer() {

    }



}
