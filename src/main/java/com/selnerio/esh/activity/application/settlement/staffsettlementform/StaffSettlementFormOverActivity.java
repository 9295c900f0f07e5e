/*
 * Shows a paged list of staff settlement records fetched from the server, with keyword search and
 * a filter popup whose choices are sent as a JSON condition. Every new query (search submit,
 * search cleared, filter submit, reset, pull-to-refresh, resume) sets pageIndex back to 1 and
 * calls loadList, while load-more only increments pageIndex. searchKey, conditionJson and
 * pageIndex are shared state that loadList reads when it builds the request, so callers set them
 * first. Filter options are fetched separately by loadFilterOptions into filterValue, which the
 * title bar's right button hands to the popup before showing it.
 */
package com.selnerio.esh.activity.application.settlement.staffsettlementform;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.application.settlement.staffsettlementform.StaffSettlementFormOverAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.settlement.staffsettlementform.StaffSettlementFormFilterBean;
import com.selnerio.esh.domain.application.settlement.staffsettlementform.StaffSettlementFormFilterPostBean;
import com.selnerio.esh.domain.application.settlement.staffsettlementform.StaffSettlementFormOverBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.popanddialog.application.settlement.staffsettlemtnform.StaffSettlementFormFilterPop;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StaffSettlementFormOverActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    @BindView(R.id.list_view)
    XListView list_view;
    @BindView(R.id.tv_show)
    TextView tv_show;
    @BindView(R.id.view_search)
    SimpleSearchView view_search;
    @BindView(R.id.ll_show)
    LinearLayout ll_show;
    @BindView(R.id.tl)
    TitleLayout tl;

    private StaffSettlementFormOverAdapter adapter;
    private List<StaffSettlementFormOverBean.ResultValueBean> resultList = new ArrayList<>();
    /**
     * 1-based page number sent with a fixed pageSize of 20; onSuccess treats 1 as a fresh list and
     * any higher value as a page to append.
     */
    private int pageIndex = 1;
    /**
     * Empty means no keyword filter; it is kept across refreshes and filter changes until the
     * search field is cleared.
     */
    private String searchKey = "";
    /**
     * Stays null until loadFilterOptions gets a response with ResultCode 0; a later failure keeps
     * the previous value.
     */
    private StaffSettlementFormFilterBean.ResultValueBean filterValue;
    private StaffSettlementFormFilterPop filterPop;
    private StaffSettlementFormFilterPostBean filterPost;
    private List<String> filterTags = new ArrayList<>();
    /**
     * Gson JSON of the last submitted filter, or empty when no filter applies; reset sets it back
     * to empty.
     */
    private String conditionJson = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_staffsettlementform_over;
    }

    @Override
    public void addListneer() {
        //键盘搜索
        view_search.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey=query;
                searchRecords();
                return false;
            }
        });

        //删除搜索
        view_search.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                // Clearing the field reloads page 1 directly instead of going through
                // searchRecords, which would only show the empty-content toast for an empty key.
                searchKey="";
                pageIndex=1;
                resultList.clear();
                showLoadingDialog();
                loadList();
            }
        });

        //逐个删除搜索框内容
        view_search.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (null!=s){
                    // Only an emptied field triggers a reload, so typing never searches by itself,
                    // and deleting characters one by one reloads once, when the last one goes;
                    // conditionJson is left as it is.
                    if (s.length()==0){
                        searchKey="";
                        pageIndex=1;
                        resultList.clear();
                        showLoadingDialog();
                        loadList();
                    }
                }
            }
        });

        //筛选条件回调
        filterPop.setOnSubmitClickListener(new StaffSettlementFormFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmitClick(StaffSettlementFormFilterPostBean postBean, StaffSettlementFormFilterPostBean showTagBean) {
                filterPost=postBean;
                //关闭筛选弹框
                if (null!=filterPop){
                    if (filterPop.isShowing()){
                        filterPop.dismiss();
                    }
                }
                //按筛选条件查询
                if (null!=filterPost){
                    resultList.clear();
                    // The whole filter object becomes the condition parameter; it replaces any
                    // earlier condition rather than merging with it.
                    conditionJson =new Gson().toJson(filterPost);
                    pageIndex=1;
                    showLoadingDialog();
                    loadList();
                }
                //标签展示筛选条件
                showFilterSummary(showTagBean);
            }
        });
    }

    @Override
    public void initData() {
        // Only the filter options are fetched here; the first page of the list is loaded by
        // onResume.
        loadFilterOptions();
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setTitle(R.string.staffsettlementform_over).setRight3Visible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Closing returns to MainActivity with fragment_type 3 instead of just finishing
                // this screen.
                Intent intent=new Intent(mContext,MainActivity.class);
                intent.putExtra("fragment_type",3);
                startActivity(intent);
            }
        }).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                // The popup gets whatever filterValue holds at click time, which is null if the
                // options request has not succeeded yet.
                filterPop.setFilterData(filterValue);
                filterPop.show(tl);
            }
        });

        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until onSuccess receives a non-empty list.
        list_view.setPullLoadEnable(false);
        adapter=new StaffSettlementFormOverAdapter(this);
        list_view.setAdapter(adapter);

        filterPop=new StaffSettlementFormFilterPop(this);
    }

    @Override
    public void onLoadMore() {
        // Paging forward appends: after a 20-row first page, pulling up sets pageIndex to 2 and
        // onSuccess adds rows 21–40 to resultList.
        pageIndex++;
        loadList();
    }

    @Override
    public void onRefresh() {
        pageIndex=1;
        loadList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and on every return to this screen, reloading page 1 with the
        // current keyword and condition; onSuccess clears the old rows because pageIndex is 1.
        showLoadingDialog();
        pageIndex=1;
        loadList();
    }

    @OnClick({R.id.tv_search, R.id.backView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // Takes the field's current text, so the button works even when the keyboard's
                // submit was never pressed.
                searchKey=view_search.getQueryText();
                searchRecords();
                break;
            case R.id.backView:
                // Reset drops the filter condition and its tag bar but keeps searchKey, then
                // refetches the options and resets the popup with the current filterValue.
                showLoadingDialog();
                resultList.clear();
                conditionJson="";
                pageIndex=1;
                loadList();
                //加载筛选框选项
                loadFilterOptions();
                filterPop.resetFilter(filterValue);
                //隐藏筛选提示框
                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 加载列表
     */
    private void loadList(){
        // Builds the query from stored preferences plus the shared searchKey, conditionJson and
        // pageIndex, all read at call time.
        final int requestPage=pageIndex;
        HttpRequestUtils.get(ConstantValue.getStaffStatementDetailedBySearchKey+getPreferences().getServiceSpaceId()+"&serviceNetworkId="+getPreferences().getServiceNetworkId()+"&serviceNetworkType="+getPreferences().getServiceNetworkType()+"&searchKey="+Uri.encode(searchKey)+"&condition="+Uri.encode(conditionJson)+"&pageSize=20&pageIndex="+pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable e, boolean isOnCallback) {
                super.onError(e, isOnCallback);
                // On failure the empty view is shown and load-more is disabled, but resultList and
                // the adapter keep their rows.
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after success or error and stops the loading dialog and both the refresh
                // and load-more indicators, whichever one started the request.
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (requestPage!=pageIndex){
                    return;
                }
                // Page 1 replaces the list, so refresh and new queries never stack on old rows.
                if (pageIndex==1){
                    resultList.clear();
                }
                StaffSettlementFormOverBean bean=new Gson().fromJson(result, StaffSettlementFormOverBean.class);

                // A ResultCode of -1 on a later page is read as the end of the data and only
                // produces a toast; on page 1 the empty view below covers it.
                if (pageIndex!=1&&bean.getResultCode()==-1){
                    showToast(R.string.no_more);
                }

                resultList.addAll(bean.getResultValue());
                // Load-more depends only on whether any rows exist, so it stays enabled after the
                // end-of-data toast.
                if (null!=resultList&&resultList.size()!=0){
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }else {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                }
                // The adapter receives this same list instance each time.
                adapter.setData(resultList);
            }
        });
    }

    /**
     * 加载筛选框选项
     */
    private void loadFilterOptions(){
        // The ResultCode is checked with a plain JSONObject before the full Gson parse, so only a
        // 0 code replaces filterValue; other codes and JSON errors leave it unchanged.
        HttpRequestUtils.get(ConstantValue.getStaffStatementDetailedFilter+getPreferences().getServiceSpaceId()+"&serviceNetworkId="+getPreferences().getServiceNetworkId()+"&userId="+getPreferences().getUserId()+"&serviceNetworkType="+getPreferences().getServiceNetworkType()+"&userId="+getPreferences().getUserId(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (null!=result){
                    try {
                        JSONObject jsonObject=new JSONObject(result);
                        int ResultCode=jsonObject.getInt("ResultCode");
                        if (0==ResultCode){
                            StaffSettlementFormFilterBean bean=new Gson().fromJson(result, StaffSettlementFormFilterBean.class);
                            filterValue=bean.getResultValue();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 搜索准备
     */
    private void searchRecords() {
        // An empty key only shows a toast; the unkeyed list is restored by the clear and
        // text-changed listeners instead.
        if(TextUtils.isEmpty(searchKey)){
            showToast(R.string.content_is_null);
        }else{
            pageIndex=1;
            resultList.clear();
            showLoadingDialog();
            loadList();
        }
    }

    /**
     * 展示筛选选项摘要
     * @param showTagBean
     */
    private void showFilterSummary(StaffSettlementFormFilterPostBean showTagBean) {
        // Each staff name becomes one tag; the settlement time becomes one tag, "start至end" when
        // both dates are set or the single date when only one is.
        filterTags.clear();
        //员工
        if (null!=showTagBean.getStafflist()){
            for (int i = 0; i <showTagBean.getStafflist().size() ; i++) {
                filterTags.add(showTagBean.getStafflist().get(i));
            }
        }
        //结算时间
        if (!TextUtils.isEmpty(showTagBean.getStartdate())&&!TextUtils.isEmpty(showTagBean.getEnddate())){
            filterTags.add("结算时间："+showTagBean.getStartdate()+"至"+showTagBean.getEnddate());
        }else if (!TextUtils.isEmpty(showTagBean.getStartdate())&&TextUtils.isEmpty(showTagBean.getEnddate())){
            filterTags.add("结算时间："+showTagBean.getStartdate());
        }else if (TextUtils.isEmpty(showTagBean.getStartdate())&&!TextUtils.isEmpty(showTagBean.getEnddate())){
            filterTags.add("结算时间："+showTagBean.getEnddate());
        }
        // With no tags the summary bar is hidden; otherwise tags are joined with commas, e.g.
        // staff ["A","B"] and only start date S give "A,B,结算时间：S".
        if (filterTags.size()!=0){
            ll_show.setVisibility(View.VISIBLE);
            String showTag="";
            for (int i = 0; i < filterTags.size(); i++) {
                showTag+=filterTags.get(i)+",";
            }
            // The loop adds a comma after every tag, so the last one is cut off here.
            if (showTag.endsWith(",")){
                showTag=showTag.substring(0,showTag.length()-1);
            }
            tv_show.setText(showTag);
        }else {
            ll_show.setVisibility(View.GONE);
        }
    }
}
