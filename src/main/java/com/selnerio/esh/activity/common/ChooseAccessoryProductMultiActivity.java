/*
 * Lets the user pick several accessories from one warehouse's stock, either by browsing a category
 * tree or by keyword search, and hands the picks back to the calling screen. initData reads the
 * warehouse id and any earlier picks from the Intent and loads the root category "0". Tapping a
 * category reloads the list for it and adds a breadcrumb to pathList, and tapping a breadcrumb
 * reloads that level and trims the trail. Browse rows and search rows share checkedList, matched
 * by accessory ID, so a pick made in one view shows as checked in the other after its next load.
 * The right title text returns checkedList as the "Data" extra with RESULT_OK.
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
import com.selnerio.esh.adapter.application.accessory.accessoryoutwarehouse.ChooseAccessoryProductMultiAdapter;
import com.selnerio.esh.adapter.common.AccessoryRecycleAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.AccessoryItemDetail;
import com.selnerio.esh.domain.common.OrganizeInventoryBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.CommonUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import com.selnerio.esh.R;

/**
 * @描述 选择配件多选
 */

public class ChooseAccessoryProductMultiActivity extends BaseAnnotationActivity implements
        AccessoryRecycleAdapter.OnItemClickListener, XListView.IXListViewListener {
    /**
     * These view fields are assigned by the ViewBinder below and set back to null by its unbind,
     * so they are only usable while the binding is in place.
     */
    ListView mListView;
    RecyclerView mRecyclerView;
    XListView mXListView;
    SimpleSearchView mSimpleSearchView;
    LinearLayout mLlProductInfo;
    ImageView mImgNodata;
    TitleLayout tl;
    private ChooseAccessoryProductMultiAdapter categoryAdapter;
    /**
     * Rows of the current browse level: category rows tagged with typeInt 2 come first, then
     * accessory rows tagged with 3.
     */
    private List<OrganizeInventoryBean.ResultValueBean.Bean> categoryList = new ArrayList<>();
    private ChooseAccessoryProductMultiAdapter searchResultAdapter;
    private List<OrganizeInventoryBean.ResultValueBean.Bean> searchResultList = new ArrayList<>();
    /**
     * Search page number, starting at 1. It is static, so the value is shared by every instance of
     * this activity, and the search callback reads it through the class name.
     */
    private static int pageIndex = 1;
    /**
     * Set on search submit and emptied when the query is deleted; refresh and load-more reuse it.
     */
    private String searchKeyword;
    private AccessoryRecycleAdapter pathAdapter;
    /**
     * Breadcrumb trail whose last element is the "请选择" placeholder; crumbs are inserted in front
     * of it, each holding a tapped category's name and its parentID.
     */
    List<AccessoryItemDetail> pathList = new ArrayList<>();//路径
    /**
     * Current picks, compared by getAccessory().getID(); this list is what the caller receives.
     */
    private List<OrganizeInventoryBean.ResultValueBean.Bean> checkedList = new ArrayList<>();//被选中的配件
    private String warehouseId;//当前配件仓的id
    /**
     * Null when the caller passed no "checkedAccessoryFlag" extra, which is why initData checks it
     * first.
     */
    private List<OrganizeInventoryBean.ResultValueBean.Bean> checkedAccessories=new ArrayList<>();//从上一个页面传递的已经选中的配件
    private ArrayList<AccessoryItemDetail> selectedPathItems =new ArrayList<>() ;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_accessory_multi;
    }

    @Override
    public void initData() {
        warehouseId = getIntent().getStringExtra("warehouseId");
        // Unchecked cast of the caller's earlier picks; it yields null when the extra is absent.
        checkedAccessories = (List<OrganizeInventoryBean.ResultValueBean.Bean>) getIntent().getSerializableExtra("checkedAccessoryFlag");
        if (checkedAccessories!=null){
            for (OrganizeInventoryBean.ResultValueBean.Bean bean : checkedAccessories) {
                // Flags the incoming picks as checked before they are copied into checkedList.
                bean.setChecked(true);
            }
            // Seeding checkedList lets earlier picks count toward the result and get re-marked by
            // markCheckedCategories after each load.
            checkedList.addAll(checkedAccessories);
        }


        // The screen opens in browse mode with the search result list hidden.
        mLlProductInfo.setVisibility(View.VISIBLE);
        mXListView.setVisibility(View.GONE);
        loadCategories("0");
        // resetPath calls pathAdapter.setData, so initView must already have created pathAdapter
        // by this point.
        resetPath();
    }

    @Override
    public void initView() {
        // The back button is hidden. Close opens MainActivity with fragment_type 3 and does not
        // finish this activity.
        tl.setBackVisible(false)
                .setCloseVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("fragment_type", 3);
                        startActivity(intent);
                    }
                })
                .setOnRightTextListener(new TitleLayout.OnRightTextListener() {
                    @Override
                    public void onRightTextClick() {
                        // An empty selection is refused with a toast, so the caller never receives
                        // an empty list.
                        if (checkedList.size() == 0) {
                            showToast("请选择配件");
                            return;
                        }
                        Intent intent = new Intent();
                        // The cast to Serializable succeeds because checkedList is only ever the
                        // ArrayList created at its declaration.
                        intent.putExtra("Data", (Serializable) checkedList);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
        // Browse and search each get their own adapter instance, so the two lists keep separate
        // data.
        categoryAdapter = new ChooseAccessoryProductMultiAdapter(this);
        mListView.setAdapter(categoryAdapter);
        searchResultAdapter = new ChooseAccessoryProductMultiAdapter(this);
        mXListView.setAdapter(searchResultAdapter);
        // Pull-down and bottom scroll call back into onRefresh and onLoadMore through
        // setXListViewListener.
        mXListView.setPullRefreshEnable(true);
        mXListView.setPullLoadEnable(true);
        mXListView.setXListViewListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // Horizontal layout shows the breadcrumb trail as a single row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        pathAdapter = new AccessoryRecycleAdapter(mContext);
        mRecyclerView.setAdapter(pathAdapter);
        pathAdapter.setOnItemClickListener(this);
    }

    @Override
    public void addListneer() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // typeInt 3 marks an accessory row, which is toggled. Any other row is a category
                // and is opened.
                if (categoryList.get(position).getTypeInt() == 3) {
                    if (checkedList.size() == 0) {
                        categoryList.get(position).setChecked(true);
                        checkedList.add(categoryList.get(position));
                        categoryAdapter.notifyDataSetChanged();
                        return;
                    }
                    // Linear search by accessory ID. A match is unchecked and removed; for
                    // example, with checkedList [A, B], tapping B matches at i = 1 and leaves [A].
                    for (int i = 0; i < checkedList.size(); i++) {
                        if (categoryList.get(position).getAccessory().getID()
                                .equals(checkedList.get(i).getAccessory().getID())) {
                            categoryList.get(position).setChecked(false);
                            checkedList.remove(i);
                            categoryAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                    // No match was found, so the accessory is added as a new pick.
                    categoryList.get(position).setChecked(true);
                    checkedList.add(categoryList.get(position));
                    categoryAdapter.notifyDataSetChanged();
                    return;
                }
                // Opens the tapped category by loading its children under its own ID.
                loadCategories(categoryList.get(position).getID());
                AccessoryItemDetail accessoryItemDetail = new AccessoryItemDetail();
                accessoryItemDetail.setName(categoryList.get(position).getName());
                // The crumb stores the parent's ID, so tapping this crumb later reloads the level
                // in which the category was listed.
                accessoryItemDetail.setID(categoryList.get(position).getParentID());
                // Inserting at size - 1 keeps the placeholder last: [请选择] becomes [Cat1, 请选择].
                pathList.add(pathList.size() - 1, accessoryItemDetail);
                mRecyclerView.scrollToPosition(pathList.size() - 1);
                pathAdapter.setData(pathList);
            }
        });
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list's positions run one ahead of searchResultList, so position - 1 maps the
                // tap back to the data index. The toggle logic is the same as in the browse list.
                if (searchResultList.get(position - 1).getTypeInt() == 3) {
                    if (checkedList.size() == 0) {
                        searchResultList.get(position - 1).setChecked(true);
                        checkedList.add(searchResultList.get(position - 1));
                        searchResultAdapter.notifyDataSetChanged();
                        return;
                    }
                    for (int i = 0; i < checkedList.size(); i++) {
                        if (searchResultList.get(position - 1).getAccessory().getID()
                                .equals(checkedList.get(i).getAccessory().getID())) {
                            searchResultList.get(position - 1).setChecked(false);
                            checkedList.remove(i);
                            searchResultAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                    searchResultList.get(position - 1).setChecked(true);
                    checkedList.add(searchResultList.get(position - 1));
                    searchResultAdapter.notifyDataSetChanged();
                    return;
                }
            }
        });
        // Clearing the query returns to browse mode at the root, resetting the search page,
        // keyword and breadcrumb trail.
        mSimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                mLlProductInfo.setVisibility(View.VISIBLE);
                mXListView.setVisibility(View.GONE);
                pageIndex = 1;
                searchKeyword = "";
                resetPath();
                loadCategories("0");
                mImgNodata.setVisibility(View.GONE);
            }
        });
        mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The keyword is read from the view rather than from the query argument.
                searchKeyword = mSimpleSearchView.getQueryText();
                if (TextUtils.isEmpty(searchKeyword)) {
                    CommonUtil.showToast(mContext, "请输入配件编码/配件名称");
                } else {
                    // 新的搜索从第一页开始
                    pageIndex = 1;
                    searchAccessories(searchKeyword, pageIndex);
                }
                return false;
            }
        });
    }

    @Override
    protected void launchLogin() {
        // Opens the login screen and closes this one.
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Restarting at page 1 makes the search callback clear the earlier results before adding
        // new ones.
        pageIndex = 1;
        searchAccessories(searchKeyword, pageIndex);
    }

    /**
     * 滑动到底部加载更多
     */
    @Override
    public void onLoadMore() {
        // The page is advanced before the request, so results are appended. For example, page 1
        // shows 20 rows, and load-more fetches page 2 and shows 40.
        pageIndex++;
        searchAccessories(searchKeyword, pageIndex);
    }

    /**
     * 重置路径
     */
    private void resetPath() {
        // Rebuilds the trail as only the checked placeholder, which has no ID; onItemClick
        // recognises it by its name and ignores it.
        pathList.clear();
        AccessoryItemDetail accessoryItemDetail = new AccessoryItemDetail();
        accessoryItemDetail.setName("请选择");
        accessoryItemDetail.setChecked(true);
        pathList.add(accessoryItemDetail);
        pathAdapter.setData(pathList);
    }

    /**
     * 获取分类列表
     *
     * @param categoryId
     */
    private void loadCategories(String categoryId) {
        // The request URL is built from the stored token, network and user values together with
        // warehouseId and categoryId, using queryType=1.
        String categoriesUrl = ConstantValue.getStockCategoryAndAccessoryList + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" +
                getPreferences().getServiceNetworkId() + "&warehouseId=" + warehouseId + "&serviceNetworkType=" +
                getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId() + "&categoryId=" + categoryId + "&queryType=1";

        showLoadingDialog();
        HttpRequestUtils.sendRequest(categoriesUrl, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The list is cleared before the ResultCode check, so a non-zero code leaves
                // categoryList empty.
                categoryList.clear();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        OrganizeInventoryBean organizeInventoryBean = new Gson().fromJson(result, OrganizeInventoryBean.class);
                        List<OrganizeInventoryBean.ResultValueBean.Bean> category = organizeInventoryBean.getResultValue().getCategory();//分类
                        List<OrganizeInventoryBean.ResultValueBean.Bean> accessoryStock = organizeInventoryBean.getResultValue().getAccessoryStock();//配件

                        // Categories are tagged with 2 and added before the accessories, which are
                        // tagged with 3; the click handler depends on these tags.
                        if (category != null) {
                            for (int i = 0; i < category.size(); i++) {
                                category.get(i).setTypeInt(2);
                            }
                            categoryList.addAll(category);
                        }
                        if (accessoryStock != null) {
                            for (int i = 0; i < accessoryStock.size(); i++) {
                                accessoryStock.get(i).setTypeInt(3);
                            }
                            categoryList.addAll(accessoryStock);
                        }
                        // categoryList is never null at this point; an empty level shows the
                        // no-data image instead of the list.
                        if (categoryList == null || categoryList.size() == 0) {
                            // 当没有数据的时候显示该图片
                            mImgNodata.setVisibility(View.VISIBLE);
                            mListView.setVisibility(View.GONE);
                        } else {
                            mImgNodata.setVisibility(View.GONE);
                            mListView.setVisibility(View.VISIBLE);
                        }
                        categoryAdapter.setData(categoryList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onFinished() {
                super.onFinished();

                // Newly parsed beans have no tie to checkedList, so earlier picks are marked again
                // here after every load.
                markCheckedCategories(checkedList);//加载完成后并且当有已选的配件的话选中已选配件
                categoryAdapter.initViewMap(categoryList);

                categoryAdapter.notifyDataSetChanged();

                hideLoadingDialog();
                // Scrolls back to the top so a newly opened level starts at its first row.
                mListView.setSelection(0);
            }
        });

    }

    /**
     * 加载分类时 根据已选选中对应的已选配件
     *
     * @param checkedList
     */
    private void markCheckedCategories(List<OrganizeInventoryBean.ResultValueBean.Bean> checkedList) {
        // Category rows have no accessory and are skipped by the null check. Matches are only ever
        // set to checked, never cleared.
        for (OrganizeInventoryBean.ResultValueBean.Bean catergory : categoryList) {

            for (OrganizeInventoryBean.ResultValueBean.Bean checkedCategory : checkedList) {
                if (catergory.getAccessory()!=null && catergory.getAccessory().getID().equals(checkedCategory.getAccessory().getID())) {
                    catergory.setChecked(true);
                }
            }
        }
    }

    /**
     * 搜索配件
     *
     * @param ss
     * @param pageIndex
     */
    private void searchAccessories(String ss, int pageIndex) {
        // Builds the search URL with the keyword, the requested page and a fixed page size of 20.
        String searchAccessoryUrl = ConstantValue.searchStockAccessoryList + getPreferences().getServiceSpaceId() + "&serviceNetworkID=" +
                getPreferences().getServiceNetworkId() + "&userId=" + getPreferences().getUserId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                "&warehouseid=" + warehouseId + "&searchkey=" + Uri.encode(ss) + "&pageIndex=" + pageIndex + "&pageSize=20";
        showLoadingDialog();
        HttpRequestUtils.sendRequest(searchAccessoryUrl, new HttpCommonCallBackListener() {
            private boolean succeeded;

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                succeeded = true;
                mXListView.setVisibility(View.VISIBLE);
                mLlProductInfo.setVisibility(View.GONE);
                // The pageIndex parameter hides the static field, so the class-qualified name
                // reads the shared page number; page 1 replaces the earlier results.
                if (ChooseAccessoryProductMultiActivity.pageIndex == 1) {
                    searchResultList.clear();
                }
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        OrganizeInventoryBean organizeInventoryBean = new Gson().fromJson(result, OrganizeInventoryBean.class);
                        List<OrganizeInventoryBean.ResultValueBean.Bean> resultValue = organizeInventoryBean.getResultValue().getAccessoryStock();
                        // A null list on a later page keeps the rows already shown. On page 1 it
                        // shows the no-data image instead.
                        if (resultValue != null) {
                            for (int i = 0; i < resultValue.size(); i++) {
                                resultValue.get(i).setTypeInt(3);
                            }
                            searchResultList.addAll(resultValue);
                            mImgNodata.setVisibility(View.GONE);
                            searchResultAdapter.setData(searchResultList);
                            mXListView.setVisibility(View.VISIBLE);
                        } else if (ChooseAccessoryProductMultiActivity.pageIndex == 1) {
                            mImgNodata.setVisibility(View.VISIBLE);
                            mXListView.setVisibility(View.GONE);
                        }
                    } else {
                        // A non-zero ResultCode is treated the same as an empty result, but only
                        // on page 1.
                        if (ChooseAccessoryProductMultiActivity.pageIndex == 1) {
                            mImgNodata.setVisibility(View.VISIBLE);
                            mXListView.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                if (!succeeded && ChooseAccessoryProductMultiActivity.pageIndex > 1) {
                    ChooseAccessoryProductMultiActivity.pageIndex--;
                }
                // Search rows are re-marked against checkedList on every page so earlier picks
                // appear checked.
                markCheckedSearchResults(checkedList);//加载完成后并且当有已选的配件的话选中已选配件
                searchResultAdapter.initViewMap(searchResultList);

                // Both indicators are stopped whichever gesture started the request.
                mXListView.stopRefresh();
                mXListView.stopLoadMore();
                searchResultAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * 配件搜索时 根据已选选中对应的已选配件
     *
     * @param checkedList
     */
    private void markCheckedSearchResults(List<OrganizeInventoryBean.ResultValueBean.Bean> checkedList) {
        // Compares each search row with every pick by accessory ID; a match is only ever set to
        // checked.
        for (OrganizeInventoryBean.ResultValueBean.Bean caterAccessory : searchResultList) {

            for (OrganizeInventoryBean.ResultValueBean.Bean checkedAccessory : checkedList) {
                if (caterAccessory.getAccessory().getID().equals(checkedAccessory.getAccessory().getID())) {
                    caterAccessory.setChecked(true);
                }
            }
        }
    }

    /**
     * 路径点击
     *
     * @param index
     */
    @Override
    public void onItemClick(int index) {
        // The trailing placeholder is not a level, so tapping it does nothing.
        if (pathList.get(index).getName().contains("请选择")) {
            return;
        }
        // The crumb's ID is the parent of the category it names, so this reloads the level that
        // listed that category.
        loadCategories(pathList.get(index).getID());
        // subList is a view on pathList, so clearing it removes crumbs from index up to, but not
        // including, the placeholder. For example, tapping index 1 of [A, B, 请选择] leaves [A, 请选择].
        List<AccessoryItemDetail> subList = pathList.subList(index, pathList.size() - 1);
        subList.clear();
        pathAdapter.setData(pathList);
        mRecyclerView.scrollToPosition(pathList.size() - 1);
    }

}
