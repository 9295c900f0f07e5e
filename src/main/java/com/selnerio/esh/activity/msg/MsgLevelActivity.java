/*
 * Shows one message account's messages as a paged list and lets the user open, delete or clear
 * them. initData reads the account id and loads page 1. Each b callback from the refresh listener
 * raises page and loads the next page, which is placed above the rows already shown. loadMessages
 * keeps messages in display order and hands that list to the adapter. deleteMessage and
 * clearAllMessages change the same list only after the server answers ResultCode 0. A long press
 * records selectedPosition and opens a dialog whose buttons come back to onClick.
 */
package com.selnerio.esh.activity.msg;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.msg.MsgLevelAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.msg.MsgDetailBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MsgLevelActivity extends BaseAnnotationActivity implements View.OnClickListener {

    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.list_view)
    ListView list_view;
    @BindView(R.id.tl)
    TitleLayout tl;
    /**
     * Rows in display order. Every load reverses the server's order, so the first item of page 1
     * ends up as the last row; the adapter is always given this same list.
     */
    private List<MsgDetailBean.ResultValueBean> messages=new ArrayList<>();
    private MsgLevelAdapter adapter;
    private String accountId;
    /**
     * Page index sent as pageIndex. It starts at 1 and is only ever raised, by the refresh
     * listener's b callback. While it is 1, each response rebuilds the list from scratch.
     */
    private int page=1;
    /**
     * Index into messages of the row last long-pressed. onClick reads it for a single delete, and
     * deleteMessage's success callback removes the row whose ID matches the deleted one.
     */
    private int selectedPosition;
    /**
     * Dialog from the most recent long press; it stays null until the first one, which is why
     * dismissDialog checks for null.
     */
    private AlertDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_level;
    }

    @Override
    public void addListneer() {
        // Only the b callback does work. It raises page before loading, so loadMessages builds its
        // URL with the new page number.
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void b(@NonNull RefreshLayout refreshlayout) {
                page++;
                loadMessages();
            }
            @Override
            public void a(@NonNull RefreshLayout refreshlayout) {
            }
        });

        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens WebBaseGetDataActivity for the tapped row with the fixed type 2, passing
                // the row's content and its relation id rather than its own ID. position indexes
                // messages directly because the list is kept in the order given to the adapter.
                Intent intent=new Intent(mContext,WebBaseGetDataActivity.class);
                intent.putExtra("title",messages.get(position).getContent());
                intent.putExtra("content",messages.get(position).getContent());
                intent.putExtra("type",2);
                intent.putExtra("id",messages.get(position).getRelationID());
                startActivity(intent);
            }
        });

        list_view.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Returning true consumes the long press, so the item click listener does not also
                // fire for it.
                showOperationDialog();
                selectedPosition=position;    //被长按条目的位置
                return true;
            }
        });
    }

    @Override
    public void initData() {
        // Account whose messages are listed; the same value is sent with every request and
        // forwarded to the settings screen.
        accountId = getIntent().getStringExtra("id");
        loadMessages();
    }

    @Override
    public void initView() {
        // The close listener returns to MainActivity with fragment_type 1; the right-hand listener
        // opens MsgLevelSettingActivity for the same account.
        tl.setCloseVisible(true)
                .setRight3Icon(R.mipmap.img_setting)
                .setRight3Visible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        Intent intent=new Intent(mContext,MainActivity.class);
                        intent.putExtra("fragment_type",1);
                        startActivity(intent);
                    }
                })
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {
                        //进入消息设置界面
                        Intent intent=new Intent(mContext,MsgLevelSettingActivity.class);
                        intent.putExtra("id",accountId);
                        startActivity(intent);
                    }
                });
        mRefresh.setRefreshHeader(new ClassicsHeader(this));
        mRefresh.f(false);
        // The adapter must exist before any loadMessages response arrives, since onSuccess calls
        // adapter.setData.
        adapter = new MsgLevelAdapter(this);
        list_view.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // Handles the three buttons of the operation dialog, and every path dismisses it. A single
        // delete reads the row's ID now, but the row itself is removed later, and only if the
        // server accepts.
        switch (v.getId()) {
            case R.id.btn_delete_one:
                deleteMessage(messages.get(selectedPosition).getID());
                dismissDialog();
                break;
            case R.id.btn_delete_all:
                clearAllMessages();
                dismissDialog();
                break;
            case R.id.btn_cancel:
                dismissDialog();
                break;
        }
    }

    /**
     * 分页加载消息列表
     */
    private void loadMessages() {
        // The URL joins ConstantValue.getMessages, the getPreferences().getUserId() value, the account id, a fixed
        // page size of 20 and the current page; for example, page 3 requests pageIndex=3.
        HttpRequestUtils.get(ConstantValue.getMessages
                                + getPreferences().getUserId()
                                + "&messageAccountId=" + accountId
                                + "&pageSize=20&pageIndex=" + page, new HttpCommonCallBackListener() {
                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                // A failed request shows the empty view even when earlier pages
                                // are on screen.
                                super.onError(ex, isOnCallback);
                                showEmptyView();
                            }

                            @Override
                            public void onFinished() {
                                // Runs after both success and error, so the loading dialog is
                                // hidden and mRefresh.c() is called whatever the outcome.
                                super.onFinished();
                                hideLoadingDialog();
                                mRefresh.c();
                            }

                            @Override
                            public void onSuccess(String result) {
                                super.onSuccess(result);
                                // Page 1 replaces the list; later pages are merged into it below.
                                if (page == 1){
                                    //重置
                                    messages.clear();
                                }
                                Gson gson = new Gson();
                                MsgDetailBean msgDetailBean = gson.fromJson(result, MsgDetailBean.class);
                                // ResultCode -1 shows the empty view only on page 1. On later
                                // pages -1 falls through to the last branch, which shows the empty
                                // view only if no rows are loaded.
                                if (msgDetailBean.getResultCode()==-1 && page == 1){
                                    showEmptyView();       //显示无数据布局
                                }else {
                                    hideEmptyView();       //隐藏无数据布局
                                    if (msgDetailBean.getResultCode() == 0) {
                                        // 每个账号下的聊天记录应该按照降序排序，最新的消息在最底层。
                                        if (page == 1) {
                                            messages.addAll(msgDetailBean.getResultValue());
                                        }else {       ///page>1的情况下需要将列表内容逆置后再添加。
                                            // This undoes the previous reversal before appending,
                                            // and the list is reversed again below. Example: page
                                            // 1 [A,B] shows as [B,A]. Page 2 [C,D] first turns
                                            // that back into [A,B], appends to get [A,B,C,D], then
                                            // reverses to [D,C,B,A], so the new page sits above
                                            // the old rows.
                                            Collections.reverse(messages);
                                            messages.addAll(msgDetailBean.getResultValue());
                                        }
                                        Collections.reverse(messages);
                                        adapter.setData(messages);
                                        //设置ListVIew的位置
                                        if (page == 1){
                                            //当刷新第一页消息时，默认将列表滚动至最底层
                                            list_view.setSelection(list_view.getBottom());
                                        } else {
                                            if (msgDetailBean.getResultValue().size() != 0) {
                                                // Selecting the index equal to the new page's size
                                                // keeps in view the row that was on top before the
                                                // load; in the example above, index 2 is B. An empty
                                                // page leaves the position alone.
                                                list_view.setSelection(msgDetailBean.getResultValue().size());
                                            }
                                        }
                                    } else {
                                        // Any other ResultCode keeps the current rows and shows
                                        // the empty view only when there are none.
                                        if (messages.isEmpty()) {
                                            showEmptyView();
                                        }
                                    }
                                }
                            }
                        }
        );
    }

    /**
     * 弹出删除，清空，取消的对话框
     */
    private void showOperationDialog() {
        // A new dialog is built on every long press and stored in dialog, replacing the earlier
        // reference.
        dialog = new AlertDialog.Builder(this.mContext).create();
        dialog.setCanceledOnTouchOutside(false);
        // show() comes before setContentView because an AlertDialog installs its own layout when
        // it is first shown, which would replace content set earlier.
        dialog.show();
        View view = LayoutInflater.from(this.mContext).inflate(
                R.layout.popup_msg_operation, null);

        dialog.setContentView(view);

        TextView tv_delete_one = (TextView) view.findViewById(R.id.btn_delete_one);
        TextView tv_cancel = (TextView) view.findViewById(R.id.btn_cancel);
        TextView tv_delete_all = (TextView) view.findViewById(R.id.btn_delete_all);

        // All three buttons go to this activity's onClick, which tells them apart by view id.
        tv_delete_one.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_delete_all.setOnClickListener(this);
    }

    /**
     * 删除消息
     */
    private void deleteMessage(final String msgID) {
        // Sends the message ID under the key ID to ConstantValue.deleteMessage; the local list changes only
        // when the response has ResultCode 0.
        String url = ConstantValue.deleteMessage;
        Map<String, String> map = new HashMap<String, String>();
        map.put("ID",msgID);

        HttpRequestUtils.post(url, map, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showToast("删除失败");
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject=new JSONObject(result);
                    // A response without an int ResultCode throws JSONException, which is only
                    // printed; there is no toast and no change to the list.
                    int resultCode=jsonObject.getInt("ResultCode");
                    if (resultCode==0){
                        //删除成功
                        for (int i = 0; i < messages.size(); i++) {
                            if (TextUtils.equals(msgID, messages.get(i).getID())) {
                                messages.remove(i);
                                break;
                            }
                        }
                        if (messages.size()==0){
                            //手动显示空消息
                            showEmptyView();
                        }
                        adapter.setData(messages);
                    }else {
                        showToast("删除失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void dismissDialog(){
        // Every onClick branch calls this. It copes with no dialog having been created yet and
        // with one that is already dismissed.
        if (dialog!=null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    /**
     * 删除消息列表中的所有消息
     */
    private void clearAllMessages() {
        // Clears the whole account on the server, sending the getPreferences().getUserId() value as UserID
        // and the account id as MessageAccountID.
        String url = ConstantValue.deleteAllMessage;
        Map<String, String> map = new HashMap<String, String>();
        map.put("UserID", getPreferences().getUserId());
        map.put("MessageAccountID",accountId);

        HttpRequestUtils.post(url, map, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showToast("删除失败");
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject=new JSONObject(result);
                    int resultCode=jsonObject.getInt("ResultCode");
                    if (resultCode==0){
                        //删除成功
                        messages.clear();
                        // On success the list is emptied locally and the empty view is shown,
                        // without reloading from the server.
                        adapter.setData(messages);
                        showEmptyView();
                    }else {
                        // A network error and a nonzero ResultCode both end in the same 删除失败
                        // toast.
                        showToast("删除失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
