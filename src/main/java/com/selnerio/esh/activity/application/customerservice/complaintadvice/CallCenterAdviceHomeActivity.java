/*
 * Shows a paged, searchable and filterable list of customer feedback records from the server, and
 * opens a detail screen when a row is tapped. Every action that changes the list first adjusts the
 * shared pageIndex, searchKey and condition fields and then calls loadList, which builds the
 * request from them. These actions are pull-to-refresh, load more, search submit or clear, filter
 * submit, reset and returning to the screen. resultList is the single list handed to the adapter:
 * loadList clears it for page 1 and appends to it for later pages. loadFilter stores the filter
 * options in filterBean, which the popup reads when it opens. filterPop is created in initView and
 * must exist before addListneer registers its submit listener.
 */
package com.selnerio.esh.activity.application.customerservice.complaintadvice;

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
import com.selnerio.esh.adapter.application.customerservice.complaintadvice.CallCenterAdviceAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customerservice.complaintadvice.CallCenterAdviceBean;
import com.selnerio.esh.domain.application.customerservice.complaintadvice.CallCenterAdviceFilterBean;
import com.selnerio.esh.domain.application.customerservice.complaintadvice.CallCenterAdviceFilterPostBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.popanddialog.application.customerservice.complaintadvice.CallCenterAdviceFilterPop;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CallCenterAdviceHomeActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    XListView list_view;
    TextView tv_goSearch;
    TextView tv_show;
    SimpleSearchView mySimpleSearchView;
    LinearLayout ll_show;
    TitleLayout tl;
    private CallCenterAdviceAdapter adapter;
    /**
     * 1-based page number sent to the server; page 1 replaces the list and higher pages append to
     * it.
     */
    private int pageIndex=1;//分页数
    private String searchKey="";
    /**
     * JSON of the last submitted filter, or empty when no filter applies; it is put into the URL
     * as it is.
     */
    private String condition="";
    /**
     * The adapter is built on this same list instance, so clearing or adding here changes the
     * adapter's data before setData is called.
     */
    private List<CallCenterAdviceBean.ResultValueBean> resultList = new ArrayList<>();
    private CallCenterAdviceFilterBean.ResultValueBean filterBean;
    private CallCenterAdviceFilterPop filterPop;
    private CallCenterAdviceFilterPostBean filterPostBean;//筛选提交bean
    /**
     * Rebuilt from scratch on every filter submit and used only for the summary text in tv_show.
     */
    private List<String> selectedFilters=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_callcenter_advice;
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intentDetail=new Intent(mContext,CallCenterAdviceDetailActivity.class);
                // List positions are offset by one from resultList indexes, so position 1 opens
                // element 0.
                intentDetail.putExtra("id",resultList.get(position-1).getID());
                startActivity(intentDetail);
            }
        });
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey=query;
                submitSearch();
                return false;
            }
        });
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                // Clearing the keyword keeps any filter condition and reloads from page 1.
                searchKey="";
                pageIndex=1;
                resultList.clear();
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
                // Reloads only when the text becomes empty, so ordinary typing sends no request.
                if(s!=null&&s.length()==0){
                    searchKey="";
                    pageIndex=1;
                    resultList.clear();
                    showLoadingDialog();
                    loadList();
                }

            }
        });
        filterPop.setOnSubmitClickListener(new CallCenterAdviceFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(CallCenterAdviceFilterPostBean submitBean,CallCenterAdviceFilterPostBean resultBean) {
                // submitBean is serialized and sent to the server, while resultBean only supplies
                // the labels shown to the user.
                filterPostBean = submitBean;
                if (filterPop != null&&filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                if (filterPostBean != null) {
                    resultList.clear();
                    Gson gson=new Gson();
                    condition = gson.toJson(submitBean);
                    pageIndex=1;
                    showLoadingDialog();
                    loadList();
                }
                //拼接显示筛选条件
                selectedFilters.clear();
                // Each source entry becomes one label, in the order it was received.
                if(resultBean.getSource()!=null&&resultBean.getSource().size()!=0){
                    for(int i=0;i<resultBean.getSource().size();i++){
                        selectedFilters.add(resultBean.getSource().get(i));
                    }
                }
                // Both dates give "创建日期：A至B"; if only one date is set, that date is shown alone;
                // if neither is set, no date label is added.
                if(!TextUtils.isEmpty(resultBean.getStartdate())&&!TextUtils.isEmpty(resultBean.getEnddate())){
                    selectedFilters.add("创建日期：" + resultBean.getStartdate() + "至" + resultBean.getEnddate());
                }else if(!TextUtils.isEmpty(resultBean.getStartdate())&&TextUtils.isEmpty(resultBean.getEnddate())){
                    selectedFilters.add("创建日期：" + resultBean.getStartdate());
                }else if(TextUtils.isEmpty(resultBean.getStartdate())&&!TextUtils.isEmpty(resultBean.getEnddate())){
                    selectedFilters.add("创建日期：" + resultBean.getEnddate());
                }
                if(selectedFilters.size()!=0){
                    ll_show.setVisibility(View.VISIBLE);
                    // Labels are joined with a trailing comma that is then cut off, e.g. ["X","Y"]
                    // gives "X,Y," and then "X,Y".
                    String result="";
                    for(int i=0;i<selectedFilters.size();i++){
                        result+=selectedFilters.get(i)+",";
                    }
                    if(result.endsWith(",")){
                        result=result.substring(0,result.length()-1);
                    }
                    tv_show.setText(result);
                }else{
                    ll_show.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initData() {
        // Loads only the filter options here; the list itself is loaded in onResume.
        loadFilter();
    }

    @Override
    public void initView() {
        tl.setBackVisible(false).setRight3Icon(R.mipmap.filter).setRight3Visible(true).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                // filterBean is whatever loadFilter last stored, and it is null until the first
                // successful response.
                filterPop.setResultValue(filterBean);
                filterPop.showAtAnchor(tl);
            }
        });
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more starts disabled; loadList turns it on only once resultList has entries.
        list_view.setPullLoadEnable(false);
        adapter=new CallCenterAdviceAdapter(this,resultList);
        list_view.setAdapter(adapter);
        filterPop=new CallCenterAdviceFilterPop(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Reset clears the filter condition but keeps searchKey, reloads page 1 and the filter
            // options, and hides the summary row.
            case R.id.backView:
                showLoadingDialog();
                resultList.clear();
                condition="";
                pageIndex=1;
                loadList();
                loadFilter();
                filterPop.reset(filterBean);
                ll_show.setVisibility(View.GONE);
                break;
            case R.id.tv_goSearch:
                // The search button reads the text directly, while the keyboard submit receives it
                // as the query argument.
                searchKey=mySimpleSearchView.getQueryText();
                submitSearch();
                break;
        }
    }

    @Override
    public void onRefresh() {
        pageIndex=1;
        loadList();
    }

    @Override
    public void onLoadMore() {
        pageIndex+=1;
        loadList();
    }

    private void loadList(){
        // The URL is built by concatenation from the token, network id and type, condition,
        // searchKey, a fixed page size of 20 and pageIndex; condition and searchKey are URL-encoded.
        String url=ConstantValue.getCustomerFeedbackBySearchKey + getPreferences().getServiceSpaceId()+"&serviceNetworkId="+getPreferences().getServiceNetworkId()+"&serviceNetworkType="+getPreferences().getServiceNetworkType()+"&condition="+Uri.encode(condition)+"&searchKey="+Uri.encode(searchKey)+"&pageSize=20&pageIndex="+pageIndex;
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Clearing here covers callers that do not clear first, such as pull-to-refresh
                // and onResume.
                if (pageIndex==1) {
                    resultList.clear();
                }
                Gson gson=new Gson();
                CallCenterAdviceBean bean = gson.fromJson(result, CallCenterAdviceBean.class);
                // A ResultCode of -1 on a later page shows a no-data toast; on page 1 the empty
                // view is used instead.
                if (pageIndex!=1&&bean.getResultCode() == -1) {
                    showToast(R.string.no_data);
                }
                resultList.addAll(bean.getResultValue());
                // The empty view and load-more are decided by the total number of accumulated
                // rows, not by the size of this page.
                if(resultList==null||resultList.size()==0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                }else{
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }
                adapter.setData(resultList);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On error the rows already loaded stay in resultList, but the empty view is shown
                // and load-more is turned off.
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }
        });
    }

    private void loadFilter(){
        String url=ConstantValue.getCustomerFeedbackFilter + getPreferences().getServiceSpaceId()+"&serviceNetworkId="+getPreferences().getServiceNetworkId()+"&userId="+getPreferences().getUserId()+"&serviceNetworkType="+ getPreferences().getServiceNetworkType();
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if(result!=null){
                    try {
                        JSONObject object=new JSONObject(result);
                        // ResultCode is read before full parsing, and only 0 replaces filterBean;
                        // any other code keeps the previous options, and parse errors are only
                        // printed.
                        int resultCode = object.getInt("ResultCode");
                        if(resultCode==0){
                            Gson gson=new Gson();
                            CallCenterAdviceFilterBean bean = gson.fromJson(result, CallCenterAdviceFilterBean.class);
                            filterBean = bean.getResultValue();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Reset shows one loading dialog for both requests, and whichever request finishes
                // first hides it.
                hideLoadingDialog();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 every time the screen returns to the foreground, for example after the
        // detail screen, while keeping the current keyword and filter.
        showLoadingDialog();
        pageIndex=1;
        loadList();
    }

    private void submitSearch(){
        // An empty keyword only shows a prompt and sends no request.
        if(TextUtils.isEmpty(searchKey)){
            showToast(R.string.please_enter_keywords);
        }else{
            pageIndex=1;
            resultList.clear();
            showLoadingDialog();
            loadList();
        }
    }
}
