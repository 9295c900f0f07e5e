/*
 * Shows a paged, searchable and filterable list of service networks for the stored service space.
 * initData loads the filter options once through loadFilter, which on success chains to
 * loadCityList to fill in the provinces. Every trigger (resume, pull to refresh, load more,
 * search, clearing the search, submitting or cancelling filters) first sets pageIndex, searchKey
 * or condition and then calls loadList. Those fields are shared state read when the URL is built,
 * and the page a request asked for decides how its response is used. A ServiceNetListPop
 * collects the filters and reports them back through onSubmit.
 */
package com.selnerio.esh.activity.application.organization.servicenet;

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
import com.selnerio.esh.adapter.application.organization.servicenet.ServiceNetListAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.organization.servicenet.ServiceNetListBean;
import com.selnerio.esh.domain.application.organization.servicenet.ServiceNetListFilterBean;
import com.selnerio.esh.domain.application.organization.servicenet.ServiceNetLstPostBean;
import com.selnerio.esh.domain.common.CityFilterBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.popanddialog.application.organization.servicenet.ServiceNetListPop;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceNetListActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    /**
     * These view fields are assigned by ServiceNetListActivity$$ViewBinder and set to null when it
     * unbinds.
     */
    XListView list_view;
    TextView tv_show;
    SimpleSearchView mySimpleSearchView;
    LinearLayout ll_show;
    ImageView img_create;
    TitleLayout tl;

    private ServiceNetListAdapter adapter;
    /**
     * Holds the rows currently shown, in server order. A page 1 response replaces the contents and
     * any later page appends to them.
     */
    private List<ServiceNetListBean.ResultValueBean> networkList = new ArrayList<>();
    /**
     * A 1-based page number, sent as pageIndex alongside a fixed pageSize of 20.
     */
    private int pageIndex = 1;
    /**
     * Appended to the query string URL-encoded; an empty value sends no search term.
     */
    private String searchKey = "";
    /**
     * Labels of the active filters, rebuilt on every submit and joined into tv_show.
     */
    private List<String> selectedFilters = new ArrayList<>();

    private ServiceNetListPop pop;

    /**
     * Filter options from the server. This stays null until loadFilter succeeds, and the pop is
     * handed its current value each time it opens.
     */
    private ServiceNetListFilterBean.ResultValueBean filterBean;
    /**
     * The JSON form of the last submitted ServiceNetLstPostBean, sent as the condition parameter;
     * empty means no filter.
     */
    private String condition = "";
    private ServiceNetLstPostBean postBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_net_list;
    }

    @Override
    public void initView() {
        // The right1 icon (invite) starts hidden and is shown in initData only for network type 1.
        // The right3 icon always toggles the filter pop.
        tl.setCloseVisible(false).setRight1Icon(R.mipmap.icon_organization_invite).setRight3Icon(R.mipmap.filter).setRight1Visible(false).setRight3Visible(true)
                .setOnRight1Listener(new TitleLayout.OnRight1Listener() {
                    @Override
                    public void onRight1Click() {
                        startActivity(new Intent(mContext, ServiceNetInviteActivity.class));
                    }
                }).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                    // Handing over filterBean on each open lets options that load after initView
                    // reach the pop. The value is still null if loadFilter has not yet succeeded.
                    pop.setFilterBean(filterBean);
                    pop.toggleAtAnchor(tl);
            }
        });
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load more stays off until a response brings at least one row.
        list_view.setPullLoadEnable(false);
        adapter = new ServiceNetListAdapter(ServiceNetListActivity.this);
        list_view.setAdapter(adapter);
        // pop is created here because addListneer registers its submit listener on it, so initView
        // must run before addListneer.
        pop = new ServiceNetListPop(ServiceNetListActivity.this);
    }

    @Override
    public void initData() {
        // Only a stored network type of 1 reveals the create button and the invite icon.
        if (getPreferences().getServiceNetworkType() == 1) {
            img_create.setVisibility(View.VISIBLE);
            tl.setRight1Visible(true);
        }

        loadFilter();
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, ServiceNetDetailActivity.class);
                // The adapter position runs one ahead of networkList, so tapping position 1 opens
                // networkList.get(0).
                intent.putExtra("networkId", networkList.get(position - 1).getID());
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
                searchKey = "";
                // Deleting the query returns to page 1 with no search key, and keeps any filter
                // condition.
                pageIndex = 1;
                showLoadingDialog();
                loadList();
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
                // Emptying the box by editing does the same reset as the delete control, so the
                // list never stays searched by a key that is no longer shown.
                if (s != null) {
                    if (s.length() == 0) {
                        searchKey = "";
                        pageIndex = 1;
                        showLoadingDialog();
                        loadList();
                    }
                }
            }
        });

        pop.setSubmitListener(new ServiceNetListPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(ServiceNetLstPostBean filterBean, ServiceNetLstPostBean showBean) {
                // Here filterBean is the parameter, not the field, and it becomes the condition
                // sent to the server. showBean carries only the labels used for display.
                postBean = filterBean;

                if (null != pop && pop.isShowing()) {
                    pop.dismiss();
                }

                // A null post bean leaves condition and the list unchanged; only the label row
                // below is updated.
                if (postBean != null) {
                    Gson gson = new Gson();
                    condition = gson.toJson(filterBean);

                    pageIndex = 1;
                    showLoadingDialog();
                    loadList();
                }

                //判断显示还是隐藏
                selectedFilters.clear();
                // showBean is read without a null check, so the pop must always pass one.
                if (!TextUtils.isEmpty(showBean.getArea())) {
                    selectedFilters.add(showBean.getArea());
                }
                if (showBean.getTypeList() != null) {
                    for (int i = 0; i < showBean.getTypeList().size(); i++) {
                        selectedFilters.add(showBean.getTypeList().get(i));
                    }
                }

                if (selectedFilters.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    String showText = "";

                    // Labels are joined with commas and the trailing comma is cut off. For
                    // example, area X and types A and B build "X,A,B," and then "X,A,B".
                    for (int j = 0; j < selectedFilters.size(); j++) {
                        showText = showText + selectedFilters.get(j) + ",";
                    }
                    if (showText.endsWith(",")) {
                        showText = showText.substring(0, showText.length() - 1);
                    }

                    tv_show.setText(showText);
                } else {
                    ll_show.setVisibility(View.GONE);
                }
            }
        });

    }


    @Override
    public void onRefresh() {
        // Refreshing resets to page 1, so the response replaces networkList instead of appending
        // to it.
        pageIndex = 1;
        loadList();
    }

    @Override
    public void onLoadMore() {
        // pageIndex is advanced before the call, and because it is no longer 1, loadList appends
        // the returned rows.
        pageIndex += 1;
        loadList();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This also runs on return from the create, invite and detail screens, so the list is
        // fetched again from page 1 each time the screen comes back.
        showLoadingDialog();
        pageIndex = 1;
        loadList();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_create:
                startActivity(new Intent(mContext, ServiceNetCreateActivity.class));
                break;
            // Cancel drops the condition and reloads page 1 and the filter options. It then resets
            // the pop against the current filterBean, which the new loadFilter call has not
            // replaced yet.
            case R.id.tv_cancel:
                showLoadingDialog();
                condition = "";
                pageIndex = 1;
                loadList();
                loadFilter();

                pop.resetFilters(filterBean);

                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 加载筛选条件
     */
    private void loadFilter() {
        // The ids are concatenated as they are after SERVICE_NET_FILTER_URL. Only a ResultCode of
        // 0 stores filterBean and starts loadCityList. Any other code, or a parse failure, keeps
        // the previous filterBean.
        HttpRequestUtils.get(ConstantValue.getServiceNetworkFilter + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&userId=" + getPreferences().getUserId(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                try {
                    if (result != null) {
                        JSONObject jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            Gson gson = new Gson();
                            ServiceNetListFilterBean bean = gson.fromJson(result, ServiceNetListFilterBean.class);
                            filterBean = bean.getResultValue();

                            // Cities load only after filterBean is set, because loadCityList
                            // writes its province list into that object.
                            loadCityList();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFinished() {
                super.onFinished();
                // loadFilter, loadCityList and loadList each hide the loading dialog when they
                // end, so the dialog closes as soon as the first of them finishes.
                hideLoadingDialog();
            }
        });
    }

    /**
     * 加载城市列表
     */
    private void loadCityList() {
        HttpRequestUtils.get(ConstantValue.getCity, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                try {
                    if (result != null) {
                        JSONObject jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            Gson gson = new Gson();
                            CityFilterBean cityFilterBean = gson.fromJson(result, CityFilterBean.class);
                            filterBean.setProvinceList(cityFilterBean.getResultValue());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }

    /**
     * 加载列表数据
     */
    private void loadList() {
        // searchKey and condition are URL-encoded; condition holds the JSON text built in
        // onSubmit.
        final int requestPage = pageIndex;
        HttpRequestUtils.get(ConstantValue.getServiceNetworkBySearchKey + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&userId=" + getPreferences().getUserId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&searchKey=" + encode(searchKey) + "&condition=" + encode(condition) + "&pageSize=20&pageIndex=" + requestPage, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A later page requested before the list was reset to page 1 is dropped.
                if (requestPage > pageIndex) {
                    return;
                }
                // The requested page decides: page 1 clears the list first, and any other page
                // adds to it.
                if (requestPage == 1) {
                    networkList.clear();
                }
                Gson gson = new Gson();
                ServiceNetListBean bean = gson.fromJson(result, ServiceNetListBean.class);

                if (requestPage != 1) {
                    // A ResultCode of -1 on a later page shows a toast, but whatever the result
                    // value holds is still appended.
                    if (bean.getResultCode() == -1) {
                        showToast(R.string.no_more_data);
                    }
                }

                networkList.addAll(bean.getResultValue());

                // Pull to load more stays on only while the list has rows. For example, a first
                // page with 0 rows shows the empty view and disables load more.
                if (networkList == null || networkList.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }

                adapter.setData(networkList);
            }

            @Override
            public void onError(Throwable error, boolean isOnCallback) {
                super.onError(error, isOnCallback);
                // After a failed call the empty view is shown, while networkList and the adapter
                // keep the rows they already had.
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // stopRefresh and stopLoadMore run on every outcome, so the list's pull indicators
                // always end.
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }
        });
    }


    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    private void submitSearch() {
        // Submitting an empty query only shows a toast. Clearing the search is handled by the
        // delete and text-change listeners instead.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.res_input_search_text_empty);
        } else {
            pageIndex = 1;
            showLoadingDialog();
            loadList();
        }
    }

}
