/*
 * 回款管理 list (App▸HasCustomerReceivablesPlan): a paged list of receivables plans that the user
 * can search, narrow with the plan filter popup and pull to refresh; a row opens the plan. The
 * filter options load first and show the filter icon; the create button, which opens the new-plan
 * form, shows only when the contract permissions allow creating plans. onResume reloads page one.
 */
package com.selnerio.esh.activity.application.customer.returnmanager;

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
import com.selnerio.esh.adapter.application.customer.returnmanager.ReturnManagerAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customer.contract.ContractPermissionsBean;
import com.google.gson.reflect.TypeToken;
import com.selnerio.esh.base.BaseResponse;
import com.selnerio.esh.domain.application.customer.returnmanager.ReturnManagerDetailBean;
import com.selnerio.esh.domain.application.customer.returnmanager.ReturnManagerFilterBean;
import com.selnerio.esh.domain.application.customer.returnmanager.ReturnManagerFilterPostBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.popanddialog.application.customer.returnmanager.ReturnManagerFilterPop;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The list's pull-to-refresh and load-more gestures come in through onRefresh and onLoadMore.
 */
public class ReturnManagerActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    private TitleLayout tl;
    private XListView listView;
    private ImageView createView;
    private LinearLayout showLayout;
    private TextView showText;
    private ReturnManagerAdapter adapter;
    private ReturnManagerFilterPop filterPop;
    /**
     * Stays null until loadFilterData succeeds; the filter icon becomes visible only then.
     */
    private ReturnManagerFilterBean.ResultValueBean filterResult;
    /**
     * The one list the adapter is given. Page one replaces it and later pages append to it.
     */
    private List<ReturnManagerDetailBean.ResultValueBean> plans = new ArrayList<>();
    private String searchKey = "";      //搜索的关键字
    private String conditionJson = "";  //过滤的条件
    /**
     * Reset to 1 by every new query, raised by onLoadMore, and lowered again in onFinished when
     * that page brought nothing.
     */
    private int pageIndex = 1;          //页码

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_record_list;
    }

    @Override
    public void initView() {
        tl = (TitleLayout) findViewById(R.id.tl);
        listView = (XListView) findViewById(R.id.list_view);
        createView = (ImageView) findViewById(R.id.img_create);
        showLayout = (LinearLayout) findViewById(R.id.ll_show);
        showText = (TextView) findViewById(R.id.tv_show);
        filterPop = new ReturnManagerFilterPop(this);
        // The filter icon starts hidden and is shown only once the filter options arrive.
        tl.setTitle("回款管理").setRight3Icon(R.mipmap.filter).setRight3Visible(false).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                filterPop.setFilterBean(filterResult);
                filterPop.toggle(tl);
            }
        });
        listView.setXListViewListener(this);
        listView.setPullRefreshEnable(true);
        // Load more stays off until a response leaves the list non-empty.
        listView.setPullLoadEnable(false);
        adapter = new ReturnManagerAdapter(this);
        listView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        loadFilterData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        showLoadingDialog();
        // Reloading page one on every resume makes a plan created or changed on another screen
        // show up. The permissions are checked again each time too.
        pageIndex = 1;
        loadPlans();
        loadPermissions();
    }

    @Override
    public void addListneer() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, ReturnManagerDetailActivity.class);
                // The list's first position is taken by its pull-refresh header, so row position n
                // maps to plans[n - 1].
                intent.putExtra("receivablesPlanId", plans.get(position - 1).getID());
                startActivity(intent);
            }
        });
        createView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, ReturnMannagerCreatePlanActivity.class));
            }
        });
        findViewById(R.id.clear_filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing drops only the filter condition; the search key stays. The popup is
                // reset and the label bar hidden.
                conditionJson = "";
                pageIndex = 1;
                showLoadingDialog();
                loadPlans();
                filterPop.reset(filterResult);
                showLayout.setVisibility(View.GONE);
            }
        });
        SimpleSearchView searchView = (SimpleSearchView) findViewById(R.id.mySimpleSearchView);
        searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // A new search always starts again from page one.
                searchKey = s;
                pageIndex = 1;
                showLoadingDialog();
                loadPlans();
                return false;
            }
        });
        searchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied box after a search reloads without the key; this reload shows no
                // loading dialog.
                if (s != null && s.length() == 0 && !TextUtils.isEmpty(searchKey)) {
                    searchKey = "";
                    pageIndex = 1;
                    loadPlans();
                }
            }
        });
        filterPop.setOnSubmitClickListener(new ReturnManagerFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(ReturnManagerFilterPostBean postBean, ReturnManagerFilterPostBean nameBean) {
                if (filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                // postBean becomes the JSON condition for the query, while nameBean carries the
                // readable names used for the label bar.
                conditionJson = new Gson().toJson(postBean);
                pageIndex = 1;
                showLoadingDialog();
                loadPlans();
                showFilterLabels(nameBean);
            }
        });
    }

    /**
     * The chosen statuses, then the date and amount ranges, joined with commas.
     */
    private void showFilterLabels(ReturnManagerFilterPostBean nameBean) {
        List<String> labels = new ArrayList<>();
        if (nameBean.getstatuslist() != null) {
            labels.addAll(nameBean.getstatuslist());
        }
        addRange(labels, "计划回款日期：", nameBean.getplaneddate1(), nameBean.getplaneddate2());
        addRange(labels, "计划回款金额：", nameBean.getplanedamount1(), nameBean.getplanedamount2());
        addRange(labels, "实际回款金额：", nameBean.getActualamount1(), nameBean.getActualamount2());
        addRange(labels, "实际回款日期：", nameBean.getactualdate1(), nameBean.getactualdate2());
        showLayout.setVisibility(labels.isEmpty() ? View.GONE : View.VISIBLE);
        showText.setText(TextUtils.join(",", labels));
    }

    private void addRange(List<String> labels, String name, String from, String to) {
        // Both ends give "name from至to"; one end gives the name plus that end alone, so from "100"
        // and an empty to give "计划回款金额：100". Neither end adds nothing.
        if (!TextUtils.isEmpty(from) && !TextUtils.isEmpty(to)) {
            labels.add(name + from + "至" + to);
        } else if (!TextUtils.isEmpty(from) || !TextUtils.isEmpty(to)) {
            labels.add(name + (TextUtils.isEmpty(from) ? to : from));
        }
    }

    private void loadPlans() {
        HttpRequestUtils.get(ConstantValue.getReceivablesPlanBySearchKey + "?serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&userId=" + getPreferences().getUserId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&condition=" + conditionJson
                + "&searchKey=" + Uri.encode(searchKey) + "&pageSize=20&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            // Each request makes a new listener, so this flag belongs to one page request and
            // starts false.
            private boolean pageLoaded;

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (pageIndex == 1) {
                    // Cleared before parsing, so a failed first page leaves an empty list rather
                    // than stale rows.
                    plans.clear();
                }
                BaseResponse<List<ReturnManagerDetailBean.ResultValueBean>> bean = new Gson().fromJson(result,
                        new TypeToken<BaseResponse<List<ReturnManagerDetailBean.ResultValueBean>>>() {}.getType());
                // A failed or empty later page is read as the end of the data; a failed first page
                // only shows the empty view.
                if (bean.getResultCode() == 0 && bean.getResultValue() != null) {
                    plans.addAll(bean.getResultValue());
                    pageLoaded = true;
                } else if (pageIndex != 1) {
                    showToast(R.string.there_is_no_more_data);
                }
                // Load more is offered only while the list has rows.
                if (plans.size() == 0) {
                    showEmptyView();
                    listView.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    listView.setPullLoadEnable(true);
                }
                adapter.setData(plans);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // Undoes the raise from onLoadMore. If page 3 brings nothing, pageIndex goes back
                // to 2, so the next load more asks for page 3 again.
                if (!pageLoaded && pageIndex > 1) {
                    pageIndex--;
                }
                // Both gestures' spinners are stopped whichever one started the request.
                listView.stopRefresh();
                listView.stopLoadMore();
            }
        });
    }

    private void loadFilterData() {
        // Loaded once from initData, not on every resume.
        HttpRequestUtils.get(ConstantValue.getReceivablesPlanFilter + getPreferences().getServiceNetworkId()
                + "&serviceSpaceId=" + getPreferences().getServiceSpaceId(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                ReturnManagerFilterBean bean = new Gson().fromJson(result, ReturnManagerFilterBean.class);
                if (bean.getResultCode() == 0 && bean.getResultValue() != null) {
                    filterResult = bean.getResultValue();
                    tl.setRight3Visible(true);
                }
            }
        });
    }

    private void loadPermissions() {
        HttpRequestUtils.get(ConstantValue.getContractPermissions + getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                ContractPermissionsBean bean = new Gson().fromJson(result, ContractPermissionsBean.class);
                if (bean.getResultCode() == 0 && bean.getResultValue() != null) {
                    // The create button changes only on a successful answer; otherwise it keeps
                    // its current visibility.
                    createView.setVisibility(bean.getResultValue().isCanCreateReceivablesPlan() ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh shows its own header spinner, so no loading dialog is opened here.
        pageIndex = 1;
        loadPlans();
    }

    @Override
    public void onLoadMore() {
        // Raised before the request. onFinished lowers it again if the page brings nothing.
        pageIndex++;
        loadPlans();
    }
}
