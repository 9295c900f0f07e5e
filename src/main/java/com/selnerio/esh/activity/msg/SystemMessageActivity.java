/*
 * Builds one request URL from the intent's space id, message account id and type, fetches the
 * whole list with a single GET, and gives it to the MsgLevelAdapter. The same loadMessages call
 * runs when the screen opens and on each pull-down refresh. Each reply replaces the list rather
 * than adding to it, and it also switches the empty view on or off. Loading more is turned off and
 * its callback does nothing.
 */
package com.selnerio.esh.activity.msg;

import android.content.Intent;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.launch.LoginActivity;
import com.selnerio.esh.adapter.msg.MsgLevelAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.msg.MsgDetailBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * System and platform messages of one channel of the message tab. Type 5 channels list the
 * space's notices (getNoticeList); every other type lists the platform messages sent to the user
 * in the current space (getSpaceMessage). The whole list comes in one reply; pulling refreshes it.
 */
public class SystemMessageActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    TitleLayout tl;
    XListView list_view;
    private MsgLevelAdapter adapter;
    /**
     * This one list object is handed to adapter.setData after every reply; it is cleared first, so
     * a refresh replaces the rows instead of adding to them.
     */
    private List<MsgDetailBean.ResultValueBean> messages = new ArrayList<>();
    private String serviceSpaceId;
    private String messageAccountId;
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_message;
    }

    @Override
    public void initView() {
        tl = findViewById(R.id.tl);
        list_view = findViewById(R.id.list_view);
        // Pull-down refresh is enabled but load-more is not, because the whole list arrives in one
        // reply and there is no further page to ask for.
        list_view.setPullRefreshEnable(true);
        list_view.setPullLoadEnable(false);
        list_view.setXListViewListener(this);
        adapter = new MsgLevelAdapter(this);
        list_view.setAdapter(adapter);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        serviceSpaceId = intent.getStringExtra("ServiceSpaceID");
        messageAccountId = intent.getStringExtra("messageAccountID");
        type = intent.getIntExtra("type", 0);
        tl.setTitle(intent.getStringExtra("title"));
        loadMessages();
    }

    @Override
    public void addListneer() {
    }

    @Override
    public void onRefresh() {
        loadMessages();
    }

    @Override
    public void onLoadMore() {
    }

    private void loadMessages() {
        // Type 5 appends only the account id to getNoticeList. Other types append the user id, the
        // space id and the account id: for example, user "u1", space "s1" and account "a1" give
        // getSpaceMessage + "u1&serviceSpaceId=s1&messageAccountId=a1".
        String url = type == 5 ? ConstantValue.getNoticeList + messageAccountId
                : ConstantValue.getSpaceMessage + getPreferences().getUserId() + "&serviceSpaceId=" + serviceSpaceId
                + "&messageAccountId=" + messageAccountId;
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Clearing before parsing means a reply with a non-zero result code leaves an
                // empty list, so the empty view shows instead of stale rows.
                messages.clear();
                MsgDetailBean bean = new Gson().fromJson(result, MsgDetailBean.class);
                if (bean.getResultCode() == 0 && bean.getResultValue() != null) {
                    messages.addAll(bean.getResultValue());
                }
                if (messages.isEmpty()) {
                    showEmptyView();
                } else {
                    hideEmptyView();
                }
                adapter.setData(messages);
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
                // Stopping the refresh in onFinished rather than onSuccess closes the pull-down
                // header after an error as well.
                list_view.stopRefresh();
            }
        });
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(mContext, LoginActivity.class));
        finish();
    }
}
