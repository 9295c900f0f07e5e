/*
 * Shows a paged, searchable, filterable list of service personnel fetched over HTTP, and opens the
 * detail, create and import screens from it. Every reload goes through loadPersonList, which
 * builds a GET URL from the stored preferences plus the shared state searchKey, conditionJson and
 * pageIndex. Callers set that state first, usually resetting pageIndex to 1, then call it. Page 1
 * replaces personList and later pages append to it. Filter options load into filterValue, which
 * the filter popup receives each time it opens. The popup's submit callback turns the user's
 * choices into conditionJson for the server and into a comma-joined summary shown in tv_show.
 */
package com.selnerio.esh.activity.application.organization.personmanager;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.application.organization.personmanager.OrganizationPersonHomeListAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.organization.personmanager.OrganizationPersonFilterBean;
import com.selnerio.esh.domain.application.organization.personmanager.OrganizationPersonListBean;
import com.selnerio.esh.domain.application.organization.personmanager.OrganizationPersonPostFilter;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.popanddialog.application.organization.personmanager.OrganizationPersonSelectPopWindow;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own XListView listener, so pull-to-refresh and load-more gestures call back
 * into onRefresh and onLoadMore below.
 */
public class OrganizationPersonHomeActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    /**
     * These five view fields are package-visible because
     * OrganizationPersonHomeActivity$$ViewBinder assigns them; they are null before binding and
     * again after unbind.
     */
    XListView list_view;
    TextView tv_show;
    SimpleSearchView mySimpleSearchView;
    LinearLayout ll_show;
    TitleLayout tl;

    //筛选pop
    private OrganizationPersonSelectPopWindow selectPopWindow;
    //人员列表数据源
    private List<OrganizationPersonListBean.ResultValueBean> personList = new ArrayList<>();
    /**
     * Created in initView; every successful page load hands it personList.
     */
    private OrganizationPersonHomeListAdapter listAdapter;
    /**
     * One-based page counter sent with a fixed pageSize of 20, so page 3 asks for rows 41 to 60.
     */
    private int pageIndex = 1;
    /**
     * An empty value means no text filter, but it is still sent as an empty searchKey parameter.
     */
    private String searchKey = "";

    /**
     * Used only to build the text in tv_show, and rebuilt from scratch on every submit.
     */
    private List<String> selectedConditions = new ArrayList<>();
    //筛选条件数据
    private OrganizationPersonFilterBean.ResultValueBean filterValue;
    //序列化后的服务网格、类型、服务人员标签、实体
    private OrganizationPersonPostFilter postFilter;
    //序列化后的字符串
    private String conditionJson = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_organization_person_home;
    }

    /**
     * addListneer dereferences selectPopWindow, so it must only run after this method has created
     * it.
     */
    @Override
    public void initView() {
        //标题
        tl.setBackVisible(false).setRight1Icon(R.mipmap.icon_organization_imp)
                .setRight3Icon(R.mipmap.filter).setRight1Visible(true)
                .setRight3Visible(true)
                .setOnRight1Listener(new TitleLayout.OnRight1Listener() {
                    @Override
                    public void onRight1Click() {
                        Intent intent = new Intent(mContext, OrganizationImportSureActivity.class);
                        startActivity(intent);
                    }
                })
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {
                        // Passes whatever filterValue holds when the button is clicked; it stays
                        // null until loadFilterData has succeeded with ResultCode 0.
                        selectPopWindow.setFilterBean(filterValue);
                        selectPopWindow.toggleAtAnchor(tl);
                    }
                });
        //下拉刷新
        list_view.setXListViewListener(this);
        // Load-more starts disabled; loadPersonList turns it on only after a response leaves
        // personList non-empty.
        list_view.setPullRefreshEnable(true);
        list_view.setPullLoadEnable(false);
        listAdapter = new OrganizationPersonHomeListAdapter(this);
        list_view.setAdapter(listAdapter);

        selectPopWindow = new OrganizationPersonSelectPopWindow(this);
    }

    @Override
    public void initData() {
        if(getPreferences().getServiceNetworkType() != 1){
            // 服务网点类型不为1时隐藏右侧按钮
            tl.setRight3Visible(false);
        }
        // 加载时获取过滤条件列表
        loadFilterData();
    }

    @Override
    public void addListneer() {
        //服务列表点击
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, OrganizationPersonDetailActivity.class);
                // Positions from the list view are treated as one ahead of personList indices, so
                // row position 1 maps to personList.get(0).
                intent.putExtra("servicePersonId", personList.get(position - 1).getID());
                startActivity(intent);
            }
        });

        //搜索框执行搜索点击回调接口
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                // doSearch rejects an empty query with a toast instead of reloading.
                doSearch();
                return false;
            }
        });

        //搜索框删除回调接口
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                searchKey = "";
                pageIndex = 1;
                showLoadingDialog();
                loadPersonList();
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
                // Typing alone never searches; only an emptied field triggers a reload of page 1
                // with no search key.
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    showLoadingDialog();
                    loadPersonList();
                }
            }
        });

        /**
         * 筛选回调接口
         *
         */
        selectPopWindow.setSubmitListener(new OrganizationPersonSelectPopWindow.OnSubmitClickListener() {
            /**
             * @param submitFilter 提交的筛选条件,转换为json字符串后作为condition
             * @param selectFilter 选中的服务网格,类型和服务人员标签,用于展示
             */
            @Override
            public void onSubmit(OrganizationPersonPostFilter submitFilter, OrganizationPersonPostFilter selectFilter) {
                // postFilter is stored before the null check, so a null submitFilter clears it but
                // leaves the old conditionJson in place.
                postFilter = submitFilter;
                //筛选成功关闭pop
                if (selectPopWindow != null && selectPopWindow.isShowing()) {
                    selectPopWindow.dismiss();
                }
                //获取筛选条件
                if (postFilter != null) {
                    // The submitted filter is serialised to JSON with Gson and later appended to
                    // the URL as the condition parameter.
                    conditionJson = new Gson().toJson(submitFilter);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadPersonList();
                }

                //收集选择的条件
                selectedConditions.clear();

                // The lists are concatenated in the order network, type, flag; for example,
                // network ["A"] and type ["B","C"] give "A,B,C".
                if (selectFilter.getNetworkList() != null) {
                    for (int i = 0; i < selectFilter.getNetworkList().size(); i++) {
                        selectedConditions.add(selectFilter.getNetworkList().get(i));
                    }
                }

                if (selectFilter.getTypeList() != null) {
                    for (int i = 0; i < selectFilter.getTypeList().size(); i++) {
                        selectedConditions.add(selectFilter.getTypeList().get(i));
                    }
                }

                if (selectFilter.getFlaglist() != null) {
                    for (int i = 0; i < selectFilter.getFlaglist().size(); i++) {
                        selectedConditions.add(selectFilter.getFlaglist().get(i));
                    }
                }

                //调整展示布局
                if (selectedConditions.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    String condition = "";
                    for (int i = 0; i < selectedConditions.size(); i++) {
                        condition = condition + selectedConditions.get(i) + ",";
                    }
                    // Drops the trailing comma left by the loop, turning "A,B,C," into "A,B,C".
                    if (condition.endsWith(",")) {
                        condition = condition.substring(0, condition.length() - 1);
                    }
                    tv_show.setText(condition);
                } else {
                    // With nothing selected, the summary bar is hidden rather than left showing an
                    // empty text.
                    ll_show.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Going back to page 1 makes the success callback replace the list instead of appending to
        // it.
        pageIndex = 1;
        loadPersonList();
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {
        // pageIndex is advanced before the request is sent, so the success callback sees a page
        // other than 1 and appends the rows.
        pageIndex += 1;
        loadPersonList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the foreground, for example from the create or detail screen, reloads
        // page 1 and keeps the current searchKey and conditionJson.
        showLoadingDialog();
        pageIndex = 1;
        loadPersonList();
    }

    /**
     * Called through the view binder for clicks on tv_add and tv_reset.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                Intent intent = new Intent(mContext,OrganizationPersonCreateActivity.class);
                intent.putExtra("title","新建服务人员");
                startActivity(intent);
                break;
            case R.id.tv_reset:
                showLoadingDialog();
                // Reset clears only the server condition; searchKey is kept. loadFilterData runs
                // asynchronously, so resetFilters receives the filterValue held before that new
                // request finishes.
                conditionJson = "";
                pageIndex = 1;
                loadPersonList();
                // 重新加载pop数据
                loadFilterData();
                //与popupwindow同时重置
                selectPopWindow.resetFilters(filterValue);
                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    private void loadPersonList() {
        // The token is concatenated straight after ORGANIZATION_PERSON_LIST_URL; the search key is
        // encoded, and every other value is appended as it stands, without encoding.
        String url = ConstantValue.getServicePersonBySearchKey +
                getPreferences().getServiceSpaceId()+
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&userId=" + getPreferences().getUserId()+
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType()+
                "&searchKey=" + Uri.encode(searchKey)+
                "&condition=" + conditionJson+
                "&pageSize=20&pageIndex=" + pageIndex;
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                //清空原有数据源
                if (pageIndex == 1) {
                    personList.clear();
                }

                OrganizationPersonListBean personListBean = new Gson().fromJson(result, OrganizationPersonListBean.class);

                // A ResultCode of -1 on a later page shows a toast, but the returned rows are
                // still appended afterwards.
                if (pageIndex != 1 && personListBean.getResultCode() == -1) {
                    showToast(R.string.no_more_data);
                }
                personList.addAll(personListBean.getResultValue());
                // The empty check drives load-more: a first page with 0 rows shows the empty view
                // and disables load-more, while any rows enable it.
                if (personList == null || personList.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }
                // The adapter is always given the same list instance that this activity keeps
                // mutating.
                listAdapter.setData(personList);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On failure the existing rows stay in personList, but the empty view is shown and
                // load-more is turned off.
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                //停止刷新和加载
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }
        });
    }

    /**
     * 加载过滤条件列表
     */
    private void loadFilterData() {
        String url = ConstantValue.getServicePersonFilter +
                getPreferences().getServiceSpaceId()+
                "&userId=" + getPreferences().getUserId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId()+
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType();

        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if(result != null){
                    try {
                        JSONObject object = new JSONObject(result);
                        // ResultCode is read with org.json first, and Gson parses the body only
                        // when the code is 0; any other code leaves filterValue unchanged. A
                        // missing key throws a JSONException, which the catch below handles.
                        int code = object.getInt("ResultCode");
                        if(code==0){
                            OrganizationPersonFilterBean filterBean = new Gson().fromJson(result, OrganizationPersonFilterBean.class);
                            filterValue = filterBean.getResultValue();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }

    private void doSearch() {
        // An empty search key shows a toast and sends no request.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.res_input_search_text_empty);
        } else {
            pageIndex = 1;
            showLoadingDialog();
            loadPersonList();
        }
    }
}
