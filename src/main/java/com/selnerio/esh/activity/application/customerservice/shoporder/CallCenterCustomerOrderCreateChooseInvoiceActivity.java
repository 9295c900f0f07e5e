/*
 * Lets a call-center user decide whether an order gets an invoice and, if it does, fill in the
 * invoice type, the title type and the title details, then hands the result back to the caller
 * through setResult. initData reads the incoming invoice bean and the "state" extra, fills the
 * form again and builds three option lists. After that, onViewClicked drives everything: it opens
 * single-choice dialogs, launches the title picker, or checks the fields and returns on submit.
 * Three string codes kept in fields decide which layouts show: hasInvoice ("5" yes, "0" no),
 * invoiceType ("1" ordinary, "2" VAT special) and headType ("1" personal, "2" company). The
 * refresh methods must run after any of these codes changes, so that the visible forms, labels and
 * option lists match them.
 */
package com.selnerio.esh.activity.application.customerservice.shoporder;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.domain.application.customerservice.shoporder.CallCenterOrderChooseTitleBean;
import com.selnerio.esh.domain.application.customerservice.shoporder.CallCenterOrderCreateInvoiceBean;
import com.selnerio.esh.domain.application.customerservice.shoporder.CallCenterOrderCreateInvoiceSubjectBean;
import com.selnerio.esh.domain.application.customerservice.shoporder.CallCenterOrderDetailBean;
import com.selnerio.esh.domain.common.KeyValueBean;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.List;
import com.selnerio.esh.R;

/**
 * 创建订单，选择发票页面
 */
public class CallCenterCustomerOrderCreateChooseInvoiceActivity extends BaseAnnotationActivity {

    /**
     * Label for the chosen invoice type; the type dialog's confirm and refreshInvoiceView both
     * write it.
     */
    TextView tv_property;
    TextView tv_head_type;
    TextView tv_has;
    EditText et_customer;//个人抬头，客户抬头
    EditText et_contact;//收件人
    EditText et_email;//电子邮箱
    EditText et_phone;//手机号码
    EditText et_remark;//备注
    /**
     * The company EditTexts below are shared by ordinary company titles and VAT invoices, because
     * both are shown through ll_normal_company.
     */
    EditText et_normal_company_name;//普通单位-公司名称
    EditText et_normal_company_code;//普通单位-统一社会信用代码/纳税人识别号
    EditText et_normal_company_address;//普通单位-注册地址
    EditText et_normal_company_phone;//普通单位-注册电话
    EditText et_normal_company_bank;//普通单位-开户银行
    EditText et_normal_company_bank_num;//普通单位-银行账号
    /**
     * refreshHeadTypeLayout hides ll_normal for VAT invoices and shows it for ordinary ones.
     */
    LinearLayout ll_normal;//抬头内容布局
    LinearLayout ll_normal_company;//抬头内容布局
    /**
     * Holds the personal-title form; after either refresh method runs, exactly one of ll_head_self
     * and ll_normal_company is visible.
     */
    LinearLayout ll_head_self;
    LinearLayout ll_has_invoice;//是否发票
    LinearLayout ll_has;//选择是否开票栏
    TitleLayout tl;

    /**
     * Set only by the close button, which uses it to go back to MainActivity.
     */
    private Intent mainIntent;
    /**
     * 对话框
     */
    private AlertDialog optionDialog;
    /**
     * Adapter for whichever option dialog is open; it is replaced each time a dialog is shown, so
     * item clicks always highlight rows of the current list.
     */
    private DialogKeyValueSelectAdapter optionAdapter;

    /**
     * Each list holds two KeyValueBean entries; an entry's key is the code stored in the matching
     * field, and its checked flag marks the current choice. The init*Options methods rebuild the
     * lists, and the dialogs' confirm buttons update them.
     */
    private List<KeyValueBean> invoiceTypeOptions = new ArrayList<>();
    private List<KeyValueBean> headTypeOptions = new ArrayList<>();
    private List<KeyValueBean> hasInvoiceOptions = new ArrayList<>();

    //选择发票性质
    private int propertyIndex = -1;
    //选择抬头类型
    private int headTypeIndex = -1;
    //选择是否开发票
    private int hasInvoiceIndex = -1;
    /**
     * Defaults are ordinary invoice, personal title and no invoice until initData replaces them.
     * The dialog index fields above hold a row that was clicked but not yet confirmed; -1 means no
     * row is pending.
     */
    private String invoiceType = "1";
    private String headType = "1";
    private String hasInvoice = "0";

    /**
     * Passed unchanged to the title picker as its "customerId" extra.
     */
    private String customerId = "";
    //订单详情返回数据
    private CallCenterOrderDetailBean.ResultValueBean detailResult = new CallCenterOrderDetailBean.ResultValueBean();
    /**
     * The invoice being edited. It is replaced by the "data" extra in initData and used to fill
     * the form; on submit it is written from the form and returned as the "data" extra.
     */
    private CallCenterOrderCreateInvoiceBean invoiceBean = new CallCenterOrderCreateInvoiceBean();
    /**
     * Replaced with a new bean on every successful submit, so fields from another title type never
     * carry over into the returned subject.
     */
    private CallCenterOrderCreateInvoiceSubjectBean subjectBean = new CallCenterOrderCreateInvoiceSubjectBean();

    //选择抬头名称请求码
    private final int requestCode = 0x1102;


    /**
     * The order matters. refreshInvoiceView runs first, on the bean exactly as received. Then
     * invoiceType and headType are copied from the bean, but only when it carries a type. Last,
     * the option lists are built so that each dialog opens with the current code checked. Example:
     * with state "0", the codes keep their "1"/"1" defaults and only the "否" label shows, with the
     * invoice block hidden.
     */
    @Override
    public void initData() {

        invoiceBean = (CallCenterOrderCreateInvoiceBean) getIntent().getSerializableExtra("data");
        hasInvoice = getIntent().getStringExtra("state");
        customerId = getIntent().getStringExtra("customerId");

        refreshInvoiceView();

        // When the bean has a type, the title type is read from its invoice subject, so such a
        // bean is expected to carry a subject.
        if (invoiceBean != null && invoiceBean.getType() != null) {
            headType = invoiceBean.getInvoiceSubject().getType();
            invoiceType = invoiceBean.getType();
        }

        if (invoiceBean == null)
            invoiceBean = new CallCenterOrderCreateInvoiceBean();

        initInvoiceTypeOptions(invoiceType);
        initHeadTypeOptions(headType);
        initHasInvoiceOptions(hasInvoice);
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Leaves this flow without setting a result: it opens MainActivity with
                // fragment_type 1 and finishes this screen.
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
    protected int getLayoutId() {
        return R.layout.activity_call_center_customer_order_create_choose_invoice;
    }

    /**
     * Only results from this activity's own title-picker request that come back with RESULT_OK are
     * used, so a cancelled picker leaves the form unchanged. The chosen title arrives as the
     * "data" extra and is copied into whichever form the current codes select.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == this.requestCode) {
            if (resultCode == RESULT_OK) {
                CallCenterOrderChooseTitleBean.ResultValueBean title = (CallCenterOrderChooseTitleBean.ResultValueBean) data.getSerializableExtra("data");
                if (title != null) {
                    applyChosenTitle(title);
                }
            }
        }
    }

    /**
     * One click handler for every view the view binder wires to it; each case id matches one of
     * the ids bound there.
     */
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.img_choose_title://选择抬头
            case R.id.img_open_title:

                // The picker receives the customer and a title type. For ordinary invoices that
                // type is the current headType; for VAT invoices it is always "2", because only
                // company titles are allowed there. The picker's answer returns through
                // onActivityResult under requestCode.
                Intent intent = new Intent(mContext, CallCenterInvoiceChooseTitleActivity.class);
                intent.putExtra("customerId", customerId);
                if ("1".equals(invoiceType)) {
                    intent.putExtra("type", headType);
                } else {
                    //企业发票
                    intent.putExtra("type", "2");
                }
                startActivityForResult(intent, requestCode);

                break;
            case R.id.btn://提交
                invoiceBean.setRemark(et_remark.getText().toString());
                //选择否的情况
                if ("0".equals(hasInvoice)) {
                    Intent result = new Intent();
                    result.putExtra("state", hasInvoice);
                    result.putExtra("content", "否");
                    setResult(RESULT_OK, result);
                    finish();
                } else {
                    //是
                    if ("1".equals(invoiceType)) {
                        if ("1".equals(headType)) {
                            //选择普通个人
                            String customerName = et_customer.getText().toString();
                            if (TextUtils.isEmpty(customerName)) {
                                showToast("请选择抬头名称");
                                return;
                            }
                            invoiceBean.setType(invoiceType);
                            invoiceBean.setContactName(et_contact.getText().toString());
                            invoiceBean.setContactMail(et_email.getText().toString());
                            invoiceBean.setContactTelephone(et_phone.getText().toString());
                            // Only the type and the title text are set, so a personal subject
                            // carries no company fields.
                            subjectBean = new CallCenterOrderCreateInvoiceSubjectBean();
                            subjectBean.setType(headType);
                            subjectBean.setTitle(customerName);
                            invoiceBean.setInvoiceSubject(subjectBean);

                            Intent result = new Intent();
                            result.putExtra("state", hasInvoice);
                            result.putExtra("content", "普通发票（个人）");
                            result.putExtra("data", invoiceBean);
                            setResult(RESULT_OK, result);
                            finish();
                        }
                    }

                    // Ordinary company titles need only a name and a tax number; address, phone
                    // and bank are copied as typed, even when empty.
                    if ("1".equals(invoiceType)) {
                        if ("2".equals(headType)) {
                            //选择普通单位,但与单位界面一致
                            String companyName = et_normal_company_name.getText().toString();
                            if (TextUtils.isEmpty(companyName)) {
                                showToast("请输入公司名称");
                                return;
                            }
                            String companyTaxNum = et_normal_company_code.getText().toString();
                            if (TextUtils.isEmpty(companyTaxNum)) {
                                showToast("请输入公司税号");
                                return;
                            }
                            invoiceBean.setType(invoiceType);
                            invoiceBean.setContactName(et_contact.getText().toString());
                            invoiceBean.setContactMail(et_email.getText().toString());
                            invoiceBean.setContactTelephone(et_phone.getText().toString());
                            subjectBean = new CallCenterOrderCreateInvoiceSubjectBean();
                            subjectBean.setType(headType);
                            subjectBean.setTitle(companyName);
                            subjectBean.setUSCI(companyTaxNum);
                            subjectBean.setAddress(et_normal_company_address.getText().toString());
                            subjectBean.setFixedPhone(et_normal_company_phone.getText().toString());
                            subjectBean.setBankName(et_normal_company_bank.getText().toString());
                            subjectBean.setBankAccount(et_normal_company_bank_num.getText().toString());
                            invoiceBean.setInvoiceSubject(subjectBean);

                            Intent result = new Intent();
                            result.putExtra("state", hasInvoice);
                            result.putExtra("content", "普通发票（企业）");
                            result.putExtra("data", invoiceBean);
                            setResult(RESULT_OK, result);
                            finish();
                        }
                    }

                    //增值税发票
                    if ("2".equals(invoiceType)) {
                        //选择增值税专用
                        String companyName = et_normal_company_name.getText().toString();
                        // VAT invoices need all six company fields filled. They are checked in
                        // order, so the first empty one decides which toast is shown.
                        if (TextUtils.isEmpty(companyName)) {
                            showToast("请输入公司名称");
                            return;
                        }
                        String companyTaxNum = et_normal_company_code.getText().toString();
                        if (TextUtils.isEmpty(companyTaxNum)) {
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
                        // Forcing headType to "2" means the returned VAT subject is always typed
                        // as a company, whatever the title-type selection was.
                        headType = "2";
                        invoiceBean.setType(invoiceType);
                        invoiceBean.setContactName(et_contact.getText().toString());
                        invoiceBean.setContactMail(et_email.getText().toString());
                        invoiceBean.setContactTelephone(et_phone.getText().toString());
                        subjectBean = new CallCenterOrderCreateInvoiceSubjectBean();
                        subjectBean.setType(headType);
                        subjectBean.setTitle(companyName);
                        subjectBean.setUSCI(companyTaxNum);
                        subjectBean.setAddress(et_normal_company_address.getText().toString());
                        subjectBean.setFixedPhone(et_normal_company_phone.getText().toString());
                        subjectBean.setBankName(et_normal_company_bank.getText().toString());
                        subjectBean.setBankAccount(et_normal_company_bank_num.getText().toString());
                        invoiceBean.setInvoiceSubject(subjectBean);

                        Intent result = new Intent();
                        result.putExtra("state", hasInvoice);
                        result.putExtra("content", "增值税专用发票");
                        result.putExtra("data", invoiceBean);
                        setResult(RESULT_OK, result);
                        finish();
                    }


                }
                break;
            case R.id.ll_has://选择是否开票

                // The three option dialogs share one layout and one flow; each edits one option
                // list and one code field.
                showHasInvoiceDialog(hasInvoiceOptions, "是否开票");
                break;

            case R.id.ll_property://选择发票性质
                showInvoiceTypeDialog(invoiceTypeOptions, "发票性质");
                break;

            case R.id.ll_head_type://选择抬头类型

                showHeadTypeDialog(headTypeOptions, "抬头类型");
                break;

        }
    }

    /**
     * 是否开发票
     */
    private void initHasInvoiceOptions(String hasInvoice) {
        // The list is cleared first, so repeated calls keep exactly two entries.
        hasInvoiceOptions.clear();
        KeyValueBean kb = new KeyValueBean();
        kb.setKey("5");
        kb.setValue("是");
        KeyValueBean kb1 = new KeyValueBean();
        kb1.setKey("0");
        kb1.setValue("否");

        // "5" checks 是 and "0" checks 否; any other code leaves both flags as the new beans have
        // them.
        if (hasInvoice.equals("5")) {
            kb.setChecked(true);
            kb1.setChecked(false);
        } else if (hasInvoice.equals("0")) {
            kb1.setChecked(true);
            kb.setChecked(false);
        }
        hasInvoiceOptions.add(kb);
        hasInvoiceOptions.add(kb1);
    }

    /**
     * 抬头类型
     */
    private void initHeadTypeOptions(String headType) {

        // Same pattern as the invoice options: key "1" is 个人 and key "2" is 企业单位, and the entry
        // whose key equals the code is checked.
        headTypeOptions.clear();
        KeyValueBean kb = new KeyValueBean();
        kb.setKey("1");
        kb.setValue("个人");
        KeyValueBean kb1 = new KeyValueBean();
        kb1.setKey("2");
        kb1.setValue("企业单位");

        if (headType.equals("1")) {
            kb.setChecked(true);
            kb1.setChecked(false);
        } else if (headType.equals("2")) {
            kb1.setChecked(true);
            kb.setChecked(false);
        }
        headTypeOptions.add(kb);
        headTypeOptions.add(kb1);
    }

    /**
     * 发票性质
     */
    private void initInvoiceTypeOptions(String invoiceType) {
        // Key "1" is 普通发票 and key "2" is 增值税专用发票; the entry matching invoiceType is checked.
        invoiceTypeOptions.clear();
        KeyValueBean kb = new KeyValueBean();
        kb.setKey("1");
        kb.setValue("普通发票");
        KeyValueBean kb1 = new KeyValueBean();
        kb1.setKey("2");
        kb1.setValue("增值税专用发票");

        if (invoiceType.equals("1")) {
            kb.setChecked(true);
            kb1.setChecked(false);
        } else if (invoiceType.equals("2")) {
            kb1.setChecked(true);
            kb.setChecked(false);
        }
        invoiceTypeOptions.add(kb);
        invoiceTypeOptions.add(kb1);
    }

    /**
     * 发票性质选择
     *
     * @param key   选项列表
     * @param value 对话框标题
     */
    private void showInvoiceTypeDialog(final List<KeyValueBean> key, String value) {
        // The pending index is reset so that an unconfirmed click from an earlier dialog cannot
        // apply here. show() comes before setContentView so that the custom layout replaces the
        // content AlertDialog installs when it is first shown.
        propertyIndex = -1;
        optionDialog = new AlertDialog.Builder(this).create();
        optionDialog.show();
        optionDialog.setCanceledOnTouchOutside(false);
        optionAdapter = new DialogKeyValueSelectAdapter(this, key);
        optionDialog.setContentView(R.layout.item_dialog_select);
        ListView listView = (ListView) optionDialog.getWindow().findViewById(R.id.listview_dialog);
        TextView title = (TextView) optionDialog.getWindow().findViewById(R.id.tv_dialog_title);
        TextView confirm = (TextView) optionDialog.getWindow().findViewById(R.id.tv_dialog_ok);
        TextView nodata = (TextView) optionDialog.getWindow().findViewById(R.id.tv_nodata);
        // An empty list shows the no-data text instead of the list; the lists built here always
        // hold two entries.
        if (key.size() > 0) {
            nodata.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            nodata.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }

        title.setText(value);
        listView.setAdapter(optionAdapter);

        //取消按钮
        optionDialog.getWindow().findViewById(R.id.tv_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });

        // Confirm dismisses first, then applies the pending row only if one was clicked. It stores
        // the row's key as the code, shows its label, refreshes the layouts and moves the checked
        // flag to that entry. Example: clicking row 1 and then confirming sets invoiceType to "2",
        // and refreshHeadTypeLayout then forces headType to "2".
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (propertyIndex != -1) {
                    invoiceType = key.get(propertyIndex).getKey();
                    tv_property.setText(key.get(propertyIndex).getValue());
                    refreshHeadTypeLayout();
                    for (int i = 0; i < key.size(); i++) {
                        key.get(i).setChecked(false);
                    }
                    key.get(propertyIndex).setChecked(true);
                    propertyIndex = -1;
                }

            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // An item click only highlights and records the row. The adapter is reset with
                // initViewMap, the clicked position is marked in getSelectedMap, and the list is
                // redrawn. Nothing changes in the form until confirm.
                optionAdapter.initViewMap(key);
                optionAdapter.getSelectedMap().put(position, true);
                optionAdapter.notifyDataSetChanged();
                propertyIndex = position;

            }
        });
    }

    /**
     * 发票抬头类型
     *
     * @param key   选项列表
     * @param value 对话框标题
     */
    private void showHeadTypeDialog(final List<KeyValueBean> key, String value) {
        // Same flow as the invoice-type dialog, but it writes headType through headTypeIndex and
        // refreshes only the title forms, through refreshSubjectLayout.
        headTypeIndex = -1;
        optionDialog = new AlertDialog.Builder(this).create();
        optionDialog.show();
        optionDialog.setCanceledOnTouchOutside(false);
        optionAdapter = new DialogKeyValueSelectAdapter(this, key);
        optionDialog.setContentView(R.layout.item_dialog_select);
        ListView listView = (ListView) optionDialog.getWindow().findViewById(R.id.listview_dialog);
        TextView title = (TextView) optionDialog.getWindow().findViewById(R.id.tv_dialog_title);
        TextView confirm = (TextView) optionDialog.getWindow().findViewById(R.id.tv_dialog_ok);
        TextView nodata = (TextView) optionDialog.getWindow().findViewById(R.id.tv_nodata);
        if (key.size() > 0) {
            nodata.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            nodata.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
        title.setText(value);
        listView.setAdapter(optionAdapter);

        //取消按钮
        optionDialog.getWindow().findViewById(R.id.tv_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (headTypeIndex != -1) {
                    headType = key.get(headTypeIndex).getKey();
                    tv_head_type.setText(key.get(headTypeIndex).getValue());
                    refreshSubjectLayout();
                    for (int i = 0; i < key.size(); i++) {
                        key.get(i).setChecked(false);
                    }
                    key.get(headTypeIndex).setChecked(true);
                    headTypeIndex = -1;

                }

            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                optionAdapter.initViewMap(key);
                optionAdapter.getSelectedMap().put(position, true);
                optionAdapter.notifyDataSetChanged();
                headTypeIndex = position;

            }
        });
    }

    /**
     * 是否开发票
     *
     * @param key   选项列表
     * @param value 对话框标题
     */
    private void showHasInvoiceDialog(final List<KeyValueBean> key, String value) {
        // Same flow again, writing hasInvoice through hasInvoiceIndex; confirm then shows or hides
        // the whole invoice block.
        hasInvoiceIndex = -1;
        optionDialog = new AlertDialog.Builder(this).create();
        optionDialog.show();
        optionDialog.setCanceledOnTouchOutside(false);
        optionAdapter = new DialogKeyValueSelectAdapter(this, key);
        optionDialog.setContentView(R.layout.item_dialog_select);
        ListView listView = (ListView) optionDialog.getWindow().findViewById(R.id.listview_dialog);
        TextView title = (TextView) optionDialog.getWindow().findViewById(R.id.tv_dialog_title);
        TextView confirm = (TextView) optionDialog.getWindow().findViewById(R.id.tv_dialog_ok);
        TextView nodata = (TextView) optionDialog.getWindow().findViewById(R.id.tv_nodata);
        if (key.size() > 0) {
            nodata.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            nodata.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
        title.setText(value);
        listView.setAdapter(optionAdapter);

        //取消按钮
        optionDialog.getWindow().findViewById(R.id.tv_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (hasInvoiceIndex != -1) {
                    hasInvoice = key.get(hasInvoiceIndex).getKey();
                    tv_has.setText(key.get(hasInvoiceIndex).getValue());
                    refreshHasInvoiceVisibility();
                    for (int i = 0; i < key.size(); i++) {
                        key.get(i).setChecked(false);
                    }
                    key.get(hasInvoiceIndex).setChecked(true);
                    hasInvoiceIndex = -1;

                }

            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                optionAdapter.initViewMap(key);
                optionAdapter.getSelectedMap().put(position, true);
                optionAdapter.notifyDataSetChanged();
                hasInvoiceIndex = position;

            }
        });
    }

    /**
     * 刷新发票是否显示状态
     */
    private void refreshInvoiceView() {
        // Any code other than "0" counts as an invoice. In that case the form that matches the
        // bean's type pair is filled and the labels are set from the bean. refreshHeadTypeLayout
        // runs before refreshSubjectLayout, so a VAT bean first forces headType to "2" and the
        // company form shows. This path reads the bean's type and subject, so it expects both to
        // be present whenever the state is not "0".
        if ("0".equals(hasInvoice)) {
            ll_has_invoice.setVisibility(View.GONE);
            tv_has.setText("否");
        } else {
            tv_has.setText("是");
            ll_has_invoice.setVisibility(View.VISIBLE);
            et_remark.setText(invoiceBean.getRemark());

            if ("1".equals(invoiceBean.getType()) && "1".equals(invoiceBean.getInvoiceSubject().getType())) {
                //普通个人
                loadPersonalForm();
            } else if ("1".equals(invoiceBean.getType()) && "2".equals(invoiceBean.getInvoiceSubject().getType())) {
                //普通企业
                loadCompanyForm();
            } else if ("2".equals(invoiceBean.getType())) {
                //增值税专用
                loadNormalCompanyForm();

            }

            // Labels come straight from the bean: type "1" shows 普通发票 and any other type shows
            // 增值税发票; subject type "1" shows 个人 and any other shows 企业单位.
            tv_property.setText(invoiceBean.getType().equals("1") ? "普通发票" : "增值税发票");
            tv_head_type.setText(invoiceBean.getInvoiceSubject().getType().equals("1") ? "个人" : "企业单位");

            refreshHeadTypeLayout();
            refreshSubjectLayout();

        }
    }

    /**
     * 回显个人抬头表格
     */
    private void loadPersonalForm() {
        // Also copies the codes from the bean, so that later refreshes, the picker and submit all
        // use them.
        invoiceType = invoiceBean.getType();
        headType = invoiceBean.getInvoiceSubject().getType();

        et_contact.setText(invoiceBean.getContactName());
        et_email.setText(invoiceBean.getContactMail());
        et_phone.setText(invoiceBean.getContactTelephone());

        et_customer.setText(invoiceBean.getInvoiceSubject().getTitle());
    }

    /**
     * 回显普通单位表格
     */
    private void loadCompanyForm() {
        // Copies the codes and then every company and contact field into the shared company
        // EditTexts.
        invoiceType = invoiceBean.getType();
        headType = invoiceBean.getInvoiceSubject().getType();
        et_normal_company_name.setText(invoiceBean.getInvoiceSubject().getTitle());
        et_normal_company_code.setText(invoiceBean.getInvoiceSubject().getUSCI());
        et_contact.setText(invoiceBean.getContactName());
        et_email.setText(invoiceBean.getContactMail());
        et_phone.setText(invoiceBean.getContactTelephone());
        et_normal_company_address.setText(invoiceBean.getInvoiceSubject().getAddress());
        et_normal_company_phone.setText(invoiceBean.getInvoiceSubject().getFixedPhone());
        et_normal_company_bank.setText(invoiceBean.getInvoiceSubject().getBankName());
        et_normal_company_bank_num.setText(invoiceBean.getInvoiceSubject().getBankAccount());
    }

    /**
     * 回显增值税专用发票表格
     */
    private void loadNormalCompanyForm() {
        // Fills the same views as loadCompanyForm; the VAT invoice differs only in the codes it
        // copies.
        invoiceType = invoiceBean.getType();
        headType = invoiceBean.getInvoiceSubject().getType();
        et_normal_company_name.setText(invoiceBean.getInvoiceSubject().getTitle());
        et_normal_company_code.setText(invoiceBean.getInvoiceSubject().getUSCI());
        et_contact.setText(invoiceBean.getContactName());
        et_email.setText(invoiceBean.getContactMail());
        et_phone.setText(invoiceBean.getContactTelephone());
        et_normal_company_address.setText(invoiceBean.getInvoiceSubject().getAddress());
        et_normal_company_phone.setText(invoiceBean.getInvoiceSubject().getFixedPhone());
        et_normal_company_bank.setText(invoiceBean.getInvoiceSubject().getBankName());
        et_normal_company_bank_num.setText(invoiceBean.getInvoiceSubject().getBankAccount());
    }

    /**
     * 关闭dialog
     */
    private void dismissDialog() {
        // The field is cleared only when a dialog was showing; opening a new dialog overwrites the
        // field in any case.
        if (optionDialog != null && optionDialog.isShowing()) {
            optionDialog.dismiss();
            optionDialog = null;
        }
    }


    /**
     * 刷新抬头选择布局
     */
    private void refreshSubjectLayout() {
        // Looks only at headType: "1" shows the personal form, and any other value shows the
        // company form.
        if ("1".equals(headType)) {
            //选择个人抬头
            ll_head_self.setVisibility(View.VISIBLE);
            ll_normal_company.setVisibility(View.GONE);
        } else {
            //选择单位抬头
            ll_head_self.setVisibility(View.GONE);
            ll_normal_company.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 回显选择的抬头
     *
     * @param title 选择的抬头
     */
    private void applyChosenTitle(CallCenterOrderChooseTitleBean.ResultValueBean title) {
        // The option lists are rebuilt from the current codes first. Then only the form matching
        // those codes is filled: a personal title takes just the title text, while ordinary
        // company and VAT titles copy name, tax number, address, phone and bank into the shared
        // company fields.
        initInvoiceTypeOptions(invoiceType);
        initHeadTypeOptions(headType);
        if ("1".equals(invoiceType)) {
            if ("1".equals(headType)) {

                fillCustomerName(title);
            }
        }

        if ("1".equals(invoiceType)) {
            if ("2".equals(headType)) {

                fillCompanyDetails(title);
            }
        }

        if ("2".equals(invoiceType)) {
            {

                fillCompanyDetailsFromTitle(title);
            }
        }
    }

    /**
     * 回显抬头名称
     *
     * @param title 选择的抬头
     */
    private void fillCustomerName(CallCenterOrderChooseTitleBean.ResultValueBean title) {
        et_customer.setText(title.getTitle());
    }

    /**
     * 回显普通单位抬头信息
     *
     * @param title 选择的抬头
     */
    private void fillCompanyDetails(CallCenterOrderChooseTitleBean.ResultValueBean title) {
        et_normal_company_name.setText(title.getTitle());
        et_normal_company_code.setText(title.getUSCI());
        et_normal_company_address.setText(title.getAddress());
        et_normal_company_phone.setText(title.getFixedPhone());
        et_normal_company_bank.setText(title.getBankName());
        et_normal_company_bank_num.setText(title.getBankAccount());
    }

    /**
     * 回显单位抬头名称
     *
     * @param title 选择的抬头
     */
    private void fillCompanyDetailsFromTitle(CallCenterOrderChooseTitleBean.ResultValueBean title) {

        et_normal_company_name.setText(title.getTitle());
        et_normal_company_code.setText(title.getUSCI());
        et_normal_company_address.setText(title.getAddress());
        et_normal_company_phone.setText(title.getFixedPhone());
        et_normal_company_bank.setText(title.getBankName());
        et_normal_company_bank_num.setText(title.getBankAccount());

    }

    /**
     * 按发票性质刷新抬头布局
     */
    private void refreshHeadTypeLayout() {
        // For ordinary invoices, headType picks the label and the form. For any other invoice
        // type, headType is forced to "2", ll_normal is hidden and the company form is shown. The
        // head-type options are rebuilt last, so the dialog's checked entry follows a forced
        // change. Example: switching from ordinary personal to VAT turns headType "1" into "2" and
        // checks 企业单位.
        if ("1".equals(invoiceType)) {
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
            headType = "2";
            ll_normal.setVisibility(View.GONE);
            ll_head_self.setVisibility(View.GONE);
            ll_normal_company.setVisibility(View.VISIBLE);

        }
        initHeadTypeOptions(headType);
    }

    /**
     * 刷新是否开发票布局选择
     */
    private void refreshHasInvoiceVisibility() {
        // Only "0" hides the invoice block. The layouts are refreshed either way, so switching
        // back to yes shows forms that match the codes that were kept.
        if ("0".equals(hasInvoice)) {
            ll_has_invoice.setVisibility(View.GONE);
        } else {
            ll_has_invoice.setVisibility(View.VISIBLE);
        }
        refreshHeadTypeLayout();
        refreshSubjectLayout();
    }
}
