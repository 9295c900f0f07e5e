/*
 * Lists staff settlement forms one page at a time, with text search, a filter popup,
 * pull-to-refresh and load-more, and opens a detail screen for the tapped row. Every action that
 * changes the query (submitting a search, clearing the box, submitting a filter, reset, refresh,
 * resume) updates searchKey, conditionJson or pageIndex and then calls loadList. loadList rebuilds
 * the whole URL from those fields, and its success callback replaces resultList on page 1 and
 * appends to it on later pages. loadFilter fetches the filter options into filterResult, which the
 * title-bar button hands to the popup. timeType and title come from the launching intent.
 */
package com.selnerio.esh.activity.application.settlement.staffsettlementform;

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
import com.selnerio.esh.adapter.application.settlement.staffsettlementform.StaffSettlementFormAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.settlement.staffsettlementform.StaffSettlementFormBean;
import com.selnerio.esh.domain.application.settlement.staffsettlementform.StaffSettlementFormFilterBean;
import com.selnerio.esh.domain.application.settlement.staffsettlementform.StaffSettlementFormFilterPostBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.popanddialog.application.settlement.staffsettlemtnform.StaffSettlementFormFilterPop;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Desc    结算单列表界面
 */
public class StaffSettlementFormActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    /**
     * Package-private so the generated view binder can assign these views.
     */
    XListView list_view;
    TextView tv_show;
    SimpleSearchView view_search;
    LinearLayout ll_show;
    TitleLayout tl;

    private StaffSettlementFormAdapter adapter;
    private StaffSettlementFormFilterPop filterPop;
    private StaffSettlementFormFilterBean.ResultValueBean filterResult;
    private StaffSettlementFormFilterPostBean filterPost;

    /**
     * Holds every loaded page; the adapter and the item click handler both read this same
     * instance.
     */
    private List<StaffSettlementFormBean.ResultValueBean> resultList=new ArrayList<>();
    /**
     * One-based; pageSize is fixed at 20 in the URL, so pageIndex 3 asks for the third block of
     * 20.
     */
    private int pageIndex=1;
    private int loadSeq=0;

    /**
     * An empty string means no search term; it is appended to the URL encoded.
     */
    private String searchKey="";
    private List<String> selectedFilters=new ArrayList<>();

    /**
     * Gson JSON of the last submitted filter, or empty when none; concatenated into the URL as raw
     * text.
     */
    private String conditionJson="";
    /**
     * 999 is both the default when the intent carries no timeType and the value loadList checks to
     * leave timeType out of the URL.
     */
    private int timeType=999;
    private String title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_staff_settlement_form;
    }

    @Override
    public void addListneer() {
        this.list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(mContext,StaffSettlementFormDetailActivity.class);
                // The position is shifted down by one before indexing, so list row 1 opens
                // resultList element 0.
                intent.putExtra("id",resultList.get(position-1).getID());
                intent.putExtra("data",(Serializable)resultList.get(position-1));
                startActivity(intent);
            }
        });

        this.view_search.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey=query;
                search();
                return false;
            }
        });
        this.view_search.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener(){
            @Override
            public void onQueryDelete() {
                // Clearing the search resets to page 1 and reloads; conditionJson is kept, so an
                // active filter still applies.
                searchKey="";
                pageIndex=1;
                resultList.clear();
                showLoadingDialog();
                loadList();
            }
        });
        this.view_search.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied box triggers a reload; typing alone does not search until the
                // user submits.
                if(s!=null&&s.length()==0){
                    searchKey="";
                    pageIndex=1;
                    resultList.clear();
                    showLoadingDialog();
                    loadList();
                }
            }
        });
        this.filterPop.setOnSubmitClickListener(new StaffSettlementFormFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmitClick(StaffSettlementFormFilterPostBean bean, StaffSettlementFormFilterPostBean sum) {
                // bean becomes the query condition and sum only feeds the summary text; when bean
                // is null the list is not reloaded, but the summary is still updated.
                filterPost=bean;
                if(filterPop!=null&&filterPop.isShowing()){
                    filterPop.dismiss();
                }
                if(filterPost!=null){
                    resultList.clear();
                    conditionJson=new Gson().toJson(bean);
                    pageIndex=1;
                    showLoadingDialog();
                    loadList();
                }
                showFilterSummary(sum);
            }
        });
    }

    @Override
    public void initData() {
        // Read here and not in onResume, so a change applies only when the activity is created
        // again.
        this.timeType=getIntent().getIntExtra("timeType",999);
        this.title=getIntent().getStringExtra("title");
        // A title from the intent replaces the title-bar text; without one the bar keeps what
        // initView set.
        if(!TextUtils.isEmpty(this.title)){
            this.tl.setTitle(title).setRight3Visible(false).setRight2Visible(false);
        }
        // Only the filter options are requested here; the list itself is loaded in onResume.
        loadFilter();
    }

    @Override
    public void initView() {
        // The filter button passes the current filterResult, which stays null until loadFilter has
        // succeeded; the other right button opens the overview screen.
        tl.setCloseVisible(false).setRight2Icon(R.mipmap.filter).setRight3Icon(R.mipmap.icon_detail).setRight2Visible(true).setRight3Visible(true).setOnRight2Listener(new TitleLayout.OnRight2Listener() {
            @Override
            public void onRight2Click() {
                filterPop.setFilterData(filterResult);
                filterPop.show(tl);
            }
        }).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                Intent intent=new Intent(mContext,StaffSettlementFormOverActivity.class);
                startActivity(intent);
            }
        });
        this.list_view.setXListViewListener(this);
        this.list_view.setPullRefreshEnable(true);
        // Load-more starts off and is turned on only once a load returns at least one row.
        this.list_view.setPullLoadEnable(false);
        adapter=new StaffSettlementFormAdapter(this);
        this.list_view.setAdapter(adapter);
        // addListneer registers a listener on filterPop, so it needs this assignment to have run
        // first.
        filterPop=new StaffSettlementFormFilterPop(this);
    }
    @Override
    public void onLoadMore() {
        // A pageIndex above 1 makes onSuccess append rows instead of replacing them.
        pageIndex++;
        loadList();
    }
    @Override
    public void onRefresh() {
        pageIndex=1;
        loadList();
    }

    /**
     * Runs each time the screen becomes visible, including on return from the detail screen, so
     * the first page is reloaded with the current search and filter.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showLoadingDialog();
        pageIndex=1;
        loadList();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                searchKey = view_search.getQueryText();
                search();
                break;
            // Reset clears conditionJson but keeps searchKey; loadFilter is asynchronous, so the
            // popup here gets the filterResult held before this reload finishes.
            case R.id.btn_reset:
                showLoadingDialog();
                resultList.clear();
                conditionJson="";
                pageIndex=1;
                loadList();
                loadFilter();
                filterPop.resetFilter(filterResult);
                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    private void loadList(){

        final int requestedPage=pageIndex;
        final int seq=++loadSeq;
        String URL="";
        // With the default 999 the URL carries no timeType; any other value, such as 1, adds
        // "&timeType=1" before the condition.
        if(timeType==999){
            URL = ConstantValue.getStaffStatementOrderBySearchKey
                    + getPreferences().getServiceSpaceId()
                    + "&serviceNetworkId="
                    + getPreferences().getServiceNetworkId()
                    + "&userId="
                    + getPreferences().getUserId()
                    + "&serviceNetworkType="
                    +getPreferences().getServiceNetworkType()
                    +"&searchKey="
                    +Uri.encode(searchKey)
                    +"&condition="
                    +conditionJson
                    +"&pageSize=20&pageIndex="+pageIndex;
        }else{
            URL = ConstantValue.getStaffStatementOrderBySearchKey
                    + getPreferences().getServiceSpaceId()
                    + "&serviceNetworkId="
                    + getPreferences().getServiceNetworkId()
                    + "&userId="
                    + getPreferences().getUserId()
                    + "&serviceNetworkType="
                    +getPreferences().getServiceNetworkType()
                    + "&userId="
                    +getPreferences().getUserId()
                    +"&searchKey="
                    +Uri.encode(searchKey)
                    + "&timeType="
                    +timeType
                    +"&condition="
                    +conditionJson
                    +"&pageSize=20&pageIndex="+pageIndex;
        }
        HttpRequestUtils.get(URL, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showEmptyView();
                // After a failure load-more is turned off, so another page can only be requested
                // once a later load succeeds.
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // onFinished runs after success or error, so the loading dialog is always hidden
                // here.
                hideLoadingDialog();
                list_view.stopLoadMore();
                list_view.stopRefresh();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if(seq!=loadSeq){
                    return;
                }
                // Page 1 replaces the list (refresh, search, filter, resume); later pages are
                // appended.
                if(requestedPage==1){
                    resultList.clear();
                }
                Gson gson = new Gson();
                StaffSettlementFormBean bean = gson.fromJson(result, StaffSettlementFormBean.class);
                // The -1 toast appears only for later pages; rows from getResultValue, when the
                // reply carries any, are added in both cases.
                if(requestedPage!=1){
                    if(bean.getResultCode()==-1){
                        showToast(R.string.no_more_data);
                    }
                }
                if(bean.getResultValue()!=null){
                    resultList.addAll(bean.getResultValue());
                }
                // Load-more stays on whenever any row is loaded, even if the last page returned
                // fewer than 20.
                if(resultList==null||resultList.size()==0){
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                }else{
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }
                adapter.setData(resultList);
            }
        });
    }

    /**
     * The response is checked with org.json before the Gson mapping; if ResultCode is not 0,
     * filterResult keeps its previous value, and a body that is not JSON is caught and printed.
     */
    private void loadFilter(){
        String URL = ConstantValue.getStaffStatementOrderFilter
                + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId="
                + getPreferences().getServiceNetworkId()
                + "&userId="
                + getPreferences().getUserId()
                + "&serviceNetworkType="
                +getPreferences().getServiceNetworkType()
                + "&userId="
                +getPreferences().getUserId();
        HttpRequestUtils.get(URL, new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if(result!=null){
                    //ResultCode等于0表示成功
                    try {
                        if(new JSONObject(result).getInt("ResultCode")==0){
                            Gson gson = new Gson();
                            StaffSettlementFormFilterBean bean = gson.fromJson(result, StaffSettlementFormFilterBean.class);
                            filterResult=bean.getResultValue();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void search(){
        // An empty key shows a toast and sends no request, leaving the current list as it is.
        if(TextUtils.isEmpty(searchKey)){
            showToast(R.string.res_input_search_text_empty);
        }else{
            pageIndex=1;
            resultList.clear();
            showLoadingDialog();
            loadList();
        }
    }

    /**
     * Rebuilds the summary text from scratch on every submit, so removed filters disappear from
     * it.
     */
    private void showFilterSummary(StaffSettlementFormFilterPostBean bean){
        selectedFilters.clear();
        if(bean.getStafflist()!=null){
            for(int i=0;i<bean.getStafflist().size();i++){
                // Staff entries are shown verbatim, one per item.
                selectedFilters.add(bean.getStafflist().get(i));
            }
        }
        // Start S and end E give "结算时间：S至E"; when only one date is set, that date is shown alone.
        if(!TextUtils.isEmpty(bean.getStartdate())&&!TextUtils.isEmpty(bean.getEnddate())){
            selectedFilters.add("结算时间："+bean.getStartdate()+"至"+bean.getEnddate());
        }else if(!TextUtils.isEmpty(bean.getStartdate())&&TextUtils.isEmpty(bean.getEnddate())){
            selectedFilters.add("结算时间："+bean.getStartdate());
        }else if(TextUtils.isEmpty(bean.getStartdate())&&!TextUtils.isEmpty(bean.getEnddate())){
            selectedFilters.add("结算时间："+bean.getEnddate());
        }

        if(selectedFilters.size()!=0){
            ll_show.setVisibility(View.VISIBLE);
            // Items are joined with commas and the trailing one is cut, so ["A","B"] becomes
            // "A,B," and then "A,B".
            String filtersJson="";
            for(int i=0;i<selectedFilters.size();i++){
                filtersJson+=selectedFilters.get(i)+",";
            }
            if(filtersJson.endsWith(",")){
                filtersJson=filtersJson.substring(0,filtersJson.length()-1);
            }
            tv_show.setText(filtersJson);
        }else{
            // With no staff and no dates the summary bar is hidden.
            ll_show.setVisibility(View.GONE);
        }
    }
}
