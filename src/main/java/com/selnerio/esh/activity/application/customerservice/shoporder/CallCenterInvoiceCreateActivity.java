/*
 * Loads one order's invoice details from the server, lets the user edit them in one of three
 * forms, and posts the edited invoice back. initData reads the order, customer and title extras
 * and starts the fetch. A successful reply replaces invoiceInfo, and bindInvoice copies it into
 * the fields, the option lists and the visible sections. The pair invoiceKind and headType picks
 * the form: kind "1" with head "1" is a personal title, kind "1" with head "2" is a company title,
 * and kind "2" is a VAT invoice whose head is always company. Two selection dialogs and the title
 * chooser screen change that pair or the fields, and the submit button checks the active form,
 * writes it into invoiceInfo and posts it.
 */
package com.selnerio.esh.activity.application.customerservice.shoporder;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customerservice.shoporder.CallCenterOrderChangeInvoiceBean;
import com.selnerio.esh.domain.application.customerservice.shoporder.CallCenterOrderChooseTitleBean;
import com.selnerio.esh.domain.application.customerservice.shoporder.CallCenterOrderCreateInvoiceSubjectBean;
import com.selnerio.esh.domain.common.KeyValueBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CallCenterInvoiceCreateActivity extends BaseAnnotationActivity {
    /**
     * The view fields are package-private so the generated ViewBinder can assign them directly;
     * they stay null until binding has run.
     */
    TextView tv_property;
    TextView tv_head_type;
    TextView tv_price;
    EditText et_customer;
    EditText et_contact;
    EditText et_email;
    EditText et_phone;
    EditText et_remark;
    EditText et_normal_company_name;
    EditText et_normal_company_code;
    EditText et_normal_company_address;
    EditText et_normal_company_phone;
    EditText et_normal_company_bank;
    EditText et_normal_company_bank_num;
    LinearLayout ll_normal;
    LinearLayout ll_normal_company;
    LinearLayout ll_head_self;
    Button btn;
    TitleLayout tl;
    /**
     * Two entries each, "1" and "2", rebuilt from scratch whenever the current choice changes;
     * their checked flags mark the row the next dialog opens with.
     */
    private List<KeyValueBean> invoiceKindList = new ArrayList<>();
    private List<KeyValueBean> headTypeList = new ArrayList<>();
    /**
     * dialog选择位置
     */
    private int kindSelectedIndex = -1;
    /**
     * -1 means no row has been tapped since the head type dialog opened; confirming with -1 leaves
     * headType unchanged.
     */
    private int headTypeSelectedIndex = -1;
    private String invoiceKind = "1";//发票类型
    private String headType = "1";//抬头类型
    /**
     * Both selection dialogs share this field and dialogAdapter, so only the most recently opened
     * one is tracked.
     */
    private AlertDialog dialog;
    private String orderId;
    /**
     * Passed to the title chooser as "customerId"; the "" default is overwritten by the intent
     * extra, which may be null if absent.
     */
    private String customerId = "";
    private String title;
    private DialogKeyValueSelectAdapter dialogAdapter;
    /**
     * Starts as an empty bean and is replaced wholesale by the server's resultValue on load; the
     * submit button mutates this same object and posts it.
     */
    private CallCenterOrderChangeInvoiceBean.ResultValueBean invoiceInfo = new CallCenterOrderChangeInvoiceBean.ResultValueBean();
    /**
     * Rebuilt on every submit so a personal title never carries company fields left over from an
     * earlier subject.
     */
    private CallCenterOrderCreateInvoiceSubjectBean invoiceSubject = new CallCenterOrderCreateInvoiceSubjectBean();
    /**
     * Identifies the result of the title chooser started from onViewClicked; onActivityResult
     * ignores every other request code.
     */
    private final int chooseTitleRequestCode = 0x1102;
    private Intent mainIntent;

    @Override
    public void initData() {
        // All three extras are read before the request is sent because the detail URL is built
        // from orderId.
        orderId = getIntent().getStringExtra("id");
        customerId = getIntent().getStringExtra("customerId");
        title = getIntent().getStringExtra("title");

        tl.setTitle(title);
        // The form stays empty until the asynchronous detail request succeeds and calls
        // bindInvoice.
        loadInvoiceInfo();
    }

    /**
     * Copies the loaded invoiceInfo into the screen; it must run only after invoiceInfo and its
     * invoice subject have been set from the server reply.
     */
    private void bindInvoice() {
        tv_price.setText(invoiceInfo.getAmount());
        // The kind and head are taken from the server so the dialogs and the layout start on the
        // stored choice, for example type "2" makes the VAT form active.
        headType = invoiceInfo.getInvoiceSubject().getType();
        invoiceKind = invoiceInfo.getType();
        initInvoiceKindOptions(invoiceKind);
        initHeadTypeOptions(headType);
        tv_property.setText(invoiceInfo.getTypeName());
        // For kind "1" this text is overwritten a few lines later by updateInvoiceLayout, which
        // sets its own personal or company label.
        tv_head_type.setText(invoiceInfo.getInvoiceSubject().getTypeName());
        et_remark.setText(invoiceInfo.getRemark());
        // Only one branch fills fields; a type other than "1" or "2" leaves every field empty and
        // only the sections are adjusted.
        if ("1".equals(invoiceInfo.getType()) && "1".equals(invoiceInfo.getInvoiceSubject().getType())) {
            fillPersonalInfo();
        } else if ("1".equals(invoiceInfo.getType()) && "2".equals(invoiceInfo.getInvoiceSubject().getType())) {
            fillCompanyInfo();
        } else if ("2".equals(invoiceInfo.getType())) {
            fillVatInfo();
        }
        // Visibility is applied last, after headType may have been forced to "2" for a VAT
        // invoice; updateCompanyVisibility then re-applies the same personal or company split from
        // the final headType.
        updateInvoiceLayout();
        updateCompanyVisibility();
    }

    @Override
    public void initView() {
        // Closing does not simply pop this screen: it opens MainActivity with fragment_type 1 and
        // finishes this activity.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                mainIntent = new Intent(mContext, MainActivity.class);
                mainIntent.putExtra("fragment_type", 1);
                startActivity(mainIntent);
                finish();
            }
        });
    }

    @Override
    public void addListneer() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The extra "data" is read only for this request code and RESULT_OK; a cancelled chooser
        // returns a non-OK code and the fields stay untouched.
        if (requestCode == chooseTitleRequestCode) {
            if (resultCode == RESULT_OK) {
                // The chooser is expected to put a serializable title bean under "data"; a null
                // bean is ignored.
                CallCenterOrderChooseTitleBean.ResultValueBean item = (CallCenterOrderChooseTitleBean.ResultValueBean) data.getSerializableExtra("data");
                if (item != null) {
                    onTitleChosen(item);
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_centre_invoice_create;
    }

    /**
     * Single click entry point for every view bound by the ViewBinder, dispatched on the view's
     * resource id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_property:
                showInvoiceKindDialog(invoiceKindList, "发票性质");
                break;
            case R.id.ll_head_type:
                showHeadTypeDialog(headTypeList, "抬头类型");
                break;
            // Both chooser links open the same screen; for a normal invoice it gets the current
            // head type, while a VAT invoice always asks for "2", company titles.
            case R.id.tv_title_choose:
            case R.id.tv_title_choose_alt:
                Intent intent = new Intent(mContext, CallCenterInvoiceChooseTitleActivity.class);
                intent.putExtra("customerId", customerId);
                if ("1".equals(invoiceKind)) {
                    intent.putExtra("type", headType);
                } else {
                    intent.putExtra("type", "2");
                }
                startActivityForResult(intent, chooseTitleRequestCode);
                break;
            // The three checks below use separate ifs but are mutually exclusive for kind/head
            // values "1" and "2". Any failed check shows a toast and returns before invoiceInfo is
            // touched. If no branch matches, only the remark is written and the invoice is posted
            // as it was loaded.
            case R.id.btn:
                // Personal title: only the title name is required; contact name, email and phone
                // are copied even when empty.
                if ("1".equals(invoiceKind) && "1".equals(headType)) {
                    String customerName = et_customer.getText().toString();
                    if (TextUtils.isEmpty(customerName)) {
                        showToast("请选择抬头名称");
                        return;
                    }
                    invoiceInfo.setType(invoiceKind);
                    invoiceInfo.setContactName(et_contact.getText().toString());
                    invoiceInfo.setContactMail(et_email.getText().toString());
                    invoiceInfo.setContactTelephone(et_phone.getText().toString());
                    invoiceSubject = new CallCenterOrderCreateInvoiceSubjectBean();
                    invoiceSubject.setType(headType);
                    invoiceSubject.setTitle(customerName);
                    invoiceInfo.setInvoiceSubject(invoiceSubject);
                }
                // Normal invoice with a company title: name and tax code are required, while
                // address, phone, bank and account are sent as typed, possibly empty.
                if ("1".equals(invoiceKind) && "2".equals(headType)) {
                    String companyName = et_normal_company_name.getText().toString();
                    if (TextUtils.isEmpty(companyName)) {
                        showToast("请输入公司名称");
                        return;
                    }
                    String companyCode = et_normal_company_code.getText().toString();
                    if (TextUtils.isEmpty(companyCode)) {
                        showToast("请输入公司税号");
                        return;
                    }
                    invoiceInfo.setType(invoiceKind);
                    invoiceInfo.setContactName(et_contact.getText().toString());
                    invoiceInfo.setContactMail(et_email.getText().toString());
                    invoiceInfo.setContactTelephone(et_phone.getText().toString());
                    invoiceSubject = new CallCenterOrderCreateInvoiceSubjectBean();
                    invoiceSubject.setType(headType);
                    invoiceSubject.setTitle(companyName);
                    invoiceSubject.setUSCI(companyCode);
                    invoiceSubject.setAddress(et_normal_company_address.getText().toString());
                    invoiceSubject.setFixedPhone(et_normal_company_phone.getText().toString());
                    invoiceSubject.setBankName(et_normal_company_bank.getText().toString());
                    invoiceSubject.setBankAccount(et_normal_company_bank_num.getText().toString());
                    invoiceInfo.setInvoiceSubject(invoiceSubject);
                }
                // VAT invoice: all six company fields must be non-empty, checked in screen order,
                // so the first missing one gives the toast.
                if ("2".equals(invoiceKind)) {
                    String companyName = et_normal_company_name.getText().toString();
                    if (TextUtils.isEmpty(companyName)) {
                        showToast("请输入公司名称");
                        return;
                    }
                    String companyCode = et_normal_company_code.getText().toString();
                    if (TextUtils.isEmpty(companyCode)) {
                        showToast("请输入公司税号");
                        return;
                    }
                    if (TextUtils.isEmpty(et_normal_company_address.getText().toString())) {
                        showToast("请输入公司地址");
                        return;
                    }
                    if (TextUtils.isEmpty(et_normal_company_phone.getText().toString())) {
                        showToast("请输入公司电话");
                        return;
                    }
                    if (TextUtils.isEmpty(et_normal_company_bank.getText().toString())) {
                        showToast("请输入开户银行");
                        return;
                    }
                    if (TextUtils.isEmpty(et_normal_company_bank_num.getText().toString())) {
                        showToast("请输入银行账号");
                        return;
                    }
                    // Forces the subject type to company regardless of any head type chosen
                    // earlier while the kind was normal.
                    headType = "2";
                    invoiceInfo.setType(invoiceKind);
                    invoiceInfo.setContactName(et_contact.getText().toString());
                    invoiceInfo.setContactMail(et_email.getText().toString());
                    invoiceInfo.setContactTelephone(et_phone.getText().toString());
                    invoiceSubject = new CallCenterOrderCreateInvoiceSubjectBean();
                    invoiceSubject.setType(headType);
                    invoiceSubject.setTitle(companyName);
                    invoiceSubject.setUSCI(companyCode);
                    invoiceSubject.setAddress(et_normal_company_address.getText().toString());
                    invoiceSubject.setFixedPhone(et_normal_company_phone.getText().toString());
                    invoiceSubject.setBankName(et_normal_company_bank.getText().toString());
                    invoiceSubject.setBankAccount(et_normal_company_bank_num.getText().toString());
                    invoiceInfo.setInvoiceSubject(invoiceSubject);
                }
                // The remark is written for every form, including the case where no branch above
                // matched.
                invoiceInfo.setRemark(et_remark.getText().toString());
                submitInvoice();
                break;
        }
    }

    private void loadInvoiceInfo() {
        // orderId is appended straight after the detail constant, then the user id from
        // preferences as a further userId query parameter.
        HttpRequestUtils.get(ConstantValue.getIssueInvoice + orderId + "&userId=" + getPreferences().getUserId(), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // The loading dialog is hidden on both error and finish, so whichever callback
                // arrives it is closed.
                hideLoadingDialog();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                CallCenterOrderChangeInvoiceBean ticket = gson.fromJson(result, CallCenterOrderChangeInvoiceBean.class);
                // Only result code 0 replaces invoiceInfo; any other code shows the server's error
                // text and leaves the empty form in place.
                if (ticket.getResultCode() == 0) {
                    invoiceInfo = ticket.getResultValue();
                    bindInvoice();
                } else {
                    showToast(ticket.getErrorMsg());
                }
            }
        });
    }

    /**
     * Posts invoiceInfo as built by onViewClicked; the button is made unclickable first so a
     * second tap cannot send a duplicate request while this one runs.
     */
    private void submitInvoice() {
        btn.setClickable(false);
        showLoadingDialog();
        HttpRequestUtils.post(ConstantValue.issueInvoice, invoiceInfo, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showToastErr();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Re-enabling happens in onFinished so the button comes back after success and
                // failure alike.
                btn.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    // The reply is read with org.json rather than Gson, using the "ResultCode" and
                    // "ErrorMsg" keys.
                    JSONObject jsondata = new JSONObject(result);
                    int resultCode = jsondata.getInt("ResultCode");
                    // Code 0 closes the screen; any other code keeps the form open with the server
                    // message so the user can correct and resubmit.
                    if (resultCode == 0) {
                        finish();
                        showToast("成功");
                    } else {
                        String errorMsg = jsondata.getString("ErrorMsg");
                        showToast(errorMsg);
                    }
                } catch (JSONException e) {
                    // A reply that is not valid JSON or lacks "ResultCode" is only logged; the
                    // user sees no message, but onFinished still restores the button.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * VAT fields: same company inputs as the normal company title, plus the contact fields; kind
     * and head are re-read from invoiceInfo.
     */
    private void fillVatInfo() {
        invoiceKind = invoiceInfo.getType();
        headType = invoiceInfo.getInvoiceSubject().getType();

        et_normal_company_name.setText(invoiceInfo.getInvoiceSubject().getTitle());
        et_normal_company_code.setText(invoiceInfo.getInvoiceSubject().getUSCI());
        et_contact.setText(invoiceInfo.getContactName());
        et_email.setText(invoiceInfo.getContactMail());
        et_phone.setText(invoiceInfo.getContactTelephone());
        et_normal_company_address.setText(invoiceInfo.getInvoiceSubject().getAddress());
        et_normal_company_phone.setText(invoiceInfo.getInvoiceSubject().getFixedPhone());
        et_normal_company_bank.setText(invoiceInfo.getInvoiceSubject().getBankName());
        et_normal_company_bank_num.setText(invoiceInfo.getInvoiceSubject().getBankAccount());
    }

    /**
     * Normal invoice with a company title fills exactly the same views as the VAT case, because
     * both forms share the company section.
     */
    private void fillCompanyInfo() {
        invoiceKind = invoiceInfo.getType();
        headType = invoiceInfo.getInvoiceSubject().getType();

        et_normal_company_name.setText(invoiceInfo.getInvoiceSubject().getTitle());
        et_normal_company_code.setText(invoiceInfo.getInvoiceSubject().getUSCI());
        et_contact.setText(invoiceInfo.getContactName());
        et_email.setText(invoiceInfo.getContactMail());
        et_phone.setText(invoiceInfo.getContactTelephone());
        et_normal_company_address.setText(invoiceInfo.getInvoiceSubject().getAddress());
        et_normal_company_phone.setText(invoiceInfo.getInvoiceSubject().getFixedPhone());
        et_normal_company_bank.setText(invoiceInfo.getInvoiceSubject().getBankName());
        et_normal_company_bank_num.setText(invoiceInfo.getInvoiceSubject().getBankAccount());
    }

    /**
     * 填充用户信息
     */
    private void fillPersonalInfo() {
        // Sets only the contact fields and the personal title name; the company inputs keep
        // whatever they held.
        invoiceKind = invoiceInfo.getType();
        headType = invoiceInfo.getInvoiceSubject().getType();

        et_contact.setText(invoiceInfo.getContactName());
        et_email.setText(invoiceInfo.getContactMail());
        et_phone.setText(invoiceInfo.getContactTelephone());
        et_customer.setText(invoiceInfo.getInvoiceSubject().getTitle());
    }

    /**
     * 初始化发票类型options
     */
    private void initInvoiceKindOptions(String select) {
        // The list is cleared and refilled with new beans, so earlier checked flags never survive
        // a rebuild. select must not be null; a value other than "1" or "2" adds both entries
        // without setting either checked flag.
        invoiceKindList.clear();
        KeyValueBean invoiceKindBeanNormal = new KeyValueBean();
        invoiceKindBeanNormal.setKey("1");
        invoiceKindBeanNormal.setValue("普通发票");
        KeyValueBean invoiceKindBeanVat = new KeyValueBean();
        invoiceKindBeanVat.setKey("2");
        invoiceKindBeanVat.setValue("增值税专用发票");
        if (select.equals("1")) {
            invoiceKindBeanNormal.setChecked(true);
            invoiceKindBeanVat.setChecked(false);
        } else if (select.equals("2")) {
            invoiceKindBeanVat.setChecked(true);
            invoiceKindBeanNormal.setChecked(false);
        }

        invoiceKindList.add(invoiceKindBeanNormal);
        invoiceKindList.add(invoiceKindBeanVat);
    }

    /**
     * Same rebuild as the invoice kind list for head types, "1" personal and "2" company, with the
     * same non-null precondition on select.
     */
    private void initHeadTypeOptions(String select) {
        headTypeList.clear();
        KeyValueBean headBeanNormal = new KeyValueBean();
        headBeanNormal.setKey("1");
        headBeanNormal.setValue("个人");
        KeyValueBean headBeanCompany = new KeyValueBean();
        headBeanCompany.setKey("2");
        headBeanCompany.setValue("企业单位");
        if (select.equals("1")) {
            headBeanNormal.setChecked(true);
            headBeanCompany.setChecked(false);
        } else if (select.equals("2")) {
            headBeanCompany.setChecked(true);
            headBeanNormal.setChecked(false);
        }
        headTypeList.add(headBeanNormal);
        headTypeList.add(headBeanCompany);
    }

    /**
     * Clears the reference only when the dialog is showing; the close icon and the confirm button
     * both call it first.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * 显示抬头类型选择器
     */
    private void showHeadTypeDialog(final List<KeyValueBean> options, String title) {
        // Resets any pending pick so confirming without tapping a row changes nothing.
        headTypeSelectedIndex = -1;
        dialog = new AlertDialog.Builder(this).create();
        // The dialog is shown before setContentView, and the views below are then looked up in its
        // window's replaced content.
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialogAdapter = new DialogKeyValueSelectAdapter(this, options);
        dialog.setContentView(R.layout.layout_base_dialog);
        ListView lv = (ListView) dialog.getWindow().findViewById(R.id.lv);
        TextView tv_title = (TextView) dialog.getWindow().findViewById(R.id.tv_title);
        TextView tv_confirm = (TextView) dialog.getWindow().findViewById(R.id.tv_confirm);
        TextView nothing_dialog = (TextView) dialog.getWindow().findViewById(R.id.tv_dialog_nothing);
        // An empty options list hides the ListView and shows the placeholder text instead.
        if (options.size() > 0) {
            nothing_dialog.setVisibility(View.GONE);
            lv.setVisibility(View.VISIBLE);
        } else {
            nothing_dialog.setVisibility(View.VISIBLE);
            lv.setVisibility(View.GONE);
        }
        tv_title.setText(title);
        lv.setAdapter(dialogAdapter);
        dialog.getWindow().findViewById(R.id.iv_base_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                // Applies the pick in order: key into headType, label into the row, section
                // visibility, then the checked flags. For example, tapping row 1 sets headType
                // "2", label "企业单位", and shows the company section.
                if (headTypeSelectedIndex != -1) {
                    headType = options.get(headTypeSelectedIndex).getKey();
                    tv_head_type.setText(options.get(headTypeSelectedIndex).getValue());
                    updateCompanyVisibility();
                    // Unchecks every entry and checks only the confirmed one, so reopening the
                    // dialog shows this choice.
                    for (int i = 0; i < options.size(); i++) {
                        options.get(i).setChecked(false);
                    }
                    options.get(headTypeSelectedIndex).setChecked(true);
                    headTypeSelectedIndex = -1;
                }
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The adapter's selection map is reset from options before marking the tapped row,
                // so only one row looks selected; the pick is applied only on confirm.
                dialogAdapter.initViewMap(options);
                dialogAdapter.getSelectedMap().put(position, true);
                dialogAdapter.notifyDataSetChanged();
                headTypeSelectedIndex = position;
            }
        });
    }

    /**
     * 显示发票性质选择器
     */
    private void showInvoiceKindDialog(final List<KeyValueBean> options, String title) {
        // Works like the head type dialog, but a confirmed pick changes invoiceKind and calls
        // updateInvoiceLayout, which may also force headType.
        kindSelectedIndex = -1;
        dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialogAdapter = new DialogKeyValueSelectAdapter(this, options);
        dialog.setContentView(R.layout.layout_base_dialog);
        ListView lv = (ListView) dialog.getWindow().findViewById(R.id.lv);
        TextView tv_title = (TextView) dialog.getWindow().findViewById(R.id.tv_title);
        TextView tv_confirm = (TextView) dialog.getWindow().findViewById(R.id.tv_confirm);
        TextView nothing_dialog = (TextView) dialog.getWindow().findViewById(R.id.tv_dialog_nothing);
        if (options.size() > 0) {
            nothing_dialog.setVisibility(View.GONE);
            lv.setVisibility(View.VISIBLE);
        } else {
            nothing_dialog.setVisibility(View.VISIBLE);
            lv.setVisibility(View.GONE);
        }
        tv_title.setText(title);
        lv.setAdapter(dialogAdapter);
        dialog.getWindow().findViewById(R.id.iv_base_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                // Example: confirming row 1 sets invoiceKind "2" and the label "增值税专用发票", and
                // updateInvoiceLayout then sets headType "2" and shows only the company section.
                if (kindSelectedIndex != -1) {
                    invoiceKind = options.get(kindSelectedIndex).getKey();
                    tv_property.setText(options.get(kindSelectedIndex).getValue());
                    updateInvoiceLayout();
                    for (int i = 0; i < options.size(); i++) {
                        options.get(i).setChecked(false);
                    }
                    options.get(kindSelectedIndex).setChecked(true);
                    kindSelectedIndex = -1;
                }
            }
        });
        // Only records the tapped position; invoiceKind changes on confirm.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                dialogAdapter.initViewMap(options);
                dialogAdapter.getSelectedMap().put(position, true);
                dialogAdapter.notifyDataSetChanged();
                kindSelectedIndex = position;
            }
        });
    }

    /**
     * Kind "1" shows ll_normal and picks the personal or company section from headType. Any other
     * kind hides ll_normal and the personal section and shows the company section.
     */
    private void updateInvoiceLayout() {
        if ("1".equals(invoiceKind)) {
            if ("1".equals(headType)) {
                tv_head_type.setText("个人");
                ll_normal.setVisibility(View.VISIBLE);
                ll_head_self.setVisibility(View.VISIBLE);
                ll_normal_company.setVisibility(View.GONE);
            } else {
                tv_head_type.setText("企业单位");
                ll_normal.setVisibility(View.VISIBLE);
                ll_head_self.setVisibility(View.GONE);
                ll_normal_company.setVisibility(View.VISIBLE);
            }
        } else {
            // 增值税专用发票的抬头类型固定为企业单位
            headType = "2";
            ll_normal.setVisibility(View.GONE);
            ll_head_self.setVisibility(View.GONE);
            ll_normal_company.setVisibility(View.VISIBLE);
        }
        // The head type list is rebuilt from the possibly forced headType so its checked entry
        // always matches.
        initHeadTypeOptions(headType);
    }

    /**
     * Toggles only the personal and company sections; ll_normal is left as updateInvoiceLayout set
     * it.
     */
    private void updateCompanyVisibility() {
        if ("1".equals(headType)) {
            ll_head_self.setVisibility(View.VISIBLE);
            ll_normal_company.setVisibility(View.GONE);
        } else {
            ll_head_self.setVisibility(View.GONE);
            ll_normal_company.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A chosen title fills only the personal name field; contact fields are left as typed.
     */
    private void fillPersonalTitle(CallCenterOrderChooseTitleBean.ResultValueBean item) {
        et_customer.setText(item.getTitle());
    }

    private void onTitleChosen(CallCenterOrderChooseTitleBean.ResultValueBean item) {
        // Both option lists are rebuilt from the current kind and head, so their checked flags
        // match the screen again before the fields are filled.
        initInvoiceKindOptions(invoiceKind);
        initHeadTypeOptions(headType);
        // The branch follows the current kind and head, the same values that chose the "type" sent
        // to the chooser, so the returned title fits the visible form.
        if ("1".equals(invoiceKind) && "1".equals(headType)) {
            fillPersonalTitle(item);
        } else if ("1".equals(invoiceKind) && "2".equals(headType)) {
            fillCompanyTitle(item);
        } else if ("2".equals(invoiceKind)) {
            fillVatTitle(item);
        }
    }

    /**
     * Copies all six company values from the chosen title, replacing whatever the user had typed
     * in those fields.
     */
    private void fillVatTitle(CallCenterOrderChooseTitleBean.ResultValueBean item) {
        et_normal_company_name.setText(item.getTitle());
        et_normal_company_code.setText(item.getUSCI());
        et_normal_company_address.setText(item.getAddress());
        et_normal_company_phone.setText(item.getFixedPhone());
        et_normal_company_bank.setText(item.getBankName());
        et_normal_company_bank_num.setText(item.getBankAccount());
    }

    /**
     * Fills the same six company inputs as the VAT case, since both forms share that section.
     */
    private void fillCompanyTitle(CallCenterOrderChooseTitleBean.ResultValueBean item) {
        et_normal_company_name.setText(item.getTitle());
        et_normal_company_code.setText(item.getUSCI());
        et_normal_company_address.setText(item.getAddress());
        et_normal_company_phone.setText(item.getFixedPhone());
        et_normal_company_bank.setText(item.getBankName());
        et_normal_company_bank_num.setText(item.getBankAccount());
    }
}
