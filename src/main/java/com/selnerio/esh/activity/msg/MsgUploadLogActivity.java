/*
 * Shows a paged list of update-log entries, with later pages placed above earlier ones. initData
 * sets the title from the Intent and loads page 1. Each load-more gesture on the refresh layout
 * increments pageIndex and loads again, while the other listener callback does nothing. loadLogs
 * requests getUpdateLogList with the page number appended, checks ResultCode, merges the parsed
 * items into logs in reversed order and hands the list to the adapter. Tapping an entry opens
 * WebBaseActivity with that entry's caption, abstract, link and image.
 */
package com.selnerio.esh.activity.msg;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.msg.MsgUploadLogAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.msg.MsgTypeSearchBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import com.selnerio.esh.R;

public class MsgUploadLogActivity extends BaseAnnotationActivity {
    /**
     * MsgUploadLogActivity$$ViewBinder fills these fields.
     */
    ListView list_view;
    SmartRefreshLayout mRefresh;
    TitleLayout tl;

    private String title;

    private MsgUploadLogAdapter adapter;

    /**
     * The page to request next. It starts at 1, grows with each load-more and steps back when a
     * later page fails, and whether it equals 1 decides if
     * a response replaces or extends logs and if a failure shows the empty view.
     */
    private int pageIndex = 1;

    /**
     * Held in reverse: after each merge it is the server order of all loaded pages, turned around.
     */
    private List<MsgTypeSearchBean.ResultValueBean> logs = new ArrayList<>();

    public MsgUploadLogActivity() {
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, WebBaseActivity.class);
                // Unlike the search screen, the clicked position indexes logs directly, so
                // position 0 opens logs[0].
                intent.putExtra("title", logs.get(position).getCaption());
                intent.putExtra("content", logs.get(position).getAbstract());
                intent.putExtra("url", logs.get(position).getLinkUrl());
                intent.putExtra("imgUrl", logs.get(position).getImgUrl());
                startActivity(intent);
            }
        });
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void b(@NonNull RefreshLayout refreshLayout) {
                // pageIndex is advanced before the request, so every load-more asks for the next
                // page number.
                pageIndex++;
                loadLogs();
            }

            @Override
            public void a(@NonNull RefreshLayout refreshLayout) {

            }
        });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        tl.setTitle(title);
        // The first request goes out here, with pageIndex still 1.
        loadLogs();
    }

    @Override
    public void initView() {
        mRefresh.setRefreshHeader(new ClassicsHeader(mContext));
        mRefresh.f(false);
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 1);
                startActivity(intent);
            }
        });
        adapter = new MsgUploadLogAdapter(this);
        list_view.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_upload_log;
    }

    private void loadLogs() {
        HttpRequestUtils.get(ConstantValue.getUpdateLogList + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A first-page response always empties logs, even when ResultCode then turns out
                // to be non-zero.
                if (pageIndex == 1) {
                    logs.clear();
                }
                try {
                    JSONObject mJSONObject = new JSONObject(result);
                    // getInt throws when ResultCode is missing or not a number, which sends
                    // control to the catch block below.
                    int resultCode = mJSONObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        MsgTypeSearchBean bean = new Gson().fromJson(result, MsgTypeSearchBean.class);
                        hideEmptyView();
                        if (pageIndex == 1) {
                            logs.addAll(bean.getResultValue());
                        } else {
                            // Example: page 1 returns A,B,C, stored as C,B,A. Page 2 returns D,E:
                            // logs is turned back to A,B,C, D and E are appended, and the final
                            // reverse gives E,D,C,B,A, so the new items sit above the old ones.
                            Collections.reverse(logs);
                            logs.addAll(bean.getResultValue());
                        }
                        Collections.reverse(logs);

                        adapter.setData(logs);
                        if (pageIndex == 1) {
                            // Selects the row whose index equals the number of new items. When
                            // page 2 adds two items to C,B,A, index 2 is C, the row that was first
                            // before. On page 1 the index is one past the last row.
                            list_view.setSelection(bean.getResultValue().size());
                        } else {
                            int itemCount = bean.getResultValue().size();
                            // An empty later page skips the selection, so index 0 is never
                            // requested this way.
                            if (itemCount != 0) {
                                list_view.setSelection(bean.getResultValue().size());
                            }
                        }
                    } else {
                        // A non-zero ResultCode keeps whatever logs already holds; only the first
                        // page gets the empty view.
                        showToast(getString(R.string.no_more_message_tip));
                        if (pageIndex == 1) {
                            showEmptyView();
                        } else {
                            hideEmptyView();
                            pageIndex--;
                        }
                        adapter.setData(logs);
                    }
                } catch (Exception e) {
                    // A parse failure follows the same rule as a non-zero ResultCode, but shows no
                    // toast and keeps pageIndex.
                    if (pageIndex == 1) {
                        showEmptyView();
                    } else {
                        hideEmptyView();
                    }
                    adapter.setData(logs);
                }

            }

            @Override
            public void onFinished() {
                super.onFinished();
                // This runs after both success and error, calling mRefresh.c() and hiding the
                // loading dialog.
                mRefresh.c();
                hideLoadingDialog();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (pageIndex == 1) {
                    showEmptyView();
                } else {
                    hideEmptyView();
                    pageIndex--;
                }
                adapter.setData(logs);
            }
        });
    }
}
