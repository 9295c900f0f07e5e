/*
 * Shows customer-service emails page by page, with keyword search, a filter popup, and a
 * pull-to-refresh that first asks the server to receive new mail. The callbacks share pageIndex,
 * searchKey and filterJson. Each entry point sets these fields and then calls loadEmails, which
 * builds its query from them. On page 1 the reply replaces items; on later pages it is appended.
 * initData fetches the filter options, which also makes the filter icon visible. onResume reloads
 * page 1 whenever the screen comes back. Submitting the filter stores its JSON and shows a
 * comma-joined label line; clearView drops the filter again.
 */
package com.selnerio.esh.activity.application.customerservice.customeremail;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.application.customerservice.customeremail.CallCenterEmailAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customerservice.customeremail.CallCenterEamilFilterPostBean;
import com.selnerio.esh.domain.application.customerservice.customeremail.CallCenterEmailBean;
import com.selnerio.esh.domain.application.customerservice.customeremail.CallCenterEmailFilterBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.popanddialog.application.customerservice.customeremail.CallCenterEmailFilterPop;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客服中心——邮件管理首页
 */
public class CallCenterEmailHomeActivity extends BaseAnnotationActivity implements
        XListView.IXListViewListener {

    /**
     * The view fields are package-visible because CallCenterEmailHomeActivity$$ViewBinder assigns
     * them directly.
     */
    XListView list_view;
    TextView tv_show;
    SimpleSearchView mySimpleSearchView;
    LinearLayout ll_show;
    TitleLayout tl;

    /**
     * Page numbers start at 1. Every new query resets this to 1, and only onLoadMore advances it.
     */
    private int pageIndex = 1;
    /**
     * Concatenated into the list URL as typed. An empty value means no keyword.
     */
    private String searchKey = "";
    /**
     * Gson JSON of the last submitted filter. It is sent as the condition parameter and is empty
     * when no filter applies.
     */
    private String filterJson = "";

    TextView tv_goSearch;

    /**
     * The same list is given to the adapter and later passed to setData, so clearing or adding
     * here changes what the adapter holds.
     */
    private List<CallCenterEmailBean.ResultValueBean> items = new ArrayList<>();
    private CallCenterEmailAdapter adapter;
    private CallCenterEamilFilterPostBean submittedFilter;
    private CallCenterEmailFilterPop filterPop;
    /**
     * Filter options from the server. It is null until loadFilterOptions succeeds, which is also
     * the only place the filter icon is made visible.
     */
    private CallCenterEmailFilterBean.ResultValueBean filterValue;
    private List<String> filterLabels = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_center_email_home;
    }



    @Override
    public void initView() {



        // The filter icon starts hidden. A tap hands the current options to the popup, asks it to
        // refresh, and shows it below the title bar.
        tl.setCloseVisible(false).setRight3Icon(R.mipmap.filter).setRight3Visible(false).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                filterPop.setFilterData(filterValue);
                filterPop.setNeedRefresh(true);
                filterPop.showBelow(tl);
            }
        });

        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more starts disabled; loadEmails turns it on once the list holds any item.
        list_view.setPullLoadEnable(false);

        adapter = new CallCenterEmailAdapter(this, items);
        list_view.setAdapter(adapter);

        // The popup is created here. addListneer registers on filterPop, so it needs this line to
        // have run first.
        filterPop = new CallCenterEmailFilterPop(this);




    }

    @Override
    public void addListneer() {


        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(CallCenterEmailHomeActivity.this.mContext, CallCenterEmailDetailActivity.class);
                // Adapter positions are taken as one ahead of items, so a click at position 1
                // opens items[0] and sends its ID as "id".
                intent.putExtra("id", items.get(position - 1).getID());
                startActivity(intent);

            }
        });


        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                startSearch();
                // Submitting stores the query and runs startSearch, which ignores an empty key.
                return false;
            }
        });

        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                // Deleting the query drops only the keyword. Any filterJson stays applied on the
                // reloaded page 1.
                searchKey = "";
                pageIndex = 1;
                items.clear();
                showLoadingDialog();
                loadEmails();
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
                // Only a field emptied to zero length triggers a reload. Typing alone never
                // searches; the user must submit or tap tv_goSearch.
                if (s != null) {
                    if (s.length() == 0) {
                        searchKey = "";
                        pageIndex = 1;
                        items.clear();
                        showLoadingDialog();
                        loadEmails();
                    }
                }
            }
        });


        filterPop.setOnSubmitClickListener(new CallCenterEmailFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(CallCenterEamilFilterPostBean filter, CallCenterEamilFilterPostBean filterLabel) {

                submittedFilter = filter;

                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }

                // A null filter still closes the popup and rebuilds the labels, but it leaves
                // filterJson and the list unchanged.
                if (submittedFilter != null) {
                    items.clear();
                    filterJson = new Gson().toJson(filter);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadEmails();
                }

                filterLabels.clear();

                // Only the first customer label is shown, while every state label is added.
                if (filterLabel.getCustomerids() != null && filterLabel.getCustomerids().size() != 0) {
                    filterLabels.add(filterLabel.getCustomerids().get(0));
                }
                if (filterLabel.getState() != null && filterLabel.getState().size() != 0) {
                    for (int i = 0; i < filterLabel.getState().size(); i++) {
                        filterLabels.add(filterLabel.getState().get(i));
                    }
                }

                // With both dates the label shows a range. With one date it shows that date alone.
                // With neither, no date label is added.
                if (!TextUtils.isEmpty(filterLabel.getStartdate()) && !TextUtils.isEmpty(filterLabel.getEnddate())) {
                    filterLabels.add("服务日期：" + filterLabel.getStartdate() + "至" + filterLabel.getEnddate());
                }else {
                    if(!TextUtils.isEmpty(filterLabel.getStartdate())&&TextUtils.isEmpty(filterLabel.getEnddate())){
                        filterLabels.add("服务日期：" + filterLabel.getStartdate());
                    }else
                    if(TextUtils.isEmpty(filterLabel.getStartdate())&&!TextUtils.isEmpty(filterLabel.getEnddate())){
                        filterLabels.add("服务日期：" + filterLabel.getEnddate());
                    }
                }


                // For labels ["A", "B"] the loop builds "A,B," and the trailing comma is cut, so
                // the result is "A,B". With no labels the row is hidden.
                if (filterLabels.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    String label = "";
                    for (int i = 0; i < filterLabels.size(); i++) {
                        label = label + filterLabels.get(i) + ",";
                    }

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
    public void initData() {

        // Only the filter options are fetched here; the first page of emails comes from onResume.
        loadFilterOptions();

    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {

        // A pull-to-refresh does not reload directly. It asks the server to receive mail, and the
        // list reloads only if that call succeeds.
        receiveMail();

    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {

        // The page number advances before the request, and loadEmails appends the reply because
        // pageIndex is no longer 1.
        pageIndex++;
        loadEmails();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each time the screen comes back, loadEmails runs for page 1, and its success handler
        // replaces items rather than appending.
        pageIndex = 1;
        loadEmails();//刷新页面

    }

    //获取筛选项
    private void loadFilterOptions() {

        // The query string is built by plain concatenation, so the base URL constant must end
        // ready to take the service space id value.
        HttpRequestUtils.get(ConstantValue.getCustomerMailFilter +
                        getPreferences().getServiceSpaceId() + "&userId=" +
                        getPreferences().getUserId() + "&serviceNetworkType=" +
                        getPreferences().getServiceNetworkType() + "&serviceNetworkId=" +
                        getPreferences().getServiceNetworkId(),

                new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);

                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        if (result != null) {
                            try {
                                JSONObject object = new JSONObject(result);
                                // A non-zero ResultCode leaves filterValue unchanged, and the
                                // filter icon stays hidden if it never loaded.
                                if (object.getInt("ResultCode") == 0) {

                                    CallCenterEmailFilterBean bean = new Gson().fromJson(result, CallCenterEmailFilterBean.class);
                                    filterValue = bean.getResultValue();
                                    tl.setRight3Visible(true);

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                    }
                });

    }

    //加载邮件信息
    private void loadEmails() {

        // Page size is fixed at 20. The filter JSON and the search key go into the URL
        // URL-encoded.
        final int requestPage = pageIndex;
        HttpRequestUtils.get(ConstantValue.getCustomerMailBySearchKey +
                        getPreferences().getServiceSpaceId() + "&serviceNetworkId=" +
                        getPreferences().getServiceNetworkId() + "&serviceNetworkType=" +
                        getPreferences().getServiceNetworkType() + "&condition=" +
                        encodeParam(filterJson) + "&searchKey=" +
                        encodeParam(searchKey) + "&pageSize=" +
                        "20" + "&pageIndex=" +
                        pageIndex,

                new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        // On error, the rows already in items stay in the list, but the empty view
                        // is shown and load-more is disabled.
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);

                        if (requestPage != pageIndex) {
                            return;
                        }

                        // Page 1 clears items only when the reply arrives, so the old rows stay
                        // visible during the request unless the caller cleared them.
                        if (pageIndex == 1) {
                            items.clear();
                        }

                        CallCenterEmailBean bean = new Gson().fromJson(result, CallCenterEmailBean.class);

                        if (pageIndex != 1) { // 加载时
                            // ResultCode -1 on a later page shows a toast, but the reply's
                            // ResultValue is still appended below.
                            if (bean.getResultCode() == -1) { // 没有更多
                                showToast(R.string.no_more_data);
                            }
                        }

                        items.addAll(bean.getResultValue());

                        // Load-more stays enabled whenever the list is non-empty, including after
                        // the last page was reached.
                        if (items == null || items.size() == 0) {
                            showEmptyView();
                            list_view.setPullLoadEnable(false);
                        } else {
                            hideEmptyView();
                            list_view.setPullLoadEnable(true);
                        }
                        adapter.setData(items);

                    }

                    // Runs for both success and error, ending the loading dialog and both list
                    // animations.
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                        list_view.stopLoadMore();
                        list_view.stopRefresh();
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

    private void startSearch() {


        // An empty key shows a toast and leaves pageIndex, items and the list untouched.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(
                    R.string.res_input_search_text_empty);
        } else {
            pageIndex = 1;
            items.clear();
            showLoadingDialog();
            loadEmails();
        }


    }

    //接收邮件
    private void receiveMail() {

        Map<String, String> params = new HashMap<>();
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        params.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        params.put("UserID", getPreferences().getUserId());

        HttpRequestUtils.post(ConstantValue.receiveCustomerMail, params, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject object = new JSONObject(result);
                    // On success page 1 reloads, and that load's onFinished stops the refresh
                    // animation again.
                    if (object.getInt("ResultCode") == 0) {
                        showToast("接收邮件成功");
                        pageIndex = 1;
                        loadEmails();

                    } else {
                        showToast(object.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The refresh animation is stopped here too, so it also ends when receiving mail
                // fails.
                list_view.stopRefresh();
                hideLoadingDialog();
            }
        });


    }


    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_goSearch:

                // The current query text is read directly, so tapping tv_goSearch works without a
                // submit from the keyboard.
                searchKey = mySimpleSearchView.getQueryText();
                startSearch();

                break;

            case R.id.clearView:

                // Clearing resets the filter and the page number but keeps searchKey, so the
                // reloaded page still uses the current keyword.
                showLoadingDialog();
                items.clear();
                filterJson = "";//筛选项 置空
                pageIndex = 1;
                loadEmails();

                loadFilterOptions();

                // resetFilter gets the filterValue held now, before the reply from the
                // loadFilterOptions call just above arrives.
                filterPop.resetFilterData(filterValue);

                ll_show.setVisibility(View.GONE);

                break;

        }


    }



}
