/*
 * Shows a paged, pull-to-refresh list of maintenance employees fetched from the server, lets the
 * user check one, and returns it to the caller. initView creates the preferences and the adapter
 * that addListneer and initData then use, so it must run before both. loadEmployees builds the
 * request URL. Its callback appends each page to the shared employees list, advances pageIndex,
 * and ends the refresh or load-more state chosen by the loadingMore flag. Checking an item updates
 * selectedEmployee, and the title bar's right text sends it back as the Data extra with RESULT_OK.
 */
package com.selnerio.esh.activity.application.customer.customer;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.workorder.MaintainEmployerAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.base.BaseResponse;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.workorder.MaintainEmployee;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.Preferences;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.List;
import com.selnerio.esh.R;

public class ChooseMaintainStaffActivity extends BaseAnnotationActivity {
    /**
     * These four views are assigned by the matching ViewBinder and are null before binding and
     * after unbind.
     */
    RecyclerView mRecycleMaintainStaff;
    SmartRefreshLayout mRefreshMaintainStaff;
    TitleLayout tl;
    TextView mTvTitle;
    /*=====================参数=====================*/
    private int pageIndex = 1;//第一页 !!!
    /**
     * Fixed page size sent with every request; the paging in the callback never compares it with
     * the number of rows returned.
     */
    private int pageSize = 20;//请求数
    private LinearLayoutManager layoutManager;
    /**
     * Always sent as the searchKey parameter; the refresh handler resets it to an empty string and
     * nothing shown here sets another value.
     */
    private String searchKey = "";
    /**
     * ID of the employee passed in by the caller, handed to the adapter after each successful
     * load; stays null when no employee was passed in.
     */
    private String currentEmployeeId;
    /**
     * Set by the load-more handler and read in onFinished to choose which completion call to make
     * on the refresh layout; cleared there after use.
     */
    private boolean loadingMore;
    private Preferences preferences;
    /**
     * Intent extra key under which the caller passes the currently chosen MaintainEmployee as a
     * Parcelable.
     */
    public static String choosedEmployeeExtraKey = "choosedMaintainEmployeeIdFlag";
    /**
     * Employee currently checked, initially the one from the intent; it is what the right title
     * text returns.
     */
    private MaintainEmployee selectedEmployee;
    /**
     * Single list object shared with the adapter: pages are appended to it and the refresh handler
     * empties it.
     */
    private List<MaintainEmployee> employees = new ArrayList<>();
    private MaintainEmployerAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_maintain_staff;
    }

    @Override
    public void addListneer() {
        adapter.setOnEmployeeItemClickListener(new MaintainEmployerAdapter.OnEmployeeItemClickLisener() {
            @Override
            public void onEmployeeItemClick(int position) {
                // Only one item stays checked: every item is unchecked first, then the tapped one
                // is checked and the whole list is redrawn.
                selectedEmployee = employees.get(position);
                for (int i = 0; i < employees.size(); i++) {
                    employees.get(i).setChecked(false);
                }
                employees.get(position).setChecked(true);
                adapter.notifyDataSetChanged();
            }
        });
        mRefreshMaintainStaff.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // load the next page
            @Override
            public void a(@NonNull RefreshLayout refreshLayout) {
                // Marks this request as load-more so onFinished takes its load-more branch;
                // pageIndex already points at the next page because the last successful load
                // advanced it.
                loadingMore = true;
                loadEmployees(searchKey, pageSize, pageIndex);
            }

            // reload from the first page
            @Override
            public void b(@NonNull RefreshLayout refreshLayout) {
                // Starts over with page 1, an empty list and no search key, and loadingMore false
                // so onFinished takes the refresh branch.
                pageIndex = 1;
                employees.clear();
                adapter.notifyDataSetChanged();
                searchKey = "";
                loadingMore = false;
                loadEmployees(searchKey, pageSize, pageIndex);

            }
        });
    }

    @Override
    public void initData() {
        // May be null when the caller passed no employee, in which case currentEmployeeId stays
        // null.
        selectedEmployee = getIntent().getParcelableExtra(choosedEmployeeExtraKey);
        if (null != selectedEmployee) {
            currentEmployeeId = selectedEmployee.getID();
        }
        // The first load uses pageIndex 1 and the empty searchKey, and needs preferences to have
        // been created in initView.
        loadEmployees(searchKey, pageSize, pageIndex);
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setRightTextVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Closing opens MainActivity with fragment_type 3 rather than finishing this
                // screen.
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        }).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                // With nothing selected, a short toast from a string resource is shown and the
                // screen stays open.
                if (null != selectedEmployee) {
                    returnSelectedEmployee(selectedEmployee);
                } else {
                    Toast.makeText(mContext, getString(R.string.res_select_maintain_staff), Toast.LENGTH_SHORT).show();
                }
            }
        });

        preferences = new Preferences(this);
        layoutManager = new LinearLayoutManager(this);
        mRecycleMaintainStaff.setLayoutManager(layoutManager);
        mRefreshMaintainStaff.setRefreshHeader(new ClassicsHeader(this));
        mRefreshMaintainStaff.setRefreshFooter(new ClassicsFooter(this));
        adapter = new MaintainEmployerAdapter(this, employees);
        mRecycleMaintainStaff.setAdapter(adapter);
    }

    /*==============================================接口==============================================*/
    private void loadEmployees(String searchKey, int pageSize, int pageIndex) {
        String maintenanceUrl = buildEmployeeUrl(searchKey, pageSize, pageIndex);
        HttpRequestUtils.request(maintenanceUrl, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // onFinished runs after both success and error, so the loading dialog is hidden
                // and the refresh layout's pending state is ended in every case.
                hideLoadingDialog();
                if (loadingMore) {
                    // finish loading more
                    mRefreshMaintainStaff.a();
                    loadingMore = false;
                } else {
                    // finish refreshing
                    mRefreshMaintainStaff.c();
                }
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                // A TypeToken is needed so Gson builds the generic BaseResponse around a List of
                // MaintainEmployee; a null parse result is ignored.
                BaseResponse<List<MaintainEmployee>> baseResponse = gson.fromJson(result, new TypeToken<BaseResponse<List<MaintainEmployee>>>() {
                }.getType());
                if (null != baseResponse) {
                    if (baseResponse.isSuccess()) {
                        List<MaintainEmployee> employeesTmp = baseResponse.getResultValue();
                        // The method parameters shadow the fields, so the field is reached through
                        // the outer instance. For example, page 1 returns 20 rows and pageIndex
                        // becomes 2, so the next load-more asks for page 2. If page 2 returns
                        // none, pageIndex stays 2 and a further load-more asks for page 2 again.
                        if (employeesTmp.size() > 0) {
                            ChooseMaintainStaffActivity.this.pageIndex++;
                        }
                        employees.addAll(employeesTmp);
                        // The adapter is given the caller's employee ID again after every page,
                        // then redrawn in full.
                        adapter.setCurrentEmployeeId(currentEmployeeId);
                        adapter.notifyDataSetChanged();
                    } else {
                        // On a failed response the list is left unchanged and the server's error
                        // message is shown.
                        Toast.makeText(mContext, baseResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    private void returnSelectedEmployee(MaintainEmployee employee) {
        Intent returnIntent = new Intent();
        // The caller reads the chosen employee from the Data extra.
        returnIntent.putExtra("Data", employee);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    private String buildEmployeeUrl(String searchKey, int pageSize, int pageIndex) {
        // Values are concatenated as-is, and the service space ID follows
        // ConstantValue.getMaintenances directly with no parameter name added here. For example,
        // searchKey "", pageSize 20 and pageIndex 1 end the URL with
        // &searchKey=&pageSize=20&pageIndex=1.
        String url = ConstantValue.getMaintenances +
                preferences.getServiceSpaceId() +
                "&serviceNetworkId=" +
                preferences.getServiceNetworkId() +
                "&userId=" +
                getPreferences().getUserId() +
                "&serviceNetworkType=" +
                preferences.getServiceNetworkType() +
                "&searchKey=" +
                searchKey +
                "&pageSize=" +
                pageSize +
                "&pageIndex=" +
                pageIndex;
        return url;
    }
}
