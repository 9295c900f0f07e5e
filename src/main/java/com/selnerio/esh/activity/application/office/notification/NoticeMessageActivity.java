/*
 * Lists notices filtered by a category and a search key, and opens a detail page for the tapped
 * row. Both filters are kept in fields, and changing either one reloads the list with both
 * applied. The category comes back from the category picker as a Serializable extra. Rows and the
 * reply are read with the static helpers in ApprovalActivity.
 */
package com.selnerio.esh.activity.application.office.notification;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.office.approval.ApprovalActivity;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.base.BaseKeyValueBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.net.URLEncoder;
import java.util.List;

/**
 * 消息通告：按分类和关键字查询通告，点一行打开通告详情（detailUrl）。分类在 NoticeMessageChooseCategoryActivity 里选，
 * 起始为 "全部"（空 Key）。
 */
public class NoticeMessageActivity extends BaseAnnotationActivity {

    /**
     * Tells the category picker's result apart in onActivityResult.
     */
    private static final int categoryRequestCode = 1;

    private SimpleSearchView ssv_notice;
    private TextView tv_notice_category;
    private ListView lv_notice;
    private BaseCommonAdapter<JsonObject> adapter;
    /**
     * The starting category has an empty Key and the display value "全部", built through Gson from a
     * JSON literal.
     */
    private BaseKeyValueBean category = new Gson().fromJson("{\"Key\":\"\",\"Value\":\"全部\"}", BaseKeyValueBean.class);
    /**
     * Starts empty and is replaced on each search submit, so clearing it needs a submit with blank
     * text.
     */
    private String searchKey = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_message;
    }

    @Override
    public void initView() {
        ((TitleLayout) findViewById(R.id.tl)).setTitle("消息通告");
        ssv_notice = (SimpleSearchView) findViewById(R.id.ssv_notice);
        tv_notice_category = (TextView) findViewById(R.id.tv_notice_category);
        lv_notice = (ListView) findViewById(R.id.lv_notice);
        // The hint tells the user that the search matches notice titles.
        ssv_notice.setQueryHint("请输入通告标题");
        adapter = new BaseCommonAdapter<JsonObject>(mContext) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_organization_list, position);
                JsonObject notice = getItem(position);
                ((TextView) holder.getView(R.id.tv_name)).setText(ApprovalActivity.text(notice, "Title"));
                ((TextView) holder.getView(R.id.tv_info)).setText(ApprovalActivity.text(notice, "CategoryName") + "  " + ApprovalActivity.text(notice, "CreateTime"));
                return holder.getConvertView();
            }
        };
        lv_notice.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // The label is set first, so the initial load and the label show the same category.
        tv_notice_category.setText(category.getValue());
        loadNotices();
    }

    @Override
    public void addListneer() {
        ssv_notice.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The trimmed query replaces the old key, and the current category stays applied.
                searchKey = query.trim();
                loadNotices();
                return true;
            }
        });
        tv_notice_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, NoticeMessageChooseCategoryActivity.class);
                // The current category is passed so the picker can show what is selected now.
                intent.putExtra("data", category);
                intent.putExtra("title", "通告分类");
                startActivityForResult(intent, categoryRequestCode);
            }
        });
        lv_notice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, NoticeMessageDetailActivity.class);
                // The notice's Url field goes to the detail screen; a missing field sends an empty
                // string.
                intent.putExtra("detailUrl", ApprovalActivity.text(adapter.getItem(position), "Url"));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == categoryRequestCode && resultCode == RESULT_OK && data != null) {
            // The returned category replaces the current one, the label is updated and the list
            // reloads with the current search key.
            category = (BaseKeyValueBean) data.getSerializableExtra("data");
            tv_notice_category.setText(category.getValue());
            loadNotices();
        }
    }

    private void loadNotices() {
        // The endpoint constant is followed by "?", so it carries no query of its own. Only the
        // search key is URL-encoded, so "a b" is sent as "a+b"; the category Key is inserted as it
        // is.
        String url = ConstantValue.getBulletinsBySearchKey + "?serviceSpaceId=" + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&categoryId=" + category.getKey() + "&searchKey=" + URLEncoder.encode(searchKey);
        showLoadingDialog();
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                JsonObject bean = new JsonParser().parse(result).getAsJsonObject();
                if (bean.get("ResultCode").getAsInt() != 0) {
                    showToast(ApprovalActivity.text(bean, "ErrorMsg"));
                    return;
                }
                // A ResultValue that is not an array gives an empty list and the empty view.
                List<JsonObject> notices = ApprovalActivity.list(bean.get("ResultValue"));
                adapter.setData(notices);
                if (notices.isEmpty()) {
                    showEmptyView();
                } else {
                    hideEmptyView();
                }
            }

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
        });
    }
}
