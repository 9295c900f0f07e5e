/*
 * Collects a goods category and weight, checks both, and on confirm wraps them in an express order
 * inside a result bean that goes to the listener. A tap on the goods image only asks the listener
 * to supply a photo. The listener field is read at tap time, so it may be set after construction
 * as long as it is set before the user taps.
 */
package com.selnerio.esh.view.popanddialog.common;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import com.selnerio.esh.R;
import com.selnerio.esh.domain.workorder.LogisticsBean;

/**
 * 物品信息: the kind and weight of the goods to ship and a photo of them (the screen adds the photo
 * into iv_goods). Confirm hands them on in an express order.
 */
public class LogisticsGoodsDialog extends Dialog {

    private EditText et_category;
    private EditText et_weight;
    private SetOnSubmitListener listener;

    public LogisticsGoodsDialog(Context context) {
        super(context);
        // The title feature must be requested before setContentView, because Android rejects
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_logistics_goods);
        et_category = (EditText) findViewById(R.id.et_category);
        et_weight = (EditText) findViewById(R.id.et_weight);
        findViewById(R.id.iv_goods).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAddImage();
                }
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so input of only spaces counts as empty.
                String category = et_category.getText().toString().trim();
                String weight = et_weight.getText().toString().trim();
                if (TextUtils.isEmpty(category) || TextUtils.isEmpty(weight)) {
                    Toast.makeText(getContext(), "请填写物品类型和重量", Toast.LENGTH_SHORT).show();
                    return;
                }
                LogisticsBean.ResultValueBean.ExpressOrderBean order = new LogisticsBean.ResultValueBean.ExpressOrderBean();
                order.setGoodsCategoryTypeName(category);
                // Weight is parsed as a double, e.g. "2.5" gives 2.5. Text such as "2kg" fails,
                // shows the same prompt and leaves the dialog open.
                try {
                    order.setGoodsWeight(Double.parseDouble(weight));
                } catch (NumberFormatException e) {
                    Toast.makeText(getContext(), "请填写物品类型和重量", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the express order is filled in; the other fields of the result bean keep
                // their defaults.
                LogisticsBean.ResultValueBean info = new LogisticsBean.ResultValueBean();
                info.setExpressOrder(order);
                // Closed only after both checks pass.
                dismiss();
                if (listener != null) {
                    listener.onSubmit(info);
                }
            }
        });
    }

    public void setOnSubmitListener(SetOnSubmitListener listener) {
        this.listener = listener;
    }

    /**
     * Same as setOnSubmitListener.
     */
    public void setSubmitListener(SetOnSubmitListener listener) {
        setOnSubmitListener(listener);
    }

    public interface SetOnSubmitListener {
        void onSubmit(LogisticsBean.ResultValueBean logisticsInfo);

        void onAddImage();
    }
}
