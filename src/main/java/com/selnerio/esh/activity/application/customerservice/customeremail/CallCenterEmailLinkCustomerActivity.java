/*
 * Lets the user link a mail, identified by the "mailID" intent extra, to a customer and one of
 * that customer's contacts, then posts the link to the server. Picking a customer (request 1001)
 * fills the customer id and also that customer's own contact. The contact picker (request 1002)
 * opens only after a customer is chosen, and its result replaces the contact. The submit click
 * checks both ids, then sends the request; the button and loading dialog it changes are restored
 * in the request's finish callback. The view fields are filled in by the companion view binder
 * class.
 */
package com.selnerio.esh.activity.application.customerservice.customeremail;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.activity.common.ChooseContactActivity;
import com.selnerio.esh.activity.common.ChooseCustomerActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.ContractsInfo;
import com.selnerio.esh.domain.common.CustomerInfo;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CallCenterEmailLinkCustomerActivity extends BaseAnnotationActivity {

    TextView tv_customer;
    TextView tv_contact;
    TitleLayout tl;
    Button btn;

    /**
     * customerId starts as "" and the other ids start as null; TextUtils.isEmpty treats both as
     * unset, so submit and the contact picker refuse until a customer has been picked. areaCode is
     * fixed at "+86" and is only forwarded to the contact picker.
     */
    private String customerId = "", customerName, contactId, contactName, areaCode = "+86", mailId;

    /**
     * Last contact returned by the contact picker, handed back to the picker on its next open; it
     * stays null until a contact is picked and is not reset when another customer is chosen.
     */
    private ContractsInfo.ResultValueEntity selectedContract;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_center_email_link_customer;
    }

    @Override
    public void initData() {

        // mailId is taken from the intent as is and sent later as "MailID"; it is not checked
        // here.
        mailId = getIntent().getStringExtra("mailID");
        tl.setTitle(getIntent().getStringExtra("title"));
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void initView() {
        hideLoadingDialog();
        // Close opens MainActivity with fragment_type 3; this screen is not finished here.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Customer picker result: the returned customer also sets contactId and the contact label
        // from its own contact, so picking a contact afterwards is optional.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            if (data != null) {

                CustomerInfo.CustomerMessage customer = data.getParcelableExtra("Data");

                customerId = customer.getID();
                customerName = customer.getName();

                tv_customer.setText(customerName);
                tv_contact.setText(customer.getContact());
                contactId = customer.getContactID();

            }

        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            if (data != null) {
                // Contact picker result: only the contact id, name and label change; the customer
                // stays as it was.
                selectedContract = data.getParcelableExtra("Data");

                contactId = selectedContract.getID();
                contactName = selectedContract.getName();

                tv_contact.setText(contactName);
            }
        }
    }

    /**
     * Handles clicks on btn, ll_customer and ll_contact, which the view binder routes here.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // Customer is checked before contact; each failure shows a prompt toast and
                // returns without sending anything.
                if (TextUtils.isEmpty(customerId)) {
                    showToast("请选择所属客户");
                    return;
                }

                if (TextUtils.isEmpty(contactId)) {
                    showToast("请选择联系人");
                    return;
                }

                linkCustomer();
                break;

            case R.id.ll_customer:
                Intent customerIntent = new Intent(this, ChooseCustomerActivity.class);
                startActivityForResult(customerIntent, 1001);
                break;

            case R.id.ll_contact:
                // The contact list depends on the customer, so the customer id, the previous
                // selection and the area code go to the picker; with no customer, the same prompt
                // as on submit is shown.
                if (!TextUtils.isEmpty(customerId)) {
                    Intent contactIntent = new Intent(this, ChooseContactActivity.class);
                    contactIntent.putExtra(ChooseContactActivity.EXTRA_CUSTOMER_ID, customerId);
                    contactIntent.putExtra(ChooseContactActivity.EXTRA_CONTRACT, selectedContract);
                    contactIntent.putExtra(ChooseContactActivity.EXTRA_AREA_CODE, areaCode);
                    startActivityForResult(contactIntent, 1002);
                } else {
                    showToast("请选择所属客户");
                }
                break;
        }
    }

    private void linkCustomer() {
        // The button is made unclickable before the request so repeat taps cannot send it twice;
        // onFinished makes it clickable again.
        btn.setClickable(false);
        showLoadingDialog();


        String url = ConstantValue.relationCustomerMailCustomer;

        // Keys are the server's field names; the network, space and user ids come from stored
        // preferences, not from this screen.
        Map<String, String> map = new HashMap<>();
        map.put("MailID", mailId);
        map.put("CustomerID", customerId);
        map.put("CustomerContactID", contactId);
        map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        map.put("UserID", getPreferences().getUserId());

        HttpRequestUtils.request(url, map, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Undoes the two changes linkCustomer made before sending: clickable button and
                // loading dialog.
                btn.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // ResultCode 0 finishes the screen and shows a success toast; any other code
                    // shows the server's ErrorMsg and leaves the screen open. A body that is not
                    // valid JSON is only logged.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        finish();
                        showToast("关联成功");
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
