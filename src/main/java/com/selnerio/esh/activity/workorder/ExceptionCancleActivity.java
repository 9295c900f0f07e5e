/*
 * Loads the abnormal-cancel record for one work order, shows its customer name, transport flag and
 * remark, lets the user change the transport flag in a yes/no picker dialog, and posts the edited
 * record back. initData reads the intent extras, builds the two options and starts the GET. The
 * response becomes resultValue, the one object that fillViews reads, the picker's confirm button
 * writes and submitCancel sends. The view fields are assigned by the companion view binder, and
 * initView and onViewClicked rely on them being set.
 */
package com.selnerio.esh.activity.workorder;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.KeyValueBean;
import com.selnerio.esh.domain.workorder.ExceptionCancleBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ExceptionCancleActivity extends BaseAnnotationActivity {


    /**
     * Read from the "workOrderID" extra and concatenated into the detail URL as is.
     */
    private String workOrderId;


    /**
     * Package-private so the binder can assign them; they hold views only between the binder's
     * bind and unbind, which sets them back to null.
     */
    TitleLayout tl;
    TextView text_name;
    TextView text_logistics;
    EditText edt_content;
    Button btn;

    /**
     * Read from the intent, false when absent, and handed to intent2Main when the title bar is
     * closed.
     */
    private boolean isFragmentIndexOrder;

    /**
     * After initOptions this holds two entries: position 0 has key "1" and shows "是", and position
     * 1 has key "0" and shows "否".
     */
    private ArrayList<KeyValueBean> yesNoOptions = new ArrayList<>();

    /**
     * Row picked in the open dialog, or -1 for none; it is reset to -1 when the dialog opens, when
     * it is cancelled and after a confirmed pick is applied.
     */
    private int selectedIndex = -1;

    private String selectedKey;

    /**
     * Null until the detail GET succeeds; after that it is edited in place by the picker and by
     * the remark text, then posted whole.
     */
    private ExceptionCancleBean.ResultValueBean resultValue;

    /**
     * Replaced on every showSelectDialog call; the dialog's click handlers read this field rather
     * than a local copy.
     */
    private AlertDialog dialog;
    private DialogKeyValueSelectAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exception_cancle;
    }

    @Override
    public void initData() {
        workOrderId = getIntent().getStringExtra("workOrderID");
        isFragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        initOptions();
        loadDetail();

    }

    @Override
    public void initView() {
        tl.setBackVisible(true)
                .setRight3Visible(false)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        intent2Main(isFragmentIndexOrder);
                    }
                });


    }

    @Override
    public void addListneer() {

    }

    /**
     * Both the submit button and the logistics row are routed here by the binder; any other id
     * does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                submitCancel();
                break;
            case R.id.logisticsView:
                showSelectDialog("物流选项", yesNoOptions);
                break;
        }
    }

    private void loadDetail() {
        showLoadingDialog();

        // Built by plain concatenation: base constant, work order id, then userId,
        // serviceNetworkId and serviceNetworkType from preferences, with no encoding; id "42" and
        // user "7" give base + "42&userId=7&serviceNetworkId=…".
        String url = ConstantValue.getAbnormalCancel + workOrderId + "&userId=" + getPreferences().getUserId() + "&" +
                "serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType();

        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Hides the loading dialog shown at the start of loadDetail; this sits in
                // onFinished so it runs whether the request succeeded or not.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The whole body is parsed with a fresh Gson, but only its ResultValue part is
                // kept.
                ExceptionCancleBean exceptionCancleBean = new Gson().fromJson(result, ExceptionCancleBean.class);

                resultValue = exceptionCancleBean.getResultValue();
                fillViews();


            }
        });

    }

    /**
     * The order of the two adds fixes the list positions that selectedIndex refers to.
     */
    private void initOptions() {
        KeyValueBean TrueBean = new KeyValueBean();
        TrueBean.setValue("是");
        TrueBean.setKey("1");

        KeyValueBean FalseBean = new KeyValueBean();
        FalseBean.setValue("否");
        FalseBean.setKey("0");


        yesNoOptions.add(TrueBean);
        yesNoOptions.add(FalseBean);

    }

    private void submitCancel() {
        if (resultValue == null) {
            return;
        }
        // The button stays unclickable until onFinished restores it, so extra taps while the post
        // is in flight are ignored.
        btn.setClickable(false);
        showLoadingDialog();
        // The typed remark is copied into the record just before posting; the transport flag is
        // whatever the server returned or the picker last set.
        resultValue.setRemark(edt_content.getText().toString());
        HttpRequestUtils.post(ConstantValue.abnormalCancelWorkOrder, resultValue, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
                // A failed request only shows a generic error toast; the button and the loading
                // dialog are restored in onFinished.
                showErrToast();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                btn.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);

                // A ResultCode of 0 closes the activity; any other code shows ErrorMsg as a toast;
                // a null body is ignored and malformed JSON only prints a stack trace.
                try {
                    if (s != null) {
                        JSONObject jsonObject = new JSONObject(s);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            finish();
                        } else {
                            showToast(jsonObject.getString("ErrorMsg"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Runs after the detail loads and after each confirmed pick; a true transport flag shows "是"
     * and false shows "否".
     */
    private void fillViews() {

        text_name.setText(resultValue.getCustomerName());
        text_logistics.setText(resultValue.isIsTransport() ? "是" : "否");
        edt_content.setText(resultValue.getRemark());
    }


    private void showSelectDialog(String title, final List<KeyValueBean> options) {

        // Clears any earlier pick so that it cannot be applied by this dialog's confirm button.
        selectedIndex = -1;

        // The dialog is shown first and its window content is then replaced with the custom
        // layout; the findViewById lookups below search that window, so they must come after
        // setContentView.
        dialog = new AlertDialog.Builder(this).create();
        dialog.show();

        // Taps outside the dialog do not close it, so the cancel and confirm texts are the
        // intended ways out.
        dialog.setCanceledOnTouchOutside(false);
        adapter = new DialogKeyValueSelectAdapter(this, options);

        dialog.setContentView(R.layout.dialog_traffic);
        ListView listView = (ListView) dialog.getWindow().findViewById(R.id.listview);
        TextView text_title = (TextView) dialog.getWindow().findViewById(R.id.text_title);
        TextView text_next = (TextView) dialog.getWindow().findViewById(R.id.text_next);

        text_title.setText(title);
        listView.setAdapter(adapter);

        // Cancel closes the dialog and drops the pick, leaving resultValue unchanged.
        dialog.getWindow().findViewById(R.id.text_pre).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    selectedIndex = -1;
                }
            }
        });

        // Confirm applies a pick only if a row was tapped. For example, tapping row 0 sets
        // selectedIndex to 0, its key "1" sets the transport flag to true, and text_logistics then
        // shows "是".
        text_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();

                    if (selectedIndex != -1 && resultValue != null) {
                        selectedKey = options.get(selectedIndex).getKey();

                        // Any key other than "1" sets the flag to false.
                        if (selectedKey.equals("1")) {
                            resultValue.setIsTransport(true);
                        } else {
                            resultValue.setIsTransport(false);
                        }

                        resultValue.setRemark(edt_content.getText().toString());
                        fillViews();

                        selectedIndex = -1;
                    }
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The adapter's selection map is rebuilt from options before the tapped row is
                // marked, then the list redraws; selectedIndex records the row for the confirm
                // handler.
                adapter.initViewMap(options);
                options.get(position).setChecked(true);
                adapter.getSelectedMap().put(position, true);

                adapter.notifyDataSetChanged();

                selectedIndex = position;
            }
        });
    }


}
