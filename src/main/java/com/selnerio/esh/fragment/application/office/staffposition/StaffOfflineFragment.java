/*
 * Lists the staff who must be located but are not online, reusing the online tab's loading and
 * list. Its listener is told only how many rows were kept.
 */
package com.selnerio.esh.fragment.application.office.staffposition;

import com.selnerio.esh.domain.application.office.staffposition.StaffPositionInfo;

import java.util.List;

/**
 * 实时位置 · 离线：需要定位但还没有上传位置的服务人员；取到后把人数交给监听者。
 */
public class StaffOfflineFragment extends StaffOnlineFragment {

    public interface OnOffLineStaffRequestListener {
        void onRequestSuccess(int dataSize);
    }

    private OnOffLineStaffRequestListener offLineStaffRequestListener;

    public void setOnOffLineStaffRequestListener(OnOffLineStaffRequestListener listener) {
        offLineStaffRequestListener = listener;
    }

    @Override
    protected boolean keep(StaffPositionInfo info) {
        // For example, needLocation true with online false is kept, while online true belongs to
        // the online tab instead.
        return info.isNeedLocation() && !info.isOnline();
    }

    @Override
    protected void onLoaded(List<StaffPositionInfo> infos) {
        if (offLineStaffRequestListener != null) {
            offLineStaffRequestListener.onRequestSuccess(infos.size());
        }
    }
}
