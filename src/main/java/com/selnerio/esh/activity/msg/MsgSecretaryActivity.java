/*
 * Drives a message-account screen. It pages the messages of the account id passed in the intent
 * into a list, lets a long press delete one entry or clear the account, and links to help and
 * customer-service pages. Every server call goes through HttpRequestUtils with an anonymous
 * callback that changes the shared messages list, then pushes that list into the adapter with
 * setData; pageIndex and selectedPosition carry state between the gestures and those callbacks.
 * Load-more increments pageIndex before fetching, and each page is merged by reversing so that
 * later pages land at the top. The customer-service URL and the update-log flag are fetched ahead
 * of the clicks that read them, and stay empty or false when those requests fail.
 */
package com.selnerio.esh.activity.msg;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.activity.mine.HelpActivity;
import com.selnerio.esh.adapter.msg.MsgSecretaryAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.mine.MineRedBean;
import com.selnerio.esh.domain.msg.MsgDetailBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.popanddialog.msg.ListPopupMsgWindow;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener only for the three buttons of the long-press dialog; the title
 * bar, rows and bottom views each get their own listeners.
 */
public class MsgSecretaryActivity extends BaseAnnotationActivity implements View.OnClickListener {
    SmartRefreshLayout mRefresh;
    ListView list_view;
    TextView tv_new;
    LinearLayout ll_bottom;
    TitleLayout tl;
    //消息对象
    private List<MsgDetailBean.ResultValueBean> messages = new ArrayList<>();
    private MsgSecretaryAdapter adapter;
    private ListPopupMsgWindow popupWindow;
    /**
     * Read from the "id" extra; it goes into the list, service-URL and clear-all requests and is
     * forwarded to the level-settings page.
     */
    private String messageAccountId;
    /**
     * Created anew on each long press and closed through dismissDialog; it stays null until the
     * first long press.
     */
    private AlertDialog dialog;

    //菜单
    private List<String> menuItems = new ArrayList<>();
    /**
     * Null until the service-URL request answers, then either the server's ResultValue string or
     * empty; a parse failure leaves the old value in place.
     */
    private String customerServiceUrl;
    /**
     * One-based page number sent with pageSize=20; only the load-more handler increments it, and
     * the value 1 decides whether a response replaces or extends the list.
     */
    private int pageIndex = 1;
    /**
     * Row index of the last long-pressed message; both the ID sent for deletion and the local
     * removal after success read it.
     */
    private int selectedPosition;
    /**
     * Passed to HelpActivity as "isshow"; recomputed on every onResume and set to false on any
     * failure or non-zero result.
     */
    private boolean hasNewUpdateLog = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_secretary;
    }

    @Override
    public void initView() {

        //标题栏的监听事件
        tl.setCloseVisible(true).setRight3Icon(R.mipmap.kong).setRight3Visible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                //返回首页
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 1);
                startActivity(intent);
            }
        }).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                Intent intent = new Intent(mContext, MsgLevelSettingActivity.class);
                // The listener reads messageAccountId when clicked, not when installed, so it
                // picks up the value initData reads from the intent.
                intent.putExtra("id", messageAccountId);
                intent.putExtra("title", "示例助手小组");
                startActivity(intent);
            }
        });


        //添加菜单项
        menuItems.add("功能介绍");
        menuItems.add("教学视频");
        menuItems.add("更新日志");
        //处理下拉刷新
        mRefresh.setRefreshHeader(new ClassicsHeader(this));
        mRefresh.f(false);
        // Every later change to messages reaches the list only through adapter.setData.
        adapter = new MsgSecretaryAdapter(this);
        list_view.setAdapter(adapter);
        //处理弹出菜单
        popupWindow = new ListPopupMsgWindow(this);
        popupWindow.setOnMenuClickListener(new MsgSecretaryItemClickListener(this));
    }

    @Override
    public void initData() {
        // Must be set before the two loads below, since both put it into their URLs.
        messageAccountId = getIntent().getStringExtra("id");
        //加载消息列表
        loadMessages();
        //获取消息里我的客服url
        loadCustomerServiceUrl();
    }

    @Override
    public void addListneer() {
        //处理刷新
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            //加载下一页
            @Override
            public void b(@NonNull RefreshLayout refreshlayout) {
                // The page number is advanced before loading, so successive load-more gestures
                // fetch page 2, 3 and so on; a failed load lowers it again.
                pageIndex++;
                loadMessages();
            }

            @Override
            public void a(@NonNull RefreshLayout refreshlayout) {

            }
        });

        //list_view条目点击
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes messages directly, so it relies on the rows shown being
                // the messages list last passed to setData.
                Intent intent = new Intent(mContext, WebBaseGetDataActivity.class);
                // The message content is sent both as the page title and as its content; the
                // relation ID goes out as "id", while deletion uses getID instead.
                intent.putExtra("title", messages.get(position).getContent());
                intent.putExtra("content", messages.get(position).getContent());
                intent.putExtra("type", 1);
                intent.putExtra("id", messages.get(position).getRelationID());
                startActivity(intent);
            }
        });
        //list_view条目长按
        list_view.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                //弹出删除dialog
                showOperationDialog();
                // The dialog buttons are clicked only after this handler returns, so storing the
                // position after showing the dialog still happens before onClick reads it.
                selectedPosition = position;
                // Returning true consumes the long press so the item-click handler does not also
                // open the message page.
                return true;
            }
        });

    }

    /**
     * Attached by the view binder to clicks on tv_new and v_line, and tells them apart by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_new:
                Intent helpIntent = new Intent(this, HelpActivity.class);
                helpIntent.putExtra("isshow", hasNewUpdateLog);
                startActivity(helpIntent);
                break;
            case R.id.v_line:
                // isEmpty covers both the initial null and the empty string stored when the server
                // answers with a non-zero ResultCode.
                if (TextUtils.isEmpty(customerServiceUrl)) {
                    showToast("暂未获取我的客服");
                    return;
                }
                //跳转到我的客服页面
                Intent serviceIntent = new Intent(this, CustomerServiceActivity.class);
                serviceIntent.putExtra("url", customerServiceUrl);
                startActivity(serviceIntent);
                break;
        }
    }

    //加载消息列表的方法
    private void loadMessages() {
        // Builds a GET query from the stored user id, the account id and the current page; the
        // constant is expected to end right where the user-id value starts.
        String url = ConstantValue.getMessages + getPreferences().getUserId() + "&messageAccountId=" + messageAccountId + "&pageSize=20&pageIndex=" + pageIndex;
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Page 1, the first load included, replaces the list, so earlier rows are dropped
                // before the fresh page is merged.
                if (pageIndex == 1) {
                    messages.clear();
                }
                Gson gson = new Gson();
                MsgDetailBean msgDetailBeen = gson.fromJson(t, MsgDetailBean.class);
                // A ResultCode of -1 on the first page means nothing to show; on later pages -1
                // falls into the else branch, which hides the empty view and leaves the rows
                // loaded so far.
                if (msgDetailBeen.getResultCode() == -1 && pageIndex == 1) {
                    //显示数据为空的提示
                    showEmptyView();
                } else {
                    hideEmptyView();
                    // Only a zero ResultCode changes the list; the merged rows are always put
                    // through the reversal below.
                    if (msgDetailBeen.getResultCode() == 0) {
                        if (pageIndex == 1) {
                            messages.addAll(msgDetailBeen.getResultValue());
                        } else {
                            // messages is kept in the reverse of the order received, so a later
                            // page is merged by reversing back, appending and reversing again.
                            // Example: page 1 [m1,m2,m3] is stored as [m3,m2,m1]; page 2 [m4,m5]
                            // makes it [m1,m2,m3], then [m1..m5], then [m5,m4,m3,m2,m1], with the
                            // new page above the old rows.
                            Collections.reverse(messages);
                            messages.addAll(msgDetailBeen.getResultValue());
                        }
                        //反转列表顺序
                        Collections.reverse(messages);
                        adapter.setData(messages);
                        if (pageIndex == 1) {
                            // After the first page the list jumps toward its end, where the first
                            // row received now sits.
                            list_view.setSelection(list_view.getBottom());
                        } else {
                            if (msgDetailBeen.getResultValue().size() != 0) {
                                // Selecting the row at the new page's size keeps the old top row
                                // in view: with two new rows, [m3,m2,m1] becomes [m5,m4,m3,m2,m1]
                                // and m3 is at index 2.
                                list_view.setSelection(msgDetailBeen.getResultValue().size());
                            }
                        }
                    } else {
                        // For other non-zero codes the loaded rows stay, and the empty view
                        // appears only when nothing has loaded yet.
                        if (messages.isEmpty()) {
                            //显示数据为空的提示
                            showEmptyView();
                        }
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Hides the loading dialog once the callback reports that the request has
                // finished, for the first load and for load-more alike.
                hideLoadingDialog();
                mRefresh.c();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (pageIndex > 1) {
                    pageIndex--;
                }
                if (messages.isEmpty()) {
                    showEmptyView();
                }
            }
        });
    }

    //判断是否有新的更新日志
    private void checkNewUpdateLog() {
        // Built from several stored preferences; only the ResultCode and the isNewUpdateLog value
        // of the response are used.
        String url = ConstantValue.getVersionAndLogReminder + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&userid=" + getPreferences().getUserId() + "&ServiceNetworkType=" + getPreferences().getServiceNetworkType();
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    // ResultCode is checked with JSONObject first, so Gson only maps bodies that
                    // report success.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        Gson gson = new Gson();
                        MineRedBean mineRedBean = gson.fromJson(t, MineRedBean.class);
                        if (mineRedBean.getResultValue().isNewUpdateLog()) {
                            //有新的日志
                            hasNewUpdateLog = true;
                        } else {
                            hasNewUpdateLog = false;
                        }
                    } else {
                        hasNewUpdateLog = false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed body counts as no new log, the same as a transport error or a
                    // non-zero code.
                    hasNewUpdateLog = false;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                hasNewUpdateLog = false;
            }
        });
    }

    //显示操作的dialog
    private void showOperationDialog() {
        dialog = new AlertDialog.Builder(mContext).create();
        // A tap outside does not close the dialog, so it stays open until one of its buttons is
        // pressed.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.ac_operation_dialog, null);
        // The content view is set after show() because an AlertDialog installs its own layout when
        // first shown, which would replace a view set earlier.
        dialog.setContentView(dialogView);
        TextView tv_clear_all = (TextView) dialogView.findViewById(R.id.tv_clear_all);
        TextView tv_delete = (TextView) dialogView.findViewById(R.id.tv_delete);
        TextView tv_cancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
        // All three buttons route to this activity's onClick, which tells them apart by view id.
        tv_clear_all.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_delete.setOnClickListener(this);
    }

    /**
     * Each button path closes the dialog at once, before any delete request has answered.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_clear_all:
                //消除所有记录
                deleteAllMessages();
                dismissDialog();
                break;
            case R.id.tv_delete:
                // Sends the server ID of the long-pressed row; the row itself leaves the list only
                // after the server confirms.
                deleteMessage(messages.get(selectedPosition).getID());
                dismissDialog();
                break;
            case R.id.tv_cancel:
                dismissDialog();
                break;
        }
    }

    /**
     * Fetches the account's customer-service link once, from initData; the v_line click handler
     * reads the stored result.
     */
    private void loadCustomerServiceUrl() {
        String url = ConstantValue.getMyCustomerService + getPreferences().getUserId() + "&messageAccountId=" + messageAccountId;
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        // ResultValue is read as a plain string, which is the link itself.
                        customerServiceUrl = jsonObject.getString("ResultValue");
                    } else {
                        // An empty string marks that there is no link, which the click handler
                        // reports with a toast instead of opening a page.
                        customerServiceUrl = "";
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onFinished() {
                super.onFinished();

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (messages.isEmpty()) {
                    showEmptyView();
                }
            }
        });
    }

    //执行删除所有记录的方法
    private void deleteAllMessages() {
        String url = ConstantValue.deleteAllMessage;
        Map<String, String> map = new HashMap<>();
        // UserID and MessageAccountID are posted as form fields rather than appended to the URL.
        map.put("UserID", getPreferences().getUserId());
        map.put("MessageAccountID", messageAccountId);
        HttpRequestUtils.post(url, map, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    if (jsonObject.getInt("ResultCode") == 0) {//删除成功
                        // On confirmation the local list is emptied and pushed to the adapter, and
                        // the empty view takes the list's place.
                        messages.clear();
                        adapter.setData(messages);
                        showEmptyView();
                    } else {
                        showToast("删除失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showToast("删除失败");
            }
        });
    }

    //消失操作的dialog
    private void dismissDialog() {
        // dialog is null before the first long press and may already be closed, hence both checks.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    //删除某一条消息的方法
    private void deleteMessage(final String messageId) {
        String url = ConstantValue.deleteMessage;
        Map<String, String> map = new HashMap<>();
        // Only the message ID is posted; neither the user nor the account is sent with it.
        map.put("ID", messageId);
        HttpRequestUtils.post(url, map, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    if (jsonObject.getInt("ResultCode") == 0) {//删除成功
                        // Removes the row whose ID was sent in the request.
                        for (int i = 0; i < messages.size(); i++) {
                            if (TextUtils.equals(messages.get(i).getID(), messageId)) {
                                messages.remove(i);
                                break;
                            }
                        }
                        // The empty view follows the size after removal: deleting the only row
                        // shows it, otherwise it is hidden.
                        if (messages.size() == 0) {
                            showEmptyView();
                        } else {
                            hideEmptyView();
                        }
                        adapter.setData(messages);
                    } else {
                        showToast("删除失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showToast("删除失败");
            }

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checks the update-log flag each time the screen returns to the foreground, so the
        // help link's "isshow" value follows the latest server answer.
        checkNewUpdateLog();
    }
}
