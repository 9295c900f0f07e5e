/*
 * Backs an expandable list whose groups are caption strings and whose children are help entries,
 * with one child list per group at the same index. Group views record their arrow icon by position
 * in a SparseArray, so updateGroupIcon can switch it between the expanded and collapsed images.
 * Callers should invoke updateGroupIcon only for groups that have already been drawn. IDs are
 * plain positions, and hasStableIds reports false.
 */
package com.selnerio.esh.adapter.mine;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.domain.msg.MsgTypeBean;

import java.util.ArrayList;
import java.util.List;

public class MsgSecretaryHomeTypeAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<String> groupNames = new ArrayList<>();
    private List<List<MsgTypeBean.ResultValueBean.HelpListBean>> childItems = new ArrayList<>();
    /**
     * Filled in getGroupView and keyed by group position; for each position it holds the icon view
     * most recently bound there.
     */
    private SparseArray<ImageView> groupIcons;

    public MsgSecretaryHomeTypeAdapter(Context context,
                                       List<String> groups,
                                       List<List<MsgTypeBean.ResultValueBean.HelpListBean>> childItems) {
        this.context = context;
        this.groupNames = groups;
        this.childItems = childItems;
        groupIcons = new SparseArray<>();
    }

    /**
     * Relies on getGroupView having already stored an icon for this position; otherwise get
     * returns null and the call throws.
     */
    public void updateGroupIcon(int groupPosition, boolean isExpanded) {
        if (isExpanded) {
            groupIcons.get(groupPosition).setImageResource(R.mipmap.up_gray);
        } else {
            groupIcons.get(groupPosition).setImageResource(R.mipmap.down_gray);
        }
    }

    @Override
    public Object getChild(int i, int i1) {
        return childItems.get(i).get(i1);
    }

    @Override
    public long getChildId(int i, int i1) {
        // Child IDs are just the index within the group, so children of different groups share
        // IDs.
        return i1;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {
        MsgTypeBean.ResultValueBean.HelpListBean childText =
                childItems.get(i).get(i1);
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.item_secretary_home_type_child, viewGroup, false);
        }
        TextView childTextView = (TextView) view.findViewById(R.id.tv_name);
        ImageView bullet = (ImageView) view.findViewById(R.id.img);
        // Every child row gets the same bullet background, whatever its group.
        bullet.setBackgroundResource(R.mipmap.icon_msg_type3);
        childTextView.setText(childText.getCaption());
        return view;
    }


    @Override
    public int getChildrenCount(int i) {
        // A null child list counts as zero children, but the outer list must still contain an
        // entry at index i.
        return childItems.get(i) == null ? 0 : childItems.get(i).size();
    }

    @Override
    public Object getGroup(int i) {
        return groupNames.get(i);
    }

    @Override
    public int getGroupCount() {
        // A null group list yields zero groups, so no group or child view is requested.
        return groupNames == null ? 0 : groupNames.size();
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.group_msg_secretary_home_type, viewGroup, false);
        }
        TextView groupTextView = (TextView) view.findViewById(R.id.tv_name);
        ImageView groupIcon = (ImageView) view.findViewById(R.id.img);

        groupTextView.setText(groupNames.get(i));
        groupTextView.setTextColor(context.getResources().getColor(R.color.black));
        // The icon is stored before updateGroupIcon runs, because that method looks the icon up by
        // position.
        groupIcons.put(i, groupIcon);
        updateGroupIcon(i, b);
        return view;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }
}
