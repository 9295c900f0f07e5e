/*
 * Fetches the help categories of type "1" once when the view is set up and lists their names.
 * Tapping a name opens MsgSecretaryListActivity, and the tv_search view opens
 * MsgTypeSearchActivity. Both go through open, which always passes type "1" plus a title: the
 * category name for the list, or TITLE for the search.
 */
package com.selnerio.esh.fragment.mine;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.msg.MsgSecretaryListActivity;
import com.selnerio.esh.activity.msg.MsgTypeSearchActivity;
import com.selnerio.esh.base.BaseAnnotationFragment;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.msg.MsgTypeBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能介绍 tab of the help center: the feature-introduction categories (help type "1"); a category
 * opens the grouped help list of that type, and the search row opens the help search for it.
 */
public class MsgSecretaryHomeFragment extends BaseAnnotationFragment {
    /**
     * Help type used both in the category request and as the type extra for every screen this
     * fragment opens.
     */
    private static final String TYPE = "1";
    private static final String TITLE = "功能介绍";
    private ListView list_view;
    /**
     * Holds only names, so a tap passes the category name, not an id, as the title.
     */
    private List<String> names = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_msg_help_home;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        list_view = getView().findViewById(R.id.list_view);
        adapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, names);
        list_view.setAdapter(adapter);
        // TYPE is appended straight after the endpoint constant.
        HttpRequestUtils.get(ConstantValue.getAllCategorys + TYPE, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                MsgTypeBean bean = new Gson().fromJson(result, MsgTypeBean.class);
                // Cleared before the null check, so a response without resultValue empties the
                // list.
                names.clear();
                if (bean.getResultValue() != null) {
                    for (MsgTypeBean.ResultValueBean category : bean.getResultValue()) {
                        names.add(category.getName());
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The plain ListView has no header, so the position indexes names directly.
                open(MsgSecretaryListActivity.class, names.get(position));
            }
        });
        getView().findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(MsgTypeSearchActivity.class, TITLE);
            }
        });
    }

    private void open(Class<?> target, String title) {
        Intent intent = new Intent(mContext, target);
        intent.putExtra("type", TYPE);
        intent.putExtra("title", title);
        startActivity(intent);
    }
}
