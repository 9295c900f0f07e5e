/*
 * Sends a return-goods request for one distribution record. initData stores the "id" extra, and a
 * click on the button builds a form map from that id, the user and network ids in Preferences and
 * the typed remark. The map is posted to ConstantValue.returnAccessoryGoods. ResultCode 0 shows a
 * toast and closes the screen; any other code shows the server's ErrorMsg.
 */
package com.selnerio.esh.activity.application.accessory.sellexchange;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.selnerio.esh.R;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SaledExchangeReturnGoodsActivity extends BaseAnnotationActivity {

    EditText edit_remark;
    TitleLayout tl;
    Button btn;
    /**
     * Taken from the "id" extra in initData and sent as DistributionID; it stays null if the extra
     * is absent.
     */
    private String distributionId;

    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn:
                submitReturn();
                break;
        }
    }

    /**
     * The button stays unclickable from here until onFinished, so a second tap cannot post another
     * request while one is running.
     */
    private void submitReturn() {
        btn.setClickable(false);
        showLoadingDialog();
        // Keys are the form field names sent in the request.
        Map<String, String> params = new HashMap<String, String>();
        params.put("DistributionID", distributionId);
        params.put("UserID", getPreferences().getUserId());
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        params.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        params.put("ReturnGoodsRemark", edit_remark.getText().toString());
        HttpRequestUtils.post(ConstantValue.returnAccessoryGoods, params, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                btn.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject object=new JSONObject(result);
                    int code=object.getInt("ResultCode");
                    if (code==0){
                        showToast("\u6210\u529f");
                        finish();
                    }else {
                        showToast(object.getString("ErrorMsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void initData() {
        distributionId = getIntent().getStringExtra("id");
    }

    @Override
    public void initView() {

        hideLoadingDialog();
    }

    @Override
    public void addListneer() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_saled_exchange_return_good;
    }
}
