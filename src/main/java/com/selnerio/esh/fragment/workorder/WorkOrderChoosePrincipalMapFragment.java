/*
 * The map tab of choosing a work order's principal engineer: the customer's place on the map and,
 * under it, the engineers the server offers for the order. Tapping one returns it to the dispatch
 * screen under "Data". WorkOrderChooseSynergyMapFragment reuses the tab to add a collaborator.
 */
package com.selnerio.esh.fragment.workorder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.base.BaseFragment;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.StaffInfo;
import com.selnerio.esh.domain.workorder.WorkOrderChoosePrincipalMapBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class of WorkOrderChooseSynergyMapFragment. The parameters are protected so the subclass's
 * onStaffChosen can read collaborators, and setParams must be called before the view is created.
 */
public class WorkOrderChoosePrincipalMapFragment extends BaseFragment {
    private MapView mapView;
    private ListView listView;
    /**
     * Runs parallel to the names given to the ArrayAdapter: row i of the list view is
     * staffList.get(i). Both lists are therefore filled in the same loop.
     */
    protected List<StaffInfo> staffList = new ArrayList<>();
    protected String workOrderId;
    protected StaffInfo principal;
    protected ArrayList<StaffInfo> collaborators;

    public void setParams(String workOrderId, StaffInfo principal, ArrayList<StaffInfo> collaborators) {
        this.workOrderId = workOrderId;
        this.principal = principal;
        this.collaborators = collaborators;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_work_order_choose_map, container, false);
        mapView = (MapView) view.findViewById(R.id.map_view);
        listView = (ListView) view.findViewById(R.id.list_view);
        // Maps the tapped row back to its StaffInfo and passes it to the overridable onStaffChosen
        // hook.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                onStaffChosen(staffList.get(position));
            }
        });
        // Loading starts whenever the view is created, so recreating the view requests the data
        // again.
        loadMap();
        return view;
    }

    /**
     * Returns the tapped engineer as the principal.
     */
    protected void onStaffChosen(StaffInfo staff) {
        // Here a single StaffInfo goes back under "Data". The synergy subclass instead returns an
        // ArrayList under the same key.
        Intent intent = new Intent();
        intent.putExtra("Data", staff);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    private void loadMap() {
        // Like the list tab, this appends "?" and the same space, network and order parameters,
        // but to the map endpoint.
        String url = ConstantValue.getDispatchPersonMapList + "?serviceSpaceId=" + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&workOrderId=" + workOrderId;
        HttpRequestUtils.request(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                WorkOrderChoosePrincipalMapBean bean = new Gson().fromJson(json, WorkOrderChoosePrincipalMapBean.class);
                // On a nonzero code or a null value, nothing is touched, so the map and the list
                // keep what they showed before. Offered engineers are listed exactly as the server
                // sends them.
                if (bean.getResultCode() != 0 || bean.getResultValue() == null) {
                    return;
                }
                WorkOrderChoosePrincipalMapBean.ResultValueBean.CustomerBean customer = bean.getResultValue().getCustomer();
                if (customer != null) {
                    // LatLng takes latitude first and longitude second. The map adds a marker at
                    // the customer's last position and centers on it; existing overlays are not
                    // cleared here.
                    LatLng place = new LatLng(customer.getLastLat(), customer.getLastLng());
                    BaiduMap map = mapView.getMap();
                    map.addOverlay(new MarkerOptions().position(place)
                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.explain_marker)));
                    map.setMapStatus(MapStatusUpdateFactory.newLatLng(place));
                }
                // staffList and names are rebuilt together, so positions match. A null dispatch
                // list gives an empty list view.
                staffList.clear();
                List<String> names = new ArrayList<>();
                if (bean.getResultValue().getDispatchPersonList() != null) {
                    for (StaffInfo staff : bean.getResultValue().getDispatchPersonList()) {
                        staffList.add(staff);
                        names.add(staff.getName());
                    }
                }
                // A new ArrayAdapter is made on each load; each row shows only the engineer's
                // name.
                listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the Baidu MapView's onDestroy is forwarded, when the fragment's view is destroyed,
        // so the map releases what it holds.
        mapView.onDestroy();
    }
}
