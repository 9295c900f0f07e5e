/*
 * Lets the user create a service network point or edit an existing one, then saves it to the
 * server. initData reads an optional title and an optional existing record from the launching
 * intent; for an edit, it fills the form and seeds districtInfo from the record's area. A click on
 * the area row opens a picker, and its result comes back through onActivityResult under request
 * code 1008. The save button runs submit, which checks every field and posts to the create or edit
 * URL depending on whether a record was passed. The screen closes when the server reports
 * ResultCode 0.
 */
package com.selnerio.esh.activity.application.organization.servicenet;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.activity.common.SelectCicyInfoDialogActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.organization.servicenet.OrganizationNetDetailBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.CommonUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.citypicker.model.DistrictInfo;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceNetCreateActivity extends BaseAnnotationActivity {

    TextView et_name;
    TextView et_address;
    TextView et_phone;
   //所在区域
    TextView tvConstractArea;

    TitleLayout tl;
    Button btn;

    //编辑时传入的网点信息，为空则新建
    private OrganizationNetDetailBean.ResultValueBean resultBean;
    /**
     * Title from the launching intent; when it is missing or empty, initData falls back to the
     * default create title.
     */
    private String title = "";

    /**
     * Request code for the area picker, matched in onActivityResult.
     */
    private final int requestCode = 1008;

    /**
     * Province, city and district last picked, or parsed from an edited record; it is passed to
     * the picker and stays null for a new record until an area is chosen.
     */
    private DistrictInfo districtInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_net_create;
    }

    @Override
    public void initData() {
        title = getIntent().getStringExtra("title");
        // A non-null record marks edit mode, which later decides both the save URL and the ID
        // parameter in submit.
        resultBean = (OrganizationNetDetailBean.ResultValueBean) getIntent().getSerializableExtra("fromBean");
        if (TextUtils.isEmpty(title)) {
            tl.setTitle("新建自建网点");
        } else {
            tl.setTitle(title);
        }
        if (resultBean != null) {
            // Parsing the stored area fills districtInfo, so opening the picker during an edit
            // passes along the current province, city and district.
            if (!TextUtils.isEmpty(resultBean.getArea()))
                parseArea(resultBean.getArea());
            et_name.setText(resultBean.getName());
            et_phone.setText(resultBean.getContactNumber());
            tvConstractArea.setText(resultBean.getArea());
            et_address.setText(resultBean.getAddress());
        }
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        // Closing from the title bar opens MainActivity with fragment_type 3, rather than only
        // finishing this screen.
        tl.setCloseVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("fragment_type", 3);
                        startActivity(intent);
                    }
                });
    }

    @Override
    public void addListneer() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The field is compared through this. because the parameter of the same name shadows it; a
        // cancelled pick leaves both the area text and districtInfo unchanged.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            districtInfo = data.getParcelableExtra("districtInfoFlag");//选择省市区信息
            String district = data.getStringExtra("Data");//省市区，统一名称显示
            tvConstractArea.setText(district);
        }
    }

    /**
     * Shared by the button and the area row through the view binder; the view id decides which
     * action runs.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_area:
                //选择地址
                Intent intent_area_main = new Intent(this, SelectCicyInfoDialogActivity.class);
                intent_area_main.putExtra("districtInfoFlag", districtInfo);
                startActivityForResult(intent_area_main, requestCode);
                break;

            case R.id.btn:
                submit();
                break;
        }
    }

    private void submit() {

        // Values are read as shown, without trimming, so a field holding only spaces passes the
        // empty checks below.
        String name = et_name.getText().toString();
        String constractArea = tvConstractArea.getText().toString();
        String address = et_address.getText().toString();
        String phone = et_phone.getText().toString();


        // The checks run in order and stop at the first failure with a single toast; for example,
        // an empty name and an empty phone report only the name.
        if (TextUtils.isEmpty(name)) {
            showToast("请输入网点名称");
            return;
        }
        if (TextUtils.isEmpty(constractArea)) {
            showToast("请选择所属区域");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            showToast("请输入网点地址");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入网点联系电话");
            return;
        }
        // The phone is rejected only when both checks fail, so a value that passes either
        // CommonUtil test is accepted.
        if (!CommonUtil.isTelephone(phone) && !CommonUtil.isDigitsOrDashes(phone)) {
            showToast("网点联系电话格式不正确");
            return;
        }

        // The button stays unclickable and the loading dialog stays up until onFinished restores
        // both, so repeat saves are blocked while the request is in flight.
        btn.setClickable(false);
        showLoadingDialog();

        String url = resultBean == null?
                ConstantValue.createServiceNetwork: ConstantValue.editServiceNetwork;

        Map<String, String> params = new HashMap<>();
        params.put("Name", name);
        params.put("ContactNumber", phone);
        params.put("Address", address);
        params.put("Area", constractArea);

        // The space and organization ids come from stored preferences, not from the form.
        params.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        params.put("OrganizationID", getPreferences().getOrganizationId());
        // A create request sends an empty ID; an edit sends the existing record's ID.
        if (resultBean == null)
            params.put("ID", "");
        else
            params.put("ID", resultBean.getID());
        HttpRequestUtils.post(url, params, new HttpCommonCallBackListener() {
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
                    JSONObject resObj = new JSONObject(result);
                    int resultCode = resObj.getInt("ResultCode");
                    // Only ResultCode 0 closes the screen; any other code shows the server's
                    // ErrorMsg and leaves the form open for another try.
                    if (resultCode == 0) {
                        showToast("保存成功");
                        finish();
                    } else {
                        hideLoadingDialog();
                        showToast(resObj.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    hideLoadingDialog();
                }
            }
        });
    }

    /**
     * Splits an area string on dashes into its parts; for example, "A-B-C" gives province A, city
     * B and district C.
     */
    private void parseArea(String area) {
        if (!TextUtils.isEmpty(area)) {
            String[] strings = area.split("-");
            applyDistrict(strings);
        }
    }

    /**
     * Fills districtInfo from the parts in order and creates it if needed. With two parts, only
     * province and city are set, and any part after the third is ignored. Fields that the parts do
     * not cover keep their earlier values.
     */
    private void applyDistrict(String[] strings) {
        if (districtInfo == null) {
            districtInfo = new DistrictInfo();
        }
        if (strings.length > 0) {
            districtInfo.setProvince(strings[0]);
        }
        if (strings.length > 1) {
            districtInfo.setCity(strings[1]);
        }
        if (strings.length > 2) {
            districtInfo.setDistrict(strings[2]);
        }
    }
}
