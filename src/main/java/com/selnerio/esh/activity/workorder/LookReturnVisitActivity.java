/*
 * Lists the return visits recorded for one work order. initData reads the order and process ids,
 * attaches an adapter built over visitList and requests the visit records. On success the parsed
 * result either shows the empty view when there are no records or is appended to visitList, which
 * the adapter then redraws. A failed request shows an error toast, and the loading dialog is
 * hidden when the request finishes.
 */
package com.selnerio.esh.activity.workorder;

import android.widget.ListView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.workorder.LookReturnVisitAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.workorder.LookReturnVisitBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @function：回访记录
 */
public class LookReturnVisitActivity extends BaseAnnotationActivity {
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.tl)
    TitleLayout tl;

    private boolean isFragmentIndexOrder;
    private String workOrderId;
    private String processId;

    private LookReturnVisitAdapter visitAdapter;
    /**
     * Shared with visitAdapter, so adding to this list and notifying changes the displayed rows.
     */
    private List<LookReturnVisitBean.ResultValueBean> visitList = new ArrayList<>();
    /**
     * Holds the most recent response's records until appendVisits copies them into visitList.
     */
    private List<LookReturnVisitBean.ResultValueBean> resultList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_return_visit;
    }

    @Override
    public void initData() {
        isFragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        workOrderId = getIntent().getStringExtra("workOrderId");//工单编号
        processId = getIntent().getStringExtra("processId");
        // The adapter is attached before loadVisits so rows can appear as soon as the response is
        // appended.
        visitAdapter = new LookReturnVisitAdapter(mContext, visitList);
        listView.setAdapter(visitAdapter);
        loadVisits();
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                intent2Main(isFragmentIndexOrder);
            }
        });
    }

    @Override
    public void addListneer() {

    }

    private void loadVisits() {

        // workOrderId follows the base URL directly; the other parameters are added as &key=value
        // pairs, with the service network values taken from getPreferences.
        HttpRequestUtils.request(ConstantValue.getReturnVisitByProcessId + workOrderId + "&userId=" + getPreferences().getUserId() + "&processId=" + processId + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
                showErrToast();
            }

            @Override
            public void onFinished() {
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String s) {
                LookReturnVisitBean bean = new Gson().fromJson(s, LookReturnVisitBean.class);
                resultList = bean.getResultValue();
                // A response with zero records shows the empty view and adds nothing; three
                // records would hide it and add three rows.
                if(resultList.size() == 0) {
                    showEmptyView();
                } else {
                    hideEmptyView();
                    appendVisits();
                }
                // The parent handler runs only after the list has been updated.
                super.onSuccess(s);
            }
        });
    }

    private void appendVisits() {
        // Records are added after what is already in visitList rather than replacing it.
        visitList.addAll(resultList);
        visitAdapter.notifyDataSetChanged();
    }
}
