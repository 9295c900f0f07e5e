/*
 * Shows one outbound-storage order, identified by the "id" extra. initData reads that id and
 * starts a GET request. On ResultCode 0 the body is parsed with Gson and passed to showDetail,
 * which fills the text views and the approval block. It also appends rows to the product list or
 * the accessory list. Those lists are the same instances the two adapters from initView hold, so
 * showDetail needs initView to have run first.
 */
package com.selnerio.esh.activity.application.accessory.accessorysell;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.application.accessory.accessoryinwarehouse.AccessoryInStorageDetailAccessoryAdapter;
import com.selnerio.esh.adapter.application.accessory.accessoryinwarehouse.AccessoryInStorageDetailProductAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.accessory.accessoryinwarehouse.AccessoryInStorageDetailBean;
import com.selnerio.esh.domain.base.BaseProductBean;
import com.selnerio.esh.domain.common.BaseAccessoryBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import com.selnerio.esh.R;

public class AccessorySellLookOutStorageActivity extends BaseAnnotationActivity {

    ImageView img_state;

    TextView tv_warehose;
    TextView tv_type;
    TextView tv_take_user;//领取单位
    TextView tv_make_user;//下单人员
    TextView tv_date; //创建时间
    TextView tv_code;//编号
    TextView tv_accessory_type;
    TextView tv_remark;//备注
    ExpendListView list_product;//一览表
    ExpendListView list_accessory;//配件一览表

    LinearLayout ll_approver;//审批信息布局
    TextView tv_approval_name;
    TextView tv_approval_date;
    TextView tv_approval_result;
    TextView tv_approval_content;
    TextView tv_category_name;
    TitleLayout tl;
    /**
     * Both adapters wrap the lists below by reference; showDetail changes the lists and then calls
     * notifyDataSetChanged.
     */
    private AccessoryInStorageDetailProductAdapter productAdapter;
            private AccessoryInStorageDetailAccessoryAdapter accessoryAdapter;
    private String distId;
    private List<BaseProductBean> productList=new ArrayList<>();
    private List<BaseAccessoryBean> accessoryList=new ArrayList<>();

    /**
     * The query is joined as plain text: the service space id goes straight after the constant, then
     * serviceNetworkId and distID; for space "s1", network "n2" and id "9" the tail reads
     * s1&serviceNetworkId=n2&distID=9, with no encoding.
     */
    private void loadDetail() {
        HttpRequestUtils.get(ConstantValue.getOrderExportInfo + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" +getPreferences().getServiceNetworkId()+ "&distID=" + distId, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();

                // The loading dialog is hidden here, in onFinished, rather than in onSuccess.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                // A null body, a non-zero ResultCode or a JSONException leaves the screen
                // unfilled; the exception is only printed.
                if (s != null) {
                    try {

                        // The body is parsed twice: once as a JSONObject just to read ResultCode,
                        // then fully by Gson.
                        if (new JSONObject(s).getInt("ResultCode") == 0) {
                            AccessoryInStorageDetailBean detailBean = new Gson().fromJson(s, AccessoryInStorageDetailBean.class);
                            AccessoryInStorageDetailBean.ResultValueBean resultValueBean = detailBean.getResultValue();
                                    showDetail(resultValueBean);

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accessory_out_storage_detail;
    }

    @Override
    public void initData() {
        // If the extra is absent this is null, and the URL then carries the text "null" as distID.
        distId = getIntent().getStringExtra("id");
        loadDetail();
    }

    @Override
    public void initView() {

        // Hides the title bar's right item; close opens MainActivity with fragment_type 3.
        tl.setCloseVisible(true).setRight3Visible(false)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        Intent intent=new Intent(mContext, MainActivity.class);
                        intent.putExtra("fragment_type",3);
                        startActivity(intent);
                    }
                });
        // Both lists always get an adapter, although each response fills only one of them.
        productAdapter = new AccessoryInStorageDetailProductAdapter(mContext, productList);

        accessoryAdapter = new AccessoryInStorageDetailAccessoryAdapter(mContext, accessoryList);
        list_accessory.setAdapter(accessoryAdapter);
        list_product.setAdapter(productAdapter);

    }

    private void showDetail(AccessoryInStorageDetailBean.ResultValueBean bean) {
        tv_warehose.setText(bean.getWarehouseName());
        tv_type.setText(bean.getCategoryName());
        // A category of exactly "员工领料" gives the label "收货人员"; any other category gives
        // "收货单位(人员)".
        tv_category_name.setText(bean.getCategoryName().equals("员工领料") ? "收货人员" : "收货单位(人员)");
        tv_take_user.setText(bean.getRecipientName());
        tv_make_user.setText(bean.getOperatorName());
        tv_date.setText(bean.getCreateTime());
        tv_code.setText(bean.getNumber());
        // The header and the list branch below test the same value: type 2 gives "产品列表" and the
        // product list, while any other type gives "配件列表" and the accessory list.
        tv_accessory_type.setText(bean.getProductType() == 2 ? "产品列表" : "配件列表");
        tv_remark.setText(bean.getRemark());
        if (bean.getProductType() == 2) {
            // addAll appends without clearing, so a second showDetail call would add the rows
            // again.
            productList.addAll(bean.getProductDetails());
            productAdapter.notifyDataSetChanged();
        } else {
            accessoryList.addAll(bean.getAccessoryDetails());
            accessoryAdapter.notifyDataSetChanged();
        }
        //审批状态
        if (bean.getState() == 2) {
            ll_approver.setVisibility(View.VISIBLE);
            img_state.setVisibility(View.VISIBLE);
            tv_approval_name.setText(bean.getApproverName());
            tv_approval_date.setText(bean.getAuditTime());
            if (bean.getAuditResult() == 1) {
                tv_approval_result.setText("通过");
            } else if (bean.getAuditResult() == 2) {
                tv_approval_result.setText("未通过");
            } else {
                tv_approval_result.setText("未知");
            }
        } else {
            // Only the state image is hidden here; ll_approver keeps whatever visibility the
            // layout gives it.
            img_state.setVisibility(View.GONE);
        }

        // The audit message is set whatever the state, even when the approval block is not shown.
        tv_approval_content.setText(bean.getAuditMsg());
    }

    @Override
    public void addListneer() {

    }


}
