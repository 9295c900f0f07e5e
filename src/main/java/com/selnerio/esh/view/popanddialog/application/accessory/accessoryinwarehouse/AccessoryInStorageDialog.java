/*
 * A bottom-anchored dialog with two action buttons. onCreate inflates the layout and wires the
 * confirm button, the cancel button and the content area to onClick, which forwards button taps to
 * an optional OnItemClickListener and then closes the dialog. setTexts reads the TextViews that
 * onCreate looks up, so it only works once the dialog has been created, for example after show().
 */
package com.selnerio.esh.view.popanddialog.application.accessory.accessoryinwarehouse;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.selnerio.esh.R;

/**
 * 配件入库 底部操作对话框
 */

public class AccessoryInStorageDialog extends Dialog implements View.OnClickListener {
    private Context context;

    private TextView firstText;

    private TextView secondText;

    /**
     * Receives the two button taps. The dialog dismisses itself after either callback returns.
     */
    public interface OnItemClickListener{
        void onCancel();

        void onConfirm();
    }

    private OnItemClickListener listener;

    public AccessoryInStorageDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    /**
     * Cancel and confirm act only when a listener is set. With no listener the tap is ignored and
     * the dialog stays open. A tap on the content layout always closes it, with no callback.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancel_tv:
                if(listener != null){
                    listener.onCancel();
                    dismissDialog();
                }
                break;
            case R.id.confirm_tv:
                if(listener != null){
                    listener.onConfirm();
                    dismissDialog();
                }
                break;
            case R.id.content_layout:
                dismissDialog();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before content is added, so this must
        // stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_accessoryinstorage);
        // firstText is the cancel button and secondText is the confirm button: callers label the
        // order they create first ("入库单", "出库单"), which their onCancel opens.
        firstText = (TextView)findViewById(R.id.cancel_tv);
        secondText = (TextView)findViewById(R.id.confirm_tv);
        firstText.setOnClickListener(this);
        secondText.setOnClickListener(this);
        findViewById(R.id.content_layout).setOnClickListener(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Full width, wrap height, pinned to the bottom edge, with a transparent window background
        // so only the layout's own drawing shows, plus a bottom slide animation style.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().getAttributes().windowAnimations = R.style.AnimBottom;
    }

    /**
     * firstStr labels cancel and secondStr labels confirm. Both fields are null until onCreate has
     * run.
     */
    public void setTexts(String firstStr,String secondStr){
        firstText.setText(firstStr);
        secondText.setText(secondStr);
    }

    /**
     * Dismisses only while showing, so a repeated call after the dialog has closed does nothing.
     */
    public void dismissDialog(){
        if(this.isShowing()){
            this.dismiss();
        }
    }
}
