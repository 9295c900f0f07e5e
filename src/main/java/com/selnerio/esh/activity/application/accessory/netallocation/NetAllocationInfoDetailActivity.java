/*
 * Shows one allocation record that the caller passes as a serializable "bean" extra, filling the
 * bound text views from it. initData reads the record and calls showDetails, and initView hides
 * the loading dialog and the title's close button.
 */
package com.selnerio.esh.activity.application.accessory.netallocation;

import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.domain.application.accessory.netallocation.NetAllocationInfoBean;
import com.selnerio.esh.view.titlelayout.TitleLayout;

public class NetAllocationInfoDetailActivity extends BaseAnnotationActivity {

    TextView tv_num;
    TextView tv_net;
    TextView tv_type;
    TextView tv_code;
    TextView tv_name;
    TextView tv_brand;
    TextView tv_brand_tv;
    TextView tv_model;
    TextView tv_weight;
    TextView tv_count;
    TextView tv_date;
    TextView tv_state;
    TitleLayout tl;
    /**
     * Record to display; it is read in initData and not replaced afterwards.
     */
    private NetAllocationInfoBean.ResultValueBean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_net_allocation_info_detail;
    }
    private void showDetails() {
        tv_num.setText(bean.getNumber());
        tv_net.setText(bean.getRequestNetworkName());
        tv_type.setText(bean.getTypeName());
        // Accessory and accessoryProduct are alternatives: when accessory is null the product is
        // used and must not be null. Only the product branch relabels tv_brand_tv and puts the
        // brand in tv_brand, while the accessory branch puts its spec there under the layout's own
        // label.
        if(bean.getAccessory() != null){
            tv_code.setText(bean.getAccessory().getCode());
            tv_name.setText(bean.getAccessory().getName());
            tv_brand.setText(bean.getAccessory().getSpec());
            tv_model.setText(bean.getAccessory().getType());
            tv_weight.setText(bean.getAccessory().getUnit());
        }else{
            tv_code.setText(bean.getAccessoryProduct().getCode());
            tv_name.setText(bean.getAccessoryProduct().getName());
            tv_brand_tv.setText("品牌");
            tv_brand.setText(bean.getAccessoryProduct().getBrand());
            tv_model.setText(bean.getAccessoryProduct().getType());
            tv_weight.setText(bean.getAccessoryProduct().getUnit());
        }

        // Concatenating with an empty string passes text to setText, so the CharSequence overload
        // is used whatever type the count has.
        tv_count.setText(""+bean.getAccessoryCount());
        tv_date.setText(bean.getCreateTime());
        tv_state.setText(bean.getStateName());
    }
    @Override
    public void initData() {
         // A missing extra leaves bean null, and showDetails then fails on its first line.
         bean = (NetAllocationInfoBean.ResultValueBean) getIntent().getSerializableExtra("bean");
        showDetails();
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        tl.setCloseVisible(false);
    }

    @Override
    public void addListneer() {

    }
}
