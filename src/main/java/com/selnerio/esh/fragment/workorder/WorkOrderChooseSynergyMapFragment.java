/*
 * The map tab of choosing a work order's collaborators: the same map and engineers as the
 * principal's map tab; tapping one adds it to the collaborators already chosen and returns the
 * list under "Data".
 */
package com.selnerio.esh.fragment.workorder;

import android.app.Activity;
import android.content.Intent;

import com.selnerio.esh.domain.common.StaffInfo;

import java.util.ArrayList;

public class WorkOrderChooseSynergyMapFragment extends WorkOrderChoosePrincipalMapFragment {

    @Override
    protected void onStaffChosen(StaffInfo staff) {
        ArrayList<StaffInfo> chosen = collaborators == null ? new ArrayList<StaffInfo>() : new ArrayList<>(collaborators);
        for (StaffInfo each : chosen) {
            if (each.getStaffID().equals(staff.getStaffID())) {
                chosen.remove(each);
                break;
            }
        }
        chosen.add(staff);
        Intent intent = new Intent();
        intent.putExtra("Data", chosen);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }
}
