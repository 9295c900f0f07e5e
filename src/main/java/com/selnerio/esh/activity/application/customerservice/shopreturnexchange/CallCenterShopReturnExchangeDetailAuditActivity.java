/*
 * Shows an audit screen for one record whose id arrives in the "id" extra, lets the user pick an
 * outcome from a two-option dialog, and posts that outcome with a remark. initData fills the
 * option list, reads the id, then fetches the record so a finished audit can prefill the result
 * label. The picker dialog, onViewClicked and submitAudit share the auditState field. It stays
 * null until the dialog is confirmed with a row tapped, and the submit button is refused while it
 * is empty. A successful submit closes the activity.
 */
package com.selnerio.esh.activity.application.customerservice.shopreturnexchange;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.accessory.accessoryinwarehouse.AccessoryInStorageDetailBean;
import com.selnerio.esh.domain.common.KeyValueBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CallCenterShopReturnExchangeDetailAuditActivity extends BaseAnnotationActivity {


    @BindView(R.id.tv_approval_result)
    TextView tv_approval_result;
    @BindView(R.id.et_approval_content)
    EditText et_approval_content;
    @BindView(R.id.tl)
    TitleLayout tl;
    @BindView(R.id.btn)
    Button btn;

    /**
     * Read from the "id" extra. It is sent as id in the detail query and as SaledID in the audit
     * post.
     */
    private String saledId;

    private DialogKeyValueSelectAdapter adapter;
    private AlertDialog dialog;
    /**
     * Holds two entries, keyed "1" and "2", once initOptions has run. Their checked flags keep the
     * last confirmed pick across dialog openings.
     */
    private List<KeyValueBean> options =new ArrayList<>();
    /**
     * Holds the row tapped in the open dialog, or -1. It is reset on every opening and after
     * Confirm, so Confirm without a tap leaves auditState untouched.
     */
    private int selectedIndex=-1;
    private String auditState;//1通过2拒绝
    @Override
    public void initData() {
        // An empty key leaves both options unchecked. The list has to be filled here before the
        // user can open the picker.
        initOptions("");
        saledId=getIntent().getStringExtra("id");
        getIntent().getStringExtra("title");
        loadDetail();
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Closing starts MainActivity without finishing this activity.
                startActivity(new Intent(mContext,MainActivity.class));
            }
        });

    }

    @Override
    public void addListneer() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_callcenter_shoprexchange_detail_audit;
    }



    /**
     * The select row opens the picker, and the button validates before submitting. Key "2" needs a
     * non-empty remark, while key "1" allows a blank one. For example, auditState "2" with blank
     * text only shows a toast and sends nothing.
     */
    @OnClick({R.id.ll_result, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_result:
                showSelectDialog(options,"审核处理");
                break;
            case R.id.btn:
                if (TextUtils.isEmpty(auditState)){
                    showToast("请选择审核处理结果");
                    return;
                }
                if (auditState.equals("2") && TextUtils.isEmpty(et_approval_content.getText().toString())){
                    showToast("请输入审核意见");
                    return;
                }
                submitAudit();
                break;
        }
    }

    /**
     * The button is disabled and the loading dialog shown before posting, and onFinished restores
     * both, so a second audit cannot be sent while one is pending. ResultCode 0 toasts and
     * finishes the activity. Any other code shows ErrorMsg, and a body that fails JSON parsing is
     * only printed.
     */
    private void submitAudit(){
        btn.setClickable(false);
        showLoadingDialog();
        String url=ConstantValue.auditSaled;
        Map<String,String> param=new HashMap<>();
        param.put("ServiceSpaceID",getPreferences().getServiceSpaceId());
        param.put("SaledID",saledId);
        param.put("userId",getPreferences().getUserId());
        param.put("ServiceNetworkID",getPreferences().getServiceNetworkId());
        param.put("serviceNetworkType",getPreferences().getServiceNetworkType()+"");
        param.put("AuditState",auditState);
        param.put("AuditMsg",et_approval_content.getText().toString());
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
                        showToast("审核成功");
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

    private void loadDetail(){
        // The service space id is appended straight after the constant. The other values are
        // joined as query pairs without URL encoding.
        String url=ConstantValue.getStockOrder+getPreferences().getServiceSpaceId()
                +"&serviceNetworkId="+getPreferences().getServiceNetworkId()
                +"&userId="+getPreferences().getUserId()
                +"&id="+saledId;
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // A null body, or a ResultCode other than 0, leaves the result label as it is.
                if (data!=null){
                    try {
                        JSONObject json=new JSONObject(data);
                        if (json.getInt("ResultCode")==0){
                            // The body is parsed twice: first with JSONObject to read the code,
                            // then with Gson into the bean to read the values.
                            AccessoryInStorageDetailBean bean=new Gson().fromJson(data,AccessoryInStorageDetailBean.class);
                            AccessoryInStorageDetailBean.ResultValueBean beanResult=bean.getResultValue();
                            showAuditResult(beanResult);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Rebuilds both options from scratch. keyValue "1" or "2" checks that option and unchecks the
     * other, and any other string leaves both unchecked. keyValue must not be null, since equals
     * is called on it.
     */
    private void initOptions(String keyValue){
        options.clear();
        KeyValueBean option1=new KeyValueBean();
        option1.setKey("1");
        option1.setValue("通过");

        KeyValueBean option2=new KeyValueBean();
        option2.setKey("2");
        option2.setValue("不通过");
        if (keyValue.equals("1")){
            option1.setChecked(true);
            option2.setChecked(false);
        }else if (keyValue.equals("2")){
            option2.setChecked(true);
            option1.setChecked(false);
        }
        options.add(option1);
        options.add(option2);
    }

    /**
     * 显示审核结果
     * @param bean
     */
    private void showAuditResult(AccessoryInStorageDetailBean.ResultValueBean bean){
        // The loaded record is only used to prefill the label when its state is 2. Other states
        // leave the label for the picker to fill.
        if (bean.getState()==2){
            if (bean.getAuditResult()==1){
                tv_approval_result.setText("通过");
            }else if (bean.getAuditResult()==2){
                tv_approval_result.setText("未通过");
            }
        }
    }
    /**
     * Builds a new dialog on every call. setContentView runs after show(), replacing the
     * AlertDialog's own content, and then the list, title, confirm, empty and cancel views are
     * looked up in its window. The chosen row is applied only on Confirm.
     */
    private void showSelectDialog(final List<KeyValueBean> options, String title) {
        selectedIndex=-1;
        dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        // Outside touches do not close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        adapter=new DialogKeyValueSelectAdapter(this,options);
        dialog.setContentView(R.layout.dialog_key_value_select);
        ListView listView = (ListView) dialog.getWindow().findViewById(R.id.listview);
        TextView tv_title = (TextView) dialog.getWindow().findViewById(R.id.tv_title);
        TextView tv_sure = (TextView) dialog.getWindow().findViewById(R.id.tv_sure);
        TextView tv_empty = (TextView) dialog.getWindow().findViewById(R.id.tv_empty);
        if(options.size()>0){
            tv_empty.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }else{
            tv_empty.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            tv_empty.setText("您还没有添加审核处理状态");
        }
        tv_title.setText(title);
        listView.setAdapter(adapter);
        dialog.getWindow().findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then applies the tapped row. For example, tapping row 1 and
                // pressing Confirm sets auditState to "2", shows that option's label and leaves
                // only that entry checked. With no tap, Confirm just closes the dialog.
                dismissDialog();
                if (selectedIndex!=-1){
                    auditState=options.get(selectedIndex).getKey();
                    tv_approval_result.setText(options.get(selectedIndex).getValue());
                    for (int i=0;i<options.size();i++){
                        options.get(i).setChecked(false);
                    }
                    options.get(selectedIndex).setChecked(true);
                    selectedIndex=-1;
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Tapping only updates the adapter's selected map and records the index for
                // Confirm. Nothing outside the dialog changes yet.
                adapter.initViewMap(options);
                adapter.getSelectedMap().put(position, true);
                adapter.notifyDataSetChanged();
                selectedIndex=position;

            }
        });
    }
    /**
     * The field is cleared after dismissing, so a repeated call does nothing.
     */
    private void dismissDialog(){
        if (dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
            dialog=null;
        }
    }
}
