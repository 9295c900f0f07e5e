/*
 * Loads the abnormal-forward record for one work order, shows its target network name, transport
 * flag and remark, lets the user change the transport flag in a yes/no picker dialog, and posts
 * the record back. initData reads the intent extras, builds the two options and starts the GET.
 * The parsed ResultValue is held in resultValue, which fillViews reads, the picker's confirm
 * button writes and submitChange sends. The view fields are set by the companion view binder;
 * closing the title bar returns to the main screen with the flag from the intent.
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
import com.selnerio.esh.domain.workorder.ExceptionChangeBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ExceptionChangeActivity extends BaseAnnotationActivity {


    /**
     * Taken from the "workOrderID" extra and concatenated into the detail URL without change.
     */
    private String workOrderId;


    /**
     * Assigned by the binder during bind and set to null by its unbinder; they are package-private
     * so the binder can reach them.
     */
    TitleLayout tl;
    TextView text_name;
    TextView text_logistics;
    EditText edt_content;
    Button btn;

    /**
     * Defaults to false when the extra is absent; it is passed to intent2Main when the title bar
     * closes.
     */
    private boolean isFragmentIndexOrder;

    /**
     * Filled by initOptions with key "1" at position 0 and key "0" at position 1; those positions
     * are what selectedIndex points into.
     */
    private ArrayList<KeyValueBean> yesNoOptions = new ArrayList<>();

    /**
     * -1 means no row is picked; it is reset on opening, on cancel and after a confirm applies the
     * pick.
     */
    private int selectedIndex = -1;

    private String selectedKey;

    /**
     * Stays null until loadDetail's GET succeeds, then is the single record shown, edited and
     * posted.
     */
    private ExceptionChangeBean.ResultValueBean resultValue;

    /**
     * Recreated on each showSelectDialog call; the dialog's handlers check this field before
     * dismissing it.
     */
    private AlertDialog dialog;
    private DialogKeyValueSelectAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exception_change;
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
     * The binder wires R.id.btn and R.id.logisticsView to this method; other ids fall through.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                submitChange();
                break;
            case R.id.logisticsView:
                showSelectDialog("物流选项", yesNoOptions);
                break;
        }
    }

    private void loadDetail() {
        showLoadingDialog();

        // Query assembled by concatenation: forward base constant, work order id, then the user
        // and service-network values from preferences, unencoded.
        String url = ConstantValue.getAbnormalForward + workOrderId + "&userId=" + getPreferences().getUserId() + "&" +
                "serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType();

        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // In onFinished so the loading dialog from loadDetail is hidden on both success
                // and failure.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Only the ResultValue of the parsed ExceptionChangeBean is kept; the local name
                // exceptionCancleBean holds the forward response.
                ExceptionChangeBean exceptionCancleBean = new Gson().fromJson(result, ExceptionChangeBean.class);

                resultValue = exceptionCancleBean.getResultValue();
                fillViews();


            }
        });

    }

    /**
     * Adding true before false puts key "1" at index 0 and key "0" at index 1.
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

    private void submitChange() {
        if (resultValue == null) {
            return;
        }
        // Clicks are blocked until onFinished turns them back on, so the record is not posted
        // twice while a request is pending.
        btn.setClickable(false);
        showLoadingDialog();
        // The remark from the edit box is written into the record only at submit time.
        resultValue.setRemark(edt_content.getText().toString());
        HttpRequestUtils.post(ConstantValue.abnormalForwardWorkOrder, resultValue, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
                // Failures show a generic toast; onFinished restores the button and hides the
                // loading dialog.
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

                // A ResultCode of 0 finishes the activity, any other code toasts ErrorMsg, a null
                // body does nothing, and unparsable JSON only prints a stack trace.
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
     * Called after the load and after every confirmed pick; a true flag shows "是" and false shows
     * "否".
     */
    private void fillViews() {

        text_name.setText(resultValue.getTargetNetworkName());
        text_logistics.setText(resultValue.isIsTransport() ? "是" : "否");
        edt_content.setText(resultValue.getRemark());
    }


    private void showSelectDialog(String title, final List<KeyValueBean> options) {

        // Discards any stale pick from an earlier dialog.
        selectedIndex = -1;

        // Shown before setContentView so the custom layout replaces the dialog's content; the view
        // lookups that follow depend on that order.
        dialog = new AlertDialog.Builder(this).create();
        dialog.show();

        // Outside taps are ignored, so the dialog is meant to be left through its two text
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        adapter = new DialogKeyValueSelectAdapter(this, options);

        dialog.setContentView(R.layout.dialog_traffic);
        ListView listView = (ListView) dialog.getWindow().findViewById(R.id.listview);
        TextView text_title = (TextView) dialog.getWindow().findViewById(R.id.text_title);
        TextView text_next = (TextView) dialog.getWindow().findViewById(R.id.text_next);

        text_title.setText(title);
        listView.setAdapter(adapter);

        // Cancel: dismisses the dialog and forgets the pick without touching resultValue.
        dialog.getWindow().findViewById(R.id.text_pre).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    selectedIndex = -1;
                }
            }
        });

        // Confirm: when a row was tapped, its key sets the flag; for example, picking row 1 gives
        // key "0", so the flag becomes false and "否" is shown.
        text_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();

                    if (selectedIndex != -1) {
                        selectedKey = options.get(selectedIndex).getKey();

                        // Every key except "1" maps to false.
                        if (selectedKey.equals("1")) {
                            resultValue.setIsTransport(true);
                        } else {
                            resultValue.setIsTransport(false);
                        }

                        fillViews();

                        selectedIndex = -1;
                    }
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Rebuilds the adapter's selection map, marks the tapped row checked and redraws;
                // the tapped position is saved for the confirm handler.
                adapter.initViewMap(options);
                options.get(position).setChecked(true);
                adapter.getSelectedMap().put(position, true);

                adapter.notifyDataSetChanged();

                selectedIndex = position;
            }
        });
    }


}
