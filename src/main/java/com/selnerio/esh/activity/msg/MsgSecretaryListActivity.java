/*
 * Shows a grouped help list for the type and title passed in the intent. A single GET for that
 * type returns categories, each with a name and a list of help items. setupAdapter turns them into
 * two parallel lists, the group titles and the per-group child lists, indexed by the same group
 * position, which the adapter and the child-click handler both read. Tapping an item opens a web
 * page with its caption, abstract, link and image; tapping a group toggles it by hand; the search
 * icon forwards type and title to the search screen.
 */
package com.selnerio.esh.activity.msg;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.mine.MsgSecretaryHomeTypeAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.msg.MsgTypeBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.List;

public class MsgSecretaryListActivity extends BaseAnnotationActivity {
    ExpandableListView expandable_listview;
    TitleLayout tl;

    //分组标题
    private ArrayList<String> groupTitles;
    //定义一个列表，存放每个标题下的子条目
    private List<List<MsgTypeBean.ResultValueBean.HelpListBean>> childItems = new ArrayList<>();

    private MsgSecretaryHomeTypeAdapter homeTypeAdapter;
    /**
     * Raw categories from the last response; only setupAdapter reads them.
     */
    private List<MsgTypeBean.ResultValueBean> typeBeans;
    /**
     * type comes from the intent, is appended to the list URL and is reused unchanged by the
     * search button.
     */
    private String type;
    /**
     * Shown as the bar title and forwarded unchanged to the search screen.
     */
    private String title;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_secretary_list;
    }

    @Override
    public void initView() {
        //标题栏的监听事件
        tl.setCloseVisible(true).setRight3Icon(R.mipmap.sousuoxiao).setRight3Visible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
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
                //跳转到搜索界面
                Intent intent = new Intent(mContext, MsgTypeSearchActivity.class);
                // The search screen receives the same type and title this screen was opened with.
                intent.putExtra("type", type);
                intent.putExtra("title", title);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        type = intent.getStringExtra("type");
        //设置标题
        tl.setTitle(title);
        //请求网络加载数据
        loadTypes();
    }

    @Override
    public void addListneer() {
        //展开列表点击事件
        expandable_listview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                Intent intent = new Intent(mContext, WebBaseActivity.class);
                // Both indices map straight into childItems, which keeps the category order of
                // groupTitles; for example group 1, child 2 is the third help item of the second
                // category.
                intent.putExtra("title", childItems.get(groupPosition).get(childPosition).getCaption());
                intent.putExtra("content", childItems.get(groupPosition).get(childPosition).getAbstract());
                intent.putExtra("url", childItems.get(groupPosition).get(childPosition).getLinkUrl());
                intent.putExtra("imgUrl", childItems.get(groupPosition).get(childPosition).getImgUrl());
                startActivity(intent);
                // Returning false leaves the click unconsumed once the web page has been started.
                return false;
            }
        });
        //点击分组时切换展开状态
        expandable_listview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // The state is read before toggling, so updateGroupIcon receives the state the
                // group had before this click.
                boolean isExpanded = parent.isGroupExpanded(groupPosition);
                if (isExpanded) {
                    parent.collapseGroup(groupPosition);
                } else {
                    parent.expandGroup(groupPosition, true);
                }
                //刷新adapter
                homeTypeAdapter.updateGroupIcon(groupPosition, isExpanded);
                // Returning true stops the list's own group-click handling, which would otherwise
                // toggle the group a second time.
                return true;
            }
        });
    }

    //请求网络获取数据类型
    private void loadTypes() {
        // type is appended to the URL as it stands, so the constant is expected to end where the
        // type value goes.
        HttpRequestUtils.get(ConstantValue.getAllCategorys + type, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                Gson gson = new Gson();
                MsgTypeBean msgTypeBean = gson.fromJson(t, MsgTypeBean.class);
                // setupAdapter runs only after a successful parse; until then typeBeans and the
                // adapter stay unset.
                typeBeans = msgTypeBean.getResultValue();
                //处理数据，设置适配器
                setupAdapter();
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

    //设置适配器
    private void setupAdapter() {//处理group的数据
        groupTitles = new ArrayList<>();
        // With categories A (2 items) and B (3 items), groupTitles becomes ["A","B"] and
        // childItems [[a1,a2],[b1,b2,b3]], so group index i names the same category in both lists.
        for (int i = 0; i < typeBeans.size(); i++) {
            groupTitles.add(typeBeans.get(i).getName());
            ArrayList<String> values = new ArrayList<>();
            List<MsgTypeBean.ResultValueBean.HelpListBean> helpList = typeBeans.get(i).getHelpList();
            childItems.add(helpList);
        }
        // The adapter receives these lists directly and is attached to the list only here.
        homeTypeAdapter = new MsgSecretaryHomeTypeAdapter(this, groupTitles, childItems);
        expandable_listview.setAdapter(homeTypeAdapter);
    }
}
