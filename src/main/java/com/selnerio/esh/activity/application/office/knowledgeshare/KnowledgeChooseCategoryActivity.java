/*
 * Shows the knowledge categories fetched from the server and opens KnowledgeShareActivity for the
 * chosen entry. initView creates the adapter, and addListneer then registers a callback on it, so
 * initView must run before addListneer or that call hits a null adapter. initData shows the
 * loading dialog and starts the request. onSuccess parses the JSON into categoryList and hands
 * that same list to the adapter, so the row click handler and the adapter read one shared list. A
 * top-level row click sends an empty category id, while the adapter's second-level callback sends
 * a specific one.
 */
package com.selnerio.esh.activity.application.office.knowledgeshare;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.application.office.knowledgeshare.KnowledgeChooseCategoryAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.office.knowledgeshare.KnowledgeCategoryBean;
import com.selnerio.esh.domain.base.BaseFilter;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.io.Serializable;
import java.util.List;

public class KnowledgeChooseCategoryActivity extends BaseAnnotationActivity{
    @BindView(R.id.list_view)
    ListView list_view;
    @BindView(R.id.title_layout)
    TitleLayout title_layout;
    private KnowledgeChooseCategoryAdapter categoryAdapter;
    /**
     * Holds the parsed server list and stays null until the first load succeeds; row clicks index
     * it by position, so it must be the same list the adapter shows.
     */
    private List<KnowledgeCategoryBean.ResultValueBean> categoryList;

    private String parentId = "0";
    /**
     * Passed to the adapter after every load; nothing here reassigns it, so the adapter always
     * receives true.
     */
    private boolean showAll = true;

    @Override
    protected int getLayoutId() {
        return R.layout.knowledge_choose_category_layout;
    }

    @Override
    public void addListneer() {
        // A top-level row forwards its view id and sort list with an empty category id, unlike the
        // second-level callback below, which passes a concrete category id.
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(mContext, KnowledgeShareActivity.class);
                    intent.putExtra("viewId", categoryList.get(position).getViewID());
                    intent.putExtra("categoryid", "");
                    // putExtra needs a Serializable, so the list is cast; the runtime list object
                    // must itself be serializable or the cast throws.
                    intent.putExtra("sortList",(Serializable) categoryList.get(position).getSortList());
                    startActivity(intent);
            }
        });

        // categoryAdapter is only assigned in initView, so it must already exist when this runs.
        categoryAdapter.setOnSecondItemClick(new KnowledgeChooseCategoryAdapter.OnSecondItemClick() {
            @Override
            public void onSecondItemClick(String viewId,String categoryId,List<BaseFilter> sortList) {
                Intent intent = new Intent(mContext, KnowledgeShareActivity.class);
                intent.putExtra("viewId",viewId);
                intent.putExtra("categoryid", categoryId);
                intent.putExtra("sortList",(Serializable) sortList);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        // onFinished hides this dialog whether the request succeeds or fails.
        showLoadingDialog();
        loadCategories();
    }

    @Override
    public void initView() {
        title_layout.setCloseVisible(false);
        categoryAdapter = new KnowledgeChooseCategoryAdapter(this);
        list_view.setAdapter(categoryAdapter);
    }

    /**
     * 加载分类数据
     */
    private void loadCategories() {
        // The query is built from the stored preferences; this endpoint names the parameter
        // networkType, while the detail request uses serviceNetworkType.
        HttpRequestUtils.get(ConstantValue.getKnowlegdeView + "?serviceSpaceId=" + getPreferences().getServiceSpaceId()
                + "&networkType=" + getPreferences().getServiceNetworkType() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&userId=" + getPreferences().getUserId(), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showErrToast();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                KnowledgeCategoryBean knowledgeCategoryBean = gson.fromJson(result, KnowledgeCategoryBean.class);
                // categoryList is replaced before the adapter gets it, so a click after this load
                // indexes the new data.
                categoryList = knowledgeCategoryBean.getResultValue();
                categoryAdapter.setData(categoryList);
                categoryAdapter.setShowAll(showAll);
            }
        });
    }
}
