/*
 * Fetches course categories once in initData into two parallel lists, groupTitles and childItems,
 * which the expandable adapter reads. Each group is a category name, and its children are that
 * category's help entries. Tapping a child opens WebBaseActivity with the entry's caption,
 * abstract, link and image. Tapping a group toggles it by hand and tells the adapter to update its
 * icon.
 */
package com.selnerio.esh.fragment.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.msg.WebBaseActivity;
import com.selnerio.esh.adapter.mine.MsgSecretaryHomeTypeAdapter;
import com.selnerio.esh.base.BaseAnnotationFragment;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.msg.MsgTypeBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 教学视频 tab of the help center: the course categories, each expanding to its videos; a video
 * opens its page.
 */
public class MsgVideoHomeFragment extends BaseAnnotationFragment {
    private ExpandableListView expandable_listview;
    private List<String> groupTitles = new ArrayList<>();
    /**
     * childItems at index i holds the entries of the category named in groupTitles at index i.
     */
    private List<List<MsgTypeBean.ResultValueBean.HelpListBean>> childItems = new ArrayList<>();
    private MsgSecretaryHomeTypeAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_msg_video_home;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        expandable_listview = getView().findViewById(R.id.expandable_listview);
        adapter = new MsgSecretaryHomeTypeAdapter(mContext, groupTitles, childItems);
        expandable_listview.setAdapter(adapter);
        HttpRequestUtils.get(ConstantValue.getCourseCategorys, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                MsgTypeBean bean = new Gson().fromJson(result, MsgTypeBean.class);
                // Both lists are cleared together, so a response with no resultValue leaves no
                // groups.
                groupTitles.clear();
                childItems.clear();
                if (bean.getResultValue() != null) {
                    for (MsgTypeBean.ResultValueBean category : bean.getResultValue()) {
                        groupTitles.add(category.getName());
                        // An empty list stands in for a missing help list so the indices stay
                        // aligned; for example, three categories where the second has none give
                        // child counts n, 0 and m.
                        childItems.add(category.getHelpList() == null
                                ? new ArrayList<MsgTypeBean.ResultValueBean.HelpListBean>() : category.getHelpList());
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void addListneer() {
        expandable_listview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // groupPosition and childPosition index childItems directly, matching the lists
                // given to the adapter.
                MsgTypeBean.ResultValueBean.HelpListBean video = childItems.get(groupPosition).get(childPosition);
                Intent intent = new Intent(mContext, WebBaseActivity.class);
                intent.putExtra("title", video.getCaption());
                intent.putExtra("content", video.getAbstract());
                intent.putExtra("url", video.getLinkUrl());
                intent.putExtra("imgUrl", video.getImgUrl());
                startActivity(intent);
                // Returning false leaves the child click unconsumed, so ExpandableListView may
                // still run its default handling after the activity is started.
                return false;
            }
        });
        expandable_listview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // The state is read before toggling, so updateGroupIcon receives the state the
                // group had before the tap: true when it has just been collapsed.
                boolean isExpanded = parent.isGroupExpanded(groupPosition);
                if (isExpanded) {
                    parent.collapseGroup(groupPosition);
                } else {
                    // The second argument asks ExpandableListView to animate the expansion.
                    parent.expandGroup(groupPosition, true);
                }
                adapter.updateGroupIcon(groupPosition, isExpanded);
                // Returning true marks the click as handled, so ExpandableListView does not toggle
                // the group a second time.
                return true;
            }
        });
    }
}
