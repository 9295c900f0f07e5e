/*
 * Shows one accessory inbound-storage record as read-only text. The search screen passes the
 * record as a serializable extra under "bean". The package-private view fields are filled by the
 * matching view binder. initData reads the extra, and showDetails copies the record into those
 * fields. The close button in the title bar opens MainActivity.
 */
package com.selnerio.esh.activity.application.accessory.accessoryinwarehouse;

import android.content.Intent;
import android.widget.TextView;

import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.domain.application.accessory.accessoryinwarehouse.AccessoryInStorageInfoBean;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

public class AccessoryInStorageInfoDetailActivity extends BaseAnnotationActivity {

    /**
     * Package-private so the view binder in this package can assign these fields and later set
     * them to null.
     */
    TextView tv_num;
    TextView tv_wareHouse;
    TextView tv_type;
    TextView tv_person;
    TextView tv_code;
    TextView tv_name;
    TextView tv_brand;
    TextView tv_brand_tv;
    TextView tv_model;
    TextView tv_weight;
    TextView tv_count;
    TextView tv_person_create;
    TextView tv_date;
    TextView tv_state;
    //标题栏
    TitleLayout tl;

    /**
     * The record shown on this screen, set only in initData.
     */
    private AccessoryInStorageInfoBean.ResultValueBean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accessory_in_storage_info_detail;
    }

    @Override
    public void initView() {
        hideLoadingDialog();

        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
    }

    @Override
    public void initData() {
        // The extra must hold a ResultValueBean, as the search screen puts under the same key; any
        // other type fails this cast.
        bean= (AccessoryInStorageInfoBean.ResultValueBean) getIntent().getSerializableExtra("bean");

        showDetails();
    }

    @Override
    public void addListneer() {

    }

    /**
     * 显示列表详情
     */
    private void showDetails() {
        tv_num.setText(bean.getNumber());
        tv_wareHouse.setText(bean.getWarehouseName());
        tv_type.setText(bean.getCategoryName());
        tv_person.setText(bean.getRecipientName());
        // A record carries either an accessory or an accessory product. The accessory wins when
        // both are present, and only the product branch sets the label in tv_brand_tv.
        if (bean.getAccessory() != null) {
            tv_code.setText(bean.getAccessory().getCode());
            tv_name.setText(bean.getAccessory().getName());
            tv_brand.setText(bean.getAccessory().getBrand());
            tv_model.setText(bean.getAccessory().getType());
            tv_weight.setText(bean.getAccessory().getUnit());
        }else {
            tv_code.setText(bean.getAccessoryProduct().getCode());
            tv_name.setText(bean.getAccessoryProduct().getName());

            tv_brand_tv.setText("品牌");
            tv_brand.setText(bean.getAccessoryProduct().getBrand());
            tv_model.setText(bean.getAccessoryProduct().getType());
            tv_weight.setText(bean.getAccessoryProduct().getUnit());
        }

        // Concatenating with an empty string turns the count into text, so setText takes it as a
        // CharSequence and not as an int.
        tv_count.setText("" + bean.getAccessoryCount());
        tv_person_create.setText(bean.getOperatorName());
        tv_date.setText(bean.getCreateTime());
        tv_state.setText(bean.getStateName());
    }


}
