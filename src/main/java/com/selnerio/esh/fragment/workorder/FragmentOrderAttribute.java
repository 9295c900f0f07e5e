/*
 * The work order detail's first tab: the order's fields, one "name: value" row each. The fields
 * come in the "WorkOrderAttribute" argument and are replaced by setFields after each detail load;
 * pulling the list down asks the detail screen to reload through the refresh listener.
 */
package com.selnerio.esh.fragment.workorder;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.workorder.WorkOrderItemDetail;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;

public class FragmentOrderAttribute extends Fragment implements XListView.IXListViewListener {
    private XListView listView;
    private FieldAdapter adapter;
    private OnRefreshListener refreshListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_attribute, container, false);
        listView = (XListView) view.findViewById(R.id.list_view);
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        adapter = new FieldAdapter();
        if (getArguments() != null) {
            ArrayList<WorkOrderItemDetail.WorkOrderFildesBean> fields = getArguments().getParcelableArrayList("WorkOrderAttribute");
            adapter.setData(fields);
        }
        listView.setAdapter(adapter);
        return view;
    }

    /**
     * Shows the given fields; before the view exists they are kept in the arguments' list.
     */
    public void setFields(ArrayList<WorkOrderItemDetail.WorkOrderFildesBean> fields) {
        if (adapter != null) {
            adapter.setData(fields);
        }
    }

    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void onRefresh() {
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
        listView.stopRefresh();
    }

    @Override
    public void onLoadMore() {

    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    private class FieldAdapter extends BaseCommonAdapter<WorkOrderItemDetail.WorkOrderFildesBean> {
        FieldAdapter() {
            super(getContext());
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = ViewHolder.get(convertView, parent, R.layout.item_order_attribute, position);
            WorkOrderItemDetail.WorkOrderFildesBean field = list.get(position);
            String value = field.getValue();
            // Multi-valued fields carry their values in ObjList instead of Value.
            if (TextUtils.isEmpty(value) && field.getObjList() != null) {
                value = TextUtils.join("，", field.getObjList());
            }
            ((TextView) viewHolder.getView(R.id.tv_name)).setText(field.getKey());
            ((TextView) viewHolder.getView(R.id.tv_content)).setText(value);
            return viewHolder.getConvertView();
        }
    }
}
