/*
 * Shows the signed-in user's message accounts in a pull-to-refresh list, opens the matching detail
 * screen when a row is tapped, and reports the total unread count over EventBus. The list is
 * reloaded from the server when onJustDoIt reports the fragment visible, on pull-to-refresh, and
 * when a MESSAGE_RECEIVED_ACTION broadcast arrives. Every load clears and refills the shared
 * messages list, which backs both the adapter and the click handler. The broadcast receiver is
 * registered in initData and must be unregistered in onDestroy, so the two calls stay paired.
 */
package com.selnerio.esh.fragment.msg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.msg.MsgLevelActivity;
import com.selnerio.esh.activity.msg.MsgSecretaryActivity;
import com.selnerio.esh.activity.msg.SystemMessageActivity;
import com.selnerio.esh.adapter.msg.HomeMsgAdapter;
import com.selnerio.esh.base.BaseAnnotationFragment;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.msg.MsgMainBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.MessageEvent;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentMsgIndex extends BaseAnnotationFragment implements XListView.IXListViewListener {
    TitleLayout tl;
    XListView list_view;
    private HomeMsgAdapter adapter;
    /**
     * Single list shared by loadMessages, the adapter and the click handler; it is cleared and
     * refilled in place on every load.
     */
    private List<MsgMainBean.ResultValueBean> messages=new ArrayList<>();
    /**
     * Created in registerMessageReceiver and unregistered in onDestroy; onDestroy needs this field
     * to hold the same receiver that was registered.
     */
    private MessageReceiver receiver;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_msg_index;
    }

    @Override
    public void initData() {
        // Registration happens here, once per fragment instance, so the single unregister in
        // onDestroy matches it.
        registerMessageReceiver();
    }

    @Override
    public void initView() {
        // The dialog stays up until the request's onFinished calls hideLoadingDialog.
        showLoadDialog();
        tl.setTitle("消息").setBackVisible(false).setRight3Visible(false);
        // 设置监听器为this, 然后把adapter设置给XListView
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Only pull-to-refresh is enabled because the whole list comes back in one request, which
        // is also why onLoadMore is empty.
        list_view.setPullLoadEnable(false);
        adapter = new HomeMsgAdapter(mContext);
        list_view.setAdapter(adapter);
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row positions are one ahead of indexes into messages, so tapping row 1 reads
                // messages.get(0). Type 1 and type 2 start their own screens with an "id" extra.
                // Every other type goes to SystemMessageActivity, which also receives the type.
                // Each branch also marks the account as read.
                if (messages.get(position - 1).getType() == 1) {
                    // For types 1 and 2 the screen is started before the read request is sent. The
                    // remaining branches send the request first.
                    Intent intent = new Intent(getContext(), MsgSecretaryActivity.class);
                    intent.putExtra("id", messages.get(position - 1).getMessageAccountID());
                    startActivity(intent);
                    markMessageRead(messages.get(position - 1).getMessageAccountID());
                } else if (messages.get(position - 1).getType() == 2) {
                    Intent intent = new Intent(getContext(), MsgLevelActivity.class);
                    intent.putExtra("id", messages.get(position - 1).getMessageAccountID());
                    startActivity(intent);
                    markMessageRead(messages.get(position - 1).getMessageAccountID());
                } else if (messages.get(position - 1).getType() == 4) {
                    // Types 4, 5 and any other value all take the same path through
                    // openSystemMessage.
                    markMessageRead(messages.get(position - 1).getMessageAccountID());
                    openSystemMessage(messages.get(position - 1).getMessageAccountID(), messages.get(position - 1).getName(), messages.get(position - 1).getType());
                } else if (messages.get(position - 1).getType() == 5) {
                    markMessageRead(messages.get(position - 1).getMessageAccountID());
                    openSystemMessage(messages.get(position - 1).getMessageAccountID(), messages.get(position - 1).getName(), messages.get(position - 1).getType());
                } else {
                    markMessageRead(messages.get(position - 1).getMessageAccountID());
                    openSystemMessage(messages.get(position - 1).getMessageAccountID(), messages.get(position - 1).getName(), messages.get(position - 1).getType());
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initData. Unregistering a receiver that was never
        // registered would throw, so initData must have run.
        mContext.unregisterReceiver(receiver);
    }

    @Override
    public void onJustDoIt(boolean visible) {
        super.onJustDoIt(visible);
        // Only the visible transition triggers a reload. Hiding the fragment leaves the current
        // list as it is.
        if (visible) {
            loadMessages();
        }
    }

    @Override
    public void onRefresh() {
        loadMessages();
    }

    @Override
    public void onLoadMore() {

    }

    private void loadMessages() {
        // The user id is appended directly to the list URL, so this is a GET with no body.
        HttpRequestUtils.request(ConstantValue.getMessageAccounts + getPreferences().getUserId(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Cleared before parsing so that a successful response replaces the old rows
                // instead of adding to them.
                messages.clear();
                Gson gson = new Gson();
                MsgMainBean bean = gson.fromJson(result, MsgMainBean.class);
                // A ResultCode of -1 shows the empty view, and the adapter is not handed the
                // cleared list on this path.
                if (bean.getResultCode() == -1) {
                    showEmptyView();
                } else {
                    messages.addAll(bean.getResultValue());
                    // The unread total is only recomputed and posted when at least one row came
                    // back. An empty result posts no count.
                    if (messages == null || messages.size() == 0) {
                        showEmptyView();
                    } else {
                        hideEmptyView();
                        updateUnreadCount();
                    }
                    adapter.setData(messages);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On failure the list and adapter are emptied together, so stale rows are not left
                // tappable.
                messages.clear();
                adapter.setData(messages);
                showEmptyView();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Hides the dialog from initView and stops the XListView's refresh and load-more
                // indicators, whichever one started the request.
                hideLoadingDialog();
                list_view.stopLoadMore();
                list_view.stopRefresh();
            }
        });
    }

    /**
     * Adds up the count strings of every account that is not in do-not-disturb and posts the total
     * as "MSG_UN_READ". For example, counts "3" and "5" give 8. If any counted entry contains "+",
     * such as "99+", the total becomes 999 and the loop stops.
     */
    private void updateUnreadCount() {
        int unreadCount = 0;
        for (int i = 0; i < messages.size(); i++) {
            // Accounts flagged as do-not-disturb are skipped entirely, so their counts never reach
            // the badge total.
            if(!messages.get(i).isIsDontDisturb()) {
                // 数量带"+"时直接记为999
                if (messages.get(i).getCount().contains("+")) {
                    unreadCount = 999;
                    break;
                } else {
                    unreadCount += Integer.valueOf(messages.get(i).getCount());
                }
            }
        }
        EventBus.getDefault().post(new MessageEvent("MSG_UN_READ", unreadCount));
    }

    public void registerMessageReceiver() {
        receiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // The action string must match the one checked in MessageReceiver.onReceive.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction("com.selnerio.esh.MESSAGE_RECEIVED_ACTION");
        mContext.registerReceiver(receiver, filter);
    }

    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any push matching the filter simply triggers a full reload of the list.
            if ("com.selnerio.esh.MESSAGE_RECEIVED_ACTION".equals(intent.getAction())) {
                loadMessages();
            }
        }
    }

    /**
     * Posts UserID and MessageAccountID to the read endpoint. The response is parsed for
     * ResultCode, but nothing in the list or the UI changes here; the cleared badge only appears
     * after a later reload.
     */
    private void markMessageRead(String messageAccountID) {
        String url = ConstantValue.readAllMessage;
        Map<String, String> params = new HashMap<>();
        String userId = getPreferences().getUserId();
        params.put("UserID", userId);
        params.put("MessageAccountID", messageAccountID);
        HttpRequestUtils.requestWithParams(url, params, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    new JSONObject(result).getInt("ResultCode");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void openSystemMessage(String messageAccountId, String title, int type) {
        Intent intent = new Intent();
        // ServiceSpaceID is read from preferences at tap time, not from the message row.
        intent.putExtra("ServiceSpaceID", getPreferences().getStringByKey("ServiceSpaceID"));
        intent.putExtra("messageAccountID", messageAccountId);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        intent.setClass(getContext(), SystemMessageActivity.class);
        startActivity(intent);
    }
}
