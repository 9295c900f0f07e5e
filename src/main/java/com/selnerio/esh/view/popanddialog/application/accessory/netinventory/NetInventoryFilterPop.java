/*
 * Shows a full-screen, dimmed filter panel for an inventory list and collects the choices into an
 * InventoryFilterResulter. Tapping the staff row opens a SelectStaffPop, but only once anchorView
 * is set, and that picker's callback writes the chosen ids into the result and shows the names in
 * selectedText. Cancel puts the label back to "全部", unchecks every type entry in resultValue and
 * swaps in a fresh result. Submit passes the current result to the registered listener. A touch on
 * the panel's empty background dismisses it.
 */
package com.selnerio.esh.view.popanddialog.application.accessory.netinventory;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.domain.application.accessory.netinventory.InventoryFilterResulter;
import com.selnerio.esh.domain.base.BaseFilter;
import com.selnerio.esh.domain.common.InventoryFilterBean;
import com.selnerio.esh.view.form.SelectItemNormal;
import com.selnerio.esh.view.popanddialog.application.accessory.staffinventory.SelectStaffPop;

import java.util.ArrayList;
import java.util.List;

public class NetInventoryFilterPop extends PopupWindow implements View.OnClickListener {


    private AppCompatActivity activity;
    private InventoryFilterBean.ResultValueBean resultValue;
    private SelectStaffPop staffPop;
    private TextView selectedText;
    private RelativeLayout staffLayout;
    /** 性质 */
    private SelectItemNormal selectItem;
    private View anchorView;
    private OnSubmitClickListener submitListener;
    /**
     * Reset replaces this object rather than clearing it, so a result already passed to onSubmit
     * keeps its values.
     */
    private InventoryFilterResulter result = new InventoryFilterResulter();
    /**
     * Passed to the staff picker each time it opens.
     */
    private List<BaseFilter> filters = new ArrayList<>();


    /**
     * Receives the accumulated filter when the submit button is tapped.
     */
    public interface OnSubmitClickListener {

        void onSubmit(InventoryFilterResulter result);
    }

    public NetInventoryFilterPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initView(context);
    }

    public NetInventoryFilterPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public void onClick(View v) {
        // The same listener serves the staff row, cancel and submit, so it branches on the clicked
        // view's id.
        switch (v.getId()) {
            case R.id.relayout_staff_name_selector:

                // The staff picker needs a view to anchor to, so without one the tap does nothing.
                if (anchorView != null) {
                    staffPop.setFilters(filters);
                    staffPop.show(anchorView);
                }

                break;
            case R.id.selected_cancle:
                // Puts the staff label back to its "all" text before the filter state is cleared.
                selectedText.setText("全部");
                resetFilter(resultValue);

                break;
            case R.id.selected_submit:

                if (submitListener != null) {
                    submitListener.onSubmit(result);
                } else {
                    Exception exception = new Exception("must add a \"onSubmitClickListener\"");
                }
                break;
            default:
                break;
        }
    }

    private void initView(Context context) {
        activity = (AppCompatActivity) context;
        // The translucent dark background dims the screen behind the panel.
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);
        setAnimationStyle(R.style.custom_general_popwindow_anim_style);
        setOutsideTouchable(true);
        setTouchable(true);
        // Width and height both match the parent, so the popup covers the whole window.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_inventory_filter, null);
        selectedText = (TextView) contentView.findViewById(R.id.selecterd_Srtaff_name);

        /** 人员 */
        staffLayout = (RelativeLayout) contentView.findViewById(R.id.relayout_staff_name_selector);
        /** 性质 */
        selectItem = (SelectItemNormal) contentView.findViewById(R.id.select_item);


        TextView cancle = (TextView) contentView.findViewById(R.id.selected_cancle);
        TextView submit = (TextView) contentView.findViewById(R.id.selected_submit);
        staffLayout.setOnClickListener(this);
        cancle.setOnClickListener(this);
        submit.setOnClickListener(this);

        // A single staff picker is created once and reused on every tap of the staff row.
        staffPop = new SelectStaffPop(context);
        setContentView(contentView);
        initListeners();
        // Child views with their own click listeners consume their touches first, so only touches
        // on empty background reach this listener; returning false leaves the event unconsumed.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (isShowing()) {
                    dismiss();
                }
                return false;
            }
        });

    }

    private void initListeners() {

        /** 人员 */
        staffPop.setOnServiccePersonSelectLsitener(new SelectStaffPop.OnServiccePersonSelectLsitener() {
            @Override
            public void onSelected(List<String> ids, List<String> names) {

                // The selected ids are stored whether or not any names were chosen.
                result.setNetWorkList(ids);

                // An empty name list means nothing was picked, so the label shows "全部". Otherwise
                // the names are joined with commas, e.g. ["A","B","C"] becomes "A,B,C".
                if (null != names && names.size() == 0) {
                    selectedText.setText("全部");
                } else {
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < names.size(); i++) {
                        builder.append(names.get(i));
                        if (i < names.size() - 1) {
                            builder.append(",");
                        }
                    }
                    selectedText.setText(builder.toString());
                }
            }


        });

        /** 性质 */

        selectItem.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> ids, int type, List<String> names) {

            }
        });

    }

    private void resetFilter(InventoryFilterBean.ResultValueBean resultValue) {
        // Reads the type list of the stored resultValue field and unchecks every entry so the
        // options show as unselected again.
        if (this.resultValue != null) {
            for (int i = 0; i < this.resultValue.getTypeList().size(); i++) {
                this.resultValue.getTypeList().get(i).setChecked(false);
            }
        }
        result = null;
        result = new InventoryFilterResulter();
    }

}
