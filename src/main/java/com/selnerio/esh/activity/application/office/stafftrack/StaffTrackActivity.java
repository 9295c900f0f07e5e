/*
 * Loads, once during data initialisation, the staff the current user can track: a GET with the
 * space, network, network type and user id, whose reply Gson maps to StaffTrackInfoResult and
 * whose ResultValue fills the adapter. Each row shows a name and a telephone number. Tapping a row
 * hands that StaffTrackInfo object to StaffDetailedTrackActivity under the locationItemFlag extra.
 */
package com.selnerio.esh.activity.application.office.stafftrack;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.office.stafftrack.StaffTrackInfo;
import com.selnerio.esh.domain.application.office.stafftrack.StaffTrackInfoResult;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.List;

/**
 * 员工轨迹：列出当前人员需要追踪的服务人员，点一人打开他的轨迹详情（locationItemFlag）。
 */
public class StaffTrackActivity extends BaseAnnotationActivity {

    private ListView lv_staff_track;
    /**
     * Filled once by the reply in initData; the click handler reads its items by position.
     */
    private BaseCommonAdapter<StaffTrackInfo> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_staff_track;
    }

    @Override
    public void initView() {
        ((TitleLayout) findViewById(R.id.tl)).setTitle("员工轨迹");
        lv_staff_track = (ListView) findViewById(R.id.lv_staff_track);
        adapter = new BaseCommonAdapter<StaffTrackInfo>(mContext) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Shares the organization list item layout; tv_info shows the telephone number
                // instead of a status.
                ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_organization_list, position);
                StaffTrackInfo info = getItem(position);
                ((TextView) holder.getView(R.id.tv_name)).setText(info.getName());
                ((TextView) holder.getView(R.id.tv_info)).setText(info.getTelephone());
                return holder.getConvertView();
            }
        };
        lv_staff_track.setAdapter(adapter);
    }

    @Override
    public void initData() {
        showLoadingDialog();
        // The user id is part of the query, so the list is specific to the signed-in user as well
        // as to the network.
        HttpRequestUtils.get(ConstantValue.getTrackPersonnel + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&userId=" + getPreferences().getUserId(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The whole reply is mapped through the result class and only ResultValue is kept,
                // which can be null when the reply has none.
                List<StaffTrackInfo> infos = new Gson().fromJson(result, StaffTrackInfoResult.class).getResultValue();
                adapter.setData(infos);
                // A null list and an empty list both show the empty view.
                if (infos == null || infos.isEmpty()) {
                    showEmptyView();
                } else {
                    hideEmptyView();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On failure only a toast appears; the list stays as it was.
                showErrToast();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }

    @Override
    public void addListneer() {
        lv_staff_track.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, StaffDetailedTrackActivity.class);
                // The ListView has no header, so the click position is the adapter index directly.
                // The object passed must be Serializable or Parcelable for this putExtra overload
                // to accept it.
                intent.putExtra("locationItemFlag", adapter.getItem(position));
                startActivity(intent);
            }
        });
    }
}
