/*
 * Shows a paged list of stock allocation orders, with search, a filter popup and a more-operations
 * menu. Every reload resets pageIndex to 1, clears resultList and calls loadList, which builds a
 * GET URL from the stored preferences, searchKey, filterCondition and pageIndex. The success
 * callback appends each page into resultList, which the adapter also holds. loadFilterOptions
 * fills filterValue, which the filter popup receives when it opens. The popup's submit callback
 * stores the JSON filter and rebuilds the summary label under the title.
 */
package com.selnerio.esh.activity.application.accessory.inventoryallocation;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.application.accessory.inventoryallocation.InventoryAllocationAdapter;
import com.selnerio.esh.adapter.common.MoreOperationAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.accessory.accessoryinwarehouse.AccessoryInStorageFilterPostBean;
import com.selnerio.esh.domain.application.accessory.accessoryinwarehouse.InStorageListBean;
import com.selnerio.esh.domain.application.accessory.inventoryallocation.InventoryAllocationFilterBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.DensityUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.popanddialog.application.accessory.inventoryallocation.InventoryAllocationFilterPop;
import com.selnerio.esh.view.popanddialog.common.ListPopupWindow;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 库存调拨
 */

public class InventoryAllocationActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    /**
     * Bound by InventoryAllocationActivity$$ViewBinder before use; its unbinder sets them back to
     * null.
     */
    ImageView img_create;
    XListView list_view;
    TitleLayout tl;
    LinearLayout ll_show;
    TextView tv_show;
    SimpleSearchView mySimpleSearchView;
    TextView tv_goSearch;

    /**
     * One-based page number; onLoadMore is the only path that increments it, and every fresh load
     * sets it back to 1.
     */
    private int pageIndex = 1;
    /**
     * Appended URL-encoded to the list URL; an empty string adds no search term.
     */
    private String searchKey = "";
    /**
     * JSON of the last submitted filter bean, or empty after clearing; sent as it stands in the
     * URL.
     */
    private String filterCondition = "";
    /**
     * The same list instance is given to the adapter, so it is cleared and refilled in place,
     * never replaced.
     */
    private List<InStorageListBean.ResultValueBean> resultList = new ArrayList<>();
    private InventoryAllocationAdapter adapter;
    private InventoryAllocationFilterPop filterPop;
    /**
     * Stays null until a filter response with ResultCode 0 arrives; it is handed to the popup on
     * open and on reset.
     */
    private InventoryAllocationFilterBean.ResultValueBean filterValue;

    /**
     * Last bean submitted from the filter popup; only its null check gates the reload.
     */
    private AccessoryInStorageFilterPostBean filterPost;
    //已选择标签
    private List<String> selectedLabels = new ArrayList<>();

    //更多菜单弹出项
    private ListPopupWindow moreMenuPopup;
    /**
     * Row indices in the more menu match this list, so onPopupItemClick can look items up by
     * index.
     */
    private List<String> moreMenuItems = new ArrayList<>();


    /**
     * Registers a listener on filterPop, so initView must already have created filterPop or this
     * throws.
     */
    @Override
    public void addListneer() {
        //创建
        img_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,CreateInventoryAllocationActivity.class);
                startActivity(intent);
            }
        });

        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext,InventoryAllocationDetailActivity.class);
                // The item position is one past the resultList index, so the code subtracts one;
                // position 1 maps to index 0.
                intent.putExtra("id",resultList.get(position-1).getID());
                // ProductType 1 picks the first title; any other value picks the second.
                intent.putExtra("title",resultList.get(position-1).getProductType() == 1 ? "配件库存调拨单" : "成品库存调拨单");
                startActivity(intent);
            }
        });


        //点击搜索
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String text) {
                //执行搜索
                searchKey = text;
                search();
                // Returning false leaves the submit event unconsumed after the search has started.
                return false;
            }
        });


        //删除事件
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                // Clearing the query restarts from page 1 with no search term; the filter
                // condition is kept.
                searchKey = "";
                pageIndex = 1;
                resultList.clear();
                showLoadingDialog();
                loadList();
            }
        });

        //监听输入框的内容，清空时重新加载
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied box triggers a reload; typing alone never searches, which needs
                // a submit or the go-search view.
                if (s != null) {
                    if (s.length() == 0) {
                        searchKey = "";
                        pageIndex = 1;
                        resultList.clear();
                        showLoadingDialog();
                        loadList();
                    }
                }
            }
        });








        filterPop.setOnSubmitClickListener(new InventoryAllocationFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmitClick(AccessoryInStorageFilterPostBean postBean, AccessoryInStorageFilterPostBean timeBean) {
                // postBean carries the query filter and timeBean carries the values shown as
                // labels.
                filterPost = postBean;

                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }

                // A null postBean skips the reload, but the labels below are still rebuilt from
                // timeBean.
                if (filterPost != null) {
                    resultList.clear();
                    filterCondition = new Gson().toJson(postBean);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadList();
                }

                //已经选择的标签
                selectedLabels.clear();
                //存入标签
                if (timeBean.getWarehouselist() != null && timeBean.getWarehouselist().size() != 0) {
                    // Source warehouses go in first, then target warehouses, so the label keeps
                    // that order.
                    for (int i = 0; i < timeBean.getWarehouselist().size(); i++) {
                        selectedLabels.add(timeBean.getWarehouselist().get(i));
                    }
                }

                if (timeBean.getTargetwarehouselist() != null && timeBean.getTargetwarehouselist().size() != 0) {
                    for (int i = 0; i < timeBean.getTargetwarehouselist().size(); i++) {
                        selectedLabels.add(timeBean.getTargetwarehouselist().get(i));
                    }
                }

                //存入标签时间
                String startText = "";
                String endText = "";
                // With start S and end E the label is the date prefix, then S, the separator and
                // E; with only E given, E follows the same prefix.
                if (!TextUtils.isEmpty(timeBean.getStartdate()) && !TextUtils.isEmpty(timeBean.getEnddate())) {
                    startText = "创建日期：";
                    startText = startText + timeBean.getStartdate();
                    endText = "至";
                    startText = startText + endText + timeBean.getEnddate();
                    selectedLabels.add(startText);
                } else if (!TextUtils.isEmpty(timeBean.getStartdate()) && TextUtils.isEmpty(timeBean.getEnddate())) {
                    startText = "创建日期：";
                    startText = startText + timeBean.getStartdate();
                    selectedLabels.add(startText);
                } else if (TextUtils.isEmpty(timeBean.getStartdate()) && !TextUtils.isEmpty(timeBean.getEnddate())) {
                    startText = "创建日期：";
                    startText = startText + timeBean.getEnddate();
                    selectedLabels.add(startText);
                }

                // Example: labels A, B and a date label join to "A,B,<date label>"; with no labels
                // the bar is hidden.
                if (selectedLabels.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    String label = "";
                    for (int i = 0; i < selectedLabels.size(); i++) {
                        label = label + selectedLabels.get(i) + ",";
                    }

                    // Drops the comma left after the last label.
                    if (label.endsWith(",")) {
                        label = label.substring(0, label.length() - 1);
                    }

                    tv_show.setText(label);
                } else {
                    ll_show.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manage_inventory_allocation;
    }

    @Override
    public void initView() {
        //隐藏创建按钮
        img_create.setVisibility(View.GONE);

        // Hides the right slot and uses slot 2 for the filter popup and slot 3 for the more menu.
        tl.setRight3Visible(false)
                .setRight2Icon(R.mipmap.icon_filter_condition)
                .setRight3Icon(R.mipmap.icon_more_operation)
                .setRight2Visible(true)
                .setRight3Visible(true)
                .setOnRight2Listener(new TitleLayout.OnRight2Listener() {
                    @Override
                    public void onRight2Click() {
                        filterPop.setFilterData(filterValue);
                        filterPop.show(tl);
                    }
                })
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {
                        // Skips a second show while the menu is open; the adapter is rebuilt from
                        // moreMenuItems on every open.
                        if (moreMenuPopup != null && !moreMenuPopup.isShowing()) {
                            MoreOperationAdapter adapter = new MoreOperationAdapter(mContext,moreMenuItems);
                            moreMenuPopup.setAdapter(adapter);
                            // The drop-down is placed 10 dp below the anchor, converted to pixels.
                            moreMenuPopup.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10.0F));
                        }
                    }
                });

        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until loadList gets a non-empty first page.
        list_view.setPullLoadEnable(false);
        adapter = new InventoryAllocationAdapter(this,resultList);
        list_view.setAdapter(adapter);

        // Created here so that addListneer and the title-bar click have a popup to use.
        filterPop = new InventoryAllocationFilterPop(this);

        moreMenuPopup = new ListPopupWindow(this);
        moreMenuPopup.setOnItemClickListener(index -> onPopupItemClick(index));
    }

    @Override
    public void initData() {
        loadFilterOptions();
        // Must match the string checked in onPopupItemClick, or the click does nothing.
        moreMenuItems.add("仓库调拨明细");
    }

    @Override
    public void onLoadMore() {
        // Increments first, so loadList requests the next page and appends it.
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
        // Reloads page 1 each time the screen resumes, so returning from create or detail screens
        // shows current data.
        showLoadingDialog();
        pageIndex = 1;
        loadList();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Drops the filter condition but keeps searchKey, reloads the list and the filter
            // options, then resets the popup with the current filterValue.
            case R.id.button://清除
                showLoadingDialog();
                resultList.clear();
                filterCondition = "";
                pageIndex = 1;
                loadList();
                loadFilterOptions();
                filterPop.resetFilterData(filterValue);
                ll_show.setVisibility(View.GONE);
                break;
            case R.id.tv_goSearch://去搜索
                searchKey = mySimpleSearchView.getQueryText();
                search();
                break;
            default:
                break;
        }
    }

    /**
     * 加载库存调拨列表
     */
    private void loadList(){
        // Fixed type=3 and pageSize=20; pageIndex is read when the URL is built, so callers set it
        // before calling.
        String url = ConstantValue.getStockOrderBySearchKey + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" +
                getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId() + "&type=3" +
                "&condition=" + filterCondition +
                "&searchKey=" + Uri.encode(searchKey) +
                "&pageSize=20&pageIndex=" + pageIndex;
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Shows the empty view even when earlier pages are already on screen.
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after both success and error, so the loading dialog and pull indicators
                // always stop.
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Clears again on page 1 so that a refresh without an earlier clear does not
                // duplicate rows.
                if (pageIndex == 1) {
                    resultList.clear();
                }
                InStorageListBean lBean = new Gson().fromJson(result, InStorageListBean.class);
                // ResultCode -1 past page 1 means no more rows; rows in a non-null ResultValue are
                // still added.
                if (pageIndex != 1 && lBean.getResultCode() == -1) {
                    showToast(R.string.no_more_data);
                }

                if (lBean.getResultValue() != null) {
                    resultList.addAll(lBean.getResultValue());
                }


                // The empty view appears only for an empty first page; an empty later page keeps
                // the existing rows and load-more stays on.
                if ((resultList == null || resultList.size() == 0) && pageIndex == 1) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }
                adapter.setData(resultList);
            }
        });
    }

    /**
     * 加载筛选条件
     */
    private void loadFilterOptions() {
        // Needs only the token and user and network identifiers; search and filter state are not
        // sent.
        String url = ConstantValue.getAllocateStockFilter  + getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId();
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        // The code is read from raw JSON before any Gson parse; any value other
                        // than 0 leaves filterValue unchanged.
                        int resultCode = new JSONObject(result).getInt("ResultCode");
                        if (resultCode == 0) {
                            InventoryAllocationFilterBean filterBean = new Gson().fromJson(result, InventoryAllocationFilterBean.class);
                            filterValue = filterBean.getResultValue();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 执行搜索
     */
    private void search(){
        // An empty key only shows a toast; the list and page stay as they are.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.search_key_not_empty);
        } else {
            pageIndex = 1;
            resultList.clear();
            showLoadingDialog();
            loadList();
        }
    }

    /**
     * 更多菜单项被点击
     */
    private void onPopupItemClick(int index){
        // The index comes from the popup row and is assumed to be within moreMenuItems.
        String clickString = moreMenuItems.get(index);
        if("仓库调拨明细".equals(clickString)){
            Intent intent = new Intent(mContext,InventoryAllocationInfoActivity.class);
            startActivity(intent);
        }
    }
}
