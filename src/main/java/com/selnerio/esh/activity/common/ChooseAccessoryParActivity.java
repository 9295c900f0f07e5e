/*
 * Lets the user pick accessories and return them to the calling screen, either by drilling through
 * categories in one list or by a paged keyword search in another. Two HTTP requests refill
 * categoryItems or searchItems and tag each entry as a category (type 2) or an accessory (type 3).
 * Their callbacks then re-mark as checked every entry whose ID is in checkedItems. checkedItems is
 * the single selection shared by both lists and is seeded from the launching intent. A breadcrumb
 * bar records the drill-down path and is trimmed when a crumb is tapped, and the title bar's right
 * text returns the de-duplicated selection as the activity result.
 */
package com.selnerio.esh.activity.common;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.selnerio.esh.activity.launch.LoginActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.common.AccessoryRecycleAdapter;
import com.selnerio.esh.adapter.common.ChooseAccessoryAdapter;
import com.selnerio.esh.adapter.common.SearchAccessoryAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.AccessoryItemDetail;
import com.selnerio.esh.domain.common.AccessoryNewResult;
import com.selnerio.esh.domain.common.AccessorySearchBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.CommonUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.Preferences;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import com.selnerio.esh.R;

/**
 * Acts as its own breadcrumb click listener and as the pull-to-refresh and load-more listener of
 * the search list.
 */
public class ChooseAccessoryParActivity extends BaseAnnotationActivity implements AccessoryRecycleAdapter.OnItemClickListener, XListView.IXListViewListener {
    /**
     * These view fields are package-private so the ViewBinder can assign them during bind and null
     * them during unbind.
     */
    ListView mListView;
    RecyclerView mRecyclerView;
    XListView mXListView;
    SimpleSearchView mSimpleSearchView;
    LinearLayout mLlProductInfo;
    ImageView mImgNodata;
    TitleLayout tl;
    private SearchAccessoryAdapter searchAdapter;
    private ChooseAccessoryAdapter chooseAdapter;
    private String serviceCode;
    /**
     * Entries of the current category level, with categories first and accessories after them;
     * rebuilt on every category load.
     */
    private List<AccessoryItemDetail> categoryItems = new ArrayList<>();
    /**
     * Results across all loaded search pages; cleared only when a page-1 response arrives.
     */
    private List<AccessoryItemDetail> searchItems = new ArrayList<>();
    /**
     * Static, so one page counter is shared by every instance of this activity; it is reset to 1
     * on refresh and on query delete, and incremented on load more.
     */
    private static int pageIndex = 1;
    private String queryText;
    private Preferences preferences;
    private String workOrderId = "";
    private String warehouseId; //仓库Id
    /**
     * Always ends with the "请选择" placeholder; each crumb before it holds a category name and the
     * ID of the level that category was listed in.
     */
    List<AccessoryItemDetail> breadcrumbItems = new ArrayList<>(); //面包屑数据
    /**
     * Entries are matched by ID: tapping an accessory already here removes it, tapping a new one
     * adds it.
     */
    private List<AccessoryItemDetail> checkedItems = new ArrayList<>(); //已选配件列表
    /**
     * Replaced in initData by the intent extra, which may be null.
     */
    private List<AccessoryItemDetail> checkedAccessoryFlag = new ArrayList<>(); //已选配件列表
    private AccessoryRecycleAdapter recycleAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_accessory_par;
    }

    @Override
    public void addListneer() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only accessories (type 3) toggle selection; categories (type 2) drill down
                // instead.
                if (categoryItems.get(position).getTypeInt() == 3) {
                    if (checkedItems.size() == 0) {//还没有已选配件
                        categoryItems.get(position).setChecked(true);
                        checkedItems.add(categoryItems.get(position));
                        chooseAdapter.notifyDataSetChanged();
                    } else {
                        // A match by ID means the item was already chosen, so the second tap
                        // unchecks and removes it and returns before the add below.
                        for (int i = 0; i < checkedItems.size(); i++) {
                            if (categoryItems.get(position).getID().equals(checkedItems.get(i).getID())) {
                                categoryItems.get(position).setChecked(false);
                                checkedItems.remove(i);
                                chooseAdapter.notifyDataSetChanged();
                                return;
                            }
                        }
                        categoryItems.get(position).setChecked(true);
                        checkedItems.add(categoryItems.get(position));
                        chooseAdapter.notifyDataSetChanged();
                    }
                } else {
                    // The new level loads asynchronously while the breadcrumb is updated right
                    // away.
                    loadCategoryAccessories(serviceCode, categoryItems.get(position).getID());
                    AccessoryItemDetail itemBreadcrumb = new AccessoryItemDetail();
                    itemBreadcrumb.setName(categoryItems.get(position).getName());
                    // The crumb stores the parent ID, not the category's own ID. Example: tapping
                    // category A (ID a, parent 0) at the root adds crumb A with ID 0, so tapping
                    // that crumb later reloads the root list that showed A.
                    itemBreadcrumb.setID(categoryItems.get(position).getParentID());
                    // Inserting before the last index keeps the placeholder at the end: [请选择]
                    // becomes [A, 请选择].
                    breadcrumbItems.add(breadcrumbItems.size() - 1, itemBreadcrumb);
                    mRecyclerView.scrollToPosition(breadcrumbItems.size() - 1);
                    recycleAdapter.setData(breadcrumbItems);
                }
            }
        });
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position is one past the index in searchItems, hence position - 1
                // throughout. Search results are all tagged 3 on load, so every row toggles.
                if (searchItems.get(position - 1).getTypeInt() == 3) {
                    if (checkedItems.size() == 0) {//还没有已选配件
                        searchItems.get(position - 1).setChecked(true);
                        checkedItems.add(searchItems.get(position - 1));
                        searchAdapter.notifyDataSetChanged();
                    } else {
                        for (int i = 0; i < checkedItems.size(); i++) {
                            if (searchItems.get(position - 1).getID().equals(checkedItems.get(i).getID())) {
                                searchItems.get(position - 1).setChecked(false);
                                checkedItems.remove(i);
                                searchAdapter.notifyDataSetChanged();
                                return;
                            }
                        }
                        searchItems.get(position - 1).setChecked(true);
                        checkedItems.add(searchItems.get(position - 1));
                        searchAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        // Clearing the query leaves search mode: the category panel and the breadcrumb go back to
        // the root level "0", and the page counter and text are reset.
        mSimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                mLlProductInfo.setVisibility(View.VISIBLE);
                mXListView.setVisibility(View.GONE);
                pageIndex = 1;
                queryText = "";
                resetBreadcrumb();
                loadCategoryAccessories(serviceCode, "0");
                mImgNodata.setVisibility(View.GONE);
            }
        });
        mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String text) {
                queryText = mSimpleSearchView.getQueryText();
                if (TextUtils.isEmpty(queryText)) {
                    CommonUtil.showToast(mContext, "请输入配件编码/配件名称");
                } else {
                    // A new query starts again from page 1.
                    pageIndex = 1;
                    loadSearchResults(queryText, pageIndex);
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        preferences = new Preferences(ChooseAccessoryParActivity.this);
        serviceCode = preferences.getServiceSpaceId();
        //仓库
        warehouseId = getIntent().getStringExtra("warehouseId");
        // Pre-selected accessories from the caller are forced to checked and copied into
        // checkedItems, so markCategoryChecked and markSearchChecked show them as ticked.
        checkedAccessoryFlag = getIntent().getParcelableArrayListExtra("checkedAccessoryFlag");
        if (checkedAccessoryFlag != null) {
            for (AccessoryItemDetail itemDetail : checkedAccessoryFlag) {
                itemDetail.setChecked(true);
            }
            checkedItems.addAll(checkedAccessoryFlag);
        }
        mLlProductInfo.setVisibility(View.VISIBLE);
        mXListView.setVisibility(View.GONE);
        // Category "0" is the root level.
        loadCategoryAccessories(serviceCode, "0");
        // Uses recycleAdapter, so initView must already have run.
        resetBreadcrumb();
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setRightTextVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Opens MainActivity without finishing this activity.
                startActivity(new Intent(mContext, MainActivity.class));
            }
        }).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                // Cleared first so repeated taps do not pile up duplicates from earlier attempts.
                resultItems.clear();
                for (AccessoryItemDetail itemDetail : checkedItems) {
                    if (itemDetail.isChecked()) {
                        // The same ID can reach checkedItems more than once, for example from the
                        // intent and from a later tap, so duplicates are dropped here by ID.
                        if (!containsItem(itemDetail, resultItems)) {//如果选中集合中不包含改实体就添加
                            resultItems.add(itemDetail);
                        }
                    }
                }
                // With nothing selected the activity stays open.
                if (resultItems.size() == 0) {
                    showToast("请选择配件");
                    return;
                }
                Intent intent = new Intent();
                // The caller reads the selection under the key "Data".
                intent.putParcelableArrayListExtra("Data", resultItems);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        chooseAdapter = new ChooseAccessoryAdapter(this);
        mListView.setAdapter(chooseAdapter);
        searchAdapter = new SearchAccessoryAdapter(this);
        mXListView.setAdapter(searchAdapter);
        // Both pull-to-refresh and load-more call back into onRefresh and onLoadMore below.
        mXListView.setPullRefreshEnable(true);
        mXListView.setPullLoadEnable(true);
        mXListView.setXListViewListener(this);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        recycleAdapter = new AccessoryRecycleAdapter(mContext);
        mRecyclerView.setAdapter(recycleAdapter);
        recycleAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onLoadMore() {
        // Page numbers are 1-based; a later page appends to searchItems because only page 1 clears
        // it.
        pageIndex++;
        loadSearchResults(queryText, pageIndex);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the success callback clear the old results before adding the new
        // ones.
        pageIndex = 1;
        loadSearchResults(queryText, pageIndex);
    }

    //重置面包屑
    private void resetBreadcrumb() {
        breadcrumbItems.clear();
        AccessoryItemDetail itemBreadcrumb = new AccessoryItemDetail();
        itemBreadcrumb.setName("请选择");
        // The placeholder is the one crumb marked checked; onItemClick ignores taps on it by its
        // name.
        itemBreadcrumb.setChecked(true);
        breadcrumbItems.add(itemBreadcrumb);
        recycleAdapter.setData(breadcrumbItems);
    }

    //查询配件
    private void loadSearchResults(String text, int index) {
        // The search key is encoded before it is concatenated into the query string.
        String url = ConstantValue.searchAccessoryList + serviceCode + "&searchKey=" + Uri.encode(text) + "&pageIndex=" + index + "&workOrderId=" + workOrderId + "&serviceNetworkID=" + getPreferences().getServiceNetworkId() + "&userId=" + getPreferences().getUserId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType();
        showLoadingDialog(); //显示加载对话框
        HttpRequestUtils.request(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mXListView.setVisibility(View.VISIBLE);
                mLlProductInfo.setVisibility(View.GONE);
                // Page 1 replaces the results, while any later page is appended.
                if (pageIndex == 1) {
                    searchItems.clear();
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        Gson gson = new Gson();
                        AccessorySearchBean accessorySearchBean = gson.fromJson(result, AccessorySearchBean.class);
                        List<AccessoryItemDetail> accessoryItems = accessorySearchBean.getResultValue();
                        if (accessoryItems != null) {
                            for (int i = 0; i < accessoryItems.size(); i++) {
                                // Search results are always accessories, so all are tagged 3 and
                                // become selectable in the search click handler.
                                accessoryItems.get(i).setTypeInt(3);
                            }
                            searchItems.addAll(accessoryItems);
                            mImgNodata.setVisibility(View.GONE);
                            searchAdapter.setData(searchItems);
                            mXListView.setVisibility(View.VISIBLE);
                        } else {
                            // An empty or failed later page keeps the results already shown; only
                            // an empty first page shows the no-data image.
                            if (pageIndex == 1) {
                                mImgNodata.setVisibility(View.VISIBLE);
                                mXListView.setVisibility(View.GONE);
                            }
                        }
                    } else {    //返回码非0时
                        if (pageIndex == 1) {
                            mImgNodata.setVisibility(View.VISIBLE);
                            mXListView.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    // Parse errors are printed and swallowed, leaving searchItems as it was after
                    // the page-1 clear.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Checked state is reapplied after every search response so selections survive
                // paging and new queries; this only sets checked, never clears it.
                markSearchChecked(checkedItems);
                searchAdapter.initViewMap(searchItems);
                mXListView.stopRefresh();
                mXListView.stopLoadMore();
                searchAdapter.notifyDataSetChanged();
                hideLoadingDialog();
            }
        });
    }

    //获取配件分类和配件（默认请选择）
    private void loadCategoryAccessories(final String code, final String id) {
        // queryType=1 and the warehouse from the intent are sent with every category request.
        String url = ConstantValue.getCategoryAndAccessoryList + code + "&categoryId=" + id + "&workOrderId=" + workOrderId + "&warehouseId=" + warehouseId + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&queryType=1";
        showLoadingDialog();
        HttpRequestUtils.request(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Cleared before parsing, so a non-zero ResultCode or a parse failure leaves the
                // level empty.
                categoryItems.clear();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        Gson gson = new Gson();
                        AccessoryNewResult accessoryNewResult = gson.fromJson(result, AccessoryNewResult.class);
                        List<AccessoryItemDetail> categoryItemDetails = accessoryNewResult.getResultValue().getCategory();
                        List<AccessoryItemDetail> accessoryItemDetails = accessoryNewResult.getResultValue().getAccessory();
                        // Categories are added before accessories, so they always list first.
                        if (categoryItemDetails != null) {
                            for (int i = 0; i < categoryItemDetails.size(); i++) {
                                categoryItemDetails.get(i).setTypeInt(2);
                            }
                            categoryItems.addAll(categoryItemDetails);
                        }
                        if (accessoryItemDetails != null) {
                            for (int i = 0; i < accessoryItemDetails.size(); i++) {
                                accessoryItemDetails.get(i).setTypeInt(3);
                            }
                            categoryItems.addAll(accessoryItemDetails);
                        }
                        if (categoryItems == null || categoryItems.size() == 0) {
                            mImgNodata.setVisibility(View.VISIBLE);
                            mListView.setVisibility(View.GONE);
                        } else {
                            mImgNodata.setVisibility(View.GONE);
                            mListView.setVisibility(View.VISIBLE);
                        }
                        chooseAdapter.setData(categoryItems);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Re-marks previously chosen accessories on the new level, then scrolls back to
                // the top.
                markCategoryChecked(checkedItems);
                chooseAdapter.initViewMap(categoryItems);
                chooseAdapter.notifyDataSetChanged();
                hideLoadingDialog();
                mListView.setSelection(0);
            }
        });
    }

    private void markSearchChecked(List<AccessoryItemDetail> checkedItems) {
        // Each item's ID must be non-null, as equals is called on it; the nested loop costs items
        // × selections comparisons.
        for (AccessoryItemDetail myItem : searchItems) {
            for (AccessoryItemDetail load : checkedItems) {
                if (myItem.getID().equals(load.getID())) {
                    myItem.setChecked(true);
                }
            }
        }
    }

    private void markCategoryChecked(List<AccessoryItemDetail> checkedItems) {
        for (AccessoryItemDetail myItem : categoryItems) {
            for (AccessoryItemDetail load : checkedItems) {
                if (myItem.getID().equals(load.getID())) {
                    myItem.setChecked(true);
                }
            }
        }
    }

    /**
     * Rebuilt on every confirm tap from the checked, de-duplicated entries of checkedItems.
     */
    private ArrayList<AccessoryItemDetail> resultItems = new ArrayList<>(); //已选配件列表

    /**
     * Linear scan by ID; returns false at once for an empty list.
     */
    private boolean containsItem(AccessoryItemDetail addAccesoryModule, List<AccessoryItemDetail> accesoryModuleList) {
        //判断集合是否存在改物料
        if (accesoryModuleList.size() > 0) {
            for (int i = 0; i < accesoryModuleList.size(); i++) {
                AccessoryItemDetail accesoryModule = accesoryModuleList.get(i);
                if (addAccesoryModule.getID().equals(accesoryModule.getID())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onItemClick(int position) {
        // Tapping the trailing placeholder does nothing.
        if (breadcrumbItems.get(position).getName().contains("请选择")) {
            return;
        }
        loadCategoryAccessories(serviceCode, breadcrumbItems.get(position).getID());
        // Removes the tapped crumb and every crumb after it, but keeps the placeholder. Example:
        // [A(0), B(a), 请选择] with B tapped at 1 loads level a and leaves [A(0), 请选择].
        breadcrumbItems.subList(position, breadcrumbItems.size() - 1).clear();
        recycleAdapter.setData(breadcrumbItems);
        mRecyclerView.scrollToPosition(breadcrumbItems.size() - 1);
    }
}
