/*
 * Shows one customer contact fetched by the id passed in the launching Intent, and lets the user
 * call, edit or delete it. Each onResume calls loadContactDetail, which parses the response into
 * contactInfo and fills the text views through showContactInfo. Only then does it call
 * loadPermissions, so the edit text and delete button are set once the contact is known.
 * contactInfo is shared state read by the dial, edit and delete actions. Deleting goes through
 * deleteDialog: its confirm listener calls deleteContact, which finishes the page when the server
 * reports success.
 */
package com.selnerio.esh.activity.application.customer.contact;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customer.contact.ConstractInfo;
import com.selnerio.esh.domain.application.customer.contact.ConstractInfoResult;
import com.selnerio.esh.domain.application.customer.customer.CustomerPermissions;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.popanddialog.common.DeleteDialog;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 联系人详情页面
 */
public class CustomerContactDetailActivity extends BaseAnnotationActivity {

    // 视图由 CustomerContactDetailActivity$$ViewBinder 绑定
    TextView tv_customer;
    TextView tv_name;
    TextView tv_sex;
    TextView tv_position;
    TextView tv_phone;
    TextView tv_mail;
    TextView tv_area;
    TextView tv_address;
    /**
     * Both iv_callTel and btn get click listeners from the view binder that forward to
     * onViewClicked; these fields stay package-private so that binder, in the same package, can
     * assign them.
     */
    ImageView iv_callTel;
    TextView tv_remark;
    Button btn;
    /**
     * Title bar whose right text opens the editor; loadPermissions shows that text only when the
     * user may edit contacts.
     */
    TitleLayout tl;

    private DeleteDialog deleteDialog;//删除的dialog
    private String contactId;//联系人ID
    /**
     * Set only after a successful load and null before the first response, which is why the dial
     * action checks it.
     */
    private ConstractInfo contactInfo;//联系人详情
    private String countryCode = "+86";//拨打出去电话的区号 默认为中国

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_contact_detail;
    }

    @Override
    public void initData() {
        // The contact id comes from the extra named id and is appended as-is to the detail URL in
        // loadContactDetail.
        contactId = getIntent().getStringExtra("id");
    }

    @Override
    public void initView() {

        // addListneer dereferences deleteDialog to attach its confirm listener, so this must have
        // run before that method.
        deleteDialog = new DeleteDialog(this);//删除提示

        // The right text starts hidden and loadPermissions turns it on once the edit permission is
        // known. Closing sends the user to MainActivity with fragment_type set to 3 instead of
        // just finishing this page.
        tl.setCloseVisible(true).setRightTextVisible(false).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type",3);
                startActivity(intent);
            }
        }).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                //编辑联系人详情
                Intent intent = new Intent(CustomerContactDetailActivity.this,CreateCustomerContactActivity.class);
                // Hands the loaded contact and an edit flag to CreateCustomerContactActivity; when
                // the user comes back, onResume reloads the detail so the edits appear.
                intent.putExtra("constractsInfoFlag", contactInfo);
                intent.putExtra("editConstractFlag", true);
                startActivity(intent);
            }
        });
    }


    @Override
    public void addListneer() {
        //删除联系人
        deleteDialog.setOnConfirmListener(() -> deleteContact());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing a still-showing dialog here keeps its window from outliving the activity.
        Dialog dialog = deleteDialog;
        if (dialog!=null&&dialog.isShowing()){
            deleteDialog.dismiss();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, not only on first start, refreshes the page after returning
        // from the editor.
        loadContactDetail();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                    Dialog dialog = deleteDialog;
                    // The isShowing check keeps a repeated tap from calling show again while the
                    // dialog is open; the message is set after show.
                    if (dialog!=null&&!dialog.isShowing()){
                        deleteDialog.show();
                        deleteDialog.setMessage("您确认要删除该联系人吗？");
                    }

                break;
            case R.id.iv_callTel:
                if (contactInfo!=null){
                    // The dial prefix and number are joined directly after the scheme text, e.g.
                    // getDial() "+86" and getTelephone() "12345" give "tel: +8612345". ACTION_DIAL
                    // only fills in the dialer, so the user still has to press call.
                    String phoneUrl = "tel: "+contactInfo.getDial()+contactInfo.getTelephone();
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(phoneUrl)));
                }
                break;
        }
    }

    /**
     * 删除联系人
     */
    private void deleteContact() {

        // Sends the loaded contact's ID as ContactID; the loading dialog shown below is hidden
        // again in onFinished.
        String url = ConstantValue.deleteCustomerContact;
        Map<String, String> params = new HashMap<>();
        params.put("ContactID",contactInfo.getID());

        showLoadingDialog();
        HttpRequestUtils.requestWithParams(url, params, new HttpCommonCallBackListener(){

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("ResultCode");
                    // ResultCode 0 means the delete worked and the page closes; any other code
                    // shows the failure toast and keeps the page open. A body without ResultCode
                    // throws JSONException, which is only logged.
                    if (code == 0){
                        showToast(R.string.delete_contact_success);
                        finish();
                    }else {
                        showToast(R.string.delete_contact_fail);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }


    /**
     * 加载联系人详情
     */
    private void loadContactDetail() {
        // The id is concatenated straight onto the detail endpoint with no separator or query key.
        String url = ConstantValue.getCustomerContact+contactId;

        HttpRequestUtils.request(url, new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("ResultCode");
                    if (code == 0){
                        // The same body is parsed a second time with Gson into
                        // ConstractInfoResult, whose getResultValue holds the contact.
                        ConstractInfoResult constractInfoResult = new Gson().fromJson(result, ConstractInfoResult.class);
                        contactInfo = constractInfoResult.getResultValue();
                        showContactInfo(contactInfo);

                        //加载成功后再去加载权限
                        loadPermissions();
                    }else {
                        // On a non-zero code the server's ErrorMsg text is shown as is, and
                        // contactInfo keeps its previous value.
                        String errorMsg = jsonObject.getString("ErrorMsg");
                        showToast(errorMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 加载客户权限
     */
    private void loadPermissions(){

        // Permissions are requested per service space and user, both read from stored preferences,
        // not per contact.
        String url = ConstantValue.getCustomerPermissions+"?serviceSpaceId="+getPreferences().getServiceSpaceId()+"&userId="+getPreferences().getUserId();
        HttpRequestUtils.request(url, new HttpCommonCallBackListener() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("ResultCode");
                    if (code == 0){
                        // Only ResultCode 0 changes visibility; otherwise the edit text and delete
                        // button keep their current state.
                        CustomerPermissions.ResultValueEntity resultValueEntity = new Gson().fromJson(result, CustomerPermissions.class).getResultValue();
                        //编辑权限
                        if (resultValueEntity.getCanEditContact()){
                            tl.setRightTextVisible(true);
                        }else {
                            tl.setRightTextVisible(false);
                        }

                        //删除
                        if (resultValueEntity.getCanDeleteContact()){
                            //删除主要联系人按钮是不显示的
                            if (contactInfo!=null){
                                // Reached only with a loaded contact; if contactInfo were null,
                                // the button would keep whatever visibility it already had.
                                if (contactInfo.isMain()){
                                    btn.setVisibility(View.GONE);
                                }else{
                                    btn.setVisibility(View.VISIBLE);
                                }
                            }
                        }else{
                            btn.setVisibility(View.GONE);
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * 显示联系人信息
     * @param contractsInfo
     */
    private void showContactInfo(ConstractInfo contractsInfo) {
        if (contractsInfo == null) {
            return;
        }
        //显示客户名称
        tv_customer.setText(contractsInfo.getCustomerName());

        if (contractsInfo != null) {
            //显示联系人姓名
            if (!TextUtils.isEmpty(contractsInfo.getName())) {
                // An empty name leaves tv_name with its previous text rather than clearing it.
                tv_name.setText(contractsInfo.getName());
            }
            //显示性别
            int gender = contractsInfo.getGender();
            // Gender codes: 1 shows 男, 2 shows 女, and any other value, including 0, shows 保密.
            if (gender == 1) {
                tv_sex.setText("男");
            } else if (gender == 2) {
                tv_sex.setText("女");
            } else {
                tv_sex.setText("保密");
            }
        }


             //显示电话
        if (!TextUtils.isEmpty(contractsInfo.getTelephone())) {
            // Prefix and number are joined by a space and then trimmed, so an empty dial "" with
            // number "12345" gives " 12345" and then "12345". An empty number clears the field.
            String phoneTxt = contractsInfo.getDial() + " " + contractsInfo.getTelephone();
            tv_phone.setText(phoneTxt.trim());
        } else {
            tv_phone.setText("");
        }

        // Address, area, mail, title and remark are set without empty checks, so each reload
        // overwrites the previous text.
        tv_address.setText(contractsInfo.getAddress());
        //显示地区
        tv_area.setText(contractsInfo.getArea());
        //显示邮箱
        tv_mail.setText(contractsInfo.getMail());
        //显示职位
        tv_position.setText(contractsInfo.getTitle());
        //显示备注
        tv_remark.setText(contractsInfo.getRemark());


    }

}
