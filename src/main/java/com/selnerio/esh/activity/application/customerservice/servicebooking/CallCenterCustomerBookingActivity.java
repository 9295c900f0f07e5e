/*
 * Shows a paged, searchable and filterable list of service bookings fetched over HTTP, and opens
 * the detail or create screen from it. Every list load goes through loadBookings, which builds its
 * URL from the shared fields pageIndex, searchKey and condition. Search, clearing the search,
 * filter submit, reset, pull-to-refresh, load-more and onResume each set those fields first and
 * then call it. Filter options and the create permission are fetched once in initData, and their
 * responses decide whether the title's filter button and the create button appear. The filter
 * popup's submit callback both sets condition and rebuilds the summary text in ll_show.
 */
package com.selnerio.esh.activity.application.customerservice.servicebooking;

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
import com.selnerio.esh.adapter.application.customerservice.servicebooking.CallCenterBookingAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customerservice.servicebooking.CallCenterBookingBean;
import com.selnerio.esh.domain.application.customerservice.servicebooking.CallCenterBookingFilterBean;
import com.selnerio.esh.domain.application.customerservice.servicebooking.CallCenterBookingFilterPostBean;
import com.selnerio.esh.domain.application.customerservice.servicebooking.CallCenterBookingPerBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.popanddialog.application.customerservice.servicebooking.CallCenterBookingFilterPop;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 服务预约
 */
public class CallCenterCustomerBookingActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    /**
     * These view fields are assigned by the ViewBinder class; they are null before binding and
     * after unbind.
     */
    ImageView img_create;
    XListView list_view;
    TextView tv_show;
    SimpleSearchView mySimpleSearchView;
    LinearLayout ll_show;
    TitleLayout tl;

    private CallCenterBookingAdapter adapter;
    /**
     * Page number sent to the server, starting at 1; on success page 1 replaces bookingList, while
     * higher pages append to it.
     */
    private int pageIndex = 1;
    /**
     * Sequence number of the latest booking request; responses of older requests are ignored.
     */
    private int bookingRequestSeq = 0;
    /**
     * Keyword sent as searchKey; an empty string means no keyword.
     */
    private String searchKey = "";
    /**
     * Filter submission turned into JSON by Gson and sent as condition; an empty string means no
     * filter.
     */
    private String condition = "";
    /**
     * Rows shown by the adapter; the adapter is given this same list instance, which is changed in
     * place.
     */
    private List<CallCenterBookingBean.ResultValueBean> bookingList = new ArrayList<>();
    private CallCenterBookingFilterPop filterPop;

    /**
     * Last submitted filter; a null submission leaves condition and the list unchanged.
     */
    private CallCenterBookingFilterPostBean filterPostBean;
    /**
     * Display labels of the chosen filters, rebuilt on every submit and joined into tv_show.
     */
    private List<String> selectedFilters = new ArrayList<>();
    /**
     * Filter options from the server, null until loadFilterOptions succeeds; handed to the popup
     * when it opens and on reset.
     */
    private CallCenterBookingFilterBean.ResultValueBean filterValue;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_center_customer_booking;
    }

    @Override
    public void initView() {
        // Refresh is allowed from the start, but load-more stays off until loadBookings receives
        // at least one row.
        list_view.setXListViewListener(this);
        //是否可以下拉刷新
        list_view.setPullRefreshEnable(true);
        //是否可以上拉加载
        list_view.setPullLoadEnable(false);
        // The filter button starts hidden and is made visible only after the filter options
        // arrive, so filterValue is set whenever this click can fire.
        tl.setBackVisible(false).setRight3Icon(R.mipmap.filter_btn).setRight2Icon(R.mipmap.filter).setRight3Visible(false).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                filterPop.setFilterData(filterValue);
                filterPop.setNeedRefresh(true);
                filterPop.showAtView(tl);
            }
        });
        adapter = new CallCenterBookingAdapter(this, bookingList);
        list_view.setAdapter(adapter);
        // filterPop must exist before addListneer registers its submit listener on it.
        filterPop = new CallCenterBookingFilterPop(this);
    }

    @Override
    public void initData() {
        // Both requests run asynchronously; the booking list itself is loaded by onResume, not
        // here.
        loadFilterOptions();
        loadCreatePermission();
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, CallCenterCustomerBookingDetailActivity.class);
                // Row positions here run one ahead of bookingList indices, so tapping position 1
                // opens the booking at index 0.
                intent.putExtra("id", bookingList.get(position - 1).getID());
                startActivity(intent);
            }
        });
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The submitted query is kept; search() rejects an empty one with a toast.
                searchKey = query;
                search();
                return false;
            }
        });
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                // Clearing the query drops the keyword and reloads page 1, keeping any filter
                // condition.
                searchKey = "";
                pageIndex = 1;
                bookingList.clear();
                showLoadingDialog();
                loadBookings();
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
                // Only an emptied box triggers a reload; other text waits for submit.
                if (null != s && s.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    bookingList.clear();
                    showLoadingDialog();
                    loadBookings();
                }
            }
        });
        filterPop.setOnSubmitClickListener(new CallCenterBookingFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmitClick(CallCenterBookingFilterPostBean bean, CallCenterBookingFilterPostBean beanNames) {
                filterPostBean = bean;
                //收起弹窗
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                if (filterPostBean != null) {
                    bookingList.clear();
                    // The JSON is appended to the booking URL as it is, in the condition
                    // parameter.
                    condition = new Gson().toJson(bean);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadBookings();
                }
                //处理展示的问题
                selectedFilters.clear();
                //客户名称
                if (beanNames.getCustomerids() != null && beanNames.getCustomerids().size() != 0) {
                    // Only the first customer label is shown, even if several are selected.
                    selectedFilters.add(beanNames.getCustomerids().get(0));
                }
                //服务预约分类
                if (beanNames.getCategoryids() != null && beanNames.getCategoryids().size() != 0) {
                    // All selected category labels are added in their given order.
                    for (int i = 0; i < beanNames.getCategoryids().size(); i++) {
                        selectedFilters.add(beanNames.getCategoryids().get(i));
                    }
                }
                //产品分类
                if (!TextUtils.isEmpty(beanNames.getProcategoryid())) {
                    selectedFilters.add(beanNames.getProcategoryid());
                }
                //产品名称
                if (beanNames.getProductids() != null && beanNames.getProductids().size() != 0) {
                    for (int i = 0; i < beanNames.getProductids().size(); i++) {
                        selectedFilters.add(beanNames.getProductids().get(i));
                    }
                }
                if (beanNames.getState() != null && beanNames.getState().size() != 0) {
                    for (int i = 0; i < beanNames.getState().size(); i++) {
                        selectedFilters.add(beanNames.getState().get(i));
                    }
                }
                if (beanNames.getChannel() != null && beanNames.getChannel().size() != 0) {
                    for (int i = 0; i < beanNames.getChannel().size(); i++) {
                        selectedFilters.add(beanNames.getChannel().get(i));
                    }
                }
                // When both dates are present they form one label joined by 至, as in
                // 创建日期：start至end; a single date is shown alone.
                if (!TextUtils.isEmpty(beanNames.getStartdate()) && !TextUtils.isEmpty(beanNames.getEnddate())) {
                    selectedFilters.add("创建日期：" + beanNames.getStartdate() + "至" + beanNames.getEnddate());
                } else if (!TextUtils.isEmpty(beanNames.getStartdate()) && TextUtils.isEmpty(beanNames.getEnddate())) {
                    selectedFilters.add("创建日期：" + beanNames.getStartdate());
                } else if (TextUtils.isEmpty(beanNames.getStartdate()) && !TextUtils.isEmpty(beanNames.getEnddate())) {
                    selectedFilters.add("创建日期：" + beanNames.getEnddate());
                }
                // Labels are joined with commas and the trailing comma is dropped, so customer A
                // plus categories X and Y gives A,X,Y; with no labels the bar is hidden.
                if (selectedFilters.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    String s = "";
                    for (int i = 0; i < selectedFilters.size(); i++) {
                        s += selectedFilters.get(i) + ",";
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
    public void onLoadMore() {
        // Asks for the next page of 20; the response is appended to bookingList.
        pageIndex++;
        loadBookings();
    }

    @Override
    public void onRefresh() {
        // No clear here: the success handler replaces the list when pageIndex is 1, so the old
        // rows stay until the new ones arrive.
        pageIndex = 1;
        loadBookings();
    }

    @Override
    protected void onResume() {
        // Runs on every return to the screen, for example after CallCenterBookingCreateActivity
        // closes, so page 1 is reloaded each time.
        super.onResume();
        showLoadingDialog();
        pageIndex = 1;
        loadBookings();
    }

    /**
     * Click handler wired by the ViewBinder for img_create and reset; other ids are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_create:
                startActivity(new Intent(mContext, CallCenterBookingCreateActivity.class));
                break;
            // Reset clears the filter condition but keeps searchKey, reloads page 1 and fetches
            // the filter options again.
            case R.id.reset:
                showLoadingDialog();
                bookingList.clear();
                condition = "";
                pageIndex = 1;
                loadBookings();
                loadFilterOptions();
                // resetFilter gets the filterValue already held, since the new loadFilterOptions
                // response has not arrived at this point.
                filterPop.resetFilter(filterValue);
                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 服务预约的数据
     */
    private void loadBookings() {
        // The URL carries base params, service network, condition, searchKey, a fixed page size of
        // 20 and pageIndex; onFinished always closes the loading dialog and both pull states.
        final int seq = ++bookingRequestSeq;
        HttpRequestUtils.request(ConstantValue.getCustomerSubscribeBySearchKey + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&condition=" + encodeParam(condition) + "&searchKey=" + encodeParam(searchKey)
                + "&pageSize=20&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (seq != bookingRequestSeq) {
                    return;
                }
                // Page 1 replaces the existing rows, which covers refresh and onResume, since they
                // do not clear the list first.
                if (pageIndex == 1) {
                    bookingList.clear();
                }
                CallCenterBookingBean bean = new Gson().fromJson(result, CallCenterBookingBean.class);
                // On pages after the first, ResultCode -1 gives the no-more-data toast;
                // ResultValue is still appended after it.
                if (pageIndex != 1 && bean.getResultCode() == -1) {
                    showToast(R.string.no_more_data);
                }
                bookingList.addAll(bean.getResultValue());
                // Load-more is enabled only while the list has rows; an empty list shows the empty
                // view instead.
                if (bookingList == null || bookingList.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }
                adapter.setData(bookingList);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (seq != bookingRequestSeq) {
                    return;
                }
                // The empty view is shown on error even if rows from earlier pages remain in the
                // list.
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }


            @Override
            public void onFinished() {
                super.onFinished();
                if (seq != bookingRequestSeq) {
                    return;
                }
                // Both stop calls run whichever gesture started the load, so neither pull
                // indicator is left spinning.
                hideLoadingDialog();
                // 上拉加载完毕
                list_view.stopLoadMore();
                // 下拉刷新完毕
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

    /**
     * 过滤条件数据
     */
    private void loadFilterOptions() {
        // This request includes userId, unlike the booking list request.
        HttpRequestUtils.request(ConstantValue.getCustomerSubscribeFilter + getPreferences().getServiceSpaceId()
                        + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&userId=" + getPreferences().getUserId()
                        + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(),
                new HttpCommonCallBackListener() {

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        if (result != null)
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                // ResultCode is read with JSONObject first so that a non-zero code
                                // skips Gson parsing; a missing key or bad JSON throws and is only
                                // printed.
                                int resultCode = jsonObject.getInt("ResultCode");
                                if (resultCode == 0) {
                                    CallCenterBookingFilterBean bean = new Gson().fromJson(result, CallCenterBookingFilterBean.class);
                                    filterValue = bean.getResultValue();
                                    // The filter button is revealed only now that filterValue is
                                    // available.
                                    tl.setRight3Visible(true);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                    }
                });
    }

    /**
     * 创建权限
     */
    private void loadCreatePermission() {
        HttpRequestUtils.request(ConstantValue.getSubscribePermissions + getPreferences().getServiceSpaceId()
                        + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&userId=" + getPreferences().getUserId()
                        + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(),
                new HttpCommonCallBackListener() {

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        if (result != null)
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                // Same ResultCode check as for the filter options; on any other
                                // code the create button keeps its layout visibility.
                                int resultCode = jsonObject.getInt("ResultCode");
                                if (resultCode == 0) {
                                    CallCenterBookingPerBean bean = new Gson().fromJson(result, CallCenterBookingPerBean.class);
                                    // The create button is shown only when the server allows
                                    // creating; otherwise it is hidden.
                                    if (bean.getResultValue().isCanCreateSubscribe()) {
                                        img_create.setVisibility(View.VISIBLE);
                                    } else {
                                        img_create.setVisibility(View.GONE);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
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
        // An empty keyword shows a toast and keeps the current list; otherwise page 1 is reloaded
        // with the keyword.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.key_word_unavailable);
        } else {
            pageIndex = 1;
            bookingList.clear();
            showLoadingDialog();
            loadBookings();
        }
    }
}
