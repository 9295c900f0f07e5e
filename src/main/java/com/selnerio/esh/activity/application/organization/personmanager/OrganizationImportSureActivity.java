/*
 * Imports people into a service network in two requests. initData fixes networkId and GETs the
 * space's people who don't yet serve in that network; each row shows a checkbox that mirrors the
 * item's checked flag. Tapping a row flips that flag and redraws the list. The import button
 * collects the IDs of checked rows, joins them with commas and POSTs them with networkId, the user
 * and the space. ResultCode 0 closes the screen; any other code shows ErrorMsg and keeps the
 * selection. importPersons relies on initData having set networkId.
 */
package com.selnerio.esh.activity.application.organization.personmanager;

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
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.organization.personmanager.OrganizationImportListBean;
import com.selnerio.esh.domain.common.CeShiBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 导入服务人员：列出服务空间里还不是该网点（"fromBean"，未传时为当前网点）服务人员的人，勾选后导入到该网点。
 */
public class OrganizationImportSureActivity extends BaseAnnotationActivity {

    private ListView lv_import_person;
    private BaseCommonAdapter<OrganizationImportListBean.ResultValueBean> adapter;
    /**
     * Set once in initData and used by both the list query and the import post, so both requests
     * target the same network.
     */
    private String networkId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_organization_import_sure;
    }

    @Override
    public void initView() {
        ((TitleLayout) findViewById(R.id.tl)).setTitle("导入服务人员");
        lv_import_person = (ListView) findViewById(R.id.lv_import_person);
        adapter = new BaseCommonAdapter<OrganizationImportListBean.ResultValueBean>(mContext) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_organization_list, position);
                OrganizationImportListBean.ResultValueBean person = getItem(position);
                ((TextView) holder.getView(R.id.tv_name)).setText(person.getName());
                ((TextView) holder.getView(R.id.tv_info)).setText(person.getTelephone());
                // The checkbox is made visible and set from the model on every bind, because a
                // recycled row may carry another person's state. The item's checked flag, not the
                // widget, is the source of truth.
                CheckBox check = holder.getView(R.id.cb_check);
                check.setVisibility(View.VISIBLE);
                check.setChecked(person.isChecked());
                return holder.getConvertView();
            }
        };
        lv_import_person.setAdapter(adapter);
    }

    @Override
    public void initData() {
        CeShiBean fromBean = (CeShiBean) getIntent().getSerializableExtra("fromBean");
        // A CeShiBean passed as fromBean wins; without one, the network in preferences is used.
        networkId = fromBean != null ? fromBean.getID() : getPreferences().getServiceNetworkId();
        showLoadingDialog();
        // Only the space and the chosen network id are sent. Unlike the other list requests, no
        // network type or user is added.
        HttpRequestUtils.get(ConstantValue.getNotServicePerson + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + networkId, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                OrganizationImportListBean bean = new Gson().fromJson(result, OrganizationImportListBean.class);
                // A non-zero ResultCode shows ErrorMsg and leaves the list empty.
                if (bean.getResultCode() != 0) {
                    showToast(bean.getErrorMsg());
                    return;
                }
                adapter.setData(bean.getResultValue());
                // A null list and an empty list both show the empty view.
                if (bean.getResultValue() == null || bean.getResultValue().isEmpty()) {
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

    @Override
    public void addListneer() {
        lv_import_person.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                OrganizationImportListBean.ResultValueBean person = adapter.getItem(position);
                // Toggling the model and then notifying the adapter makes getView redraw the
                // checkbox from the flag, so a second tap unchecks the person again.
                person.setChecked(!person.isChecked());
                adapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.btn_import_person).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                importPersons();
            }
        });
    }

    private void importPersons() {
        List<String> ids = new ArrayList<>();
        // Walks every item in the adapter, not just the visible rows, so people checked and then
        // scrolled away are still imported.
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i).isChecked()) {
                ids.add(adapter.getItem(i).getID());
            }
        }
        // With nothing checked, a toast appears and no request is sent.
        if (ids.isEmpty()) {
            showToast("请选择要导入的人员");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // The IDs are joined into one comma-separated string, for example "a1" and "b2" become
        // "a1,b2".
        params.put("IDs", TextUtils.join(",", ids));
        params.put("ServiceNetworkID", networkId);
        params.put("UserID", getPreferences().getUserId());
        params.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        showLoadingDialog();
        HttpRequestUtils.post(ConstantValue.importServicePerson, params, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                JsonObject bean = new JsonParser().parse(result).getAsJsonObject();
                // On success the screen closes. On failure the checked flags stay, so the user can
                // press import again.
                if (bean.get("ResultCode").getAsInt() == 0) {
                    showToast("导入成功");
                    finish();
                } else {
                    showToast(bean.get("ErrorMsg").getAsString());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The loading dialog opened before the post is closed here whatever ResultCode
                // came back.
                hideLoadingDialog();
            }
        });
    }
}
