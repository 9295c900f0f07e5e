/*
 * Lets the user choose which service space they work in. Every resume fetches the user's space
 * list and whether they may create spaces, shows the list in a pull-to-refresh view, and a tap on
 * a row posts the switch to the server. On success the returned space and network values go into
 * preferences, a CHANGE_SPACE event is posted on EventBus for other screens, and the screen
 * closes. The callbacks share spaceList, which backs the adapter, and selectedSpaceId /
 * selectedPosition, which record the tapped row.
 */
package com.selnerio.esh.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.launch.LoginActivity;
import com.selnerio.esh.adapter.home.ServiceSpaceAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.organization.servicespace.ServiceSpsce;
import com.selnerio.esh.domain.home.SpaceTransferResult;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.MessageEvent;
import com.selnerio.esh.utils.StatusBarUtil;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功    能：空间切换界面
 */
public class ExchangeSpaceActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    // 控件
    @BindView(R.id.list_exchangeSpace)
    XListView list_exchangeSpace;
    @BindView(R.id.progressbar_exchange)
    ProgressBar progressbar_exchange;
    @BindView(R.id.view)
    LinearLayout view;
    @BindView(R.id.ll_create)
    LinearLayout ll_create;

    // 成员变量
    private ServiceSpaceAdapter adapter;
    /**
     * Cleared and refilled in place by loadSpaces, and a new adapter is built over it after each
     * successful load.
     */
    private List<ServiceSpsce.ServiceSpaceItem> spaceList = new ArrayList<>();
    private String selectedSpaceId = null;
    /**
     * -1 means no row has been tapped yet; switchSpace saves the result and closes only once a
     * click has set it.
     */
    private int selectedPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opens with the bottom-in / top-out pair; finish() applies the mirrored pair on the way
        // out.
        overridePendingTransition(
                R.anim.slide_bottom_in,
                R.anim.slide_top_out);
    }

    @Override
    public void finish() {
        super.finish();
        // Set after super.finish() so every exit path gets this transition: the close buttons,
        // launchLogin and a successful switch.
        overridePendingTransition(
                R.anim.slide_top_in,
                R.anim.slide_bottom_out);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchangespace;
    }

    @Override
    public void initView() {
        hideLoadingDialog();


        //设置状态栏高度
        int statusBarHeight = StatusBarUtil.getStatusBarHeight((Context) this);
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) view.getLayoutParams();
        params1.height = statusBarHeight;
        view.setLayoutParams(params1);

        // 设置刷新
        list_exchangeSpace.setPullRefreshEnable(true);
        // 设置刷新监听
        list_exchangeSpace.setXListViewListener(this);
        // 关闭上拉加载
        list_exchangeSpace.setPullLoadEnable(false);
    }

    @Override
    public void initData() {
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void onRefresh() {
        // A pull-down reuses the same load; the refresh header is stopped in that request's
        // onFinished.
        loadSpaces();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume, so the list and the create entry reflect changes made
        // in the manager or create screens opened from here.
        loadSpaces();
        loadCreatePermission();
    }

    @Override
    protected void launchLogin() {
        // Opens the login screen and closes this one so back does not return here.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    private void loadCreatePermission() {
        // The user id is appended directly to canCreateServiceSpace, so the constant must end
        // exactly where the user id belongs; the organization id follows as its own query
        // parameter.
        String url = ConstantValue.canCreateServiceSpace + getPreferences().getUserId() + "&organizationId=" + getPreferences().getOrganizationId();
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                progressbar_exchange.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    // Only ResultCode 0 changes the create entry: ResultValue true shows it, false
                    // hides it. Any other code leaves ll_create as it was.
                    if (resultCode == 0) {
                        boolean resultValue = jsonObject.getBoolean("ResultValue");
                        if (resultValue) {
                            ll_create.setVisibility(View.VISIBLE);
                        } else {
                            ll_create.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    // A malformed body is only logged, and the create entry keeps its previous
                    // visibility.
                    e.printStackTrace();
                }
            }
        });
    }

    private void setupListAdapter() {
        // Runs after every successful list load, so each load replaces the previous adapter with a
        // new one.
        adapter = new ServiceSpaceAdapter(this, spaceList);
        list_exchangeSpace.setAdapter(adapter);
        list_exchangeSpace.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 第 0 项为列表头，需减一
                selectedSpaceId = spaceList.get(position - 1).getID();
                // The header sits at position 0, so a tap on the first space arrives as position 1
                // and maps to spaceList index 0. That index is also what the adapter's selection
                // map uses.
                selectedPosition = position - 1;
                switchSpace();
            }
        });
    }

    private void switchSpace() {
        // Request body: the chosen space id plus the organization, user, edition and network
        // values read from preferences.
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("serviceSpaceId", selectedSpaceId);
        // 组织ID
        paramsMap.put("OrganizationID", getPreferences().getStringByKey("OrganizationID"));
        paramsMap.put("UserID", getPreferences().getUserId());
        // 版本名称
        paramsMap.put("EditionName", getPreferences().getStringByKey("EditionName"));
        // 网络名称
        paramsMap.put("NetworkName", getPreferences().getStringByKey("NetworkName"));
        HttpRequestUtils.post(ConstantValue.setDefaultServiceSpace, paramsMap, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                progressbar_exchange.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The body is read twice: once as a JSONObject to check the code, then with
                    // Gson into SpaceTransferResult for the values.
                    if (jsonObject.getInt("ResultCode") == 0) { // 成功
                        SpaceTransferResult spaceTransferResult = new Gson().fromJson(result, SpaceTransferResult.class);
                        // The switch is applied only when onItemClick has recorded a row index.
                        if (selectedPosition != -1) {
                            // The server's returned space and network fields overwrite the saved
                            // ones, so the next switch request sends the updated NetworkName.
                            getPreferences().setString("ServiceSpaceName", spaceTransferResult.getResultValue().getServiceSpaceName());// 空间名称
                            getPreferences().setString("ServiceSpaceID", spaceTransferResult.getResultValue().getServiceSpaceID()); // 空间ID
                            getPreferences().setString("NetworkName", spaceTransferResult.getResultValue().getNetworkName());  //网络名称
                            getPreferences().setString("ServiceNetworkID", spaceTransferResult.getResultValue().getServiceNetworkID()); // 网络ID
                            getPreferences().setInt("ServiceNetworkType", spaceTransferResult.getResultValue().getServiceNetworkType()); //网络类型
                            showToast("切换空间成功！");
                            // 发送消息，通知空间已切换
                            EventBus.getDefault().post(new MessageEvent("CHANGE_SPACE"));
                            // Rebuilds the selection map from the list and marks only the tapped
                            // row, then redraws just before finish() closes the screen.
                            adapter.initMap(spaceList);
                            adapter.getSelectedMap().put(selectedPosition, true); // 记录当前选中的位置
                            adapter.notifyDataSetChanged(); // 刷新界面
                            finish();
                        }
                    } else {
                        // On a non-zero code the server's ErrorMsg is shown and the screen stays
                        // open, so another space can be tried.
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 请求服务器，获取空间列表
     */
    public void loadSpaces() {
        // The user id is appended directly to getServiceSpaceListByUserId.
        HttpRequestUtils.get(ConstantValue.getServiceSpaceListByUserId + getPreferences().getUserId(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Ends the pull-to-refresh header whether the load came from a pull or from
                // onResume.
                list_exchangeSpace.stopRefresh();
                progressbar_exchange.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result) {
                // The list is emptied before parsing, so a non-zero code or a null ResultValue
                // leaves it empty.
                spaceList.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("ResultCode") == 0) { // 成功
                        ServiceSpsce bean = new Gson().fromJson(result, ServiceSpsce.class);
                        if (bean.getResultValue() != null) {
                            List<ServiceSpsce.ServiceSpaceItem> data = bean.getResultValue();
                            spaceList.addAll(data);
                            // Runs before the adapter is built, so the saved space id and name are
                            // refreshed from the server list first.
                            restoreSelectedSpace(spaceList); // 恢复保存的空间信息
                            setupListAdapter();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 恢复保存的空间信息
     * @param data  空间列表的数据
     */
    private void restoreSelectedSpace(List<ServiceSpsce.ServiceSpaceItem> data) {
        for (int i = 0; i < data.size(); i++) {
            // Compares each item's ID with the saved ServiceSpaceID. A match rewrites the saved id
            // and name from that entry, so a renamed space shows its current name; with no match,
            // nothing changes.
            if (data.get(i).getID().equals(getPreferences().getStringByKey("ServiceSpaceID"))) {
                getPreferences().setString("ServiceSpaceID", data.get(i).getID());
                getPreferences().setString("ServiceSpaceName", data.get(i).getServiceSpaceName());
                // Only selectedSpaceId is set here; selectedPosition keeps its value.
                selectedSpaceId = data.get(i).getID();
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.rl, R.id.btn_cancel, R.id.ll_manager, R.id.ll_create})
    public void onViewClicked(View view) {
        // The three close controls share one exit. Manager and create open their own screens, and
        // coming back triggers onResume, which reloads the list.
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.rl:
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.ll_manager:
                Intent intentManager = new Intent(this, ExchangeSpaceManagerActivity.class);
                startActivity(intentManager);
                break;
            case R.id.ll_create:
                Intent intentCreate = new Intent(this, ExchangeSpaceCreateActivity.class);
                startActivity(intentCreate);
                break;
        }
    }
}
