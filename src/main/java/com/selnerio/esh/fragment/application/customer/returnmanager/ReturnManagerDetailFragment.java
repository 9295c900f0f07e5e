/*
 * Shows one receivables bill as a header of text views above a list of DeviceInfoAttribute rows.
 * Each time the fragment becomes visible, and on onRefresh, it clears the attribute list and
 * requests the detail URL with billId appended. A successful response is parsed with Gson and
 * showDetail writes its fields into the header views. The call order matters: setBillId must be
 * called before the fragment is shown, and initView must run before any load, because bindViews
 * sets the views that showDetail writes to.
 */
package com.selnerio.esh.fragment.application.customer.returnmanager;

import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.DeviceFileDetailAttributeAdapter;
import com.selnerio.esh.base.BaseAnnotationFragment;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customer.returnmanager.ReturnManagerDetailBean;
import com.selnerio.esh.domain.workorder.DeviceInfoAttribute;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.CommonUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.StringUtils;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements IXListViewListener so the list view can call onRefresh and onLoadMore; onLoadMore
 * does nothing here.
 */
public class ReturnManagerDetailFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {
    /**
     * Appended directly to the detail URL, so it has to be set through setBillId before the first
     * load.
     */
    private String billId;
    /**列表*/
    XListView list_view;
    private DeviceFileDetailAttributeAdapter adapter;
    /**列表头部*/
    private View headerView;
    private TextView receivablesNumView;
    private TextView customerNameView;
    private TextView contractNameView;
    private TextView planedAmountView;
    private TextView actualAmountView;
    private TextView planedDateView;
    private TextView actualDateView;
    private TextView remarkView;
    private TextView createTimeView;
    /**
     * The same list object is handed to the adapter, so clearing it here also changes what the
     * adapter is given.
     */
    private List<DeviceInfoAttribute> attributes = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_detail_list_view;
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void initView() {
        adapter = new DeviceFileDetailAttributeAdapter(attributes,getContext());
        // Inflated with no parent and added as a list header before the adapter is set; bindViews
        // then looks up the header's child views.
        headerView = getLayoutInflater().inflate(R.layout.layout_return_manager_detail,null);
        list_view.addHeaderView(headerView);
        // Pull-to-load and pull-to-refresh are both turned off, so in this class a load starts
        // only from onJustDoIt or a direct onRefresh call.
        list_view.setPullLoadEnable(false);
        list_view.setPullRefreshEnable(false);
        list_view.setXListViewListener(this);
        list_view.setAdapter(adapter);
        bindViews();
    }




    @Override
    public void initData() {

    }

    /**
     * Only the visible case reloads, so each return to this page shows the dialog, clears the old
     * attributes and fetches the bill again.
     */
    @Override
    public void onJustDoIt(boolean isVisibleToUser) {
        super.onJustDoIt(isVisibleToUser);
        if (isVisibleToUser) {
            showLoadDialog();
            attributes.clear();
            loadDetail();
        }
    }

    /**
     * Same reload as the visible path, but without showing the loading dialog.
     */
    @Override
    public void onRefresh() {
        attributes.clear();
        loadDetail();
    }

    @Override
    public void onLoadMore() {

    }

    /***根据回款单ID 加载具体内容
     * */
    private void loadDetail(){
        HttpRequestUtils.get(ConstantValue.getReceivablesPlan + billId, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                list_view.stopRefresh();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                ReturnManagerDetailBean bean = gson.fromJson(result,ReturnManagerDetailBean.class);
                // ResultCode 0 means success and the ResultValue fills the header; any other code
                // shows the server's ErrorMsg as a toast.
                if (bean.getResultCode() == 0){
                    showDetail(bean.getResultValue());
                }else{
                    showToast(bean.getErrorMsg());
                    hideLoadingDialog();
                }
            }
        });
    }

    /**绑定控件*/
    private void bindViews() {
        // Every lookup is done on headerView rather than the fragment root, because these views
        // live in the inflated header layout.
        receivablesNumView = (TextView) headerView.findViewById(R.id.tv_receivables_num);
        customerNameView = (TextView) headerView.findViewById(R.id.tv_customer_name);
        contractNameView = (TextView) headerView.findViewById(R.id.tv_customer_contract_name);
        planedAmountView = (TextView) headerView.findViewById(R.id.tv_planed_amount);
        actualAmountView = (TextView) headerView.findViewById(R.id.tv_actual_amount);
        planedDateView = (TextView) headerView.findViewById(R.id.tv_planed_date);
        actualDateView = (TextView) headerView.findViewById(R.id.tv_actual_date);
        remarkView = (TextView) headerView.findViewById(R.id.tv_remark);
        createTimeView = (TextView) headerView.findViewById(R.id.tv_create_time);
    }
    /**回款单ID*/
    public void setBillId(String billId){
        this.billId = billId;
    }

    private void showDetail(ReturnManagerDetailBean.ResultValueBean detail){
        receivablesNumView.setText(detail.getReceivablesNum());
        customerNameView.setText(detail.getCustomerName());
        contractNameView.setText(detail.getCustomerContractName());
        // Amounts go through CommonUtil.formatFloat and get the " 元" unit appended. Dates and
        // remark go through StringUtils.emptyToDash, while the bill number, customer, contract
        // and create time are set as they arrive.
        planedAmountView.setText(CommonUtil.formatFloat(detail.getPlanedAmount()) + " 元");
        actualAmountView.setText(CommonUtil.formatFloat(detail.getActualAmount()) + " 元");
        planedDateView.setText(StringUtils.emptyToDash(detail.getPlanedDate()));
        actualDateView.setText(StringUtils.emptyToDash(detail.getActualDate()));
        remarkView.setText(StringUtils.emptyToDash(detail.getRemark()));
        createTimeView.setText(detail.getCreateTime());
    }

}
