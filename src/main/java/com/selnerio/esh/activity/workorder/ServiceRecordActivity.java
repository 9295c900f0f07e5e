/*
 * Shows a work order's sign-in and service-log records grouped by staff member in an expandable
 * list. initData reads the work order id, process id and origin flag from the launching intent and
 * requests the records from the server. On success Gson parses the reply, and buildGroups turns
 * each record into a group header (name, date, phone, head image) paired with that record's node
 * list as its children. It then hands both lists to the adapter that initView created, so the
 * adapter must exist before any reply arrives.
 */
package com.selnerio.esh.activity.workorder;

import android.view.View;
import android.widget.ExpandableListView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.workorder.WorkOrderServiceRecordAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.CeShiBean;
import com.selnerio.esh.domain.workorder.ServiceRecordBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.Preferences;
import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到集合页
 */
public class ServiceRecordActivity extends BaseAnnotationActivity {

    /**
     * The view fields are package-visible so the generated binder can assign them. The adapter is
     * set on elist_view, while expandable_listview only receives the group-click listener.
     */
    ExpendListView elist_view;
    ExpandableListView expandable_listview;
    TitleLayout tl;

    private List<ServiceRecordBean.ResultValueBean> serviceRecords;
    /**
     * Parallel to staffBeans: entry i holds the child nodes of record i. buildGroups appends to
     * it.
     */
    private List<List<ServiceRecordBean.ResultValueBean.NodesBean>> nodeGroups = new ArrayList<>();
    private ArrayList<CeShiBean> staffBeans;
    /**
     * Origin flag read from the intent and passed to intent2Main when the title bar close button
     * is pressed.
     */
    private boolean fromIndexOrder;
    private Preferences preferences;
    private String processId;
    private String workOrderId;
    private WorkOrderServiceRecordAdapter adapter;

    @Override
    public void addListneer() {
        // The listener goes on expandable_listview, not on elist_view, which holds the adapter.
        expandable_listview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {//点击一级列表的监听

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                return true;// 这里我return ture目的是屏蔽ExpandableListView的一级列表的点击的事件
            }
        });
    }

    @Override
    public void initData() {
        fromIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        // Extras are read by these exact keys, so the launching screen must use the same
        // spellings.
        workOrderId = getIntent().getStringExtra("workerOrderID");
        processId = getIntent().getStringExtra("processId");
        preferences = new Preferences(mContext);

        loadServiceRecords();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_record_;
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                intent2Main(fromIndexOrder);
            }
        });
        adapter = new WorkOrderServiceRecordAdapter(this);
        elist_view.setAdapter(adapter);
    }

    private void loadServiceRecords() {
        // The work order id is appended directly to the base constant. For id W1 and process P2
        // the tail reads W1&processId=P2&organizationID= followed by the stored organization id,
        // so the constant must supply the first parameter name.
        String url = ConstantValue.getSignsAndServiceLogs + workOrderId + "&processId=" + processId + "&organizationID=" + preferences.getOrganizationId();
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Placed in onFinished so the loading dialog is closed without depending on the
                // success path.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                ServiceRecordBean bean = new Gson().fromJson(result, ServiceRecordBean.class);
                serviceRecords = bean.getResultValue();
                // An empty result only shows the empty view and leaves the adapter's current data
                // untouched.
                if (serviceRecords.size() == 0) {
                    showEmptyView();
                } else {
                    hideEmptyView();
                    buildGroups();
                }
            }
        });
    }

    private void buildGroups() {
        staffBeans = new ArrayList<>();
        // For records [A, B], staffBeans gets headers A and B and nodeGroups gets A's nodes then
        // B's, so group i always lines up with children i.
        for (int i = 0; i < serviceRecords.size(); i++) {
            CeShiBean bean1 = new CeShiBean();
            bean1.setName(serviceRecords.get(i).getStaffName());
            bean1.setTime(serviceRecords.get(i).getDate());
            bean1.setPhone(serviceRecords.get(i).getTelPhone());
            bean1.setHeadImg(serviceRecords.get(i).getHeadImg());
            staffBeans.add(bean1);

            List<ServiceRecordBean.ResultValueBean.NodesBean> list = new ArrayList<>();
            // The fresh ArrayList is replaced at once by the record's own node list, so the group
            // shares that list object with the record.
            list = serviceRecords.get(i).getNodes();
            nodeGroups.add(list);
        }
        adapter.setData(staffBeans, nodeGroups, true);
    }
}
