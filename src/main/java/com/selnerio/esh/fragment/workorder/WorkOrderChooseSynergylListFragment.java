/*
 * Shows a pull-to-refresh list of staff for a work order, lets the user check several of them, and
 * returns the checked ones to the host activity under the "Data" extra. setParams supplies the
 * work order id, one staff member to hide and the starting selection. addListneer needs filterPop
 * and statePop from initView and adapter from initData. loadStaffList rebuilds staffList from the
 * server whenever the search key, filter JSON or sort key changes, then re-marks entries whose
 * StaffID is in checkedStaffList. loadFilterOptions fetches the choices shown by the filter and
 * sort popups, and hides their buttons when that fails.
 */
package com.selnerio.esh.fragment.workorder;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.workorder.PrinciplePoopleAdapter;
import com.selnerio.esh.base.BaseAnnotationFragment;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.base.BaseFilter;
import com.selnerio.esh.domain.common.StaffInfo;
import com.selnerio.esh.domain.common.StaffInfoResult;
import com.selnerio.esh.domain.workorder.WorkOrderChoosePrincipalFilterBean;
import com.selnerio.esh.domain.workorder.WorkOrderChoosePrincipalFilterPostBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.popanddialog.application.accessory.staffinventory.InventorySelectStatePop;
import com.selnerio.esh.view.popanddialog.workorder.WorkOrderChoosePrincipalFilterPop;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工单协同人员选择列表
 */
public class WorkOrderChooseSynergylListFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {

    SimpleSearchView search_view;
    XListView xlist_view;
    ImageView img_filter;
    LinearLayout ll_show;
    TextView tv_show;
    ImageView img_sort;
    private WorkOrderChoosePrincipalFilterPop filterPop;
    /**
     * Filter options from the last successful loadFilterOptions, null until then; handed to
     * filterPop when it opens and when the filter is reset.
     */
    private WorkOrderChoosePrincipalFilterBean.ResultValueBean filterValue;
    private WorkOrderChoosePrincipalFilterPostBean filterPostBean;
    private PrinciplePoopleAdapter adapter;
    /**
     * Backing list shared with the adapter; it is cleared and refilled on every load, so check
     * flags on its items last only until the next load.
     */
    private List<StaffInfo> staffList = new ArrayList<StaffInfo>();
    /**
     * Selection that survives reloads, matched by StaffID; setParams replaces it with the caller's
     * list, so toggles here change that same list object.
     */
    private ArrayList<StaffInfo> checkedStaffList = new ArrayList<StaffInfo>();
    /**
     * Staff member whose StaffID is dropped from every loaded list; null means nothing is dropped.
     */
    private StaffInfo excludedStaff;
    private String workOrderId;
    private InventorySelectStatePop statePop;
    private String searchKey = "";
    private int onlineType = 0;
    private List<String> selectedLabels = new ArrayList<String>();
    /**
     * Gson JSON of the last submitted filter, sent as the condition parameter; empty after a
     * reset.
     */
    private String conditionJson = "";
    /**
     * Sort options from loadFilterOptions; the first one is pre-checked when they arrive.
     */
    private List<BaseFilter> orderByFilters = new ArrayList<BaseFilter>();
    /**
     * Sort key picked in statePop, sent as orderBy; empty until the user picks one.
     */
    private String orderBy = "";

    @Override
    public void addListneer() {
        // Toggles a tapped row. With nothing checked it is simply added; otherwise a StaffID match
        // removes it and no match adds it. Example: with A and B checked, tapping B removes index
        // 1 and unchecks it, while tapping C adds C.
        adapter.setOnPrinciplePoepleClickListener(new PrinciplePoopleAdapter.OnPrinciplePoepleClickListener() {
            @Override
            public void onPrinciplePeopleClick(int position) {
                if (checkedStaffList == null || checkedStaffList.size() == 0) {
                    staffList.get(position).setChecked(true);
                    checkedStaffList.add(staffList.get(position));
                    adapter.notifyDataSetChanged();
                    return;
                }
                // Compares StaffID rather than references, because each reload puts new objects in
                // staffList while checkedStaffList keeps the older ones.
                for (int i = 0; i < checkedStaffList.size(); i++) {
                    if (staffList.get(position).getStaffID().equals(checkedStaffList.get(i).getStaffID())) {
                        staffList.get(position).setChecked(false);
                        checkedStaffList.remove(i);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                }

                staffList.get(position).setChecked(true);
                checkedStaffList.add(staffList.get(position));
                adapter.notifyDataSetChanged();
            }
        });
        //清空搜索内容
        search_view.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                // Clears the key before reloading so the removed text is no longer sent as
                // searchKey.
                searchKey = "";
                loadStaffList();
            }
        });
        //监听文本改变
        search_view.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Typing does not query the server; only a box that has just become empty triggers
                // a reload.
                if (editable != null && editable.length() == 0) {
                    searchKey = "";
                    loadStaffList();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
        });
        //监听回车
        search_view.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty submit shows a toast and leaves the previous searchKey and list
                // unchanged.
                if (!TextUtils.isEmpty(query)) {
                    searchKey = query;
                    loadStaffList();
                } else {
                    showToast(R.string.res_input_search_text_empty);
                }
                return false;
            }
        });
        filterPop.setOnSubmitClickListener(new WorkOrderChoosePrincipalFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmitClick(WorkOrderChoosePrincipalFilterPostBean postBean, WorkOrderChoosePrincipalFilterPostBean sortBean) {
                // postBean drives the request through conditionJson, while sortBean is only used
                // to build the label row below.
                filterPostBean = postBean;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                if (filterPostBean != null) {
                    staffList.clear();
                    Gson gson = new Gson();
                    conditionJson = gson.toJson(postBean);
                    showLoadDialog();
                    loadStaffList();
                }
                // Labels are rebuilt from scratch: the first orderby entry only, then every skill
                // id, every working entry, then one distance label.
                selectedLabels.clear();
                //赋值选中的显示标签
                if (sortBean.getOrderbys() == null || sortBean.getOrderbys().size() == 0) {

                } else {
                    selectedLabels.add(sortBean.getOrderbys().get(0));
                }
                if (sortBean.getSkillids() == null || sortBean.getSkillids().size() == 0) {

                } else {
                    for (int i = 0; i < sortBean.getSkillids().size(); i++) {
                        selectedLabels.add(sortBean.getSkillids().get(i));
                    }
                }
                if (sortBean.getWorkings() == null || sortBean.getWorkings().size() == 0) {

                } else {
                    for (int i = 0; i < sortBean.getWorkings().size(); i++) {
                        selectedLabels.add(sortBean.getWorkings().get(i));
                    }
                }
                // Distance text depends on which bounds are set: start 1 and end 5 give
                // "距离：1km至5km", only end 5 gives "距离：5km", and neither adds nothing.
                if (!TextUtils.isEmpty(sortBean.getDisstart()) && !TextUtils.isEmpty(sortBean.getDisend())) {
                    selectedLabels.add("距离：" + sortBean.getDisstart() + "km至" + sortBean.getDisend() + "km");
                } else if (!TextUtils.isEmpty(sortBean.getDisstart()) && TextUtils.isEmpty(sortBean.getDisend())) {
                    selectedLabels.add("距离：" + sortBean.getDisstart() + "km");
                } else if (TextUtils.isEmpty(sortBean.getDisstart()) && !TextUtils.isEmpty(sortBean.getDisend())) {
                    selectedLabels.add("距离：" + sortBean.getDisend() + "km");
                }
                if (selectedLabels.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    String text = "";
                    for (int i = 0; i < selectedLabels.size(); i++) {
                        text += selectedLabels.get(i) + ",";
                    }
                    String str = "";
                    // With at least one label the text always ends in a comma, which is cut here;
                    // labels a and b give "a,b," and then "a,b".
                    if (text.endsWith(",")) {
                        str = text.substring(0, text.length() - 1);
                    }else{
                        str=text;
                    }
                    tv_show.setText(str);
                } else {
                    ll_show.setVisibility(View.GONE);
                }
            }
        });
        statePop.setOnSelectLsitener(new InventorySelectStatePop.OnSelectLsitener() {
            @Override
            public void onSelect(List<String> list, List<String> ids) {
                // Only the first entry of the selection becomes orderBy, so the list must not be
                // empty.
                orderBy = list.get(0);
                dismissStatePop();
                loadStaffList();
            }

            @Override
            public void onDismiss() {
                statePop.dismiss();
            }
        });
    }

    @Override
    public void initData() {
        // The adapter holds the same staffList instance, so clearing or filling staffList and then
        // calling notifyDataSetChanged updates the rows.
        adapter = new PrinciplePoopleAdapter(mContext, staffList);
        xlist_view.setAdapter(adapter);
        // Both requests start at once and do not depend on each other's result.
        loadStaffList();
        loadFilterOptions();
    }

    @Override
    public void initView() {
        filterPop = new WorkOrderChoosePrincipalFilterPop(mContext, false);
        xlist_view.setPullRefreshEnable(true);
        // Load-more stays off: the staff request carries no paging parameters, so one call returns
        // the whole list and onLoadMore does nothing.
        xlist_view.setPullLoadEnable(false);
        xlist_view.setXListViewListener(this);
        statePop = new InventorySelectStatePop(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work_order_choose_synergyl_list;
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads with the current search key, filter JSON and sort key.
        loadStaffList();
    }

    /**
     * Click target for the filter, sort, reset and confirm views, wired up by the ViewBinder.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_filter:
                filterPop.setFilterValue(filterValue);
                filterPop.showPopup(search_view);
                break;
            case R.id.img_sort:
                // The sort popup gets the current options each time and toggles: a second tap
                // while it is showing closes it.
                statePop.setData(orderByFilters);
                if (!statePop.isShowing()) {
                    statePop.showAsDropDown(search_view);
                } else {
                    dismissStatePop();
                }
                break;
            case R.id.backView: // 重置筛选
                // Reset clears only the filter JSON; searchKey and orderBy are kept. It reloads
                // both the list and the filter options and hides the label row.
                showLoadDialog();
                conditionJson = "";
                loadStaffList();
                loadFilterOptions();
                filterPop.resetFilter(filterValue);
                ll_show.setVisibility(View.GONE);
                break;
            case R.id.btn: // 确认选择
                ArrayList<StaffInfo> list = new ArrayList<StaffInfo>();
                for (StaffInfo s : staffList) {
                    if (s.isChecked()) {
                        list.add(s);
                    }
                }
                // The result carries checkedStaffList, which holds every selection made across
                // searches and reloads; mContext is used as the host activity, which gets
                // RESULT_OK and is finished.
                Intent intent = new Intent();
                intent.putExtra("Data", checkedStaffList);
                mContext.setResult(Activity.RESULT_OK, intent);
                mContext.finish();
                break;
        }
    }

    /**
     * 初始化员工列表
     */
    private void loadStaffList() {
        // The query string is built by concatenation from the stored scope in preferences
        // plus every current search, filter and sort value; search and filter are URL-encoded.
        String url = ConstantValue.getDispatchPersonList + "?serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&" +
                "serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&" +
                "serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&" +
                "condition=" + Uri.encode(conditionJson) + "&" +
                "orderBy=" + orderBy + "&" +
                "online=" + onlineType + "&" +
                "searchKey=" + Uri.encode(searchKey) + "&" +
                "workOrderId=" + workOrderId;
        HttpRequestUtils.request(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Stops the loading dialog and the refresh indicator, then shows the list or the
                // empty view depending on whether staffList has any entries.
                hideLoadingDialog();
                xlist_view.stopRefresh();
                if (staffList.size() > 0) { // 有员工信息时显示列表
                    hideEmptyView();
                    xlist_view.setVisibility(View.VISIBLE);
                } else { // 显示空布局
                    xlist_view.setVisibility(View.GONE);
                    showEmptyView();
                }
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                // Cleared before any check, so a null body or a non-zero ResultCode leaves an
                // empty list.
                staffList.clear();
                if (json != null) {
                    try {
                        // ResultCode is read with org.json first; only a code of 0 leads to
                        // parsing the full body with Gson.
                        int code = new JSONObject(json).getInt("ResultCode");
                        if (code == 0) {
                            Gson gson = new Gson();
                            StaffInfoResult result = gson.fromJson(json, StaffInfoResult.class);
                            List<StaffInfo> list = result.getResultValue();
                            if (list.size() > 0) {
                                staffList.addAll(list);
                                // Drops entries whose StaffID equals that of excludedStaff.
                                if (excludedStaff != null) { // 排除掉指定员工
                                    for (int i = 0; i < staffList.size(); i++) {
                                        if (staffList.get(i).getStaffID().equals(excludedStaff.getStaffID())) {
                                            staffList.remove(i);
                                        }
                                    }
                                }
                            }
                        }
                        // Re-applies check flags, because freshly parsed entries do not come from
                        // checkedStaffList and would otherwise lose the user's selection.
                        markCheckedStaff();
                        adapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 加载筛选条件
     */
    private void loadFilterOptions() {
        // The options request sends only the stored scope and workOrderId, not the search, filter
        // or sort values.
        String url = ConstantValue.getDispatchPersonFilter + "?serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&" +
                "serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&" +
                "serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&" +
                "workOrderId=" + workOrderId;
        HttpRequestUtils.request(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On a failed request both buttons are hidden, so neither popup can be opened
                // without options.
                img_filter.setVisibility(View.GONE);
                img_sort.setVisibility(View.GONE);
            }

            @Override
            public void onFinished() {
                super.onFinished();

            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                if (json != null) {
                    try {
                        int code = new JSONObject(json).getInt("ResultCode");
                        if (code == 0) {
                            Gson gson = new Gson();
                            WorkOrderChoosePrincipalFilterBean bean;
                            bean = gson.fromJson(json, WorkOrderChoosePrincipalFilterBean.class);
                            // Replaces both option sets and pre-checks the first sort option, so
                            // the sort popup opens with that entry selected.
                            filterValue = bean.getResultValue();
                            orderByFilters = filterValue.getOrderByList();
                            if (!orderByFilters.isEmpty()) {
                                orderByFilters.get(0).setChecked(true);
                            }
                            img_filter.setVisibility(View.VISIBLE);
                            img_sort.setVisibility(View.VISIBLE);
                        } else {
                            img_filter.setVisibility(View.GONE);
                            img_sort.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 标记被选中的员工
     */
    private void markCheckedStaff() {
        // Only sets flags and never clears them; entries arrive from each load before this runs.
        // Cost grows with staffList size times selection size.
        if (checkedStaffList != null && checkedStaffList.size() > 0) {
            for (StaffInfo schecked : staffList) {
                for (StaffInfo sadapter : checkedStaffList) {
                    if (schecked.getStaffID().equals(sadapter.getStaffID())) // 找到对应的员工，将其标记为已选中
                        schecked.setChecked(true);
                }
            }
        }
    }

    /**
     * 取消显示排序窗体
     */
    public void dismissStatePop() {
        if (statePop != null && statePop.isShowing()) {
            statePop.dismiss();
        }
    }

    /**
     * Every later request reads workOrderId, so this should run before initData calls
     * loadStaffList. The selection list is kept by reference, not copied.
     */
    public void setParams(String workOrderId, StaffInfo excludedStaff, ArrayList<StaffInfo> checkedStaffList) {
        this.workOrderId = workOrderId;
        this.excludedStaff = excludedStaff;
        this.checkedStaffList = checkedStaffList;
    }

}
