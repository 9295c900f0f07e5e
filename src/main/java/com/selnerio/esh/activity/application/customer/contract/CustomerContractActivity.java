/*
 * 客户合同 list (App▸HasCustomerContract): a paged list of contracts that the user can search,
 * narrow with the contract filter popup and pull to refresh; a row opens the contract. The filter
 * options load first and show the filter icon; the create button shows only when the contract
 * permissions allow it. onResume reloads page one, so a new or changed contract appears.
 */
package com.selnerio.esh.activity.application.customer.contract;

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
import com.selnerio.esh.adapter.application.customer.contract.CustomerContractAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customer.contract.ContractPermissionsBean;
import com.selnerio.esh.domain.application.customer.contract.CustomerContractBean;
import com.selnerio.esh.domain.application.customer.contract.CustomerContractFilterBean;
import com.selnerio.esh.domain.application.customer.contract.CustomerContractFilterPostBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.popanddialog.application.customer.contract.CustomerContractFilterPop;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class CustomerContractActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    private TitleLayout tl;
    private XListView listView;
    private ImageView createView;
    private LinearLayout showLayout;
    private TextView showText;
    private CustomerContractAdapter adapter;
    private CustomerContractFilterPop filterPop;
    /**
     * Holds the filter options from loadFilterData. It stays null until that call succeeds, and
     * the filter icon stays hidden until then.
     */
    private CustomerContractFilterBean.ResultValueBean filterResult;
    /**
     * Holds every page loaded so far, in order. Row clicks index into it and the adapter shows it.
     */
    private List<CustomerContractBean.ResultValueBean> contracts = new ArrayList<>();
    private String searchKey = "";      //搜索的关键字
    /**
     * Set to the popup's post bean as JSON and emptied by the clear-filter button.
     */
    private String conditionJson = "";  //过滤的条件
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
        filterPop = new CustomerContractFilterPop(this);
        // The filter icon starts hidden, and loadFilterData shows it once the options arrive.
        tl.setTitle("客户合同").setRight3Icon(R.mipmap.filter).setRight3Visible(false).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                // The current options are handed to the popup each time it opens.
                filterPop.setFilterData(filterResult);
                filterPop.toggleAt(tl);
            }
        });
        listView.setXListViewListener(this);
        listView.setPullRefreshEnable(true);
        // Load-more stays off until a page returns rows. loadContracts switches it after every
        // response.
        listView.setPullLoadEnable(false);
        adapter = new CustomerContractAdapter(this);
        listView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        loadFilterData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen restarts at page one, so pages loaded earlier are replaced. It
        // also checks the create permission again.
        showLoadingDialog();
        pageIndex = 1;
        loadContracts();
        loadPermissions();
    }

    @Override
    public void addListneer() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, CustomerContractDetailActivity.class);
                // The list's position counts a header row ahead of the data, so position 1 is
                // contracts[0].
                intent.putExtra("contractId", contracts.get(position - 1).getID());
                startActivity(intent);
            }
        });
        createView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CreateCustomerContractActivity.class);
                intent.putExtra("title", "新建客户合同");
                startActivity(intent);
            }
        });
        findViewById(R.id.clear_filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing drops only the filter; the search keyword stays in use.
                conditionJson = "";
                pageIndex = 1;
                showLoadingDialog();
                loadContracts();
                filterPop.resetFilter(filterResult);
                // The popup is reset and the label row hidden, so nothing on screen still shows
                // the old filter.
                showLayout.setVisibility(View.GONE);
            }
        });
        SimpleSearchView searchView = (SimpleSearchView) findViewById(R.id.mySimpleSearchView);
        searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // The submitted text becomes the keyword for this and every later page, refresh
                // and onResume reload.
                searchKey = s;
                pageIndex = 1;
                showLoadingDialog();
                loadContracts();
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
                // Emptying the box reloads without a keyword only when a keyword was in use.
                // Typing and then deleting text before any submit sends no request.
                if (s != null && s.length() == 0 && !TextUtils.isEmpty(searchKey)) {
                    searchKey = "";
                    pageIndex = 1;
                    loadContracts();
                }
            }
        });
        filterPop.setOnSubmitClickListener(new CustomerContractFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(CustomerContractFilterPostBean postBean, CustomerContractFilterPostBean nameBean) {
                if (filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                // postBean goes to the server as JSON. nameBean holds the readable names and only
                // feeds the label row.
                conditionJson = new Gson().toJson(postBean);
                pageIndex = 1;
                showLoadingDialog();
                loadContracts();
                showFilterLabels(nameBean);
            }
        });
    }

    /**
     * The chosen statuses and types, then the date and amount ranges, joined with commas.
     */
    private void showFilterLabels(CustomerContractFilterPostBean nameBean) {
        List<String> labels = new ArrayList<>();
        if (nameBean.getstatuslist() != null) {
            labels.addAll(nameBean.getstatuslist());
        }
        if (nameBean.gettypelist() != null) {
            labels.addAll(nameBean.gettypelist());
        }
        addRange(labels, "合同日期：", nameBean.getcontractdate1(), nameBean.getcontractdate2());
        addRange(labels, "签约日期：", nameBean.getsigningdate1(), nameBean.getsigningdate2());
        addRange(labels, "合同金额：", nameBean.getcontractamount1(), nameBean.getcontractamount2());
        // With no statuses, types or ranges the label row is hidden. Example: one status A plus
        // contract dates 1 to 5 gives "A,合同日期：1至5".
        showLayout.setVisibility(labels.isEmpty() ? View.GONE : View.VISIBLE);
        showText.setText(TextUtils.join(",", labels));
    }

    /**
     * With both ends it adds "name from至to". With one end it adds just that value and no 至. With
     * neither it adds nothing. Example: 合同金额：, "100", "" gives "合同金额：100".
     */
    private void addRange(List<String> labels, String name, String from, String to) {
        if (!TextUtils.isEmpty(from) && !TextUtils.isEmpty(to)) {
            labels.add(name + from + "至" + to);
        } else if (!TextUtils.isEmpty(from) || !TextUtils.isEmpty(to)) {
            labels.add(name + (TextUtils.isEmpty(from) ? to : from));
        }
    }

    private void loadContracts() {
        // Sends the current keyword, filter JSON and pageIndex with a page size of 20. Refresh,
        // load-more, search and filter all come through here.
        HttpRequestUtils.get(ConstantValue.getCustomerContractBySearchKey + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&userId=" + getPreferences().getUserId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&condition=" + conditionJson
                + "&searchKey=" + searchKey + "&pageSize=20&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Page one replaces the list and later pages append. The clear comes before
                // parsing, so even a failed first page empties the list.
                if (pageIndex == 1) {
                    contracts.clear();
                }
                CustomerContractBean bean = new Gson().fromJson(result, CustomerContractBean.class);
                if (bean.getResultCode() == 0 && bean.getResultValue() != null) {
                    contracts.addAll(bean.getResultValue());
                } else if (pageIndex != 1) {
                    showToast(R.string.there_is_no_more_data);
                }
                // Load-more is on whenever any rows are held, even after a short page. The end is
                // then found when a further page comes back empty.
                if (contracts.size() == 0) {
                    showEmptyView();
                    listView.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    listView.setPullLoadEnable(true);
                }
                // The adapter is updated after every response, failed ones included.
                adapter.setData(contracts);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Stops both the refresh and load-more spinners, whichever action started the
                // load.
                hideLoadingDialog();
                listView.stopRefresh();
                listView.stopLoadMore();
            }
        });
    }

    private void loadFilterData() {
        HttpRequestUtils.get(ConstantValue.getCustomerContractFilter + getPreferences().getServiceNetworkId()
                + "&serviceSpaceId=" + getPreferences().getServiceSpaceId(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                CustomerContractFilterBean bean = new Gson().fromJson(result, CustomerContractFilterBean.class);
                if (bean.getResultCode() == 0 && bean.getResultValue() != null) {
                    filterResult = bean.getResultValue();
                    // On failure the icon stays hidden, since the options are requested only from
                    // initData.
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
                    // The create button follows isCanCreateContract. On a failed response its
                    // visibility is left unchanged.
                    createView.setVisibility(bean.getResultValue().isCanCreateContract() ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh keeps the current keyword and filter.
        pageIndex = 1;
        loadContracts();
    }

    @Override
    public void onLoadMore() {
        // Loads the next page with the same keyword and filter; loadContracts appends it because
        // pageIndex is past 1.
        pageIndex++;
        loadContracts();
    }
}
