/*
 * Shows a paged, searchable and filterable list of outbound stock orders, and lets the user open
 * an order, create a new one or reach a detail report. Lifecycle hooks build the views, fetch the
 * filter options once, and reload page one on every resume. Every reload path resets or advances
 * pageIndex and then calls requestList, which builds its query from the shared pageIndex,
 * searchKey and filterCondition fields. Results accumulate in listData, which both the adapter and
 * the item click handler read. The filter popup returns the chosen criteria, which become the JSON
 * condition sent to the server and a comma-joined summary shown above the list.
 */
package com.selnerio.esh.activity.application.accessory.accessoryoutwarehouse;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.application.accessory.accessoryinwarehouse.AccessoryInStorageAdapter;
import com.selnerio.esh.adapter.common.MoreOperationAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.accessory.accessoryinwarehouse.AccessoryInStorageFilterPostBean;
import com.selnerio.esh.domain.application.accessory.accessoryinwarehouse.AccessoryInstorageFilterBean;
import com.selnerio.esh.domain.application.accessory.accessoryinwarehouse.InStorageListBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.DensityUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.popanddialog.application.accessory.accessoryinwarehouse.AccessoryInStorageDialog;
import com.selnerio.esh.view.popanddialog.application.accessory.accessoryinwarehouse.AccessoryInStorageFilterPop;
import com.selnerio.esh.view.popanddialog.application.accessory.accessoryoutwarehouse.AccessoryOutStorageFilterPop;
import com.selnerio.esh.view.popanddialog.common.ListPopupWindow;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own XListView listener, so pull-to-refresh and load-more gestures arrive at
 * onRefresh and onLoadMore below.
 */
public class AccessoryOutStorageActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    @BindView(R.id.list_view)
    XListView list_view;
    @BindView(R.id.tv_show)
    TextView tv_show;
    @BindView(R.id.mySimpleSearchView)
    SimpleSearchView mySimpleSearchView;
    @BindView(R.id.ll_show)
    LinearLayout ll_show;
    @BindView(R.id.tl)
    TitleLayout tl;
    @BindView(R.id.img_create)
    ImageView img_create;

    /**
     * One-based page number sent with each request; 1 means the response replaces the list, any
     * higher value means it is appended.
     */
    private int pageIndex = 1;
    /**
     * Kept as the empty string rather than null, so with no active search it goes into the query
     * as an empty parameter.
     */
    private String searchKey = "";
    /**
     * JSON form of the last submitted filter, or empty when no filter applies; the reset tag
     * clears it again.
     */
    private String filterCondition = "";
    private AccessoryInStorageAdapter adapter;
    /**
     * A single list instance shared with the adapter; it is cleared and refilled in place rather
     * than replaced.
     */
    private List<InStorageListBean.ResultValueBean> listData = new ArrayList<>();
    /**
     * Readable pieces of the active filter, rebuilt on every submit and joined into tv_show.
     */
    private List<String> filterLabels = new ArrayList<>();
    private AccessoryOutStorageFilterPop filterPop;
    /**
     * Filter options from requestFilterData; this stays null until that request succeeds with
     * result code 0, and it is handed to the popup each time the popup opens.
     */
    private AccessoryInstorageFilterBean.ResultValueBean filterData;
    /**
     * Last criteria submitted from the filter popup; a null submission skips the reload.
     */
    private AccessoryInStorageFilterPostBean filterPostBean;
    private AccessoryInStorageDialog dialog;


    /**
     * Entries for the title bar's overflow menu; onOperationSelected maps a tapped position back
     * to its entry by index.
     */
    private List<String> moreOperations = new ArrayList<>();
    private ListPopupWindow popupWindow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_out_storage_list;
    }

    @Override
    public void initData() {
        // Filter options are fetched once here; the reset tag fetches them again.
        requestFilterData();
        moreOperations.add("备件出库明细");
    }

    @Override
    public void initView() {
//增加出库单按钮
        img_create.setVisibility(View.VISIBLE);

        tl.setBackVisible(false)
                .setTitle(R.string.accessory_warehouse)
                .setRight2Text(R.string.screen)
                .setRight2Visible(true)
                .setRight3Visible(true)
                .setOnRight2Listener(new TitleLayout.OnRight2Listener() {
                    @Override
                    public void onRight2Click() {
                        // The current options are pushed in on every open, so a popup opened
                        // before requestFilterData finishes receives whatever filterData holds at
                        // that moment.
                        filterPop.setFilterData(filterData);
                        filterPop.togglePopup(tl);
                    }
                })
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {

                        // Skips the call while the menu is already showing, so repeated taps do
                        // not stack it; a fresh adapter is built from moreOperations each time.
                        if (popupWindow != null && !popupWindow.isShowing()) {
                            MoreOperationAdapter adapter = new MoreOperationAdapter(mContext, moreOperations);
                            popupWindow.setAdapter(adapter);
                            popupWindow.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10));
                        }
                    }
                });

        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a request returns a non-empty list, so an empty screen cannot
        // trigger paging.
        list_view.setPullLoadEnable(false);
        adapter = new AccessoryInStorageAdapter(this, listData);
        adapter.setMode(1);
        list_view.setAdapter(adapter);

        filterPop = new AccessoryOutStorageFilterPop(this);
        dialog = new AccessoryInStorageDialog(this);

        popupWindow = new ListPopupWindow(this);
        // The method reference sends the position of each menu tap to onOperationSelected.
        popupWindow.setOnItemClickListener(this::onOperationSelected);
    }

    @Override
    public void addListneer() {
        img_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two labels are set each time the dialog opens; its confirm and cancel
                // callbacks, wired at the end of addListneer, open two different creation screens.
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                    dialog.setTexts("出库单", "领料单");
                }
            }
        });
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, AccessoryOutStorageDetailActivity.class);
                // Tapped positions run one ahead of listData, so position - 1 finds the order. Its
                // ID goes to the detail screen together with a title chosen from its product type:
                // 1 gives one title, any other value gives the other.
                intent.putExtra("id", listData.get(position - 1).getID());
                intent.putExtra("title", listData.get(position - 1).getProductType() == 1 ? "配件出库单" : "成品出库单");
                startActivity(intent);
            }
        });
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // searchAndReload rejects an empty key with a toast instead of reloading.
                searchKey = query;
                searchAndReload();
                return false;
            }
        });
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                // Clearing the query drops the search and reloads page one, with only the filter,
                // if any, still applied.
                searchKey = "";
                pageIndex = 1;
                listData.clear();
                showLoadingDialog();
                requestList();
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
                // The list also resets when the text becomes empty through editing, not only
                // through the delete control; non-empty edits do nothing until the query is
                // submitted.
                if (s != null) {
                    if (s.length() == 0) {
                        searchKey = "";
                        pageIndex = 1;
                        listData.clear();
                        showLoadingDialog();
                        requestList();
                    }
                }
            }
        });
        filterPop.setOnSubmitClickListener(new AccessoryInStorageFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(AccessoryInStorageFilterPostBean postBean,
                                 AccessoryInStorageFilterPostBean labelBean) {
                filterPostBean = postBean;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                // A null postBean leaves the list as it is, but the summary below is still rebuilt
                // from labelBean.
                if (filterPostBean != null) {
                    listData.clear();
                    // Serialized with Gson and sent as the condition parameter of requestList.
                    filterCondition = new Gson().toJson(postBean);
                    pageIndex = 1;
                    showLoadingDialog();
                    requestList();
                }
                // The summary lists warehouses first, then categories, then the creation date.
                filterLabels.clear();
                if (labelBean.getWarehouselist() != null && labelBean.getWarehouselist().size() != 0) {
                    for (int i = 0; i < labelBean.getWarehouselist().size(); i++) {
                        filterLabels.add(labelBean.getWarehouselist().get(i));
                    }
                }
                if (labelBean.getCategorylist() != null && labelBean.getCategorylist().size() != 0) {
                    for (int i = 0; i < labelBean.getCategorylist().size(); i++) {
                        filterLabels.add(labelBean.getCategorylist().get(i));
                    }
                }
                // Both dates give a range label, only one gives that single date, and neither adds
                // no date label.
                if (!TextUtils.isEmpty(labelBean.getStartdate()) && !TextUtils.isEmpty(labelBean.getEnddate())) {
                    filterLabels.add("创建日期：" + labelBean.getStartdate() + "至" + labelBean.getEnddate());
                } else if (!TextUtils.isEmpty(labelBean.getStartdate()) && TextUtils.isEmpty(labelBean.getEnddate())) {
                    filterLabels.add("创建日期：" + labelBean.getStartdate());
                } else if (TextUtils.isEmpty(labelBean.getStartdate()) && !TextUtils.isEmpty(labelBean.getEnddate())) {
                    filterLabels.add("创建日期：" + labelBean.getEnddate());
                }
                // Example: labels "A" and "B" build "A,B,", and the trailing comma is cut to give
                // "A,B". With no labels, the summary row is hidden.
                if (filterLabels.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    String resultStr = "";
                    for (int j = 0; j < filterLabels.size(); j++) {
                        resultStr += filterLabels.get(j) + ",";
                    }
                    if (resultStr.endsWith(",")) {
                        resultStr = resultStr.substring(0, resultStr.length() - 1);
                    }
                    tv_show.setText(resultStr);
                } else {
                    ll_show.setVisibility(View.GONE);
                }
            }
        });

        dialog.setOnItemClickListener(new AccessoryInStorageDialog.OnItemClickListener() {
            @Override
            public void onConfirm() {
                // The confirm side opens CreateGetMaterialActivity and the cancel side opens
                // CreateOutStorageActivity, so both dialog buttons lead to a creation screen.
                Intent intent = new Intent(mContext, CreateGetMaterialActivity.class);
                startActivity(intent);
            }

            @Override
            public void onCancel() {
                Intent intent = new Intent(mContext, CreateOutStorageActivity.class);
                startActivity(intent);
            }
        });
    }


    @Override
    public void onLoadMore() {
        // pageIndex advances before the request, so onSuccess appends the rows instead of clearing
        // the list.
        pageIndex += 1;
        requestList();
    }

    @Override
    public void onRefresh() {
        // Old rows stay visible until the response arrives; onSuccess then clears them because
        // pageIndex is 1.
        pageIndex = 1;
        requestList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and again on return from the detail or creation screens, so new
        // orders appear without a manual refresh.
        showLoadingDialog();
        pageIndex = 1;
        requestList();
    }

    @OnClick({R.id.backView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backView:
                showLoadingDialog();
                listData.clear();
                filterCondition = "";
                pageIndex = 1;
                requestList();
                // The filter options are fetched again asynchronously, so the reset on the next
                // line still uses the filterData loaded earlier.
                requestFilterData();
                filterPop.reset(filterData);
                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    private void requestList() {
        // The query carries session values from preferences, type=2, the filter JSON, the search
        // key, a page size of 20 and the current page. filterCondition and searchKey are appended
        // URL-encoded.
        final int requestedPage = pageIndex;
        HttpRequestUtils.request(ConstantValue.getStockOrderBySearchKey
                        + getPreferences().getServiceSpaceId()
                        + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                        + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                        + "&userId=" + getPreferences().getUserId()
                        + "&type=2&condition=" + Uri.encode(filterCondition)
                        + "&searchKey=" + Uri.encode(searchKey)
                        + "&pageSize=20"
                        + "&pageIndex=" + pageIndex,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable throwable, boolean b) {
                        super.onError(throwable, b);
                        // A failed request shows the empty view and disables load-more, whatever
                        // rows listData still holds.
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                        // Ends the loading dialog and any refresh or load-more animation,
                        // whichever of them started this request.
                        list_view.stopRefresh();
                        list_view.stopLoadMore();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        if (requestedPage != pageIndex) {
                            return;
                        }
                        // Page one replaces the list; later pages are appended to it.
                        if (pageIndex == 1) {
                            listData.clear();
                        }
                        InStorageListBean inStorageListBean = new Gson().fromJson(result, InStorageListBean.class);
                        // ResultCode -1 on a later page means there are no more rows: a toast
                        // appears and the list stays as it was. On page one this code is not
                        // checked here.
                        if (pageIndex != 1 && inStorageListBean.getResultCode() == -1) {
                            showToast(R.string.no_more_data);
                            return;
                        }
                        listData.addAll(inStorageListBean.getResultValue());
                        // An empty result shows the empty view and disables load-more. Otherwise
                        // load-more is enabled, so paging continues until a later page returns -1.
                        if (listData == null || listData.size() == 0) {
                            showEmptyView();
                            list_view.setPullLoadEnable(false);
                        } else {
                            hideEmptyView();
                            list_view.setPullLoadEnable(true);
                        }
                        adapter.setData(listData);
                    }
                });
    }


    private void requestFilterData() {
        // Fetches the filter popup's options with the same session parameters as the list request.
        HttpRequestUtils.request(ConstantValue.getExportStockFilter
                        + getPreferences().getServiceSpaceId()
                        + "&userId=" + getPreferences().getUserId()
                        + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                        + "&serviceNetworkId=" + getPreferences().getServiceNetworkId(),
                new HttpCommonCallBackListener() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // Also hides the loading dialog, because onViewClicked shows one dialog
                        // that covers both of its requests.
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        if (result != null) {
                            try {
                                JSONObject object = new JSONObject(result);
                                // ResultCode is read with JSONObject first, and Gson parses only
                                // when it is 0. Any other code keeps the previous filterData, and
                                // malformed JSON is only logged.
                                if (object.getInt("ResultCode") == 0) {
                                    AccessoryInstorageFilterBean accessoryInStorageFilterBean = new Gson().fromJson(result, AccessoryInstorageFilterBean.class);
                                    filterData = accessoryInStorageFilterBean.getResultValue();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    private void searchAndReload() {
        // An empty key shows a toast and keeps the current list and page.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.key_is_empty);
        } else {
            pageIndex = 1;
            listData.clear();
            showLoadingDialog();
            requestList();
        }
    }

    private void onOperationSelected(int position) {
        String s = moreOperations.get(position);
        // The entry is matched by its text, not its position, so reordering moreOperations keeps
        // the mapping.
        if ("备件出库明细".equals(s)) {
            Intent intent = new Intent(mContext, AccessoryOutStorageInfoActivity.class);
            startActivity(intent);
        }
    }
}
