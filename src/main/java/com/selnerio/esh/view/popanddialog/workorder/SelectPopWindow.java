/*
 * Shows a full-screen filter panel for work orders and collects every choice into two parallel
 * FilterResulter objects, one holding ids and one holding display names. Data enters through
 * setFilterDetail, which fills the inline option groups; choices then arrive through listener
 * callbacks from those groups, from four nested pickers and from the date dialog, and each
 * callback writes the same field on both resulters. toggle records the anchor view that the nested
 * pickers open against, so those pickers stay closed until the panel has been toggled once. Submit
 * hands both resulters to the registered OnSubmitClickListener. reset reads the stored detail, so
 * setFilterDetail has to run first; it clears checks, labels and name lists and then swaps in
 * fresh resulters.
 */
package com.selnerio.esh.view.popanddialog.workorder;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.domain.application.organization.personmanager.OrganizationPersonListBean;
import com.selnerio.esh.domain.application.settlement.netsettlement.NetSettlementChooseNetBean;
import com.selnerio.esh.domain.base.BaseFilter;
import com.selnerio.esh.domain.common.FilterCondition;
import com.selnerio.esh.domain.common.FilterResulter;
import com.selnerio.esh.utils.LogUtils;
import com.selnerio.esh.view.form.DatePickerDialog;
import com.selnerio.esh.view.form.SelectItemNormal;
import com.selnerio.esh.view.popanddialog.common.SelectCategoryPopWindow;
import com.selnerio.esh.view.popanddialog.common.SelectListNetPullPop;
import com.selnerio.esh.view.popanddialog.common.SelectListStaffPullPop;
import com.selnerio.esh.view.popanddialog.common.SelectProductPopWindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as the single click listener for every clickable row and date field, and as the date
 * dialog's listener, so both callbacks share clickedViewId to know which field a picked date
 * belongs to.
 */
public class SelectPopWindow extends PopupWindow implements View.OnClickListener, DatePickerDialog.OnDateChangeListener {

    /**
     * 存放 ids
     */
    private FilterResulter resultIds = new FilterResulter();
    /**
     * 存放 names
     */
    private FilterResulter resultNames = new FilterResulter();
    /**
     * Order start and end date labels; their text shows the picked date, and reset puts back the
     * placeholder text.
     */
    private TextView startDateView;
    private TextView endDateView;
    /**
     * Row that opens netPullPop; applyDetail makes it visible only when the detail carries a
     * non-empty network list.
     */
    private RelativeLayout networkLayout;
    /**
     * Inline option groups filled by applyDetail; each reports its selection through a listener
     * installed in setupListeners.
     */
    private SelectItemNormal categoryItem;
    private SelectItemNormal channelItem;
    private SelectItemNormal networkItem;
    private SelectItemNormal workStateItem;
    private SelectItemNormal serviceModeItem;
    private SelectItemNormal guaranteedStateItem;
    private SelectItemNormal prescriptionItem;
    private OnSubmitClickListener submitListener;
    private AppCompatActivity activity;
    /**
     * Nested pickers, all built in init with the same context and opened against anchorView.
     */
    private SelectProductPopWindow productPopWindow;
    private SelectCategoryPopWindow categoryPopWindow;
    private SelectListStaffPullPop staffPullPop;
    private SelectListNetPullPop netPullPop;
    /**
     * Labels showing either the comma-joined names picked in a nested picker or "全部" when nothing
     * is picked.
     */
    private TextView productText;
    private TextView categoryText;
    private TextView servicePersonText;
    private TextView networkText;
    /**
     * Shown or removed by setContainerVisible.
     */
    private LinearLayout containerLayout;
    /**
     * Turns each picked date into a four-digit year, two-digit month and two-digit day joined by
     * hyphens; the same string goes to the label and to both resulters.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Set by toggle and null before the first toggle, in which case clicks on the picker rows open
     * nothing.
     */
    private View anchorView;
    /**
     * 服务开始时间
     */
    private TextView serviceStartDateView;
    /**
     * 服务结束时间
     */
    private TextView serviceEndDateView;
    /**
     * 报修开始时间
     */
    private TextView reportStartDateView;
    /**
     * 报修结束时间
     */
    private TextView reportEndDateView;
    /**
     * 完成开始时间
     */
    private TextView finishStartDateView;
    /**
     * 完成结束时间
     */
    private TextView finishEndDateView;
    /**
     * Each list mirrors the latest names reported by its SelectItemNormal and is handed back to
     * that item through setAllNames in applyDetail.
     */
    private List<String> workStateNames = new ArrayList<>();
    private List<String> serviceModeNames = new ArrayList<>();
    private List<String> guaranteedStateNames = new ArrayList<>();
    private List<String> prescriptionNames = new ArrayList<>();
    private List<String> categoryNames = new ArrayList<>();
    private List<String> networkNames = new ArrayList<>();
    private List<String> channelNames = new ArrayList<>();
    /**
     * Refilled from the detail's product list on every applyDetail.
     */
    private List<BaseFilter> productList = new ArrayList<>();
    /**
     * Replaced by the list each pull pop reports back, then passed to setData on the next open so
     * the pop starts from the earlier picks.
     */
    private List<OrganizationPersonListBean.ResultValueBean> servicePersonList = new ArrayList<>();
    private List<NetSettlementChooseNetBean.ResultValueBean> networkList = new ArrayList<>();
    /**
     * 选择的分类 id
     */
    private String categoryId = "0";
    /**
     * Set by the category callback: true when a different category id was picked, false when the
     * same one was picked again.
     */
    private boolean categoryChanged = false;
    /**
     * Records the last value given to setContainerVisible.
     */
    private boolean containerVisible = true;
    /**
     * Stored by setFilterDetail; reset walks its lists to uncheck entries, so it must be set
     * before reset runs.
     */
    private FilterCondition.FilterDetail filterDetail;
    /**
     * Written on every click, but only read by onDateChange; a later date-field click overwrites
     * it before the next dialog opens.
     */
    private int clickedViewId;

    public SelectPopWindow(Context context) {
        this(context, null);
        init(context);
    }

    public SelectPopWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context);
    }

    /**
     * Stores the detail and pushes it into the views at once; getProductList must not return null,
     * because applyDetail passes it straight to addAll.
     */
    public void setFilterDetail(FilterCondition.FilterDetail filterDetail) {
        this.filterDetail = filterDetail;
        applyDetail(filterDetail);
    }

    /**
     * The shorter constructors delegate down to this one, where the PopupWindow itself is built
     * and init inflates and wires the content.
     */
    public SelectPopWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public void onClick(View v) {
        // Saved before routing, so the date dialog opened below can later tell which of the eight
        // date fields it is filling.
        clickedViewId = v.getId();
        switch (v.getId()) {
            case R.id.tv_service_start_time:
            case R.id.tv_report_start_time:
            case R.id.tv_finish_start_time:
            case R.id.tv_service_end_time:
            case R.id.tv_report_end_time:
            case R.id.tv_finish_end_time:
            case R.id.tv_order_start_time:
            case R.id.tv_order_end_time:
                // All eight date fields share one dialog type; onDateChange routes the result
                // using clickedViewId.
                showDatePicker();
                break;
            case R.id.category_layout:
                // Picker rows need the anchor recorded by toggle.
                if (anchorView != null) {
                    categoryPopWindow.setActivity(activity);
                    categoryPopWindow.showPop(anchorView);
                }
                break;
            case R.id.product_layout:
                if (anchorView != null) {
                    //将分类 id 传递过去
                    productPopWindow.setCategoryId(categoryId);
                    productPopWindow.showPop(anchorView);
                }
                break;
            case R.id.staff_layout:
                if (anchorView != null) {
                    //弹出pop
                    staffPullPop.setData("服务人员", servicePersonList);
                    staffPullPop.showAt(anchorView);
                }
                break;
            case R.id.network_layout:
                if (anchorView != null) {
                    netPullPop.setData("服务网点", networkList);
                    netPullPop.showAt(anchorView);
                }

                break;
            case R.id.mine_finish_tv_reset:
                // Resets against the stored detail, the same object applyDetail last received.
                reset(filterDetail);
                break;
            case R.id.mine_finish_tv_submit:
                // Logs the id resulter as JSON before handing it over.
                LogUtils.log("TAG", "shaiXuan:" + new Gson().toJson(resultIds));
                if (submitListener != null) {
                    // Hands over the live resulters; reset later replaces them with new objects,
                    // so references kept by the listener keep the old values.
                    submitListener.onSubmitClick(resultIds, resultNames);
                } else {
                    new Exception("must add a \"onSubmitClickListener\"");
                }

                break;
        }
    }

    /**
     * Pushes each list of the detail into its option group, then hands every group the name list
     * its listener keeps current.
     */
    private void applyDetail(FilterCondition.FilterDetail filterDetail) {
        categoryItem.setData(filterDetail.getCategoryList());
        productList.clear();
        productList.addAll(filterDetail.getProductList());

        channelItem.setData(filterDetail.getChannelList());

        // networkItem is hidden in both branches; networkLayout is shown only for a non-empty
        // network list, and for an empty or null list it keeps whatever visibility it already had.
        if (filterDetail.getNetworkList() != null && filterDetail.getNetworkList().size() != 0) {
            networkItem.setVisibility(View.GONE);
            networkLayout.setVisibility(View.VISIBLE);
        } else {
            networkItem.setVisibility(View.GONE);
        }
        workStateItem.setData(filterDetail.getWorkStateList());

        serviceModeItem.setData(filterDetail.getServiceModeList());
        guaranteedStateItem.setData(filterDetail.getGuaranteedStateList());
        prescriptionItem.setData(filterDetail.getPrescriptionList());


        // Gives each group the name list that its result listener rewrites, after the group's data
        // has been set.
        workStateItem.setAllNames(workStateNames);
        serviceModeItem.setAllNames(serviceModeNames);
        guaranteedStateItem.setAllNames(guaranteedStateNames);
        prescriptionItem.setAllNames(prescriptionNames);
        networkItem.setAllNames(networkNames);
        categoryItem.setAllNames(categoryNames);
        channelItem.setAllNames(channelNames);
    }

    /**
     * 显示时间选择器
     */
    private void showDatePicker() {
        // Builds a new dialog on every open with this panel as listener; the activity from init is
        // its context.
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity);
        datePickerDialog.setOnDateChangeListener(this);
        datePickerDialog.setTitle(true, "请选择时间");
        datePickerDialog.show();

    }

    public void setOnSubmitClickListener(OnSubmitClickListener listener) {
        this.submitListener = listener;
    }

    /**
     * GONE removes the container from layout, so the rest of the panel closes up rather than
     * leaving a gap.
     */
    public void setContainerVisible(boolean visible) {
        this.containerVisible = visible;
        if (visible) {
            containerLayout.setVisibility(View.VISIBLE);
        } else {
            containerLayout.setVisibility(View.GONE);
        }
    }

    private void init(Context context) {
        // The context must be an AppCompatActivity, otherwise this cast throws ClassCastException.
        activity = (AppCompatActivity) context;
        // Fills the full-screen window behind the content; with outside touches enabled and focus
        // taken, touches outside close the window.
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);
        setAnimationStyle(R.style.expand_toggle_anim);  //设置动画
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Inflated without a parent; the window's MATCH_PARENT size set above decides its extent.
        final View contentView = LayoutInflater.from(context).inflate(R.layout.layout_select_pop_window, null);

        categoryItem = contentView.findViewById(R.id.categrory_item);
        channelItem = contentView.findViewById(R.id.channel_item);
        networkItem = contentView.findViewById(R.id.network_item);
        networkLayout = contentView.findViewById(R.id.network_layout);
        workStateItem = contentView.findViewById(R.id.work_state_item);
        serviceModeItem = contentView.findViewById(R.id.service_mode_item);
        guaranteedStateItem = contentView.findViewById(R.id.guaranteed_state_item);
        prescriptionItem = contentView.findViewById(R.id.prescription_item);
        startDateView = contentView.findViewById(R.id.tv_order_start_time);
        endDateView = contentView.findViewById(R.id.tv_order_end_time);
        productText = contentView.findViewById(R.id.product_text);
        categoryText = contentView.findViewById(R.id.category_text);
        servicePersonText = contentView.findViewById(R.id.service_person_text);
        networkText = contentView.findViewById(R.id.network_text);
        containerLayout = contentView.findViewById(R.id.container_layout);


        serviceStartDateView = contentView.findViewById(R.id.tv_service_start_time);
        serviceEndDateView = contentView.findViewById(R.id.tv_service_end_time);
        reportStartDateView = contentView.findViewById(R.id.tv_report_start_time);
        reportEndDateView = contentView.findViewById(R.id.tv_report_end_time);
        finishStartDateView = contentView.findViewById(R.id.tv_finish_start_time);
        finishEndDateView = contentView.findViewById(R.id.tv_finish_end_time);
        TextView tvReset = contentView.findViewById(R.id.mine_finish_tv_reset);
        TextView tvSubmit = contentView.findViewById(R.id.mine_finish_tv_submit);
        contentView.findViewById(R.id.product_layout).setOnClickListener(this);
        contentView.findViewById(R.id.category_layout).setOnClickListener(this);
        contentView.findViewById(R.id.staff_layout).setOnClickListener(this);
        contentView.findViewById(R.id.network_layout).setOnClickListener(this);
        startDateView.setOnClickListener(this);
        endDateView.setOnClickListener(this);
        serviceStartDateView.setOnClickListener(this);
        serviceEndDateView.setOnClickListener(this);
        reportStartDateView.setOnClickListener(this);
        reportEndDateView.setOnClickListener(this);
        finishStartDateView.setOnClickListener(this);
        finishEndDateView.setOnClickListener(this);
        tvReset.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        // The nested pickers must exist before setupListeners, which installs callbacks on them.
        productPopWindow = new SelectProductPopWindow(context);
        categoryPopWindow = new SelectCategoryPopWindow(context);
        staffPullPop = new SelectListStaffPullPop(context);
        netPullPop = new SelectListNetPullPop(context);
        setContentView(contentView);
        setupListeners();
        // Touches that no child consumes reach this root listener and close the panel; returning
        // false lets the root still handle the event itself.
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

    /**
     * Installs one result callback per option group and nested picker; each writes the matching
     * field on both resulters so ids and names stay aligned.
     */
    private void setupListeners() {
        categoryItem.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> ids, int from, List<String> names) {
                // The list is emptied first, so containsAll only passes for an empty selection;
                // for example names [A, B] fail the check and the list becomes exactly [A, B].
                categoryNames.clear();
                if (!categoryNames.containsAll(names)) {
                    categoryNames.addAll(names);
                }
                resultIds.setCategorylist(ids);
                resultNames.setCategorylist(names);
            }

        });
        channelItem.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> ids, int from, List<String> names) {
                channelNames.clear();
                if (!channelNames.containsAll(names)) {
                    channelNames.addAll(names);
                }
                resultIds.setChannel(ids);
                resultNames.setChannel(names);

            }
        });
        // Both networkItem and netPullPop write the network field, so whichever reports last
        // decides it.
        networkItem.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> ids, int from, List<String> names) {
                networkNames.clear();
                if (!networkNames.containsAll(names)) {
                    networkNames.addAll(names);
                }
                resultIds.setNetworklist(ids);
                resultNames.setNetworklist(names);

            }
        });
        workStateItem.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> ids, int from, List<String> names) {
                workStateNames.clear();
                if (!workStateNames.containsAll(names)) {
                    workStateNames.addAll(names);
                }
                for (int i = 0; i < workStateNames.size(); i++) {
                }
                // The work-state choice is stored in the pendstate field of both resulters.
                resultIds.setPendstate(ids);
                resultNames.setPendstate(names);
            }

        });
        serviceModeItem.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> ids, int from, List<String> names) {
                serviceModeNames.clear();
                if (!serviceModeNames.containsAll(names)) {
                    serviceModeNames.addAll(names);
                }
                resultIds.setServicemodelist(ids);
                resultNames.setServicemodelist(names);
            }

        });
        guaranteedStateItem.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> ids, int from, List<String> names) {
                guaranteedStateNames.clear();
                if (!guaranteedStateNames.containsAll(names)) {
                    guaranteedStateNames.addAll(names);
                }
                resultIds.setGuaranteedstatelist(ids);
                resultNames.setGuaranteedstatelist(names);

            }
        });
        prescriptionItem.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> ids, int from, List<String> names) {
                prescriptionNames.clear();
                if (!prescriptionNames.containsAll(names)) {
                    prescriptionNames.addAll(names);
                }
                resultIds.setPrescriptionlist(ids);
                resultNames.setPrescriptionlist(names);

            }
        });
        productPopWindow.setOnProductSelectListener(new SelectProductPopWindow.OnProductSelectLsitener() {
            @Override
            public void onProductSelect(List<String> ids, List<String> names) {
                // Ids are stored as given; an empty name list shows "全部" and sets the names field
                // to null, while non-empty names are joined with commas, so [A, B, C] becomes
                // "A,B,C".
                resultIds.setProlist(ids);
                if (names != null && names.size() == 0) {
                    productText.setText("全部");
                    resultNames.setProlist(null);
                } else {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < names.size(); i++) {
                        sb.append(names.get(i));
                        if (i < names.size() - 1) {
                            sb.append(",");
                        }
                    }
                    resultNames.setProlist(names);
                    productText.setText(sb.toString());
                }
            }
        });
        categoryPopWindow.setOnCategorySelectListener(new SelectCategoryPopWindow.OnCategorySelectLsitener() {
            @Override
            public void onCategorySelect(String ids, String name) {
                // Picking the same id again keeps the product choice; a new id clears the product
                // ids in place and resets the product label, because products are loaded per
                // category.
                if (TextUtils.equals(categoryId, ids)) {
                    categoryChanged = false;
                } else {
                    categoryId = ids;
                    categoryChanged = true;
                    productText.setText("全部");
                    if (resultIds.getProlist() != null) {
                        resultIds.getProlist().clear();
                    }
                    resultNames.setProlist(null);
                }

                // Label and both resulter fields are written whether or not the category changed.
                categoryText.setText(name);
                resultIds.setProcategoryid(ids);
                resultNames.setProcategoryid(name);
            }
        });
        staffPullPop.setOnSelectListener(new SelectListStaffPullPop.OnSelectLsitener() {
            @Override
            public void onSelect(List<String> ids, List<String> names, List<OrganizationPersonListBean.ResultValueBean> datas) {
                // The reported list replaces servicePersonList, so the next open starts from it.
                servicePersonList = datas;
                resultIds.setServicepersonlist(ids);
                if (names != null && names.size() == 0) {
                    servicePersonText.setText("全部");
                    resultNames.setServicepersonlist(null);
                } else {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < names.size(); i++) {
                        sb.append(names.get(i));
                        if (i < names.size() - 1) {
                            sb.append(",");
                        }
                    }
                    resultNames.setServicepersonlist(names);
                    servicePersonText.setText(sb.toString());
                }

            }
        });
        netPullPop.setOnSelectListener(new SelectListNetPullPop.OnSelectLsitener() {
            @Override
            public void onSelect(List<String> ids, List<String> names, List<NetSettlementChooseNetBean.ResultValueBean> datas) {
                // Same flow as the staff picker: the reported list is kept for the next open, and
                // names are joined with commas or shown as "全部" when empty.
                networkList = datas;
                resultIds.setNetworklist(ids);
                if (names != null && names.size() == 0) {
                    networkText.setText("全部");
                    resultNames.setNetworklist(null);
                } else {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < names.size(); i++) {
                        sb.append(names.get(i));
                        if (i < names.size() - 1) {
                            sb.append(",");
                        }
                    }
                    resultNames.setNetworklist(names);
                    networkText.setText(sb.toString());
                }

            }
        });

    }

    /**
     * Records the anchor on every call; the first call shows the full-screen panel from the
     * bottom, and a call while it is showing dismisses it.
     */
    public void toggle(View view) {
        anchorView = view;
        if (!isShowing()) {
            showAtLocation(view, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }

    /**
     * 重置
     */
    public void reset(FilterCondition.FilterDetail filterDetail) {
        // Back to its initial value, so the product picker no longer receives the old category.
        categoryId = "0";
        // Unchecks every entry in the detail's lists so the option groups show nothing picked when
        // applyDetail re-applies them; every list must be non-null.
        for (int i = 0; i < this.filterDetail.getCategoryList().size(); i++) {
            this.filterDetail.getCategoryList().get(i).setChecked(false);
        }
        for (int i = 0; i < filterDetail.getProductList().size(); i++) {
            filterDetail.getProductList().get(i).setChecked(false);
        }
        for (int i = 0; i < filterDetail.getServicePersonList().size(); i++) {
            filterDetail.getServicePersonList().get(i).setChecked(false);
        }
        for (int i = 0; i < filterDetail.getNetworkList().size(); i++) {
            filterDetail.getNetworkList().get(i).setChecked(false);
        }
        for (int i = 0; i < filterDetail.getNetworkList().size(); i++) {
            this.filterDetail.getNetworkList().get(i).setChecked(false);
        }

        for (int i = 0; i < filterDetail.getWorkStateList().size(); i++) {
            this.filterDetail.getWorkStateList().get(i).setChecked(false);
        }

        for (int i = 0; i < filterDetail.getServiceModeList().size(); i++) {
            this.filterDetail.getServiceModeList().get(i).setChecked(false);
        }
        for (int i = 0; i < filterDetail.getGuaranteedStateList().size(); i++) {
            this.filterDetail.getGuaranteedStateList().get(i).setChecked(false);
        }
        for (int i = 0; i < filterDetail.getPrescriptionList().size(); i++) {
            this.filterDetail.getPrescriptionList().get(i).setChecked(false);
        }
        for (int i = 0; i < filterDetail.getChannelList().size(); i++) {
            this.filterDetail.getChannelList().get(i).setChecked(false);
        }
        // Puts back the placeholder texts that stand for no date picked.
        startDateView.setText("开始时间");
        endDateView.setText("结束时间");
        serviceStartDateView.setText("开始时间");
        serviceEndDateView.setText("结束时间");
        reportStartDateView.setText("开始时间");
        reportEndDateView.setText("结束时间");
        finishStartDateView.setText("开始时间");
        finishEndDateView.setText("结束时间");
        productText.setText("全部");
        servicePersonText.setText("全部");
        networkText.setText("全部");
        categoryText.setText("全部");
        workStateNames.clear();
        serviceModeNames.clear();
        guaranteedStateNames.clear();
        prescriptionNames.clear();
        networkNames.clear();
        categoryNames.clear();
        channelNames.clear();
        // Cleared in place, so the pull pops receive empty lists on their next open.
        networkList.clear();
        servicePersonList.clear();

        // Clears each group's own selection before applyDetail pushes the now unchecked lists and
        // the emptied name lists back in.
        workStateItem.reset();
        serviceModeItem.reset();
        guaranteedStateItem.reset();
        prescriptionItem.reset();
        networkItem.reset();
        categoryItem.reset();
        channelItem.reset();
        applyDetail(filterDetail);
        // Fresh resulters drop every collected id, name and date; objects already given to the
        // submit listener are left as they were.
        resultIds = null;
        resultNames = null;
        resultIds = new FilterResulter();
        resultNames = new FilterResulter();
    }

    @Override
    public void onDateChange(Date date) {
        String dateString = dateFormat.format(date);
        switch (clickedViewId) {
            case R.id.tv_service_start_time:
                serviceStartDateView.setText(dateString);
                resultIds.setServicestartdate(dateString);
                resultNames.setServicestartdate(dateString);
                break;
            case R.id.tv_service_end_time:
                serviceEndDateView.setText(dateString);
                resultIds.setServiceenddate(dateString);
                resultNames.setServiceenddate(dateString);
                break;
            case R.id.tv_report_start_time:
                reportStartDateView.setText(dateString);
                resultIds.setReportstartdate(dateString);
                resultNames.setReportstartdate(dateString);
                break;
            case R.id.tv_report_end_time:
                reportEndDateView.setText(dateString);
                resultIds.setReportenddate(dateString);
                resultNames.setReportenddate(dateString);
                break;
            case R.id.tv_finish_start_time:
                finishStartDateView.setText(dateString);
                resultIds.setFinishstartdate(dateString);
                resultNames.setFinishstartdate(dateString);
                break;
            case R.id.tv_finish_end_time:
                finishEndDateView.setText(dateString);
                resultIds.setFinishenddate(dateString);
                resultNames.setFinishenddate(dateString);
                break;

            case R.id.tv_order_start_time:
                startDateView.setText(dateString);
                resultIds.setStartdate(dateString);
                resultNames.setStartdate(dateString);
                break;
            case R.id.tv_order_end_time:
                endDateView.setText(dateString);
                resultIds.setEnddate(dateString);
                resultNames.setEnddate(dateString);
                break;


        }
    }

    /**
     * Receives the id resulter and the name resulter, which have matching fields filled by the
     * same callbacks.
     */
    public interface OnSubmitClickListener {
        void onSubmitClick(FilterResulter resultIds, FilterResulter resultNames);
    }
}
