/*
 * Shows a paged, searchable and filterable list of call-center shop orders and opens an order's
 * detail when a row is tapped. Every reload goes through loadOrders, which builds a GET query from
 * the stored token and service network values plus the shared fields condition, searchKey and
 * pageIndex. Search, filter submit, filter reset, pull-to-refresh and onResume each set those
 * fields and reset pageIndex to 1 before calling it, while load-more only increments pageIndex.
 * The same orders list is filled by loadOrders and shown by the adapter. loadFilterOptions fills
 * filterBean, which the filter pop receives when opened; the pop's submit callback turns the
 * chosen values into condition JSON and a comma-joined summary line.
 */
package com.selnerio.esh.activity.application.customerservice.shoporder;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.application.customerservice.shoporder.CallCenterOrderAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customerservice.shoporder.CallCenterOrderBean;
import com.selnerio.esh.domain.application.customerservice.shoporder.CallCenterOrderFilterBean;
import com.selnerio.esh.domain.application.customerservice.shoporder.CallCenterOrderFilterPostBean;
import com.selnerio.esh.domain.application.customerservice.shoporder.CallCenterOrderPerBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.popanddialog.application.customerservice.shoporder.CallCenterOrderFilterPop;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements the XListView listener so that pull-to-refresh calls onRefresh and pull-up calls
 * onLoadMore.
 */
public class CallCenterOrderHomeActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {


    /**
     * View fields assigned by CallCenterOrderHomeActivity$$ViewBinder; they become null again
     * after unbind.
     */
    XListView list_view;
    TextView tv_show;
    ImageView img_create;
    SimpleSearchView mySimpleSearchView;
    LinearLayout ll_show;
    TitleLayout tl;
    /**
     * 订单列表
     */
    private CallCenterOrderAdapter adapter;
    /**
     * Page sent as pageIndex: 1 means a fresh load that replaces orders, and higher values append
     * to them; pages hold 20 rows, as fixed in the query.
     */
    private int pageIndex = 1;
    /**
     * Sent as searchKey, where an empty string means no search term; it is kept across filter
     * submits and filter resets.
     */
    private String searchKey = "";
    /**
     * Gson JSON of the last submitted filter, sent as condition; the filter reset button sets it
     * back to empty.
     */
    private String condition = "";
    // 订单集合
    private List<CallCenterOrderBean.ResultValueBean> orders = new ArrayList<>();
    // POP
    private CallCenterOrderFilterPop filterPop;
    // 筛选实体类
    private CallCenterOrderFilterBean.ResultValueBean filterBean;
    // 筛选提交类
    private CallCenterOrderFilterPostBean filterPostBean;
    // 筛选条件
    private List<String> filterLabels = new ArrayList<>();


    /**
     * Needs filterPop already created by initView, since the submit listener is registered on it
     * below.
     */
    @Override
    public void addListneer() {
        // Subtracts one from the clicked position before indexing orders, so list position 1 opens
        // orders[0]; the order's ID goes to the detail screen as the "id" extra.
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, CallCenterShopOrderDetailActivity.class);
                intent.putExtra("id", orders.get(position - 1).getID());
                startActivity(intent);
            }
        });
        // 搜索
        // 1.点击搜索按钮时
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The text is stored first so that search() can reject an empty query with a
                // toast.
                searchKey = query;
                search();
                return false;
            }
        });

        // 2.点击删除按钮
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                // Clearing the key and restarting at page 1 restores the unsearched list under the
                // current filter condition.
                searchKey = "";
                pageIndex = 1;
                orders.clear();
                showLoadingDialog();
                loadOrders();
            }
        });
        // 3.当编辑框内容为空时，展示全部数据
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an empty box triggers a reload; other text does nothing until it is
                // submitted, so clearing the box acts like the delete button.
                if (s != null) {
                    int len = s.length();
                    if (len == 0) {
                        searchKey = "";
                        pageIndex = 1;
                        orders.clear();
                        showLoadingDialog();
                        loadOrders();
                    }
                }
            }
        });
        filterPop.setOnSubmitClickListener(new CallCenterOrderFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(CallCenterOrderFilterPostBean bean, CallCenterOrderFilterPostBean showText) {
                // When the submitted bean is null, nothing is reloaded and condition stays
                // unchanged; only the labels below are rebuilt.
                filterPostBean = bean;
                // 关闭POP
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                if (filterPostBean != null) {
                    showLoadingDialog();
                    orders.clear();
                    // 根据筛选条件加载数据
                    // 获取筛选条件
                    Gson gson = new Gson();
                    // The whole bean is serialized and sent as condition, replacing any earlier
                    // filter, while searchKey stays as it is.
                    condition = gson.toJson(bean);
                    pageIndex = 1;
                    loadOrders();
                }
                // 展示筛选条件
                filterLabels.clear();
                if (showText.getCustomerids() != null && showText.getCustomerids().size() != 0) {
                    // Only the first customer id is shown, even when several were chosen.
                    filterLabels.add(showText.getCustomerids().get(0));
                }
                if (showText.getType() != null && showText.getType().size() != 0) {
                    for (int i = 0; i < showText.getType().size(); i++) {
                        filterLabels.add(showText.getType().get(i));
                    }
                }
                if (showText.getState() != null && showText.getState().size() != 0) {
                    for (int i = 0; i < showText.getState().size(); i++) {
                        filterLabels.add(showText.getState().get(i));
                    }
                }
                if (showText.getInvoicestate() != null && showText.getInvoicestate().size() != 0) {
                    for (int i = 0; i < showText.getInvoicestate().size(); i++) {
                        filterLabels.add(showText.getInvoicestate().get(i));
                    }
                }
                if (showText.getChannel() != null && showText.getChannel().size() != 0) {
                    for (int i = 0; i < showText.getChannel().size(); i++) {
                        filterLabels.add(showText.getChannel().get(i));
                    }
                }
                // Both dates give "创建日期：start至end", a single date shows only that date, and no
                // date adds no label.
                if (!TextUtils.isEmpty(showText.getStartdate()) && !TextUtils.isEmpty(showText.getEnddate())) {
                    filterLabels.add("创建日期：" + showText.getStartdate()+"至"+showText.getEnddate());
                }
                else if (!TextUtils.isEmpty(showText.getStartdate()) && TextUtils.isEmpty(showText.getEnddate())) {
                    filterLabels.add("创建日期：" + showText.getStartdate());

                }else if (TextUtils.isEmpty(showText.getStartdate()) && !TextUtils.isEmpty(showText.getEnddate())) {
                    filterLabels.add("创建日期：" + showText.getEnddate());

                }
                // Joins the labels with commas and drops the trailing one, so [A, B] builds "A,B,"
                // and shows "A,B"; with no labels the summary row is hidden.
                if (filterLabels.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    String s = "";
                    for (int i = 0; i < filterLabels.size(); i++) {
                        s = s + filterLabels.get(i) + ",";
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

    @Override
    public void initData() {
        // 加载筛选条件
        loadFilterOptions();
        // 加载新建权限
        loadCreatePermission();
    }

    @Override
    public void initView() {
        // The third right-hand title button opens the filter pop and hands it the current
        // filterBean each time, which is null until loadFilterOptions succeeds.
        tl.setRight3Visible(false).setRight3Icon(R.mipmap.filter).setRight3Visible(true).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                filterPop.setFilterBean(filterBean);
                filterPop.showAt(tl);
            }
        });
        list_view.setXListViewListener(this);
        // Refresh is on from the start, but load-more stays off until a load returns at least one
        // order.
        list_view.setPullRefreshEnable(true);
        list_view.setPullLoadEnable(false);
        // The adapter gets the same orders list that loadOrders fills.
        adapter = new CallCenterOrderAdapter(this, orders);
        list_view.setAdapter(adapter);
        // 筛选
        filterPop = new CallCenterOrderFilterPop(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_center_order_home;
    }


    @Override
    public void onLoadMore() {
        // Advances the page and appends, because onSuccess only clears rows when pageIndex is 1.
        ++pageIndex;
        loadOrders();
    }

    @Override
    public void onRefresh() {
        // Back to page 1, so onSuccess replaces the rows.
        pageIndex = 1;
        loadOrders();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 each time the screen comes back to the foreground, such as after the
        // create or detail screens started here, keeping the current search and filter.
        showLoadingDialog();
        pageIndex = 1;
        loadOrders();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_create:
                startActivity(new Intent(mContext, CallCenterCustomerOrderCreateActivity.class));
                break;
            case R.id.backView:
                // 清空，重新刷新数据
                showLoadingDialog();
                orders.clear();
                condition = "";
                pageIndex = 1;
                loadOrders();
                // 清空筛选条件
                loadFilterOptions();
                filterPop.resetFilter(filterBean);
                // 清空GONE
                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 加载订单
     */
    private void loadOrders() {
        // Each call reads the field values at call time, so callers set pageIndex, searchKey and
        // condition first; condition and searchKey are URL-encoded before being joined into the URL.
        HttpRequestUtils.get(ConstantValue.getCustomerOrderBySearchKey + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&condition=" + encodeParam(condition) + "&searchKey=" + encodeParam(searchKey) + "&pageSize=20&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);

                // Clearing here lets refresh and onResume replace rows without clearing orders
                // themselves.
                if (pageIndex == 1) {
                    orders.clear();
                }

                CallCenterOrderBean bean = new Gson().fromJson(response, CallCenterOrderBean.class);
                // A ResultCode of -1 shows a toast only on later pages; on page 1 it goes
                // unreported.
                if (pageIndex != 1) {
                    if (bean.getResultCode() == -1) {
                        showToast(R.string.no_more_data);
                    }
                }
                // The list after appending decides the state: an empty list shows the empty view
                // and turns load-more off, a non-empty one hides it and turns load-more on.
                orders.addAll(bean.getResultValue());
                if (orders == null || orders.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }

                adapter.setData(orders);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Closes the dialog and ends both the refresh and load-more animations, since
                // either gesture may have started this request.
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                try {
                    // A failed first page empties the list; a failed later page keeps the rows
                    // already shown and leaves load-more on.
                    if (pageIndex == 1) {
                        showEmptyView();
                        orders.clear();
                        adapter.setData(orders);
                        list_view.setPullLoadEnable(false);
                    } else {
                        pageIndex--;
                        hideEmptyView();
                        list_view.setPullLoadEnable(true);

                    }
                } catch (Exception e) {
                }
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
     * 加载筛选条件
     */
    private void loadFilterOptions() {
        HttpRequestUtils.get(ConstantValue.getCustomerOrderFilter + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&userId=" + getPreferences().getUserId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (response != null) {
                    try {
                        JSONObject json = new JSONObject(response);
                        // ResultCode is read with JSONObject before the full Gson parse, and
                        // filterBean changes only when it is 0; on another code or a parse error
                        // the previous filterBean stays.
                        int resultCode = json.getInt("ResultCode");
                        if (resultCode == 0) {
                            Gson gson = new Gson();
                            CallCenterOrderFilterBean homeFilterBean = gson.fromJson(response, CallCenterOrderFilterBean.class);
                            filterBean = homeFilterBean.getResultValue();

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

    /**
     * 加载新建权限
     */
    private void loadCreatePermission() {
        HttpRequestUtils.get(ConstantValue.getOrderPermissions + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&userId=" + getPreferences().getUserId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (response != null) {
                    try {
                        Gson gson = new Gson();
                        CallCenterOrderPerBean bean = gson.fromJson(response, CallCenterOrderPerBean.class);
                        // A missing result value throws and is caught below, leaving the create
                        // button's visibility unchanged.
                        boolean canCreateOrder = bean.getResultValue().isCanCreateOrder();
                        if (canCreateOrder) {
                            img_create.setVisibility(View.VISIBLE);
                        } else {
                            img_create.setVisibility(View.GONE);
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

    /**
     * 搜索
     */
    private void search() {
        // An empty key shows a toast and keeps the current list; otherwise the search restarts at
        // page 1 with the loading dialog shown.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.res_input_search_text_empty);
        } else {
            pageIndex = 1;
            orders.clear();
            showLoadingDialog();
            loadOrders();
        }

    }

}
