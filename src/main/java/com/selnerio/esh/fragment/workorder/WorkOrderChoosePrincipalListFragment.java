/*
 * The list tab of choosing a work order's principal engineer: the engineers the server offers for
 * the order, less those already chosen as collaborators, with the current principal checked.
 * Tapping one returns it to the dispatch screen under "Data".
 */
package com.selnerio.esh.fragment.workorder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.workorder.PrinciplePoopleAdapter;
import com.selnerio.esh.base.BaseFragment;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.StaffInfo;
import com.selnerio.esh.domain.common.StaffInfoResult;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * setParams must be called before the view is created, because onCreateView loads the list at once
 * using workOrderId. A null id would be sent as the text "null".
 */
public class WorkOrderChoosePrincipalListFragment extends BaseFragment implements XListView.IXListViewListener {
    private XListView listView;
    private PrinciplePoopleAdapter adapter;
    /**
     * The adapter's own backing list. It is cleared and refilled in place, so notifyDataSetChanged
     * is enough to show new rows.
     */
    private List<StaffInfo> staffList = new ArrayList<>();
    private String workOrderId;
    private StaffInfo principal;
    private ArrayList<StaffInfo> collaborators;

    public void setParams(String workOrderId, StaffInfo principal, ArrayList<StaffInfo> collaborators) {
        this.workOrderId = workOrderId;
        this.principal = principal;
        this.collaborators = collaborators;
    }

    /**
     * Called when the user switches between the list and the map tab; the list keeps its rows.
     */
    public void onTabSwitched() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_attribute, container, false);
        listView = (XListView) view.findViewById(R.id.list_view);
        // Pull-to-refresh only: the list has no paging, so onLoadMore does nothing.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        adapter = new PrinciplePoopleAdapter(getContext(), staffList);
        // The tapped StaffInfo is sent back as the "Data" extra with RESULT_OK, and the host
        // activity is finished.
        adapter.setOnPrinciplePoepleClickListener(new PrinciplePoopleAdapter.OnPrinciplePoepleClickListener() {
            @Override
            public void onPrinciplePeopleClick(int position) {
                Intent intent = new Intent();
                intent.putExtra("Data", staffList.get(position));
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
        listView.setAdapter(adapter);
        loadStaffList();
        return view;
    }

    @Override
    public void onRefresh() {
        loadStaffList();
    }

    @Override
    public void onLoadMore() {

    }

    private void loadStaffList() {
        // Adds its own "?" after ConstantValue.getDispatchPersonList, and the order id is required
        // by the server query.
        String url = ConstantValue.getDispatchPersonList + "?serviceSpaceId=" + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&workOrderId=" + workOrderId;
        HttpRequestUtils.request(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                // The list is cleared before parsing. A nonzero resultCode or a null resultValue
                // leaves it empty, yet it is still refreshed on screen.
                staffList.clear();
                StaffInfoResult result = new Gson().fromJson(json, StaffInfoResult.class);
                if (result.getResultCode() == 0 && result.getResultValue() != null) {
                    for (StaffInfo staff : result.getResultValue()) {
                        if (!isCollaborator(staff)) {
                            // Exactly one row ends up checked: the one whose staffID equals the
                            // principal's. With no principal, none is checked. Each offered staff
                            // needs a non-null staffID, since equals is called on it.
                            staff.setChecked(principal != null && staff.getStaffID().equals(principal.getStaffID()));
                            staffList.add(staff);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Ends the pull-to-refresh indicator from onFinished rather than onSuccess.
                listView.stopRefresh();
            }
        });
    }

    /**
     * Compares staffIDs in a linear scan, and null collaborators exclude nobody. For example, with
     * collaborators A and B and offered staff A, C and D, the list shows C and D.
     */
    private boolean isCollaborator(StaffInfo staff) {
        if (collaborators != null) {
            for (StaffInfo collaborator : collaborators) {
                if (staff.getStaffID().equals(collaborator.getStaffID())) {
                    return true;
                }
            }
        }
        return false;
    }
}
