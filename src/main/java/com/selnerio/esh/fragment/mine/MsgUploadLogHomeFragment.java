/*
 * Loads update logs once in initData and hands them to MsgUploadLogAdapter. Tapping a log opens
 * WebBaseActivity with its caption, abstract, link and image, and the relabelled tv_search view
 * opens MsgUploadLogActivity. logs is shared between the load callback and the click listener, so
 * a tap reads the entry at that position from the same list given to the adapter.
 */
package com.selnerio.esh.fragment.mine;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.msg.MsgUploadLogActivity;
import com.selnerio.esh.activity.msg.WebBaseActivity;
import com.selnerio.esh.adapter.msg.MsgUploadLogAdapter;
import com.selnerio.esh.base.BaseAnnotationFragment;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.msg.MsgTypeSearchBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 更新日志 tab of the help center: the newest update logs (first page); an entry opens its page and
 * 查看全部 opens the paged log list.
 */
public class MsgUploadLogHomeFragment extends BaseAnnotationFragment {
    private ListView list_view;
    private List<MsgTypeSearchBean.ResultValueBean> logs = new ArrayList<>();
    private MsgUploadLogAdapter adapter;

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
        adapter = new MsgUploadLogAdapter(mContext);
        list_view.setAdapter(adapter);
        // The literal 1 is appended directly to the endpoint constant.
        HttpRequestUtils.get(ConstantValue.getUpdateLogList + 1, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                MsgTypeSearchBean bean = new Gson().fromJson(result, MsgTypeSearchBean.class);
                // Cleared before the result check, so a nonzero resultCode or null resultValue
                // leaves an empty list.
                logs.clear();
                if (bean.getResultCode() == 0 && bean.getResultValue() != null) {
                    logs.addAll(bean.getResultValue());
                }
                // setData runs even when logs is empty, so a failed load also clears what the
                // adapter showed.
                adapter.setData(logs);
            }
        });
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, WebBaseActivity.class);
                // All four extras come from the logs entry at the tapped position.
                intent.putExtra("title", logs.get(position).getCaption());
                intent.putExtra("content", logs.get(position).getAbstract());
                intent.putExtra("url", logs.get(position).getLinkUrl());
                intent.putExtra("imgUrl", logs.get(position).getImgUrl());
                startActivity(intent);
            }
        });
        // This layout is shared with MsgSecretaryHomeFragment, so the search view is relabelled
        // here and reused as the view-all entry.
        View more = getView().findViewById(R.id.tv_search);
        ((TextView) more).setText("查看全部");
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MsgUploadLogActivity.class);
                intent.putExtra("title", "更新日志");
                startActivity(intent);
            }
        });
    }
}
