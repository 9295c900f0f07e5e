/*
 * Loads the located staff of the current service space and network, filters them and shows them in
 * a list. refresh fetches the whole set and passes each person through keep. It then gives the
 * people kept to the adapter and afterwards to onLoaded, so a subclass changes the tab by
 * overriding those two hooks. The first load happens when initData builds the adapter, and each
 * later refresh call loads again.
 */
package com.selnerio.esh.fragment.application.office.staffposition;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseAnnotationFragment;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.office.staffposition.StaffPositionInfo;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 实时位置 · 在线：需要定位并且上传过位置的服务人员，列出姓名和最后的位置；取到后把列表交给监听者。
 * 离线和无需定位两个页签继承它，只换筛选条件和回报方式。
 */
public class StaffOnlineFragment extends BaseAnnotationFragment {

    public interface OnOnLineStaffRequestListener {
        void onRequestSuccess(List<StaffPositionInfo> staffPositionInfos);
    }

    private ListView lv_staff_position;
    private BaseCommonAdapter<StaffPositionInfo> adapter;
    /**
     * This may be null; onLoaded then reports to no one.
     */
    private OnOnLineStaffRequestListener onLineStaffRequestListener;

    public void setOnOnLineStaffRequestListener(OnOnLineStaffRequestListener listener) {
        onLineStaffRequestListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_staff_position;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // The base class calls initView before the view is returned, so the list is looked up here.
        lv_staff_position = (ListView) getView().findViewById(R.id.lv_staff_position);
        // Each row shows the name. For someone online it also shows the last latitude and
        // longitude joined by a comma, otherwise the telephone. The subclasses reuse this, so the
        // offline tab's rows show phone numbers.
        adapter = new BaseCommonAdapter<StaffPositionInfo>(mContext) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_organization_list, position);
                StaffPositionInfo info = getItem(position);
                ((TextView) holder.getView(R.id.tv_name)).setText(info.getName());
                ((TextView) holder.getView(R.id.tv_info)).setText(info.isOnline() ? info.getLastLat() + "," + info.getLastLng() : info.getTelephone());
                return holder.getConvertView();
            }
        };
        lv_staff_position.setAdapter(adapter);
        refresh();
    }

    @Override
    public void addListneer() {
    }

    /** 重新取人员定位 */
    public void refresh() {
        // The adapter is null until initData has run, so an earlier call does nothing.
        if (adapter == null) {
            return;
        }
        HttpRequestUtils.get(ConstantValue.getLocationPersonnel + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The response is read as a tree first, so ResultCode can be checked before
                // ResultValue is mapped. A non-zero code leaves the list, the empty view and the
                // listener untouched.
                JsonObject bean = new JsonParser().parse(result).getAsJsonObject();
                if (bean.get("ResultCode").getAsInt() != 0) {
                    return;
                }
                List<StaffPositionInfo> all = new Gson().fromJson(bean.get("ResultValue"), new TypeToken<List<StaffPositionInfo>>() {
                }.getType());
                // For example, with five people returned and two of them online, this tab keeps
                // those two. The offline tab keeps whichever of the other three need a location.
                List<StaffPositionInfo> kept = new ArrayList<>();
                for (StaffPositionInfo info : all) {
                    if (keep(info)) {
                        kept.add(info);
                    }
                }
                adapter.setData(kept);
                // An empty result shows the empty view; any kept row hides it again.
                if (kept.isEmpty()) {
                    showEmptyView();
                } else {
                    hideEmptyView();
                }
                // onLoaded runs after the adapter already has the rows, on every successful load,
                // including one that kept nobody.
                onLoaded(kept);
            }
        });
    }

    /**
     * This tab's default filter keeps online staff only.
     */
    protected boolean keep(StaffPositionInfo info) {
        return info.isOnline();
    }

    protected void onLoaded(List<StaffPositionInfo> infos) {
        if (onLineStaffRequestListener != null) {
            onLineStaffRequestListener.onRequestSuccess(infos);
        }
    }
}
