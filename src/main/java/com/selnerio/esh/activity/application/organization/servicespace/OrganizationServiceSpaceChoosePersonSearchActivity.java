/*
 * Searches and pages through the organization's person list on the server and lets the user pick
 * one, which is returned to the caller. initData reads the earlier choice from "formBean" and
 * fetches page 1. Every fetch goes through loadPersons, whose URL combines stored preferences with
 * the shared searchKey and pageIndex fields. Submitting a search, tapping the search text,
 * clearing the query, pull-to-refresh and load-more all just set those fields, sometimes clearing
 * resultList, before calling loadPersons. On success the page is merged in, the current user is
 * dropped, and the entry matching formBean is checked again. The right title text returns that
 * checked bean under "data".
 */
package com.selnerio.esh.activity.application.organization.servicespace;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.application.organization.servicespace.OrganizationServiceSpaceChoosePerfonAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.organization.personmanager.OrganizationPersonListBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.io.Serializable;
import java.util.ArrayList;
import com.selnerio.esh.R;

public class OrganizationServiceSpaceChoosePersonSearchActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    XListView xlist_view;
    SimpleSearchView mySimpleSearchView;
    TextView tv_goSearch;
    TitleLayout tl;

    private OrganizationServiceSpaceChoosePerfonAdapter adapter;
    private ArrayList<OrganizationPersonListBean.ResultValueBean> resultList = new ArrayList<>();
    private int selectedPosition = -1;//选中的位置
    //查询
    private int pageIndex = 1;
    /**
     * An empty key means an unfiltered listing. The key is percent-encoded when appended to the
     * query string.
     */
    private String searchKey = "";
    //上层界面选中
    private OrganizationPersonListBean.ResultValueBean formBean;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_organization_service_space_choose_person_search;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // May be null. loadPersons checks for null before trying to re-check a matching entry.
        formBean = (OrganizationPersonListBean.ResultValueBean) intent.getSerializableExtra("formBean");
        pageIndex = 1;
        loadPersons();
    }

    @Override
    public void initView() {

        tl.setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type",3);
                startActivity(intent);
            }
        }).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                if (selectedPosition==-1){
                    showToast("请选择人员");
                }else {
                    Intent intent = new Intent();
                    // Only the chosen bean is returned, not the list.
                    intent.putExtra("data",(Serializable) resultList.get(selectedPosition));
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        });

        // Load-more starts off and is switched on only once a fetch succeeds with at least one
        // row.
        xlist_view.setPullRefreshEnable(true);
        xlist_view.setPullLoadEnable(false);
        xlist_view.setXListViewListener(this);
        adapter = new OrganizationServiceSpaceChoosePerfonAdapter(mContext);
        xlist_view.setAdapter(adapter);

        hideLoadingDialog();
    }

    @Override
    public void addListneer() {
        xlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the list view's header takes position 0
                selectedPosition = position - 1;
                // Clear-then-set keeps a single checked row. formBean is updated too, so later
                // reloads re-check the same person by ID. For example, tapping row position 5
                // selects resultList index 4.
                for (int i = 0; i < resultList.size(); i++) {
                    resultList.get(i).setCheck(false);
                }
                formBean = resultList.get(selectedPosition);
                resultList.get(selectedPosition).setCheck(true);
                adapter.setData(resultList);
            }
        });

        tv_goSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button reads the current text itself rather than relying on a submit event.
                searchKey = mySimpleSearchView.getQueryText();
                search();
            }
        });

        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                search();
                return false;
            }
        });
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                searchKey = "";
                pageIndex = 1;
                resultList.clear();
                showLoadingDialog();
                loadPersons();
            }
        });
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Only an edit that leaves the box empty reloads. Any other typing waits for an
                // explicit submit or button tap.
                if (editable != null && editable.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    resultList.clear();
                    showLoadingDialog();
                    loadPersons();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
        });

    }

    @Override
    public void onLoadMore() {
        // Because pageIndex is no longer 1, onSuccess appends this page to the rows already held.
        pageIndex++;
        loadPersons();
    }

    @Override
    public void onRefresh() {
        // resultList is not cleared here. The old rows stay on screen until onSuccess sees page 1
        // and replaces them.
        pageIndex=1;
        loadPersons();
    }

    private void search() {
        // An empty key shows a string-resource toast and sends no request. Only deleting or
        // emptying the text brings back the unfiltered list.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.res_input_search_text_empty);
        } else {
            pageIndex = 1;
            resultList.clear();
            showLoadingDialog();
            loadPersons();
        }
    }

    private void loadPersons() {
        // The token is appended directly after the base URL constant. The page size is fixed at
        // 20, and serviceNetworkId is sent twice, as serviceNetworkId and as networkId.
        HttpRequestUtils.get(ConstantValue.getServicePersonBySearchKey
                        + getPreferences().getServiceSpaceId()
                        + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                        + "&userId=" + getPreferences().getUserId()
                        + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                        + "&searchKey=" + Uri.encode(searchKey)
                        + "&networkId=" + getPreferences().getServiceNetworkId()
                        + "&pageSize=" + 20
                        + "&pageIndex=" + pageIndex
                ,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // Page 1 replaces the list and later pages append to it. For example, a
                        // refresh after three pages starts again from an empty list.
                        if (pageIndex == 1) {
                            resultList.clear();
                        }
                        OrganizationPersonListBean bean = new Gson().fromJson(result, OrganizationPersonListBean.class);
                        // A resultCode of -1 on a later page shows a string-resource toast, but
                        // whatever getResultValue returns is still appended.
                        if (pageIndex!=1 && bean.getResultCode() == -1) {
                            showToast(R.string.no_more_data);
                        }
                        resultList.addAll(bean.getResultValue());

                        // Load-more stays enabled as long as any rows are held, however many the
                        // last page returned.
                        if (resultList != null && resultList.size() != 0) {
                            hideEmptyView();
                            xlist_view.setPullLoadEnable(true);
                        } else {
                            showEmptyView();
                            xlist_view.setPullLoadEnable(false);
                        }
                        // the current user is not offered as a choice
                        for (int i = 0; i < resultList.size(); i++) {
                            // Only the first row whose StaffID equals the stored user id is
                            // removed. This happens after the emptiness check above.
                            if (resultList.get(i).getStaffID().equals(getPreferences().getUserId())) {
                                resultList.remove(i);
                                break;
                            }
                        }
                        selectedPosition = -1;
                        if (formBean != null) {
                            // Matching runs after that removal, so selectedPosition indexes the
                            // rows the adapter will show. If several IDs match, the last one wins.
                            for (int i = 0; i < resultList.size(); i++) {
                                if (formBean.getID().equals(resultList.get(i).getID())) {
                                    resultList.get(i).setCheck(true);
                                    selectedPosition = i;
                                }
                            }
                        }
                        adapter.setData(resultList);
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        // The empty view is shown even when earlier pages are still held in
                        // resultList.
                        showEmptyView();
                        xlist_view.setPullLoadEnable(false);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // The dialog and both pull indicators are reset here for first loads,
                        // refreshes and load-mores alike.
                        hideLoadingDialog();
                        xlist_view.stopRefresh();
                        xlist_view.stopLoadMore();
                    }
                });
    }
}
