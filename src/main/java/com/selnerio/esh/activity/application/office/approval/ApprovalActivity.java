/*
 * Lists approval sheets on three tabs and lets the user start a new sheet. The checked tab picks
 * the endpoint, and loadSheets runs on resume, on every tab change and after a new sheet is
 * created. Starting a sheet is a chain: pick a template, type the content, pick one approver in
 * ChooseStaffActivity, then post the sheet in onActivityResult. The template and content fields
 * carry the chain across that screen. The static text and list helpers are also used by the other
 * approval and notice screens.
 */
package com.selnerio.esh.activity.application.office.approval;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.office.approval.ApprovalStaff;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的审批：待我审批 / 我发起的 / 抄送我的 三个列表，点一行进入审批详情；标题栏的加号按模板发起审批
 * （选模板，填写内容，选审批人，提交）。
 */
public class ApprovalActivity extends BaseAnnotationActivity {

    /**
     * Tells the approver-picker result apart from any other result in onActivityResult.
     */
    private static final int approverRequestCode = 1;

    private TitleLayout tl;
    private RadioGroup rg_approval;
    private ListView lv_approval;
    private BaseCommonAdapter<JsonObject> adapter;

    /** 发起审批时选中的模板与填写的内容，等选完审批人后一起提交 */
    private JsonObject template;
    private String content;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_approval;
    }

    @Override
    public void initView() {
        tl = (TitleLayout) findViewById(R.id.tl);
        rg_approval = (RadioGroup) findViewById(R.id.rg_approval);
        lv_approval = (ListView) findViewById(R.id.lv_approval);
        // The first right-hand title icon is the "add" button that starts a new sheet.
        tl.setTitle("我的审批").setRight1Visible(true).setRight1Icon(R.mipmap.add);
        // Rows reuse the organization list layout. The first line shows the template and state
        // names, the second shows the originator and creation time, and missing fields show as
        // empty text.
        adapter = new BaseCommonAdapter<JsonObject>(mContext) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_organization_list, position);
                JsonObject sheet = getItem(position);
                ((TextView) holder.getView(R.id.tv_name)).setText(text(sheet, "TemplateName") + "  " + text(sheet, "StateName"));
                ((TextView) holder.getView(R.id.tv_info)).setText(text(sheet, "OriginatorName") + "  " + text(sheet, "CreateTime"));
                return holder.getConvertView();
            }
        };
        lv_approval.setAdapter(adapter);
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 详情页里审批、撤回或删除之后回到这里，列表重新取
        loadSheets();
    }

    @Override
    public void addListneer() {
        // Any tab change reloads the list for the tab that is now checked.
        rg_approval.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                loadSheets();
            }
        });
        lv_approval.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, ApprotalDetailedInfoActivity.class);
                // The sheet ID is passed as text; a sheet without an "ID" field sends an empty
                // string.
                intent.putExtra("id", text(adapter.getItem(position), "ID"));
                startActivity(intent);
            }
        });
        tl.setOnRight1Listener(new TitleLayout.OnRight1Listener() {
            @Override
            public void onRight1Click() {
                loadTemplates();
            }
        });
    }

    private void loadSheets() {
        // Taken before the request so the reply can be matched to the tab it was made for.
        final int checked = rg_approval.getCheckedRadioButtonId();
        // "Mine" maps to sheets by originator and "cc" to sheets by CC. Any other value, including
        // the approver tab or no checked button, maps to sheets by approver.
        String url = checked == R.id.rb_approval_mine ? ConstantValue.getApprovalSheetsByOriginatorId
                : checked == R.id.rb_approval_cc ? ConstantValue.getApprovalSheetsByCcId : ConstantValue.getApprovalSheetsByApproverId;
        showLoadingDialog();
        // The user ID and "&serviceSpaceId=" are appended directly, so the endpoint constant must
        // end where the user-id value belongs.
        HttpRequestUtils.get(url + getPreferences().getUserId() + "&serviceSpaceId=" + getPreferences().getServiceSpaceId(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // RadioGroup.check() also reports the tab it leaves: a late reply for a tab no longer shown is dropped
                if (checked != rg_approval.getCheckedRadioButtonId()) {
                    return;
                }
                JsonObject bean = new JsonParser().parse(result).getAsJsonObject();
                if (bean.get("ResultCode").getAsInt() != 0) {
                    showToast(text(bean, "ErrorMsg"));
                    return;
                }
                // list() returns an empty list when ResultValue is not an array, which then shows
                // the empty view.
                List<JsonObject> sheets = list(bean.get("ResultValue"));
                adapter.setData(sheets);
                if (sheets.isEmpty()) {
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

    private void loadTemplates() {
        // Only ResultValue is read from this reply. Anything that does not parse to an array gives
        // an empty list and the "no templates" toast.
        HttpRequestUtils.get(ConstantValue.getApprovalTemplates + getPreferences().getServiceSpaceId(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                final List<JsonObject> templates = list(new JsonParser().parse(result).getAsJsonObject().get("ResultValue"));
                if (templates.isEmpty()) {
                    showToast("暂无审批模板");
                    return;
                }
                // The names array has the same order as templates, so the dialog's index `which`
                // picks the matching template.
                String[] names = new String[templates.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = text(templates.get(i), "Name");
                }
                new AlertDialog.Builder(mContext).setTitle("选择审批模板").setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Kept in a field because the post that uses it happens only after the
                        // approver picker returns.
                        template = templates.get(which);
                        inputContent();
                    }
                }).show();
            }
        });
    }

    private void inputContent() {
        final EditText input = new EditText(mContext);
        input.setHint("请输入审批内容");
        new AlertDialog.Builder(mContext).setTitle(text(template, "Name")).setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("选择审批人", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // AlertDialog buttons close the dialog when tapped, so empty content ends
                        // the chain, and the user starts again from the add button.
                        content = input.getText().toString().trim();
                        if (content.isEmpty()) {
                            showToast("请输入审批内容");
                            return;
                        }
                        Intent intent = new Intent(mContext, ChooseStaffActivity.class);
                        // Single-select mode, since only one approver is sent.
                        intent.putExtra("isSingleSelectedFlag", true);
                        startActivityForResult(intent, approverRequestCode);
                    }
                }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores results from other requests, a cancelled picker and a result without data.
        if (requestCode != approverRequestCode || resultCode != RESULT_OK || data == null) {
            return;
        }
        ArrayList<ApprovalStaff> staffs = data.getParcelableArrayListExtra("Data");
        if (staffs == null || staffs.isEmpty()) {
            showToast("请选择审批人");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("TemplateID", text(template, "ID"));
        params.put("TemplateName", text(template, "Name"));
        params.put("Content", content);
        // Only the first returned staff member becomes the approver, even if more are returned.
        params.put("ApproverID", staffs.get(0).getID());
        params.put("ApproverName", staffs.get(0).getName());
        params.put("OriginatorID", getPreferences().getUserId());
        params.put("UserID", getPreferences().getUserId());
        params.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        showLoadingDialog();
        HttpRequestUtils.post(ConstantValue.createApprovalSheet, params, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                JsonObject bean = new JsonParser().parse(result).getAsJsonObject();
                if (bean.get("ResultCode").getAsInt() == 0) {
                    showToast("提交成功");
                    // check() reloads through the tab listener only when the tab actually changes;
                    // the explicit call below covers the case where "mine" was already checked.
                    rg_approval.check(R.id.rb_approval_mine);
                    loadSheets();
                } else {
                    showToast(text(bean, "ErrorMsg"));
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }

    /**
     * Returns "" for a null object, a missing field or JSON null, and otherwise the field's value
     * as a string, so {"A":5} gives "5". Gson's getAsString throws if the field is an object or an
     * array.
     */
    public static String text(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /**
     * Builds a new list on every call. Null or any non-array value gives an empty list, and each
     * array element must be a JSON object, or Gson's getAsJsonObject throws.
     */
    public static List<JsonObject> list(JsonElement value) {
        List<JsonObject> objects = new ArrayList<>();
        if (value != null && value.isJsonArray()) {
            JsonArray array = value.getAsJsonArray();
            for (JsonElement element : array) {
                objects.add(element.getAsJsonObject());
            }
        }
        return objects;
    }
}
