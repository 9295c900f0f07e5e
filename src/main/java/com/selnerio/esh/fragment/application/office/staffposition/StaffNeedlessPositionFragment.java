/*
 * Lists the staff who need no location, reusing the online tab's loading and list and changing
 * only the filter and what is reported. Its listener gets the count of rows, not the rows
 * themselves.
 */
package com.selnerio.esh.fragment.application.office.staffposition;

import com.selnerio.esh.domain.application.office.staffposition.StaffPositionInfo;

import java.util.List;

/**
 * 实时位置 · 无需定位：不需要定位的服务人员；取到后把人数交给监听者。
 */
public class StaffNeedlessPositionFragment extends StaffOnlineFragment {

    public interface OnNeedlessPositionRequestListener {
        void onRequestSuccess(int dataSize);
    }

    private OnNeedlessPositionRequestListener needlessPositionRequestListener;

    public void setOnNeedlessPositionRequestListener(OnNeedlessPositionRequestListener listener) {
        needlessPositionRequestListener = listener;
    }

    @Override
    protected boolean keep(StaffPositionInfo info) {
        // A person is kept whenever isNeedLocation is false, whatever isOnline says.
        return !info.isNeedLocation();
    }

    @Override
    protected void onLoaded(List<StaffPositionInfo> infos) {
        if (needlessPositionRequestListener != null) {
            needlessPositionRequestListener.onRequestSuccess(infos.size());
        }
    }
}
