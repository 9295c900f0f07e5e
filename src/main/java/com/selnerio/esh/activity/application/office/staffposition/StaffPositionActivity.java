/*
 * Shows staff in three tabs (online, offline and no positioning needed), each a fragment in one
 * container, under a tab strip whose labels carry a count per tab. The fragments report their list
 * sizes through listeners that write into staffNums and redraw the tabs. initData and addListneer
 * rely on initView having run first, because initView builds the fragments, fragment manager and
 * indicator they dereference. Separately, initData requests location permission and pages through
 * the Baidu trace entity list, then fetches staff track records from the server once the last page
 * has arrived.
 */
package com.selnerio.esh.activity.application.office.staffposition;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.trace.api.entity.EntityInfo;
import com.baidu.trace.api.entity.EntityListRequest;
import com.baidu.trace.api.entity.EntityListResponse;
import com.baidu.trace.api.entity.FilterCondition;
import com.baidu.trace.api.entity.OnEntityListener;
import com.baidu.trace.model.CoordType;
import com.google.gson.Gson;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.launch.LoginActivity;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.base.MainApplication;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.office.staffposition.StaffPositionInfo;
import com.selnerio.esh.domain.application.office.stafftrack.StaffTrackInfo;
import com.selnerio.esh.domain.application.office.stafftrack.StaffTrackInfoResult;
import com.selnerio.esh.domain.common.StaffNum;
import com.selnerio.esh.fragment.application.office.staffposition.StaffNeedlessPositionFragment;
import com.selnerio.esh.fragment.application.office.staffposition.StaffOfflineFragment;
import com.selnerio.esh.fragment.application.office.staffposition.StaffOnlineFragment;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.DensityUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StaffPositionActivity extends BaseAnnotationActivity {

    TitleLayout tl;
    private FixedIndicatorView indicator;
    private StaffIndicatorAdapter indicatorAdapter;
    /**
     * Tab counts in tab order: index 0 online, 1 offline, 2 no positioning. The indicator adapter
     * is given this same list, so entries are updated in place and followed by
     * notifyDataSetChanged.
     */
    private List<StaffNum> staffNums = new ArrayList<>();
    private StaffOnlineFragment onlineFragment;
    private StaffOfflineFragment offlineFragment;
    private StaffNeedlessPositionFragment needlessPositionFragment;
    private FragmentManager fragmentManager;
    private RxPermissions rxPermissions;

    private MainApplication mainApplication;
    /**
     * Placeholders only; initData replaces tag and serviceId with the values held by
     * MainApplication before any entity query is built.
     */
    int tag = 10;
    long serviceId = 0L;
    /**
     * Seconds, not milliseconds: by default 300 seconds before construction. initData overwrites
     * it before queryEntityList uses the filter.
     */
    private long startTime = System.currentTimeMillis() / 1000 - 5 * 60;
    private FilterCondition filterCondition = new FilterCondition();
    private CoordType coordType = CoordType.bd09ll;
    /**
     * One-based page number that queryEntityList advances while more entities remain; pageSize
     * caps each page at 1000.
     */
    private int pageIndex = 1;
    private int pageSize = 1000;


    private List<StaffTrackInfo> trackInfos = new ArrayList<>();
    private List<EntityInfo> entityInfos = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_staff_position;
    }


    @Override
    public void addListneer() {
        // Positions 0, 1 and 2 follow the same order as staffNums, so a tab and its count always
        // refer to the same fragment.
        indicator.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View indicatorView, int position) {
                switch (position) {
                    case 0:
                        showFragment(onlineFragment);
                        break;
                    case 1:
                        showFragment(offlineFragment);
                        break;
                    case 2:
                        showFragment(needlessPositionFragment);
                        break;
                }
                return false;
            }
        });

        // The online fragment passes its whole list, so the count is its size. The other two pass
        // a size directly. Each callback writes into its own fixed slot of staffNums.
        onlineFragment.setOnOnLineStaffRequestListener(new StaffOnlineFragment.OnOnLineStaffRequestListener() {
            @Override
            public void onRequestSuccess(List<StaffPositionInfo> staffPositionInfos) {
                staffNums.get(0).setStaffNum(staffPositionInfos.size());
                indicatorAdapter.notifyDataSetChanged();
            }
        });
        offlineFragment.setOnOffLineStaffRequestListener(new StaffOfflineFragment.OnOffLineStaffRequestListener() {
            @Override
            public void onRequestSuccess(int dataSize) {
                staffNums.get(1).setStaffNum(dataSize);
                indicatorAdapter.notifyDataSetChanged();
            }
        });
        needlessPositionFragment.setOnNeedlessPositionRequestListener(new StaffNeedlessPositionFragment.OnNeedlessPositionRequestListener() {
            @Override
            public void onRequestSuccess(int dataSize) {
                staffNums.get(2).setStaffNum(dataSize);
                indicatorAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {

        rxPermissions = new RxPermissions(this);
        //鹰眼
        mainApplication = (MainApplication) getApplicationContext();
        serviceId = mainApplication.serviceId;
        tag = mainApplication.getTag();

        // The preference value is subtracted from the current time in seconds. For example, 600 at
        // time T keeps only entities active since T − 600 in the filter.
        int timeInterval = getPreferences().getLocationPackInterval();
        startTime = System.currentTimeMillis() / 1000 - timeInterval;
        filterCondition.setActiveTime(startTime);


        // Insertion order fixes both the tab order and the indices the fragment listeners write
        // to.
        staffNums.add(new StaffNum(0, "在线"));
        staffNums.add(new StaffNum(0, "离线"));
        staffNums.add(new StaffNum(0, "无需定位"));
        // The fragments must already be added before the permission and entity requests start.
        addFragments();
        requestLocationPermission();
        // This must follow the assignments above, since the request uses mainApplication,
        // serviceId, tag and the active-time filter.
        queryEntityList();
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        // The right-hand title action opens SearchStaffActivity.
        tl.setCloseVisible(false)
                .setRight3Icon(R.mipmap.search)
                .setRight3Visible(true)
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {
                        Intent intent = new Intent(mContext, SearchStaffActivity.class);
                        startActivity(intent);
                    }
                });
        // The fragments are created here because addFragments and addListneer call into them;
        // creating them later would leave those calls on null.
        onlineFragment = new StaffOnlineFragment();
        offlineFragment = new StaffOfflineFragment();
        needlessPositionFragment = new StaffNeedlessPositionFragment();
        fragmentManager = getSupportFragmentManager();
        indicator = (FixedIndicatorView) findViewById(R.id.staff_indicator);
        indicator.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        indicator.setDividerPadding(DensityUtil.dip2px(this, 15.0F));
        indicator.setDividerDrawable(getResources().getDrawable(R.drawable.shape_common_divider));
        indicator.setScrollBar(new ColorBar(this, ContextCompat.getColor(this, R.color.bule_normal), 5));
        // The adapter holds the same list object as the activity, so counts written by the
        // listeners show up on the next redraw.
        indicatorAdapter = new StaffIndicatorAdapter(this, staffNums);
        indicator.setAdapter(indicatorAdapter);
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        // finish removes this screen, so Back from the login screen does not return to it.
        finish();
    }

    private void addFragments() {

        // All three fragments go into the same container and are hidden, then only the online one
        // is shown. Later tab switches just toggle visibility, so each fragment keeps its state
        // instead of being recreated.
        fragmentManager.beginTransaction()
                .add(R.id.fl_staff_container, onlineFragment)
                .hide(onlineFragment)
                .add(R.id.fl_staff_container, offlineFragment)
                .hide(offlineFragment)
                .add(R.id.fl_staff_container, needlessPositionFragment)
                .hide(needlessPositionFragment)
                .show(onlineFragment)
                .commit();

    }

    /**
     * Supplies one tab view per staffNums entry for the indicator.
     */
    class StaffIndicatorAdapter extends Indicator.IndicatorAdapter {

        private Context context;
        private List<StaffNum> staffNums;

        public StaffIndicatorAdapter(Context context, List<StaffNum> staffNums) {
            this.context = context;
            this.staffNums = staffNums;
        }

        @Override
        public int getCount() {
            return staffNums.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh view is inflated on every call and convertView is not reused. The label is
            // the title plus the count in full-width brackets; a count of 3 for 在线 gives 在线（3）.
            convertView = LayoutInflater.from(StaffPositionActivity.this).inflate(R.layout.item_indicator_staff_position, parent, false);
            TextView tvStaffTitle = (TextView) convertView.findViewById(R.id.tv_staff_position_title);
            tvStaffTitle.setText(StaffPositionActivity.this.staffNums.get(position).getTitleName()
                    + "（" + StaffPositionActivity.this.staffNums.get(position).getStaffNum() + "）");
            return convertView;
        }
    }

    private void requestLocationPermission() {
        rxPermissions
                .requestEach(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe((Consumer<Permission>) permission -> {
                    // A denial toast is shown for each permission result whose flag is unset.
                    if (!permission.granted) {
                        Toast.makeText(StaffPositionActivity.this, getString(R.string.permission_denial), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Each call asks the trace client for page pageIndex with the organization column and
     * active-time filter. The callback appends that page to entityInfos and then either calls this
     * method again for the next page or moves on to loadStaffTrackInfo.
     */
    private void queryEntityList() {
        Map<String, String> columnMap = new HashMap<String, String>();
        // Without preferences the column map stays empty, so the query is not limited by
        // organization.
        if (getPreferences() != null) {
            columnMap.put("organization_id", getPreferences().getOrganizationId());
        }
        filterCondition.setColumns(columnMap);
        EntityListRequest  entityListRequest = new EntityListRequest(tag, serviceId, filterCondition, coordType, pageIndex, pageSize);

        mainApplication.mClient.queryEntityList(entityListRequest, new OnEntityListener() {
            @Override
            public void onEntityListCallback(EntityListResponse response) {
                super.onEntityListCallback(response);
                List<EntityInfo> list = response.getEntities();
                int total = response.getTotal();
                if (list != null) {
                    entityInfos.addAll(list);
                }

                // Example: a total of 2500 with pageSize 1000 fetches page 1 (2500 > 1000), page 2
                // (2500 > 2000), then stops after page 3 (2500 > 3000 is false) and loads track
                // info. A null page still counts toward this decision.
                if (total > pageSize * pageIndex) {
                    pageIndex++;
                    queryEntityList();
                } else {
                    loadStaffTrackInfo();
                }
            }
        });

    }

    private void loadStaffTrackInfo() {
        // The URL is built by appending three preference values to
        // ConstantValue.getLocationPersonnel, the last two as serviceNetworkId and
        // serviceNetworkType parameters.
        HttpRequestUtils.get(ConstantValue.getLocationPersonnel + getPreferences().getServiceSpaceId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    // Only ResultCode 0 is accepted. Any other code leaves trackInfos as it was,
                    // and so does a body that is not JSON or lacks the key, because the resulting
                    // JSONException is only printed.
                    if (resultCode == 0) {
                        StaffTrackInfoResult staffTrackInfoResult = new Gson().fromJson(result, StaffTrackInfoResult.class);
                        List<StaffTrackInfo> data = staffTrackInfoResult.getResultValue();
                        // The list is cleared before refilling so a repeated response does not
                        // duplicate entries; only records whose isNeedLocation is true are kept.
                        trackInfos.clear();
                        for (StaffTrackInfo staffTrackInfo : data) {
                            if (staffTrackInfo.isNeedLocation()) {
                                trackInfos.add(staffTrackInfo);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * For the given tab position, calls refresh() on the two other fragments and skips any that are
     * still null; positions outside 0 to 2 do nothing.
     */
    public void refreshFragments(int position) {
        if (position == 0) {
            if (offlineFragment != null) {
                offlineFragment.refresh();
            }
            if (needlessPositionFragment != null) {
                needlessPositionFragment.refresh();
            }
        } else if (position == 1) {
            if (onlineFragment != null) {
                onlineFragment.refresh();
            }
            if (needlessPositionFragment != null) {
                needlessPositionFragment.refresh();
            }

        } else if (position == 2) {
            if (onlineFragment != null) {
                onlineFragment.refresh();
            }
            if (offlineFragment != null) {
                offlineFragment.refresh();
            }

        }
    }

    /**
     * Hides all three fragments before showing the chosen one, so exactly one is visible. This
     * works only because addFragments already added all three to the manager.
     */
    private void showFragment(Fragment fragment) {
        fragmentManager.beginTransaction()
                .hide(onlineFragment)
                .hide(offlineFragment)
                .hide(needlessPositionFragment)
                .show(fragment)
                .commit();
    }

}
