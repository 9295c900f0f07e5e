/*
 * Shows a centred dialog with no title that asks why a contract is being stopped and passes the
 * typed reason to a registered listener. onCreate inflates the layout and wires both buttons to
 * onClick. That handler either checks the reason and reports it, or simply closes the dialog. The
 * reason label and input are looked up only in onCreate, so setReasonText needs the dialog to have
 * been shown first.
 */
package com.selnerio.esh.view.popanddialog.application.customer.contract;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.selnerio.esh.R;
import com.selnerio.esh.utils.DensityUtil;

/**
 * @des 合同终止弹窗，需输入终止原因
 */

public class ContractStopDialog extends Dialog implements View.OnClickListener {
    /**
     * Kept for the Toast and for the side-padding conversion in onCreate.
     */
    private Context context;
    private TextView reasonText;
    private EditText reasonEdit;
    private OnStopItemClickListener listener;

    public ContractStopDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public void setListener(OnStopItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // An empty input shows a Toast and keeps the dialog open. Text made only of spaces
            // counts as non-empty and is passed on as typed. The dialog closes only when a
            // listener is set, so without one it stays open after a valid reason.
            case R.id.stop_success:
                /*确认终止*/
                if (TextUtils.isEmpty(reasonEdit.getText().toString())) {
                    Toast.makeText(context, "请输入终止原因", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (listener != null) {
                    listener.onStopConfirmed(reasonEdit.getText().toString());
                    dismissIfShowing();
                }
                break;
            case R.id.stop_fail:
                dismissIfShowing();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
        setContentView(R.layout.application_customer_contract_stop_dialog);
        findViewById(R.id.stop_fail).setOnClickListener(this);
        findViewById(R.id.stop_success).setOnClickListener(this);
        reasonText = findViewById(R.id.reason);
        reasonEdit = findViewById(R.id.reason_edit);

        setCancelable(true);
        // The back key still cancels the dialog, but taps outside it do not.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The 20 dp side padding on the transparent decor view, together with the MATCH_PARENT
        // width below, leaves a margin at both screen edges.
        getWindow().getDecorView().setPadding(DensityUtil.dip2px(context, 20.0F), 0, DensityUtil.dip2px(context, 20.0F), 0);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    @Override
    public void show() {
        super.show();
    }

    /**
     * 设置文字，为空时不变
     */
    public void setReasonText(String text) {
        // Null or empty text keeps the label the layout already shows.
        if (!TextUtils.isEmpty(text)) {
            reasonText.setText(text);
        }
    }

    private void dismissIfShowing() {
        if (isShowing()) dismiss();
    }

    /**
     * Called only with a non-empty reason, just before the dialog dismisses itself.
     */
    public interface OnStopItemClickListener {
        void onStopConfirmed(String reason);
    }
}
