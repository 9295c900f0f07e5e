/*
 * Shows a paged, pull-to-refresh list of work orders for one saved view passed in the intent,
 * narrowed by a search key, a QR scan result and a filter chosen in a pop-up window. Every list
 * request builds a GET URL from stored preferences, the view's ID, type and pending state, the
 * search key, the JSON of filterResulter and the paging values. Every reply goes through
 * handleWorkOrderResult, which fills workOrderItems and hands it to the adapter. pageIndex and
 * loading are shared by the refresh, load-more and resume paths: page 1 replaces the list, later
 * pages append. A separate request loads the filter options and decides whether the filter icon is
 * shown.
 */
package com.selnerio.esh.activity.workorder;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.common.QrActivity;
import com.selnerio.esh.activity.launch.LoginActivity;
import com.selnerio.esh.adapter.workorder.WorkOrderAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.FilterCondition;
import com.selnerio.esh.domain.common.FilterResulter;
import com.selnerio.esh.domain.common.SpaceWorkOrderList;
import com.selnerio.esh.domain.workorder.WorkOrderItemDetail;
import com.selnerio.esh.domain.workorder.WorkOrderView;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.popanddialog.workorder.SelectPopWindow;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the XListView listener, so pulling down calls onRefresh and pulling up at the end
 * calls onLoadMore.
 */
public class WorkOrderViewListActivity extends BaseAnnotationActivity implements XListView.IXListViewListener{

    LinearLayout ll_show;
    SimpleSearchView mySimpleSearchView;
    TextView tv_show;
    TitleLayout tl;
    ImageView img_scan;
    private View popView;
    private XListView listView;
    private SelectPopWindow popWindow;
    /**
     * Summary labels of the last submitted filter; rebuilt from scratch on each submit and joined
     * into tv_show.
     */
    private List<String> selectedItems = new ArrayList<>();
    /**
     * Read from the intent extra "OrderViewItem" in initView; every request and the title
     * dereference it, so that extra is required.
     */
    private WorkOrderView.OrderViewItem viewItem;
    private WorkOrderAdapter adapter;
    /**
     * True only while a load-more request is in flight; set in onLoadMore, cleared in each
     * request's onFinished, and also decides how handleWorkOrderResult treats a -1 result code.
     */
    private boolean loading;
    /**
     * One-based page number; requests use 20 rows per page, and reloadWorkOrders uses it to size a
     * single catch-up request.
     */
    private int pageIndex = 1;
    /**
     * Rows accumulated across pages; cleared on page 1 or a reload, appended otherwise, and passed
     * whole to the adapter.
     */
    private List<WorkOrderItemDetail> workOrderItems = new ArrayList<>();
    /**
     * Filter options from loadFilterCondition; stays null until that request returns ResultCode 0.
     */
    private FilterCondition.FilterDetail filterDetail;
    /**
     * Current filter, sent as JSON in the condition parameter; starts as an empty FilterResulter
     * and is replaced on submit or reset.
     */
    private FilterResulter filterResulter = new FilterResulter();
    private RxPermissions rxPermissions;
    /**
     * Empty means no search; the value is concatenated into the URL as is.
     */
    private String searchKey = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_order_search;
    }

    @Override
    public void addListneer() {
        // popWindow must already exist here, because setupFilterCallback dereferences it; it is
        // created at the end of initView.
        setupFilterCallback();
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A submitted query becomes the key, and searchWorkOrders refuses an empty one
                // with a warning toast.
                searchKey = query;
                searchWorkOrders();
                return false;
            }
        });
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                searchKey = "";
                showLoadingDialog();
                onRefresh();
            }
        });
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box by hand behaves like the delete action, so the unsearched list
                // comes back without pressing submit.
                if (s!=null&&s.length() == 0){
                    searchKey = "";
                    showLoadingDialog();
                    onRefresh();
                }
            }
        });
    }

    @Override
    public void initData() {
        // Created here; the scan click checks it for null before requesting permissions.
        rxPermissions = new RxPermissions(this);
        // Two independent requests: the filter options, which decide whether the filter icon
        // appears, and the first page of the list.
        loadFilterCondition();
        loadWorkOrders();
    }

    @Override
    public void initView() {
        // The search icon (right 2) and the filter icon (right 3) both start hidden;
        // loadFilterCondition shows the filter icon after a successful reply.
        tl.setBackVisible(false).setRight2Icon(R.drawable.title_icon_select).setRight3Icon(R.drawable.qr_code).setRight2Visible(false)
                .setRight3Visible(false)
                .setOnRight2Listener(new TitleLayout.OnRight2Listener() {
                    @Override
                    public void onRight2Click() {
                        Intent intent = new Intent(mContext, WorkOrderSearchActivity.class);
                        // The view type and ID are passed to the search screen only when viewItem
                        // is present; otherwise it starts with no extras.
                        if (viewItem != null) {
                            intent.putExtra("viewTypeFlag", viewItem.getViewType()+"");
                            intent.putExtra("viewIdFlag", viewItem.getID());
                        }
                        startActivity(intent);
                    }
                })
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {
                        // The latest filterDetail is handed over on every click, so options that
                        // arrive after the popup was built still reach it.
                        popWindow.setFilterDetail(filterDetail);
                        popWindow.toggle(popView);
                    }
                });
        // Must be read before tl.setTitle below, which dereferences it.
        viewItem = getIntent().getParcelableExtra("OrderViewItem");
        popView = LayoutInflater.from(this).inflate(R.layout.activity_work_order_search, null);
        listView = (XListView) findViewById(R.id.lv_list);
        // Load-more stays off until a reply brings at least one row, so an empty first page cannot
        // trigger paging.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        tl.setTitle(viewItem.getName());
        popWindow = new SelectPopWindow(this);
    }

    @Override
    protected void launchLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 61680 is the request code passed when QrActivity is started in onViewClicked; only an OK
        // result with a non-empty "result" extra is used.
        if (requestCode == 61680 && resultCode == Activity.RESULT_OK) {
            String type = data.getStringExtra("result");
            if(!TextUtils.isEmpty(type)){
                // The scanned text is shown in the box with the caret at its end, then searched
                // exactly like a typed query.
                mySimpleSearchView.setSearchViewText(type);
                mySimpleSearchView.setSelection(type.length());
                searchKey = type;
                searchWorkOrders();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An open popup is dismissed so it does not outlive its window.
        if (popWindow != null && popWindow.isShowing()){
            popWindow.dismiss();
        }
    }

    @Override
    public void onLoadMore() {
        // The flag keeps overlapping pull-ups from requesting the same page twice; pageIndex is
        // advanced before the request is built.
        if (!loading) {
            loading = true;
            pageIndex += 1;
            String gson = new Gson().toJson(filterResulter);
            requestWorkOrders(viewItem.getID(), viewItem.getViewType(), gson);
        }
    }

    @Override
    public void onRefresh() {
        // Refresh does not set loading, so a -1 result here takes the branch that empties the list
        // view.
        pageIndex = 1;
        String gson = new Gson().toJson(filterResulter);
        requestWorkOrders(viewItem.getID(), viewItem.getViewType(), gson);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, and re-fetches everything paged so far in one
        // request; see reloadWorkOrders.
        String gson = new Gson().toJson(filterResulter);
        reloadWorkOrders(viewItem.getID(), viewItem.getViewType(), gson);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_reset:
                // Reset requests page 1 with an empty condition, reloads the filter options,
                // replaces filterResulter, clears the popup's choices and hides the summary bar.
                showLoadingDialog();
                pageIndex = 1;
                requestWorkOrders(viewItem.getID(), viewItem.getViewType(),"");
                loadFilterCondition();
                filterResulter = new FilterResulter();
                popWindow.reset(filterDetail);
                ll_show.setVisibility(View.GONE);
                break;
            case R.id.img_scan:
                // QrActivity is started only from the CAMERA branch, so a granted storage
                // permission alone opens nothing; the other branch shows the permission_no toast
                // for that permission.
                if (rxPermissions != null){
                    rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe((Consumer<Permission>) permission -> {
                                if (permission.granted) {
                                    if (permission.name.equals(Manifest.permission.CAMERA)) { // 拍照权限
                                        Intent intent = new Intent(this, QrActivity.class);
                                        startActivityForResult(intent,61680);
                                    }
                                } else {
                                    Toast.makeText(this, getString(R.string.permission_no), Toast.LENGTH_SHORT).show();
                                }
                            });
                }
                break;
        }
    }

    /**
     * Fetches one page of 20 rows at pageIndex; for example, after one load-more pageIndex is 2
     * and the request asks for page 2. The pendstate parameter comes from viewItem.getType(),
     * separate from the viewType argument.
     */
    private void requestWorkOrders(final String saveId , final int viewType, String gson) {
        String url = ConstantValue.getWorkOrderCondition
                + getPreferences().getStringByKey("ServiceSpaceID")
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&viewId=" + saveId
                + "&viewType=" + viewType
                + "&searchKey=" + Uri.encode(searchKey)
                + "&pendstate=" + viewItem.getType()
                + "&condition=" + gson
                + "&userId=" + getPreferences().getUserId()
                + "&pageSize=" + 20
                + "&pageIndex=" + pageIndex;
        final int requestPage = pageIndex;

        HttpRequestUtils.get(url, new HttpCommonCallBackListener(){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result!=null) {
                    try {
                        JSONObject jsobj = new JSONObject(result);
                        // The list is cleared only for page 1 and only after the reply parses as
                        // JSON, so a refresh replaces the rows, a later page appends, and an
                        // unparsable reply keeps what was shown.
                        if (requestPage == 1){
                            workOrderItems.clear();
                        }
                        int before = workOrderItems.size();
                        handleWorkOrderResult(result, jsobj);
                        if (requestPage > 1 && pageIndex == requestPage
                                && (jsobj.getInt("ResultCode") != 0 || workOrderItems.size() == before)) {
                            pageIndex = requestPage - 1;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed request shows the empty view and stops paging but leaves workOrderItems
                // unchanged.
                if (requestPage > 1 && pageIndex == requestPage) {
                    pageIndex = requestPage - 1;
                }
                if (ex != null){
                    showEmptyView();
                    listView.setPullLoadEnable(false);
                }
            }

            @Override
            public void onFinished() {
                // Runs after success or error: it hides the dialog, releases the load-more guard
                // and stops both pull indicators.
                super.onFinished();
                hideLoadingDialog();
                loading = false;
                listView.stopRefresh();
                listView.stopLoadMore();
            }
        });
    }

    private void setupFilterCallback() {
        popWindow.setOnSubmitClickListener(new SelectPopWindow.OnSubmitClickListener() {
            @Override
            public void onSubmitClick(FilterResulter filter, FilterResulter show) {
                // The filter is stored even when null, but a request is sent only for a non-null
                // one, from page 1 with that filter.
                filterResulter = filter;
                if (popWindow != null && popWindow.isShowing()) {
                    popWindow.dismiss();
                }
                if (filterResulter != null) {
                    String gson = new Gson().toJson(filter);
                    pageIndex = 1;
                    requestWorkOrders(viewItem.getID(), viewItem.getViewType(), gson);
                }

                // Labels are collected in a fixed order: product category, the list selections,
                // then the four date ranges.
                selectedItems.clear();

                if (!TextUtils.isEmpty(show.getProcategoryid())) {
                    selectedItems.add(show.getProcategoryid());
                }
                if (show.getProlist() != null && show.getProlist().size() != 0) {
                    for (int i = 0; i < show.getProlist().size(); i++) {
                        selectedItems.add(show.getProlist().get(i));
                    }
                }
                if (show.getCategorylist() != null && show.getCategorylist().size() != 0) {
                    for (int i = 0; i < show.getCategorylist().size(); i++) {
                        selectedItems.add(show.getCategorylist().get(i));
                    }
                }
                if (show.getPrescriptionlist() != null && show.getPrescriptionlist().size() != 0) {
                    for (int i = 0; i < show.getPrescriptionlist().size(); i++) {
                        selectedItems.add(show.getPrescriptionlist().get(i));
                    }
                }
                if (show.getGuaranteedstatelist() != null && show.getGuaranteedstatelist().size() != 0) {
                    for (int i = 0; i < show.getGuaranteedstatelist().size(); i++) {
                        selectedItems.add(show.getGuaranteedstatelist().get(i));
                    }
                }
                if (show.getServicemodelist() != null && show.getServicemodelist().size() != 0) {
                    for (int i = 0; i < show.getServicemodelist().size(); i++) {
                        selectedItems.add(show.getServicemodelist().get(i));
                    }
                }
                if (show.getPendstate() != null && show.getPendstate().size() != 0) {
                    for (int i = 0; i < show.getPendstate().size(); i++) {
                        selectedItems.add(show.getPendstate().get(i));
                    }
                }
                if (show.getServicepersonlist() != null && show.getServicepersonlist().size() != 0) {
                    for (int i = 0; i < show.getServicepersonlist().size(); i++) {
                        selectedItems.add(show.getServicepersonlist().get(i));
                    }
                }
                if (show.getNetworklist() != null && show.getNetworklist().size() != 0) {
                    for (int i = 0; i < show.getNetworklist().size(); i++) {
                        selectedItems.add(show.getNetworklist().get(i));
                    }
                }
                if (show.getChannel() != null && show.getChannel().size() != 0) {
                    for (int i = 0; i < show.getChannel().size(); i++) {
                        selectedItems.add(show.getChannel().get(i));
                    }
                }
                // Each date pair gives one label: both dates as "A至B", only one as that date
                // alone, neither adds nothing. The same rule repeats for the service, completion
                // and close dates.
                if (!TextUtils.isEmpty(show.getStartdate()) && !TextUtils.isEmpty(show.getEnddate())) {
                    selectedItems.add("创建日期：" + show.getStartdate() + "至" + show.getEnddate());
                } else if (!TextUtils.isEmpty(show.getStartdate()) && TextUtils.isEmpty(show.getEnddate())) {
                    selectedItems.add("创建日期：" + show.getStartdate());
                } else if (TextUtils.isEmpty(show.getStartdate()) && !TextUtils.isEmpty(show.getEnddate())) {
                    selectedItems.add("创建日期：" + show.getEnddate());
                }
                if (!TextUtils.isEmpty(show.getServicestartdate()) && !TextUtils.isEmpty(show.getServiceenddate())) {
                    selectedItems.add("预约服务日期：" + show.getServicestartdate() + "至" + show.getServiceenddate());
                } else if (!TextUtils.isEmpty(show.getServicestartdate()) && TextUtils.isEmpty(show.getServiceenddate())) {
                    selectedItems.add("预约服务日期：" + show.getServicestartdate());
                } else if (TextUtils.isEmpty(show.getServicestartdate()) && !TextUtils.isEmpty(show.getServiceenddate())) {
                    selectedItems.add("预约服务日期：" + show.getServiceenddate());
                }
                if (!TextUtils.isEmpty(show.getReportstartdate()) && !TextUtils.isEmpty(show.getReportenddate())) {
                    selectedItems.add("完工日期：" + show.getReportstartdate() + "至" + show.getReportenddate());
                } else if (!TextUtils.isEmpty(show.getReportstartdate()) && TextUtils.isEmpty(show.getReportenddate())) {
                    selectedItems.add("完工日期：" + show.getReportstartdate());
                } else if (TextUtils.isEmpty(show.getReportstartdate()) && !TextUtils.isEmpty(show.getReportenddate())) {
                    selectedItems.add("完工日期：" + show.getReportenddate());
                }
                if (!TextUtils.isEmpty(show.getFinishstartdate()) && !TextUtils.isEmpty(show.getFinishenddate())) {
                    selectedItems.add("关闭时间：" + show.getFinishstartdate() + "至" + show.getFinishenddate());
                } else if (!TextUtils.isEmpty(show.getFinishstartdate()) && TextUtils.isEmpty(show.getFinishenddate())) {
                    selectedItems.add("关闭时间：" + show.getFinishstartdate());
                } else if (TextUtils.isEmpty(show.getFinishstartdate()) && !TextUtils.isEmpty(show.getFinishenddate())) {
                    selectedItems.add("关闭时间：" + show.getFinishenddate());
                }
                // Labels are joined with commas and the trailing comma is cut; for example ["x",
                // "y"] builds "x,y," and shows "x,y". With no labels the summary bar is hidden.
                if (selectedItems.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    String s = "";
                    for (int i = 0; i < selectedItems.size(); i++) {
                        s += selectedItems.get(i) + ",";
                    }
                    if (s.endsWith(",")) {
                        s = s.substring(0, s.length() - 1);
                    }
                    tv_show.setText(s);
                } else {
                    ll_show.setVisibility(View.GONE);
                }
            }
        });
    }

    private void loadFilterCondition() {
        // The URL is built from the stored service space, network and user values, not from the
        // selected view.
        String url = ConstantValue.getWorkOrderFilter
                + "serviceSpaceId=" + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&userId=" + getPreferences().getUserId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType();

        HttpRequestUtils.get(url, new HttpCommonCallBackListener(){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result!=null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // ResultCode 0 means success: the whole reply is parsed into
                        // FilterCondition and the filter icon is shown; any other code hides it.
                        int code = jsonObject.getInt("ResultCode");
                        if (0 == code) {
                            FilterCondition filterCondition = new Gson().fromJson(result, FilterCondition.class);
                            filterDetail = filterCondition.getResultValue();
                            tl.setRight3Visible(true);
                        } else {
                            tl.setRight3Visible(false);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFinished() {
                // Also hides the loading dialog, which the reset path shows before starting both
                // this request and a list request.
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }

    private void searchWorkOrders() {
        // An empty key only warns, so submitting an empty box never reloads the list.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.order_warn);
        } else {
            showLoadingDialog();
            onRefresh();
        }
    }

    private void loadWorkOrders() {
        // The adapter is created and attached here, before the first request, because
        // handleWorkOrderResult and reloadWorkOrders use it.
        adapter = new WorkOrderAdapter(mContext);
        adapter.setSelectMode(false);
        listView.setAdapter(adapter);
        String gson = new Gson().toJson(filterResulter);
        pageIndex = 1;
        requestWorkOrders(viewItem.getID(), viewItem.getViewType(), gson);
    }

    /**
     * Rebuilds the whole visible list in one request: page 1 with a page size of pageIndex × 20.
     * For example, after two load-mores pageIndex is 3, so 60 rows are asked for and the list
     * returns to the same length without changing pageIndex.
     */
    private void reloadWorkOrders(String saveId, int viewType, String gson) {
        String url = ConstantValue.getWorkOrderCondition
                + getPreferences().getStringByKey("ServiceSpaceID")
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&viewId=" + saveId
                + "&searchKey=" + Uri.encode(searchKey)
                + "&viewType=" + viewType
                + "&pendstate=" + viewItem.getType()
                + "&condition=" + gson
                + "&userId=" + getPreferences().getUserId()
                + "&pageSize=" + pageIndex * 20
                + "&pageIndex=" + 1;

        HttpRequestUtils.get(url, new HttpCommonCallBackListener(){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result!=null){
                    try {
                        JSONObject jsobj = new JSONObject(result);
                        // Unlike requestWorkOrders, every successful parse clears the list, since
                        // this reply holds all pages at once.
                        workOrderItems.clear();
                        handleWorkOrderResult(result, jsobj);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (ex != null){
                    showEmptyView();
                    listView.setPullLoadEnable(false);
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                adapter.notifyDataSetChanged();
                loading = false;
                listView.stopRefresh();
                listView.stopLoadMore();
            }
        });
    }

    private void handleWorkOrderResult(String result, JSONObject jsobj) throws JSONException {
        // ResultCode 0 appends the rows and enables paging only if the total is non-zero and
        // this reply brought rows; -1 during a load-more only shows a toast, keeping earlier
        // pages; any other code empties the view and disables paging.
        if (0 == jsobj.getInt("ResultCode")) {
            SpaceWorkOrderList orderList = new Gson().fromJson(result, SpaceWorkOrderList.class);
            List<WorkOrderItemDetail> itemDetails = orderList.getResultValue();
            workOrderItems.addAll(itemDetails);
            if (workOrderItems.size() > 0){
                hideEmptyView();
                listView.setPullLoadEnable(itemDetails.size() > 0);
            } else {
                showEmptyView();
                listView.setPullLoadEnable(false);
            }
        }else if (-1 == jsobj.getInt("ResultCode") && loading) {
            showToast(getString(R.string.workorder_get_fail));
        } else {
            showEmptyView();
            listView.setPullLoadEnable(false);
            showToast(getString(R.string.workorder_get_fail));
        }
        // Runs for every result code, passing the current list to the adapter even when nothing
        // was added.
        adapter.setData(workOrderItems);
    }
}
