/*
 * Requests the list of service spaces when the screen starts and, when ResultCode is 0, parses the
 * response with Gson into ServiceSpsce. initData passes an empty user id, so the request address
 * is getServiceSpaceListByUserId alone. When the request finishes, the list's refresh indicator is stopped
 * and the loading dialog is hidden.
 */
package com.selnerio.esh.activity.msg;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.organization.servicespace.ServiceSpsce;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.xlistview.XListView;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * 切换空间
 *
 */
public class MsgChooseSpaceActivity extends BaseAnnotationActivity {

    /**
     * Assigned by the generated view binder; onFinished dereferences it, so it must be bound
     * before the request completes.
     */
    XListView list_exchangeSpace;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_choose_space;
    }

    @Override
    public void initView() {
    }

    @Override
    public void addListneer() {
    }

    @Override
    public void initData() {
        loadSpaces("");
    }

    public void loadSpaces(String userId) {
        // With the empty id that initData passes, the address is exactly getServiceSpaceListByUserId.
        String url = ConstantValue.getServiceSpaceListByUserId + userId;
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jso = new JSONObject(result);
                    // ResultCode is read with JSONObject first; only when it is 0 does Gson parse
                    // the whole response into ServiceSpsce.
                    int response = jso.getInt("ResultCode");
                    if (response == 0) {
                        ServiceSpsce spsce = new Gson().fromJson(result, ServiceSpsce.class);
                        if (spsce.getResultValue() != null) {
                            spsce.getResultValue();
                        }
                    }
                } catch (JSONException e) {
                    // JSON errors are only logged; nothing is shown to the user.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Stops the XListView's refresh state so its pull-to-refresh indicator does not
                // keep spinning after the request finishes.
                list_exchangeSpace.stopRefresh();
                hideLoadingDialog();
            }

        });
    }
}
