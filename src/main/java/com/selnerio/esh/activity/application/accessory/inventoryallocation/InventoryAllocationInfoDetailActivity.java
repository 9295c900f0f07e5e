/*
 * Shows one allocation record passed in the launching Intent. initData reads it from the "bean"
 * extra and calls fillViews, which copies its fields into the TextViews. initView makes the title
 * bar's close button open MainActivity. The view fields are assigned by the matching view binder,
 * so they stay null until binding has run, and fillViews depends on them.
 */
package com.selnerio.esh.activity.application.accessory.inventoryallocation;

import android.content.Intent;
import android.widget.TextView;

import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.domain.application.accessory.accessoryinwarehouse.AccessoryInStorageInfoBean;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

public class InventoryAllocationInfoDetailActivity extends BaseAnnotationActivity {

    TextView tv_num;//单号
    TextView tv_wareHouse_in;//调入仓库名称
    TextView tv_wareHouse_out;//调出仓库名称
    TextView tv_person;//接收人
    TextView tv_code;//配件编号
    TextView tv_name;//配件名称
    TextView tv_brand;//配件品牌
    TextView tv_model;//型号
    TextView tv_weight;//包装方式
    TextView tv_count;//配件数量
    TextView tv_person_create;//申请人
    TextView tv_date;//申请时间
    TextView tv_state;//状态
    TitleLayout tl;

    /**
     * The record on screen; set once in initData from the Intent and read only by fillViews.
     */
    private AccessoryInStorageInfoBean.ResultValueBean resultBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inventory_allocation_info_detail;
    }

    @Override
    public void initData() {
        // The extra is cast to this bean type, so the caller must put an
        // AccessoryInStorageInfoBean.ResultValueBean under the "bean" key.
        resultBean = (AccessoryInStorageInfoBean.ResultValueBean) getIntent().getSerializableExtra("bean");

        fillViews();
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Opens MainActivity without the fragment_type extra that the search screen's
                // close button adds.
                startActivity(new Intent(mContext,MainActivity.class));
            }
        });
    }

    @Override
    public void addListneer() {

    }

    private void fillViews() {
        tv_num.setText(resultBean.getNumber());//单号
        tv_wareHouse_in.setText(resultBean.getTargetWarehouseName());//调入仓库名称
        tv_wareHouse_out.setText(resultBean.getWarehouseName());//调出仓库名称
        tv_person.setText(resultBean.getRecipientName());//接收人
        // Part details come from getAccessory when it is present and from getAccessoryProduct
        // otherwise; both give the code, name, brand, type and unit.
        if (resultBean.getAccessory() != null) {
            tv_code.setText(resultBean.getAccessory().getCode());//配件编号
            tv_name.setText(resultBean.getAccessory().getName());//配件名称
            tv_brand.setText(resultBean.getAccessory().getBrand());//配件品牌
            tv_model.setText(resultBean.getAccessory().getType());//型号
            tv_weight.setText(resultBean.getAccessory().getUnit());//包装方式
        } else {
            tv_code.setText(resultBean.getAccessoryProduct().getCode());//配件编号
            tv_name.setText(resultBean.getAccessoryProduct().getName());//配件名称
            tv_brand.setText(resultBean.getAccessoryProduct().getBrand());//配件品牌
            tv_model.setText(resultBean.getAccessoryProduct().getType());//型号
            tv_weight.setText(resultBean.getAccessoryProduct().getUnit());//包装方式
        }
        // Appending an empty string turns the count into text, so setText takes it as a
        // CharSequence and not as a resource id.
        tv_count.setText(resultBean.getAccessoryCount() + "");//配件数量
        tv_person_create.setText(resultBean.getOperatorName());//申请人
        tv_date.setText(resultBean.getCreateTime());//申请时间
        tv_state.setText(resultBean.getStateName());//状态
    }
}
