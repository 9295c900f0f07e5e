/*
 * Shows a single stock record that the caller passes in, with no network request. initData reads
 * the serializable "bean" extra, and fillData copies its fields into the views. Item details come
 * from the accessory when it is present and from the accessory product otherwise.
 */
package com.selnerio.esh.activity.application.accessory.accessoryoutwarehouse;

import android.content.Intent;
import android.widget.TextView;

import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.domain.application.accessory.accessoryinwarehouse.AccessoryInStorageInfoBean;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

/**
 * 配件领料的详情
 */
public class AccessoryOutStorageInfoDetailActivity extends BaseAnnotationActivity {

    /**
     * Must be supplied as the "bean" extra; without it fillData fails on its first getter.
     */
    private AccessoryInStorageInfoBean.ResultValueBean detailBean;

    /**
     * Needs the view fields bound before it runs, since it writes to every one of them.
     */
    private void fillData() {
        tv_num.setText(detailBean.getNumber());
        tv_wareHouse.setText(detailBean.getWarehouseName());
        tv_type.setText(detailBean.getCategoryName());
        tv_person.setText(detailBean.getRecipientName());
        // The item source is chosen by a null check; the else branch assumes the accessory product
        // is present.
        if (detailBean.getAccessory() != null) {
            tv_code.setText(detailBean.getAccessory().getCode());
            tv_name.setText(detailBean.getAccessory().getName());
            tv_brand.setText(detailBean.getAccessory().getBrand());
            tv_model.setText(detailBean.getAccessory().getType());
            tv_weight.setText(detailBean.getAccessory().getUnit());
        }else {
            tv_code.setText(detailBean.getAccessoryProduct().getCode());
            tv_name.setText(detailBean.getAccessoryProduct().getName());
            // Only the product branch relabels the brand header; the accessory branch keeps the
            // layout's own text.
            tv_brand_tv.setText("品牌");
            tv_brand.setText(detailBean.getAccessoryProduct().getBrand());
            tv_model.setText(detailBean.getAccessoryProduct().getType());
            tv_weight.setText(detailBean.getAccessoryProduct().getUnit());
        }
        // The concatenation yields a String, so setText shows the count itself rather than
        // treating a numeric argument as a resource id.
        tv_count.setText(detailBean.getAccessoryCount() + "");
        tv_person_create.setText(detailBean.getOperatorName());
        tv_date.setText(detailBean.getCreateTime());
        tv_state.setText(detailBean.getStateName());
    }

    @Override
    public void addListneer() {
    }

    @Override
    public void initData() {
        detailBean = (AccessoryInStorageInfoBean.ResultValueBean) getIntent().getSerializableExtra("bean");
        fillData();
    }

    @Override
    public void initView() {
        // Dismisses the loading dialog, since this screen loads nothing remotely.
        hideLoadingDialog();

        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Returns to the main screen with no extras, unlike the outbound detail screen,
                // which passes fragment_type.
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
    }

    TextView tv_num;

    TextView tv_wareHouse;

    TextView tv_type;

    TextView tv_person;

    TextView tv_code;

    TextView tv_name;


    TextView tv_brand;

    /**
     * Header label next to tv_brand; it is changed only when the data comes from the accessory
     * product.
     */
    TextView tv_brand_tv;


    TextView tv_model;

    TextView tv_weight;

    TextView tv_count;

    TextView tv_person_create;

    TextView tv_date;

    TextView tv_state;

    TitleLayout tl;

    @Override
    protected int getLayoutId() {
        // Layout resource for this screen; every id in the matching ViewBinder must exist in it.
        return R.layout.activity_accessory_out_storage_info_detail;
    }
}
