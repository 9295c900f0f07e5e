/*
 * Lets the user pick staff from one service network, which is the one passed in or else the user's
 * own. Checked staff are tracked by ID in checkedIds, which survives list reloads and row
 * recycling. Staff handed in as already selected start out checked, or, in remove mode, are left
 * out of the list. The OK button returns the checked staff in list order and refuses to return an
 * empty selection.
 */
package com.selnerio.esh.activity.application.office.approval;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.office.approval.ApprovalStaff;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 选择员工（审批人）：列出服务空间里某个服务网点（"warehousesServiceNetworkID"，未传时为当前网点）的服务人员，
 * 进入时勾选 "selectedApprovalStaffFlag" 里已选的人；"isSingleSelectedFlag" 为单选；"isRemoveStaffFlag"
 * 为真时已选的人不再列出。确定后以 "Data" 返回勾选的人员。
 */
public class ChooseStaffActivity extends BaseAnnotationActivity {

    private ListView lv_choose_staff;
    private BaseCommonAdapter<ApprovalStaff> adapter;
    /**
     * Staff handed in by the caller, or an empty list. In remove mode these are filtered out of
     * the loaded list instead of being pre-checked.
     */
    private ArrayList<ApprovalStaff> selected;
    /**
     * IDs of the checked staff; rows read their checkbox state from here.
     */
    private final Set<String> checkedIds = new HashSet<>();
    private boolean singleSelected;
    private boolean removeStaff;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_staff;
    }

    @Override
    public void initView() {
        ((TitleLayout) findViewById(R.id.tl)).setTitle("选择员工");
        lv_choose_staff = (ListView) findViewById(R.id.lv_choose_staff);
        adapter = new BaseCommonAdapter<ApprovalStaff>(mContext) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_organization_list, position);
                ApprovalStaff staff = getItem(position);
                ((TextView) holder.getView(R.id.tv_name)).setText(staff.getName());
                CheckBox check = holder.getView(R.id.cb_check);
                check.setVisibility(View.VISIBLE);
                // The checkbox is set from checkedIds on every bind, because recycled rows would
                // otherwise show another person's state.
                check.setChecked(checkedIds.contains(staff.getID()));
                return holder.getConvertView();
            }
        };
        lv_choose_staff.setAdapter(adapter);
    }

    @Override
    public void initData() {
        selected = getIntent().getParcelableArrayListExtra("selectedApprovalStaffFlag");
        if (selected == null) {
            selected = new ArrayList<>();
        }
        singleSelected = getIntent().getBooleanExtra("isSingleSelectedFlag", false);
        removeStaff = getIntent().getBooleanExtra("isRemoveStaffFlag", false);
        // In remove mode the preselected staff are hidden, so they are not pre-checked either.
        if (!removeStaff) {
            for (ApprovalStaff staff : selected) {
                checkedIds.add(staff.getID());
            }
        }
        String networkId = getIntent().getStringExtra("warehousesServiceNetworkID");
        // Both a missing extra and an empty string fall back to the user's own service network.
        if (TextUtils.isEmpty(networkId)) {
            networkId = getPreferences().getServiceNetworkId();
        }
        loadStaffs(networkId);
    }

    @Override
    public void addListneer() {
        lv_choose_staff.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String staffId = adapter.getItem(position).getID();
                // The new state is worked out before any clearing. In single mode, tapping the
                // checked person clears them and leaves nobody checked; tapping someone else
                // leaves only that person checked.
                boolean check = !checkedIds.contains(staffId);
                if (singleSelected) {
                    checkedIds.clear();
                }
                if (check) {
                    checkedIds.add(staffId);
                } else {
                    checkedIds.remove(staffId);
                }
                adapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.btn_choose_staff_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<ApprovalStaff> result = new ArrayList<>();
                // Only loaded staff can be returned. A preselected ID whose person is not in the
                // loaded list is dropped from the result.
                for (int i = 0; i < adapter.getCount(); i++) {
                    if (checkedIds.contains(adapter.getItem(i).getID())) {
                        result.add(adapter.getItem(i));
                    }
                }
                if (result.isEmpty()) {
                    showToast("请选择员工");
                    return;
                }
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("Data", result);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void loadStaffs(String networkId) {
        showLoadingDialog();
        // The space ID and "&serviceNetworkId=" are appended directly, so the endpoint constant
        // must end where the space-id value belongs.
        HttpRequestUtils.get(ConstantValue.getServicePersonsByOrg + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + networkId, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                JsonObject bean = new JsonParser().parse(result).getAsJsonObject();
                if (bean.get("ResultCode").getAsInt() != 0) {
                    showToast(ApprovalActivity.text(bean, "ErrorMsg"));
                    return;
                }
                // Gson returns null when ResultValue is missing or JSON null, which is why the
                // null check follows.
                List<ApprovalStaff> staffs = new Gson().fromJson(bean.get("ResultValue"), new TypeToken<List<ApprovalStaff>>() {
                }.getType());
                if (staffs == null) {
                    staffs = new ArrayList<>();
                }
                if (removeStaff) {
                    Set<String> chosen = new HashSet<>();
                    for (ApprovalStaff staff : selected) {
                        chosen.add(staff.getID());
                    }
                    // The loop walks backwards so that each removal shifts only indices that have
                    // already been checked. For example, removing index 3 leaves 0 to 2 unchanged
                    // for the next steps.
                    for (int i = staffs.size() - 1; i >= 0; i--) {
                        if (chosen.contains(staffs.get(i).getID())) {
                            staffs.remove(i);
                        }
                    }
                }
                adapter.setData(staffs);
                if (staffs.isEmpty()) {
                    showEmptyView();
                } else {
                    hideEmptyView();
                }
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
}
