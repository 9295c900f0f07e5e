/*
 * Shows one staff settlement statement as a header of statement fields above a paged list of its
 * work orders, with a title-bar menu to track progress or delete it. initData reads the statement
 * id from the intent's "id" extra. initView builds the popup, the header, the adapter and the
 * delete dialog, which addListneer dereferences, so addListneer relies on initView having run
 * first. Every onResume reloads page 1 of the list and the header detail, and load-more advances
 * pageIndex, which loadList's callback reads to decide between replacing and appending rows.
 * Delete posts the id and closes the screen when the server returns ResultCode 0.
 */
package com.selnerio.esh.activity.application.settlement.staffsettlementform;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.settlement.customersettlementform.CustomerSettlementFormDetailProgressActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.application.settlement.staffsettlementform.StaffSettlementFormDetailAdapter;
import com.selnerio.esh.adapter.common.MoreOperationAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.settlement.staffsettlementform.StaffSettlementFormDetailBean;
import com.selnerio.esh.domain.application.settlement.staffsettlementform.StaffSettlementFormDetailMoreBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.DensityUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.popanddialog.common.DeleteDialog;
import com.selnerio.esh.view.popanddialog.common.ListPopupWindow;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StaffSettlementFormDetailActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    XListView list_view;
    ImageView iv_empty;
    TitleLayout tl;

    private TextView tvNumber;
    private TextView tvStateName;
    private TextView tvStaffName;
    private TextView tvOperatorName;
    private TextView tvPeriod;
    private TextView tvRule;
    private TextView tvCreateTime;
    private TextView tvAmount;

    private StaffSettlementFormDetailAdapter adapter;
    /**
     * Rows accumulated across all loaded pages; a page-1 response clears it and later pages append
     * in request order.
     */
    private List<StaffSettlementFormDetailBean.ResultValueBean> dataList = new ArrayList<>();
    /**
     * One-based page number shared by onRefresh, onLoadMore, onResume and the loadList callback,
     * which reads it when the response arrives.
     */
    private int pageIndex = 1;
    private String statementId;
    private View headerView;
    /**
     * Null until loadDetail succeeds; fillHeaderViews and the progress menu item read it.
     */
    private StaffSettlementFormDetailMoreBean.ResultValueBean detailBean;

    /**
     * Menu labels; onMoreItemSelected matches these exact strings, so renaming one here needs the
     * same change there.
     */
    private List<String> moreOperations = new ArrayList<>();
    private ListPopupWindow morePopupWindow;
    private DeleteDialog deleteDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_staff_settlement_form_detail;
    }

    @Override
    public void addListneer() {
        deleteDialog.setOnConfirmListener(() -> submitDelete());
    }

    @Override
    public void initData() {
        statementId = getIntent().getStringExtra("id");
        // Clearing first keeps the two labels from being added twice if initData runs again.
        moreOperations.clear();
        moreOperations.add("跟踪进度");
        moreOperations.add("删除");
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setRight3Visible(true).setRight3Icon(R.mipmap.mord_list).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        }).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                // A fresh adapter is built from moreOperations on every click, so the popup always
                // shows the current labels.
                MoreOperationAdapter morePopupWindowAdapter = new MoreOperationAdapter(mContext, moreOperations);
                morePopupWindow.setAdapter(morePopupWindowAdapter);
                // Drops the popup below the right icon with a 10dp vertical gap converted to
                // pixels for the screen density.
                morePopupWindow.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10.0F));
            }
        });

        // Created after the title-bar listeners are registered, which works because only the click
        // callback uses it.
        morePopupWindow = new ListPopupWindow(this);
        morePopupWindow.setOnItemClickListener(position -> onMoreItemSelected(position));

        // bindHeaderViews, called at the end of initView, finds its TextViews inside this view, so
        // it must be inflated before that call.
        headerView = getLayoutInflater().inflate(R.layout.header_staff_settlement_form_detail, null);
        list_view.addHeaderView(headerView);
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(false);
        // Load-more starts off and is switched on by loadList only after a response leaves at
        // least one row.
        list_view.setPullLoadEnable(false);

        adapter = new StaffSettlementFormDetailAdapter(this);
        list_view.setAdapter(adapter);

        deleteDialog = new DeleteDialog(this);
        bindHeaderViews();
    }

    @Override
    public void onLoadMore() {
        // For example, with page 1 shown, scrolling to the end requests pageIndex=2, whose rows
        // are appended.
        pageIndex++;
        loadList();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hidden again in loadList's onFinished; loadDetail never hides it.
        showLoadingDialog();
        // Resetting to 1 makes the callback clear dataList, so returning to the screen rebuilds
        // the list rather than appending duplicates.
        pageIndex = 1;
        loadList();
        loadDetail();
    }

    private void submitDelete() {
        String url = ConstantValue.deleteStaffStatementOrder;
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        map.put("ID", statementId);
        map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        map.put("UserID", getPreferences().getUserId());
        HttpRequestUtils.postRequest(url, map, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ResultCode = jsonObject.getInt("ResultCode");
                    // Zero means the delete succeeded: toast and close the screen. Any other code
                    // shows the other toast. A malformed reply only prints the stack trace, and
                    // the dialog is still hidden in onFinished.
                    if (ResultCode == 0) {
                        //提交成功后事件
                        showToast(R.string.res_delete_success);
                        finish();
                    } else {
                        showToast(R.string.res_delete_failed);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void loadList() {
        // The id query parameters are joined by plain concatenation, and the page size is fixed at
        // 20, so pageIndex=3 asks for the third page of 20.
        String url = ConstantValue.getStaffStatementWorkOrderById + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&staffStatementId=" + statementId
                + "&pageSize=20&pageIndex=" + pageIndex;
        HttpRequestUtils.getRequest(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                iv_empty.setVisibility(View.GONE);
                // After a failed request, load-more stays off, so no further page is requested
                // until a refresh or resume.
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // Both spinners are stopped whatever the outcome, since either gesture may have
                // started this request.
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (pageIndex == 1) {
                    dataList.clear();
                }

                StaffSettlementFormDetailBean staffSettlementFormBean = new Gson().fromJson(response, StaffSettlementFormDetailBean.class);
                // On a page after the first, ResultCode -1 triggers a toast; whatever rows
                // getResultValue returns are still appended.
                if (pageIndex != 1 && staffSettlementFormBean.getResultCode() == -1) {
                    showToast(R.string.no_more_data);
                }
                dataList.addAll(staffSettlementFormBean.getResultValue());

                if (dataList == null || dataList.size() == 0) {
                    iv_empty.setVisibility(View.GONE);
                    list_view.setPullLoadEnable(false);
                } else {
                    iv_empty.setVisibility(View.GONE);
                    list_view.setPullLoadEnable(true);
                }
                // The adapter always receives the whole accumulated list, not just the new page.
                adapter.setData(dataList);
            }
        });
    }

    /**
     * Runs alongside loadList from onResume and fills only the header.
     */
    private void loadDetail() {
        String url = ConstantValue.getStaffStatementOrderById + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&userId=" + getPreferences().getUserId()
                + "&id=" + statementId;
        HttpRequestUtils.getRequest(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Hides the menu icon when the detail cannot be loaded, so progress and delete are
                // not offered without detailBean.
                tl.setRight3Visible(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                StaffSettlementFormDetailMoreBean staffSettlementFormBean = new Gson().fromJson(response, StaffSettlementFormDetailMoreBean.class);
                detailBean = staffSettlementFormBean.getResultValue();
                fillHeaderViews();
            }
        });
    }

    private void bindHeaderViews() {
        tvNumber = (TextView) headerView.findViewById(R.id.tv_number);
        tvStateName = (TextView) headerView.findViewById(R.id.tv_state_name);
        tvStaffName = (TextView) headerView.findViewById(R.id.tv_staff_name);
        tvPeriod = (TextView) headerView.findViewById(R.id.tv_period);
        tvRule = (TextView) headerView.findViewById(R.id.tv_rule);
        tvOperatorName = (TextView) headerView.findViewById(R.id.tv_operator_name);
        tvCreateTime = (TextView) headerView.findViewById(R.id.tv_create_time);
        tvAmount = (TextView) headerView.findViewById(R.id.tv_amount);
    }

    private void fillHeaderViews() {
        tvNumber.setText(detailBean.getNumber());
        tvStateName.setText(detailBean.getStateName());
        // The state label's background is recoloured from getStateClass. Color.parseColor accepts
        // forms such as "#RRGGBB" and throws on anything else; that exception is swallowed,
        // leaving the previous colour.
        GradientDrawable drawable = (GradientDrawable) tvStateName.getBackground();
        try {
            drawable.setColor(Color.parseColor(detailBean.getStateClass()));
        } catch (Exception e) {
        }
        tvStaffName.setText(detailBean.getStaffName());
        tvOperatorName.setText("结算人员：" + detailBean.getOperatorName());
        tvPeriod.setText("结算周期：" + detailBean.getStartDate() + " 至 " + detailBean.getEndDate());
        tvRule.setText("结算规则：" + detailBean.getStatementRuleName());
        tvCreateTime.setText("结算时间：" + detailBean.getCreateTime());
        String amount = "<font color=\"#FF4400\">¥" + detailBean.getAmount() + "</font>";
        // Shown as the yuan sign followed by the raw value, e.g. an amount of 120.5 becomes
        // "¥120.5".
        tvAmount.setText("¥" + detailBean.getAmount());
    }

    private void onMoreItemSelected(int position) {
        // Positions line up with the labels because the popup adapter is built from this same
        // list.
        String title = moreOperations.get(position);
        if ("删除".equals(title)) {
            // The guard stops a second tap from reopening a dialog that is already showing; the
            // prompt text is set right after show.
            if (deleteDialog != null && !deleteDialog.isShowing()) {
                deleteDialog.show();
                deleteDialog.setContent("您确认删除吗？");
            }
        } else if ("跟踪进度".equals(title) && detailBean != null) {
            Intent intent = new Intent(mContext, CustomerSettlementFormDetailProgressActivity.class);
            // The progress list is passed as a Serializable extra "bean" to the progress screen
            // used by customer settlements.
            intent.putExtra("bean", (Serializable) detailBean.getProcesses());
            startActivity(intent);
        }
    }
}
