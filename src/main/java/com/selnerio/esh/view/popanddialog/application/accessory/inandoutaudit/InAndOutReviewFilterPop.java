/*
 * A full-screen filter popup for the in/out review list. The user picks warehouses, categories,
 * states and a start and end date. Each pick is written into two parallel post beans, one holding
 * IDs and one holding display names, and both beans go to the submit listener together. Selector
 * callbacks and date-picker callbacks write the beans, and reset replaces them with empty ones.
 * setResultValue must supply the option data before the selectors have anything to show or reset
 * can run.
 */
package com.selnerio.esh.view.popanddialog.application.accessory.inandoutaudit;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.domain.application.accessory.accessoryinwarehouse.AccessoryInStorageFilterPostBean;
import com.selnerio.esh.domain.application.accessory.accessoryinwarehouse.AccessoryInstorageFilterBean;
import com.selnerio.esh.view.form.DatePickerDialog;
import com.selnerio.esh.view.form.SelectItemNormal;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class InAndOutReviewFilterPop extends PopupWindow implements View.OnClickListener, DatePickerDialog.OnDateChangeListener {

    /**
     * Set on every click before dispatch. The date picker reports back later through onDateChange,
     * so this field is what tells that callback whether the start or the end date view opened the
     * picker.
     */
    private int lastClickedId;
    private SelectItemNormal warehouseSelect, categorySelect, stateSelect;
    private TextView startDateView, endDateView;
    private OnSubmitClickListener submitListener;
    /**
     * Yields a dash-separated four-digit year, two-digit month and two-digit day. The same string
     * is shown in the view and stored in both beans, so the ID bean and the name bean always carry
     * the same date text.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");//日期格式化
    private AppCompatActivity activity;

    /**
     *存储所有参数（ID）
     */
    private AccessoryInStorageFilterPostBean accessoryInStorageFilterPostBeanForId = new AccessoryInStorageFilterPostBean();
    /**
     *存储所有参数（Name）
     */
    private AccessoryInStorageFilterPostBean accessoryInStorageFilterPostBeanForName = new AccessoryInStorageFilterPostBean();

    /**
     * Kept so the reset button in onClick can hand it to reset. It stays null until setResultValue
     * is called.
     */
    private AccessoryInstorageFilterBean.ResultValueBean resultValue;

    /**
     * 仓库
     */
    private List<String> warehouseNames = new ArrayList<>();
    /**
     * 类别
     */
    private List<String> categoryNames = new ArrayList<>();
    /**
     * 状态
     */
    private List<String> stateNames = new ArrayList<>();

    /**
     * Each shorter constructor delegates down to the three-argument one, which calls super and
     * then builds the content through initView.
     */
    public InAndOutReviewFilterPop(Context context) {
        this(context, null);
        initView(context);
    }

    public InAndOutReviewFilterPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initView(context);
    }

    public InAndOutReviewFilterPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // The context must be an AppCompatActivity, or this cast throws ClassCastException. The
        // stored activity is later needed to build the DatePickerDialog.
        activity = (AppCompatActivity) context;
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        // Focusable and outside-touchable let a back press or an outside tap close the popup,
        // since a background drawable is set.
        setFocusable(true);
        setAnimationStyle(R.style.common_pop_anim_top_to_bottom);
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_in_out_review_filter, null);
        warehouseSelect = view.findViewById(R.id.sit_in_out_review_filter_ware_house);
        categorySelect = view.findViewById(R.id.sit_in_out_review_filter_category);
        stateSelect = view.findViewById(R.id.sit_in_out_review_filter_state);
        startDateView = view.findViewById(R.id.tv_in_out_review_filter_start_date);
        endDateView = view.findViewById(R.id.tv_in_out_review_filter_end_date);
        TextView resetView = view.findViewById(R.id.tv_statistical_filter_reset);
        TextView submitView = view.findViewById(R.id.tv_statistical_filter_submit);
        startDateView.setOnClickListener(this);
        endDateView.setOnClickListener(this);
        resetView.setOnClickListener(this);
        submitView.setOnClickListener(this);
        setContentView(view);

        // Runs after the selector views are looked up, because it attaches callbacks to those
        // three fields.
        setSelectListeners();
        // Touches that no child view consumes reach the root view's listener and close the popup.
        // Returning false leaves the event unconsumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isShowing()) {
                    dismiss();
                }

                return false;
            }
        });
    }

    /**
     * 记录各选择项选中的ID和名称
     */
    private void setSelectListeners() {
        // Each selector callback follows the same pattern: it replaces its name list, then stores
        // IDs in the ID bean and names in the name bean. The two beans therefore stay
        // index-aligned per dimension.
        warehouseSelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int selectedParentPosition, List<String> selectedNames) {
                warehouseNames.clear();
                // Right after clear the list is empty, so containsAll is true only when
                // selectedNames is empty. In that case there is nothing to add. Otherwise every
                // selected name is copied, so selecting two names leaves exactly those two.
                if (!warehouseNames.containsAll(selectedNames)) {
                    warehouseNames.addAll(selectedNames);
                }
                accessoryInStorageFilterPostBeanForId.setWarehouselist(selectedIds);
                accessoryInStorageFilterPostBeanForName.setWarehouselist(selectedNames);
            }
        });
        categorySelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int selectedParentPosition, List<String> selectedNames) {
                categoryNames.clear();
                if (!categoryNames.containsAll(selectedNames)) {
                    categoryNames.addAll(selectedNames);
                }
                accessoryInStorageFilterPostBeanForId.setCategorylist(selectedIds);
                accessoryInStorageFilterPostBeanForName.setCategorylist(selectedNames);
            }
        });
        stateSelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int selectedParentPosition, List<String> selectedNames) {
                stateNames.clear();
                if (!stateNames.containsAll(selectedNames)) {
                    stateNames.addAll(selectedNames);
                }
                accessoryInStorageFilterPostBeanForId.setStatelist(selectedIds);
                accessoryInStorageFilterPostBeanForName.setStatelist(selectedNames);
            }
        });
    }

    /**
     * Shows the popup anchored with bottom gravity at zero offset if hidden, otherwise hides it.
     * Repeated calls alternate between the two states.
     */
    public void toggle(View anchor) {
        if (!isShowing()) {
            showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }

    /**
     * Stores the options for the later reset and immediately feeds them to the three selectors.
     */
    public void setResultValue(AccessoryInstorageFilterBean.ResultValueBean resultValue) {
        this.resultValue = resultValue;
        setupSelectItems(resultValue);
    }

    /**
     * Gives each selector its option list plus the name list that its own callback maintains. A
     * re-setup therefore passes whatever names are currently recorded.
     */
    private void setupSelectItems(AccessoryInstorageFilterBean.ResultValueBean resultValue) {
        warehouseSelect.setData(resultValue.getWarehouseList());
        warehouseSelect.setAllNames(warehouseNames);
        categorySelect.setData(resultValue.getCategoryList());
        categorySelect.setAllNames(categoryNames);
        stateSelect.setData(resultValue.getStateList());
        stateSelect.setAllNames(stateNames);
    }

    /**
     * Callback from the DatePickerDialog opened by showDatePicker. lastClickedId decides which
     * date is written. For any other id the date is formatted but stored nowhere.
     */
    @Override
    public void onDateChange(Date date) {
        String dateStr = simpleDateFormat.format(date);
        switch (lastClickedId) {
            case R.id.tv_in_out_review_filter_start_date:
                startDateView.setText(dateStr);
                accessoryInStorageFilterPostBeanForId.setStartdate(dateStr);
                accessoryInStorageFilterPostBeanForName.setStartdate(dateStr);
                break;
            case R.id.tv_in_out_review_filter_end_date:
                endDateView.setText(dateStr);
                accessoryInStorageFilterPostBeanForId.setEnddate(dateStr);
                accessoryInStorageFilterPostBeanForName.setEnddate(dateStr);
                break;
            default:
                break;
        }
    }

    /**
     * Restores the placeholder texts, unchecks every option, empties the recorded names, re-feeds
     * the selectors and swaps in fresh beans. Afterwards a submit sends beans with no values set
     * by earlier picks.
     */
    public void reset(AccessoryInstorageFilterBean.ResultValueBean resultValue) {

        startDateView.setText("开始日期");
        endDateView.setText("结束日期");

        // Clearing the checked flags on the option beans matters because those same objects are
        // handed back to the selectors by setupSelectItems below.
        for (int i = 0; i < this.resultValue.getWarehouseList().size(); i++) {
            this.resultValue.getWarehouseList().get(i).setChecked(false);
        }
        for (int i = 0; i < resultValue.getCategoryList().size(); i++) {
            resultValue.getCategoryList().get(i).setChecked(false);
        }
        for (int i = 0; i < resultValue.getStateList().size(); i++) {
            resultValue.getStateList().get(i).setChecked(false);
        }

        // Emptied before setupSelectItems so the selectors receive empty name lists.
        categoryNames.clear();
        warehouseNames.clear();
        stateNames.clear();
        warehouseSelect.reset();
        setupSelectItems(resultValue);

        // New instances are created rather than cleared. Beans already handed to onSubmit keep
        // their old contents, and later picks go only into the new objects.
        accessoryInStorageFilterPostBeanForId = null;
        accessoryInStorageFilterPostBeanForName = null;

        accessoryInStorageFilterPostBeanForId = new AccessoryInStorageFilterPostBean();
        accessoryInStorageFilterPostBeanForName = new AccessoryInStorageFilterPostBean();
    }

    @Override
    public void onClick(View v) {
        // Recorded before the switch so that the later onDateChange callback can route the date.
        lastClickedId = v.getId();
        switch (v.getId()) {
            // These numeric ids share the date-picker branch with the two date views.
            case R.id.tvDate1:
            case R.id.tvDate2:
            case R.id.tvToDate:
            case R.id.tv_in_out_review_filter_start_date:
            case R.id.tv_in_out_review_filter_end_date:
                showDatePicker();
                break;
            case R.id.tv_statistical_filter_reset:
                reset(resultValue);
                break;
            // The current bean objects are passed as they are. Until reset replaces them, later
            // picks keep writing into the same objects the listener received.
            case R.id.tv_statistical_filter_submit: {
                if (submitListener != null) {
                    submitListener.onSubmit(accessoryInStorageFilterPostBeanForId, accessoryInStorageFilterPostBeanForName);
                } else {
                    // With no listener set, nothing is delivered anywhere on submit.
                    new Exception("must add a \"onSubmitClickListener\"");
                }
            }
            break;

            default:
                break;
        }
    }

    /**
     * A new dialog is built on every open, with this popup as its date listener. The result
     * therefore comes back through onDateChange.
     */
    private void showDatePicker() {
        DatePickerDialog dialog = new DatePickerDialog(activity);

        dialog.setOnDateChangeListener(this);
        dialog.setTitle(true, "请选择日期");

        dialog.show();
    }

    /**
     * Must be set before submit for the chosen filters to reach a caller.
     */
    public void setSubmitListener(OnSubmitClickListener submitListener) {
        this.submitListener = submitListener;
    }

    /**
     * Receives the ID bean first and the name bean second, filled in parallel.
     */
    public interface OnSubmitClickListener {
        void onSubmit(AccessoryInStorageFilterPostBean accessoryInStorageFilterPost, AccessoryInStorageFilterPostBean accessoryInStorageFilterPostName);
    }
}
