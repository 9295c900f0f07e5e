/*
 * Shows the refund for one record whose id comes from the "id" extra, and lets the user confirm it
 * with one button. initData sets the title from the "title" extra and fetches the refund detail,
 * whose charge amount goes into the price label. Pressing the button posts the refund. On
 * ResultCode 0 the activity toasts and finishes; otherwise it shows the server's ErrorMsg.
 */
package com.selnerio.esh.activity.application.customerservice.shopreturnexchange;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customerservice.shopreturnexchange.CallCenterSaledRefundBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CallCenterShopReturnExchangeDetailRefundActivity extends BaseAnnotationActivity {


    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tl)
    TitleLayout tl;
    @BindView(R.id.btn)
    Button btn;

    /**
     * Read in initData. It is used as SaledID in both the detail query and the refund post.
     */
    private String saledId;

    @Override
    public void initData() {
        saledId=getIntent().getStringExtra("id");
        String title=getIntent().getStringExtra("title");

        tl.setTitle(title);
        loadDetail();
    }

    @Override
    public void initView() {
        tl.setCloseVisible(false);

    }

    @Override
    public void addListneer() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_callcenter_shoprexchange_detail_refund;
    }

    @OnClick(R.id.btn)
    public void onViewClicked(View view) {
        // The refund is posted only when the clicked view is the button.
        if (view.getId() == R.id.btn) {
            submitRefund();
        }
    }
    private void loadDetail(){
        // Values are joined into the query string right after the constant, without URL encoding.
        String url= ConstantValue.getRefundSaled+getPreferences().getServiceSpaceId()
                +"&serviceNetworkId="+getPreferences().getServiceNetworkId()
                +"&SaledID="+saledId;
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // A null body or a non-zero ResultCode leaves the price label unchanged. Malformed
                // JSON is only printed.
                if (data!=null){
                    try {
                        JSONObject json=new JSONObject(data);
                        if (json.getInt("ResultCode")==0){
                            CallCenterSaledRefundBean bean=new Gson().fromJson(data,CallCenterSaledRefundBean.class);
                            CallCenterSaledRefundBean.ResultValueBean resultValueBean=bean.getResultValue();
                            showRefundResult(resultValueBean);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * The button is disabled and the loading dialog shown before the post, and onFinished
     * re-enables and hides them, so a repeat refund cannot be sent while one is pending. The user
     * id goes under the key UserID here, whereas the audit post uses userId.
     */
    private void submitRefund(){
        btn.setClickable(false);
        showLoadingDialog();
        String url=ConstantValue.refundSaled;
        Map<String,String> param=new HashMap<>();
        param.put("ServiceSpaceID",getPreferences().getServiceSpaceId());
        param.put("SaledID",saledId);
        param.put("UserID",getPreferences().getUserId());
        param.put("ServiceNetworkID",getPreferences().getServiceNetworkId());
        // Concatenation turns the network type into a String, since the map holds only strings.
        param.put("serviceNetworkType",getPreferences().getServiceNetworkType()+"");
        HttpRequestUtils.post(url, param, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                btn.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                try {
                    JSONObject json=new JSONObject(data);
                    if (json.getInt("ResultCode")==0){
                        showToast("退款成功");
                        finish();
                    }else {
                        showToast(json.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Writes the charge amount as text through string concatenation. No other value from the
     * result is shown.
     */
    private void showRefundResult(CallCenterSaledRefundBean.ResultValueBean bean){
        tv_price.setText(bean.getChargeAmount()+"");
    }
}
