/*
 * Lets the user pick one notice category from a list fetched from the server, and returns the pick
 * to the calling screen. The caller must supply the current selection under the intent extra
 * "data" and a title under "title". initData reads them and calls loadCategories. Its success
 * callback replaces categoryList, checks the entry whose key matches the selection through
 * syncSelection, and hands the list to the adapter. A row tap moves the check mark and
 * selectedCategory, and the confirm button returns selectedCategory under "data" with RESULT_OK.
 */
package com.selnerio.esh.activity.application.office.notification;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.application.office.notification.NoticeChooseCategoryAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.base.BaseFilter;
import com.selnerio.esh.domain.base.BaseKeyValueBean;
import com.selnerio.esh.domain.base.BaseKeyValueResultBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own XListView listener, so the refresh and load-more callbacks both lead to
 * loadCategories.
 */
public class NoticeMessageChooseCategoryActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    SimpleSearchView mySimpleSearchView;

    //标题
    TitleLayout tl;

    //确认
    Button btn;

    XListView list_view;

    /**
     * Written by the search view listeners; searchCategories will not reload while it is empty.
     */
    private String searchKeyword = "";
    private NoticeChooseCategoryAdapter chooseCategoryAdapter;


    /**
     * Shared by the adapter, the row click handler and syncSelection. Every reload clears it
     * before refilling it, so its indexes only hold for the latest response.
     */
    private List<BaseKeyValueBean> categoryList = new ArrayList<>();
    /**
     * Starts as the object passed in by the caller. After a row tap, or a key match in
     * syncSelection, it points at an element of categoryList, so its checked flag is the displayed
     * row's flag.
     */
    private BaseKeyValueBean selectedCategory = new BaseKeyValueBean();
    private List<BaseFilter> filterList = new ArrayList<>();

    @Override
    public void addListneer() {
        // Returns selectedCategory as it stands, which is still the caller's original object if no
        // row was tapped and no loaded key matched it.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("data",selectedCategory);
                NoticeMessageChooseCategoryActivity.this.setResult(RESULT_OK,intent);
                NoticeMessageChooseCategoryActivity.this.finish();
            }
        });
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                filterList.clear();
                // Clears every checked flag first so only the tapped row ends up checked. For
                // example, position 3 checks categoryList index 2.
                int size = categoryList.size();
                for (int i = 0; i < size; i++) {
                    categoryList.get(i).setChecked(false);
                }

                // position is offset by one for the list header
                categoryList.get(position - 1).setChecked(true);
                selectedCategory = categoryList.get(position - 1);
                // Passes the same list back so the adapter redraws the moved check mark.
                chooseCategoryAdapter.setData(categoryList);
            }
        });
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                NoticeMessageChooseCategoryActivity.this.searchKeyword = query;
                // The empty case shows a literal prompt here, so searchCategories only runs with
                // non-empty text.
                if (TextUtils.isEmpty(NoticeMessageChooseCategoryActivity.this.searchKeyword)) {
                    showToast("请输入搜索内容");
                } else {
                    searchCategories();
                }
                return false;
            }
        });
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                // Clears the keyword and the list, then shows the loading dialog, which the
                // request's onFinished hides.
                NoticeMessageChooseCategoryActivity.this.searchKeyword = "";
                //清空原有的数据
                categoryList.clear();
                showLoadingDialog();
                loadCategories();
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
                // Reacts only when the text becomes empty, not on every keystroke; other typing
                // waits for a submit.
                if (s != null && s.length() == 0) {
                    NoticeMessageChooseCategoryActivity.this.searchKeyword = "";

                    categoryList.clear();
                    showLoadingDialog();
                    loadCategories();
                }
            }
        });
    }

    @Override
    public void initData() {
        filterList.clear();
        // Becomes the initial selection; syncSelection later calls getKey on it, so the caller has
        // to provide it.
        this.selectedCategory = (BaseKeyValueBean) getIntent().getSerializableExtra("data");
        String title = getIntent().getStringExtra("title");
        tl.setTitle("选择"+title);
        mySimpleSearchView.setQueryHint("请输入"+title+"名称");
        loadCategories();
    }

    @Override
    public void initView() {
        tl.setCloseVisible(false)
                .setRightTextVisible(false)
                .setOnRightTextListener(new TitleLayout.OnRightTextListener() {
                    @Override
                    public void onRightTextClick() {

                    }
                });
        // Both pull gestures are off, so loading is driven by initData and the search listeners.
        list_view.setPullRefreshEnable(false);
        list_view.setPullLoadEnable(false);
        list_view.setXListViewListener(this);
        chooseCategoryAdapter = new NoticeChooseCategoryAdapter(mContext);
        list_view.setAdapter(chooseCategoryAdapter);

    }

    @Override
    public void onLoadMore() {
        loadCategories();
    }

    @Override
    public void onRefresh() {
        loadCategories();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_noticemessage_choose_category;
    }

    private void loadCategories() {
        // The query carries the service space id, network id and network type from the stored
        // preferences, and the search keyword (empty for all categories).
        String url = ConstantValue.getBulletinCategorys + "?serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&searchKey=" + URLEncoder.encode(searchKeyword);
        HttpRequestUtils.request(url
                , new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On failure only the empty view changes; the adapter is not given new data.
                showEmptyView();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Hides the loading dialog and stops both list indicators once the request ends.
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                BaseKeyValueResultBean categoriesResultBean = new Gson().fromJson(
                        result, BaseKeyValueResultBean.class);
                // Drops the previous contents and refills the list from getResultValue of the
                // parsed JSON.
                categoryList.clear();
                categoryList.addAll(categoriesResultBean.getResultValue());
                if (categoryList == null || categoryList.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(false);
                }
                // Selection is synced before setData so the adapter draws the check on the row
                // that matches the incoming selection.
                syncSelection();
                chooseCategoryAdapter.setData(categoryList);
            }
        });
    }

    private void searchCategories() {
        if (TextUtils.isEmpty(searchKeyword)) {
            showToast(R.string.input_keyword);
        } else {
            //清空原有的数据
            categoryList.clear();
            showLoadingDialog();
            loadCategories();
        }
    }

    /**
     * Matches by key with equals, so the selection survives a reload that creates new objects. The
     * matched element replaces selectedCategory, so later taps and the confirm button use the live
     * list object. If several rows share the key, all of them are checked and the last one becomes
     * selectedCategory.
     */
    private void syncSelection(){
        int size = categoryList.size();
        for (int i = 0; i < size; i++) {
            if(selectedCategory.getKey().equals(categoryList.get(i).getKey())){
                categoryList.get(i).setChecked(true);
                selectedCategory = categoryList.get(i);
            }else{
                categoryList.get(i).setChecked(false);
            }
        }
    }
}
