/*
 * Lists the service spaces of the current staff member in two sections, "created" and "joined",
 * and shows the create entry only when the server allows it. Both lookups run on every onResume,
 * so returning from the edit or create screen refreshes them. loadSpaces fills allSpaces, and
 * splitSpaces then divides it by organization for admins, while non-admins get everything as
 * joined. Each list goes to its own adapter, and a section is hidden when its list is empty.
 * Tapping a created space opens ExchangeSpaceEditActivity unless it is disabled or expired.
 */
package com.selnerio.esh.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.selnerio.esh.adapter.home.ExchangeSpaceManagerAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.organization.servicespace.ServiceSpsce;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import com.selnerio.esh.R;

/**
 * 服务空间管理
 */

public class ExchangeSpaceManagerActivity extends BaseAnnotationActivity {
    TitleLayout tl;

    LinearLayout ll_mine_create;
    ExpendListView list_create;
    LinearLayout ll_create;
    LinearLayout ll_mine_join;
    ExpendListView list_join;

    /**
     * Raw server list; cleared at the start of each successful response and refilled before
     * splitting.
     */
    private List<ServiceSpsce.ServiceSpaceItem> allSpaces = new ArrayList<>();
    /**
     * This same list object is handed to mineCreateAdapter, so a position from list_create indexes
     * straight into it.
     */
    private List<ServiceSpsce.ServiceSpaceItem> createdSpaces = new ArrayList<>();//我创建的
    private List<ServiceSpsce.ServiceSpaceItem> joinedSpaces = new ArrayList<>();//我加入的

    private ExchangeSpaceManagerAdapter mineCreateAdapter;//我创建的adapter
    private ExchangeSpaceManagerAdapter mineJoinAdapter;//我加入的adapter

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_space_manager;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        tl.setCloseVisible(false);
        mineCreateAdapter = new ExchangeSpaceManagerAdapter(this);
        mineJoinAdapter = new ExchangeSpaceManagerAdapter(this);
        list_create.setAdapter(mineCreateAdapter);
        list_join.setAdapter(mineJoinAdapter);

    }

    @Override
    public void addListneer() {

        list_create.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Disabled is checked before expired, so a space that is both shows the disabled
                // message.
                if (createdSpaces.get(position).isDisable()){
                    showToast("该服务空间已停用，无法编辑");
                }else if (createdSpaces.get(position).isExpire()){
                    showToast("该服务空间已到期，无法编辑");
                }else {
                    Intent intent = new Intent(mContext, ExchangeSpaceEditActivity.class);
                    // ExchangeSpaceEditActivity reads this extra to load the record.
                    intent.putExtra("serviceSpaceId", createdSpaces.get(position).getID());
                    startActivity(intent);
                }
            }
        });

        ll_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, ExchangeSpaceCreateActivity.class));
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        loadSpaces();
        loadCreatePermission();
    }

    //查询是否有权限创建服务空间
    private void loadCreatePermission() {
        // ll_create changes visibility only when ResultCode is 0; on any other code or a parse
        // error it keeps its previous state.
        String url = ConstantValue.canCreateServiceSpace + getPreferences().getUserId() + "&organizationId=" + getPreferences().getOrganizationId();
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                try {
                    JSONObject object = new JSONObject(json);
                    if (object.getInt("ResultCode") == 0) {
                        if (object.getBoolean("ResultValue")) {
                            ll_create.setVisibility(View.VISIBLE);
                        } else {
                            ll_create.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //列出我的服务空间
    private void loadSpaces() {
        String url = ConstantValue.getServiceSpaceListByUserId + getPreferences().getUserId();
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String json) {
                // Cleared before the ResultCode check, so a failing response empties allSpaces but
                // never reaches splitSpaces. The sections and adapters then keep showing the
                // previous split.
                allSpaces.clear();

                super.onSuccess(json);
                try {
                    JSONObject object = new JSONObject(json);
                    if (object.getInt("ResultCode") == 0) {
                        Gson gson = new Gson();
                        ServiceSpsce spsce = gson.fromJson(json, ServiceSpsce.class);
                        if (spsce.getResultValue() != null) {
                            List<ServiceSpsce.ServiceSpaceItem> tempList = spsce.getResultValue();

                            allSpaces.addAll(tempList);

                            splitSpaces();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //把所有的我创建的和我参与创建的分离开
    private void splitSpaces() {
        createdSpaces.clear();
        joinedSpaces.clear();

        // Example: an admin whose organization id is "A" gets spaces with organization "A" under
        // created and spaces with "B" under joined. A non-admin gets both under joined.
        if (getPreferences().isAdmin()) {//是管理员
            for (int i = 0; i < allSpaces.size(); i++) {
                // The preference id is the receiver of equals, so a space whose organization id is
                // null goes to joined.
                if (getPreferences().getOrganizationId().equals(allSpaces.get(i).getOrganizationID())) {
                    createdSpaces.add(allSpaces.get(i));//我创建的
                } else {
                    joinedSpaces.add(allSpaces.get(i));//我受邀加入的
                }
            }

        } else {//普通职员，所有加入的空间都属于受邀加入
            for (int i = 0; i < allSpaces.size(); i++) {
                joinedSpaces.add(allSpaces.get(i));
            }

        }

        // The created adapter is marked as created before the data is handed over; an empty list
        // hides the whole section instead.
        if (createdSpaces.size() != 0) {
            ll_mine_create.setVisibility(View.VISIBLE);
            mineCreateAdapter.setCreated(true);
            mineCreateAdapter.setData(createdSpaces);
        } else {
            ll_mine_create.setVisibility(View.GONE);
        }

        if (joinedSpaces.size() != 0) {
            ll_mine_join.setVisibility(View.VISIBLE);
            mineJoinAdapter.setCreated(false);
            mineJoinAdapter.setData(joinedSpaces);
        } else {
            ll_mine_join.setVisibility(View.GONE);
        }

    }

}
