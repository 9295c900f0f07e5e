/*
 * Shows a paged list of service reminders fetched from the server, with a keyword search box, a
 * filter popup opened from the title bar, and a strip that echoes the chosen filters. Every path
 * that changes the query (resume, search, clearing the box, filter submit, reset, pull-refresh,
 * load-more) first sets the shared fields searchKey, conditionJson and pageIndex and then calls
 * loadRemindList, which builds the request URL from them. Page 1 responses replace remindList
 * while later pages append to it. The filter options come from loadFilterData, and a successful
 * response reveals the title-bar filter button.
 */
package com.selnerio.esh.activity.application.customer.serviceremind;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.application.customer.serviceremind.PlanRemindAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customer.serviceplan.PlanRemindBean;
import com.selnerio.esh.domain.application.customer.serviceremind.ServiceRemindFilterBean;
import com.selnerio.esh.domain.application.customer.serviceremind.ServiceRemindFilterPostBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.popanddialog.application.customer.serviceremind.ServiceRemindFilterPop;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 服务提醒列表
 */

public class ServiceRemindActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    XListView list_view;
    TextView tv_goSearch;
    TextView tv_show;
    SimpleSearchView mySimpleSearchView;
    LinearLayout ll_show;//筛选后的条件展示区域的布局
    private PlanRemindAdapter adapter;
    /**
     * Filter options from the last successful loadFilterData; null until then, and handed to the
     * popup each time it opens and on reset.
     */
    private ServiceRemindFilterBean.ResultValueBean filterValue;
    private ServiceRemindFilterPostBean filterPostBean;//筛选后的实体信息
    private ServiceRemindFilterPop filterPop;
    TitleLayout tl;
    /**
     * One-based page number sent with each list request; 1 means the response replaces the list
     * rather than appending to it.
     */
    private int pageIndex = 1;
    /**
     * Keyword sent as the searchKey parameter; empty means no keyword.
     */
    private String searchKey = "";
    /**
     * Gson JSON of the last submitted filter bean, sent as the condition parameter; empty when no
     * filter applies.
     */
    private String conditionJson = "";
    /**
     * Backing list shared with the adapter; cleared and refilled in place rather than replaced.
     */
    private List<PlanRemindBean.ResultValueBean> remindList = new ArrayList<>();
    /**
     * Display texts of the submitted filters, rebuilt on every submit and joined into tv_show.
     */
    private List<String> selectedFilters = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_remind_list;
    }

    @Override
    public void initView() {
        // The right side starts hidden and loadFilterData turns it on after a successful response;
        // tapping it passes the latest filterValue to the popup before showing it under the title
        // bar.
        tl.setBackVisible(false).setRight3Icon(R.mipmap.filter).setRight3Visible(false).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                filterPop.setResultValue(filterValue);
                filterPop.showAtAnchor(tl);
            }
        });
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a request returns a non-empty list.
        list_view.setPullLoadEnable(false);
        adapter = new PlanRemindAdapter(this, remindList);
        list_view.setAdapter(adapter);
        // filterPop must exist before addListneer registers its submit listener on it.
        filterPop = new ServiceRemindFilterPop(this);
    }

    @Override
    public void initData() {
        // Only filter options are fetched here; the list itself is loaded by onResume.
        loadFilterData();
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, ServiceRemindDetailActivity.class);
                // position is reduced by one before indexing remindList, so a tap reported at
                // position 1 opens element 0; only the reminder ID goes to the detail screen.
                intent.putExtra("serviceReminderId", remindList.get(position - 1).getID());
                startActivity(intent);
            }
        });

        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                submitSearch();
                return false;
            }
        });

        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                // Clears only the keyword; conditionJson is kept, so an applied filter still holds
                // on the reload.
                searchKey = "";
                pageIndex = 1;
                remindList.clear();
                showLoadingDialog();
                loadRemindList();
            }
        });

        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Editing the box down to nothing reloads page 1 with no keyword; non-empty edits
                // do nothing until the user submits.
                if (editable != null && editable.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    remindList.clear();
                    showLoadingDialog();
                    loadRemindList();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        filterPop.setOnSubmitClickListener(new ServiceRemindFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(ServiceRemindFilterPostBean bean, ServiceRemindFilterPostBean beanOnTv) {
                filterPostBean = bean;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                // A null bean only closes the popup; the list is not reloaded.
                if (filterPostBean != null) {
                    remindList.clear();
                    // The whole bean is serialised and sent as the condition parameter.
                    conditionJson = new Gson().toJson(bean);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadRemindList();
                }
                //筛选的条件
                selectedFilters.clear();
                if (beanOnTv.getProcessstatelist() != null && beanOnTv.getProcessstatelist().size() != 0) {
                    for (int j = 0; j < beanOnTv.getProcessstatelist().size(); j++) {
                        String proceste = beanOnTv.getProcessstatelist().get(j);
                        selectedFilters.add(proceste);
                    }
                }
                // A full date range shows both ends joined by 至; when only one end is set, that
                // single date is shown, and with neither no date text is added.
                if (TextUtils.isEmpty(beanOnTv.getServicedate1()) == false && TextUtils.isEmpty(beanOnTv.getServicedate2()) == false) {
                    selectedFilters.add("服务日期：" + beanOnTv.getServicedate1() + "至" + beanOnTv.getServicedate2());
                } else if (TextUtils.isEmpty(beanOnTv.getServicedate1()) == false && TextUtils.isEmpty(beanOnTv.getServicedate2()) == true) {
                    selectedFilters.add("服务日期：" + beanOnTv.getServicedate1());
                } else if (TextUtils.isEmpty(beanOnTv.getServicedate1()) == true && TextUtils.isEmpty(beanOnTv.getServicedate2()) == false) {
                    selectedFilters.add("服务日期：" + beanOnTv.getServicedate2());
                }

                // Texts are joined with commas and the trailing one trimmed, e.g. [A, B] becomes
                // "A,B"; with nothing selected the strip is hidden.
                if (selectedFilters.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    String shows = "";
                    for (int i = 0; i < selectedFilters.size(); i++) {
                        shows += selectedFilters.get(i) + ",";
                    }
                    if (shows.endsWith(",")) {
                        shows = shows.substring(0, shows.length() - 1);
                    }
                    tv_show.setText(shows);
                } else {
                    ll_show.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Click handler attached by the view binder for the search button and the reset area; it
     * switches on the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_goSearch:
                // Reads the typed text directly, since this path bypasses onQueryTextSubmit.
                searchKey = mySimpleSearchView.getQueryText();
                submitSearch();
                break;
            // Drops the filter condition but keeps searchKey, reloads page 1, refetches filter
            // options and resets the popup with the filterValue held at this moment, before the
            // new fetch returns.
            case R.id.backView:
                showLoadingDialog();
                remindList.clear();
                conditionJson = "";
                pageIndex = 1;
                loadRemindList();
                loadFilterData();
                filterPop.reset(filterValue);
                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The list isn't cleared here; onSuccess clears it when the page 1 response arrives, so
        // old rows stay visible meanwhile.
        pageIndex = 1;
        loadRemindList();
    }

    @Override
    public void onLoadMore() {
        // Advances the page before requesting, so the call asks for the next 20 rows.
        pageIndex++;
        loadRemindList();
    }

    /**
     * 加载列表内容
     */
    private void loadRemindList() {
        // All query state is concatenated into the URL: space id, network id and type from
        // preferences, then the URL-encoded condition and searchKey, a fixed pageSize of 20 and
        // pageIndex.
        final int requestPage = pageIndex;
        HttpRequestUtils.request(ConstantValue.getServiceReminderBySearchKey + getPreferences().getServiceSpaceId()+"&serviceNetworkId=" +
                getPreferences().getServiceNetworkId()+"&serviceNetworkType="+getPreferences().getServiceNetworkType()+"&condition=" + encodeParam(conditionJson) + "&searchKey=" + encodeParam(searchKey) + "&pageSize=20&pageIndex=" + requestPage,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // A reply to a page that is no longer the current one (a load-more overtaken
                        // by a refresh, search or filter) is dropped.
                        if (requestPage != pageIndex) {
                            return;
                        }
                        // A page 1 response replaces the list and any other page appends.
                        if (requestPage == 1) {
                            remindList.clear();
                        }
                        PlanRemindBean remindBean = new Gson().fromJson(result, PlanRemindBean.class);
                        // On later pages a ResultCode of -1 is shown to the user as no more data;
                        // the returned list is still appended.
                        if (requestPage != 1) {
                            if (remindBean.getResultCode() == -1) {
                                showToast(R.string.nomore);
                            }
                        }
                        remindList.addAll(remindBean.getResultValue());
                        // Load-more is enabled only while the accumulated list is non-empty, so an
                        // empty first page shows the empty view and turns paging off.
                        if (remindList == null || remindList.size() == 0) {
                            showEmptyView();
                            list_view.setPullLoadEnable(false);
                        } else {
                            hideEmptyView();
                            list_view.setPullLoadEnable(true);
                        }
                        adapter.setData(remindList);
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        // Shows the empty view and turns load-more off; remindList itself is left
                        // unchanged.
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // Closes the loading dialog and ends both the refresh and load-more
                        // animations.
                        hideLoadingDialog();
                        list_view.stopRefresh();
                        list_view.stopLoadMore();
                    }
                });
    }

    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /**
     * 加载筛选条件的内容
     */
    private void loadFilterData() {
        // Requests the filter options for the current network.
        HttpRequestUtils.request(ConstantValue.getServiceReminderFilter + getPreferences().getServiceNetworkId(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    if (result != null) {
                        JSONObject json = new JSONObject(result);
                        // ResultCode is checked with org.json before the full Gson parse; only 0
                        // stores the options and reveals the filter button, and parse errors are
                        // printed, leaving filterValue as it was.
                        int resultCode = json.getInt("ResultCode");
                        if (resultCode == 0) {
                            ServiceRemindFilterBean filterBean = new Gson().fromJson(result, ServiceRemindFilterBean.class);
                            filterValue = filterBean.getResultValue();
                            tl.setRight3Visible(true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Also closes the loading dialog, which a list request started alongside may have
                // opened.
                hideLoadingDialog();
            }
        });
    }

    /**
     * 点击搜索
     */
    private void submitSearch() {
        // An empty key is rejected with a toast and no request is made; otherwise the list
        // restarts from page 1.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.please_inPutSearchKey);
        } else {
            pageIndex = 1;
            remindList.clear();
            showLoadingDialog();
            loadRemindList();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 each time the screen resumes, including first start and returning from
        // the detail screen, keeping the current keyword and filter.
        showLoadingDialog();
        pageIndex = 1;
        loadRemindList();
    }
}
