/*
 * Full-screen bottom popup that gathers settlement-form filters: a start and end date, service
 * networks, service spaces and states. Each sub-picker reports through a listener that writes ids
 * into idPostBean and display names into namePostBean and updates its label. The sub-pickers are
 * SelectListNetPullPop, SelectNetServicePopWindow, the inline SelectItemNormal and a
 * DatePickerDialog. setFilterData stores the server's option bean and hides rows whose option
 * lists are empty. Submit passes both beans to the OnSubmitClickListener, and cancel resets
 * everything; toggle must run first, since it records the anchor that the nested popups open
 * against.
 */
package com.selnerio.esh.view.popanddialog.application.settlement.netsettlementform;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AppCompatActivity;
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

import com.selnerio.esh.R;
import com.selnerio.esh.domain.application.settlement.netsettlement.NetSettlementChooseNetBean;
import com.selnerio.esh.domain.application.settlement.netsettlementform.NetSettlementFormFilterBean;
import com.selnerio.esh.domain.application.settlement.netsettlementform.NetSettlementFormFilterPostBean;
import com.selnerio.esh.domain.base.BaseFilter;
import com.selnerio.esh.view.form.DatePickerDialog;
import com.selnerio.esh.view.form.SelectItemNormal;
import com.selnerio.esh.view.popanddialog.common.SelectListNetPullPop;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NetSettlementFormFilterPop extends PopupWindow implements View.OnClickListener, DatePickerDialog.OnDateChangeListener {
    private OnSubmitClickListener submitListener;
    private AppCompatActivity activity;
    private TextView startDateText;
    private TextView endDateText;
    private TextView networkText;
    private TextView servicePersonText;

    private SelectListNetPullPop networkPopup;
    private SelectNetServicePopWindow servicePersonPopup;

    private SelectItemNormal stateView;

    private View anchorView;

    /**
     * Id of the last clicked view; onDateChange reads it to decide whether a picked date is the
     * start date or the end date.
     */
    private int clickedViewId;

    private RelativeLayout networkLayout;
    private RelativeLayout serviceSpaceLayout;

    /**
     * Parallel request beans: one carries ids, the other display names for the same choices; reset
     * replaces both with new instances.
     */
    private NetSettlementFormFilterPostBean idPostBean = new NetSettlementFormFilterPostBean();
    private NetSettlementFormFilterPostBean namePostBean = new NetSettlementFormFilterPostBean();
    /**
     * Networks picked last time, passed back into the network popup so it reopens with the same
     * selection; after a pick it is the popup's own returned list.
     */
    private List<NetSettlementChooseNetBean.ResultValueBean> selectedNetworks = new ArrayList<>();
    /**
     * Service-space options for the service popup; bindData refills it only when the bean's list
     * is non-empty.
     */
    private List<BaseFilter> serviceSpaceFilters = new ArrayList<>();

    /**
     * Formats picked dates as a four-digit year, two-digit month and two-digit day joined by
     * hyphens; the same string goes into both beans.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    private NetSettlementFormFilterBean.ResultValueBean filterBean;

    /**
     * Selected state names, restored into stateView by setAllNames each time bindData runs.
     */
    private List<String> selectedStates = new ArrayList<>();

    private LinearLayout filterLayout;

    private boolean filterVisible = true;

    public NetSettlementFormFilterPop(Context context) {
        this(context, null);
        init(context);
    }

    @Override
    public void onClick(View view) {
        // Recorded before the switch; the date cases depend on it once the picker calls back into
        // onDateChange.
        this.clickedViewId = view.getId();
        switch (view.getId()) {
            case R.id.txt_cancel_pop_sela_form:
                this.reset(filterBean);
                break;
            case R.id.rl_search_net_pop_sela_form:
                // Nested popups are anchored to the view recorded by toggle, so these rows do
                // nothing before toggle is called.
                if (null != anchorView) {
                    // Hands over the previous selection so the network popup can show it as
                    // chosen.
                    networkPopup.setData("服务网点", this.selectedNetworks);
                    networkPopup.toggle(anchorView);
                }
                break;
            case R.id.rl_search_service_pop_sela_form:
                if (null != anchorView) {
                    servicePersonPopup.setData(serviceSpaceFilters);
                    servicePersonPopup.toggle(anchorView);
                }
                break;
            case R.id.txt_submit_pop_sela_app:
                if(this.submitListener != null) {
                    submitListener.onSubmit(idPostBean, namePostBean);
                }else{
                    new Exception("must add a \"onSubmitClickListener\"");
                }
                break;
            // Both date fields open the same picker, and clickedViewId, set above, decides which
            // field receives the result.
            case R.id.txt_start_date_pop_sela_finish_app:
            case R.id.txt_end_date_pop_sela_finish_app:
                this.showDatePicker();
                break;
        }
    }

    public interface OnSubmitClickListener {
        void onSubmit(NetSettlementFormFilterPostBean idPostBean, NetSettlementFormFilterPostBean namePostBean);
    }

    /**
     * Hides the network and service-space rows when their option lists are null or empty.
     * serviceSpaceFilters is replaced only for a non-empty list, so an empty list keeps the
     * previous options. Network options are not copied here; the network popup only receives
     * selectedNetworks.
     */
    private void bindData(NetSettlementFormFilterBean.ResultValueBean entity) {
        if (entity.getNetWorkList() == null || entity.getNetWorkList().size() == 0) {
            networkLayout.setVisibility(View.GONE);
        } else {
            networkLayout.setVisibility(View.VISIBLE);
        }

        if (entity.getServiceSpaceList() == null || entity.getServiceSpaceList().size() == 0) {
            serviceSpaceLayout.setVisibility(View.GONE);
        } else {
            serviceSpaceLayout.setVisibility(View.VISIBLE);
            this.serviceSpaceFilters.clear();
            this.serviceSpaceFilters.addAll(entity.getServiceSpaceList());
        }

        // The inline state picker is reloaded with the state options, and the names chosen earlier
        // are reapplied.
        this.stateView.setData(entity.getStateList());
        this.stateView.setAllNames(selectedStates);
    }

    public void setFilterData(NetSettlementFormFilterBean.ResultValueBean entity) {
        this.filterBean = entity;
        this.bindData(entity);
    }


    public NetSettlementFormFilterPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context);
    }

    public void setOnSubmitClickListener(OnSubmitClickListener submitListener) {
        this.submitListener = submitListener;
    }

    /**
     * Opens a new DatePickerDialog on the host activity each time, with this popup as its date
     * listener.
     */
    private void showDatePicker() {
        DatePickerDialog dialog = new DatePickerDialog(activity);
        dialog.setOnDateChangeListener(this);
        String title = "请选择日期";
        dialog.setTitle(true, title);
        dialog.show();
    }

    /**
     * Shows or hides the filter section; filterLayout is bound in init, so this works any time
     * after construction.
     */
    public void setFilterVisible(boolean visible) {
        this.filterVisible = visible;
        if (this.filterVisible) {
            this.filterLayout.setVisibility(View.VISIBLE);
        } else {
            this.filterLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the popup a focusable, outside-touchable, full-screen window with a translucent
     * backdrop and bottom-bar animation. It then inflates the form layout, binds the labels and
     * rows, and routes the date, cancel, submit, network and service clicks to onClick.
     */
    private void init(Context context) {
        activity = (AppCompatActivity) context;

        this.setBackgroundDrawable(new ColorDrawable(0x77333333));
        this.setFocusable(true);
        this.setAnimationStyle(R.style.anim_menu_bottombar);
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        View mContentView = LayoutInflater.from(context).inflate(R.layout.pop_sela_application_form, null);
        this.startDateText = mContentView.findViewById(R.id.txt_start_date_pop_sela_finish_app);
        this.endDateText = mContentView.findViewById(R.id.txt_end_date_pop_sela_finish_app);
        this.networkText = mContentView.findViewById(R.id.txt_network_pop_sela_form);
        this.servicePersonText = mContentView.findViewById(R.id.txt_service_pop_sela_form);

        this.networkLayout = mContentView.findViewById(R.id.rl_search_net_pop_sela_form);
        this.serviceSpaceLayout = mContentView.findViewById(R.id.rl_search_service_pop_sela_form);

        this.startDateText.setOnClickListener(this);
        this.endDateText.setOnClickListener(this);
        this.stateView = mContentView.findViewById(R.id.select_item_normal);
        mContentView.findViewById(R.id.txt_cancel_pop_sela_form).setOnClickListener(this);
        mContentView.findViewById(R.id.txt_submit_pop_sela_app).setOnClickListener(this);
        mContentView.findViewById(R.id.rl_search_net_pop_sela_form).setOnClickListener(this);
        mContentView.findViewById(R.id.rl_search_service_pop_sela_form).setOnClickListener(this);
        // Each nested popup is created once and reused, so setupListeners attaches its listener a
        // single time.
        this.networkPopup = new SelectListNetPullPop(context);
        this.servicePersonPopup = new SelectNetServicePopWindow(context);

        this.filterLayout = mContentView.findViewById(R.id.ll_filter_pop_sela_finish_app);

        this.setContentView(mContentView);
        // Must follow the lookups above, because the listeners dereference networkPopup,
        // servicePersonPopup, stateView and the label views.
        this.setupListeners();

        // A touch that reaches the content view dismisses a showing popup; returning false leaves
        // the event unconsumed.
        mContentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (isShowing()) {
                    dismiss();
                }
                return false;
            }
        });
    }


    public NetSettlementFormFilterPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void setupListeners() {
        this.networkPopup.setOnSelectListener(new SelectListNetPullPop.OnSelectLsitener() {

            // Ids are stored as given, even when empty. An empty name list instead puts null in
            // the name bean and shows the default label, and non-empty names are comma-joined:
            // [N1, N2] displays "N1,N2".
            @Override
            public void onSelect(List<String> idList, List<String> nameList, List<NetSettlementChooseNetBean.ResultValueBean> resultValueBeans) {
                idPostBean.setNetworklist(idList);
                // Keeps the returned list so the next open starts from it; reset later clears this
                // same list object.
                selectedNetworks = resultValueBeans;
                if (nameList != null && nameList.size() == 0) {
                    networkText.setText("全部");
                    namePostBean.setNetworklist(null);
                } else {
                    StringBuilder netName = new StringBuilder();
                    for (int i = 0; i < nameList.size(); i++) {
                        netName.append(nameList.get(i));
                        if (i < nameList.size() - 1) {
                            netName.append(",");
                        }
                    }
                    namePostBean.setNetworklist(nameList);
                    networkText.setText(netName.toString());
                }
            }
        });

        this.servicePersonPopup.setOnServicePersonSelectListener(new SelectNetServicePopWindow.OnServiccePersonSelectLsitener() {

            // Same pattern as the network callback: ids are stored as given, an empty name list
            // means no restriction, and names are comma-joined for the label. No selection list is
            // kept here.
            @Override
            public void onServicePersonSelect(List<String> idList, List<String> nameList) {
                idPostBean.setServicespacelist(idList);
                if (nameList != null && nameList.size() == 0) {
                    servicePersonText.setText("全部");
                    namePostBean.setServicespacelist(null);
                } else {
                    StringBuilder netName = new StringBuilder();
                    for (int i = 0; i < nameList.size(); i++) {
                        netName.append(nameList.get(i));
                        if (i < nameList.size() - 1) {
                            netName.append(",");
                        }
                    }
                    namePostBean.setServicespacelist(nameList);
                    servicePersonText.setText(netName.toString());
                }
            }
        });

        this.stateView.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIdList, int multiSingleFlag, List<String> selectedNameList) {
                // Clearing first makes the list mirror the latest selection; after the clear,
                // containsAll is false only for a non-empty selection, so only then are names
                // copied.
                selectedStates.clear();
                if (!selectedStates.containsAll(selectedNameList)) {
                    selectedStates.addAll(selectedNameList);
                }
                idPostBean.setStatelist(selectedIdList);
                namePostBean.setStatelist(selectedNameList);
            }
        });

    }

    /**
     * Shows the popup at the bottom of the window that holds view, or dismisses it if showing;
     * view becomes the anchor for the nested popups.
     */
    public void toggle(View view) {
        this.anchorView = view;
        if (!isShowing()) {
            showAtLocation(view, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }

    /**
     * Restores placeholder labels, unchecks every option in the stored bean, clears state and
     * network selections and rebinds entity. It then swaps in new post beans, so dates, networks,
     * spaces and states are all unset for the next submit.
     */
    public void reset(NetSettlementFormFilterBean.ResultValueBean entity) {
        startDateText.setText("开始日期");
        endDateText.setText("结束日期");
        networkText.setText("全部");
        servicePersonText.setText("全部");

        // Walks filterBean, so setFilterData must have run, and its network, service-space and
        // state lists must be non-null here.
        for (int i = 0; i < filterBean.getNetWorkList().size(); i++) {
            this.filterBean.getNetWorkList().get(i).setChecked(false);
        }
        for (int i = 0; i < filterBean.getServiceSpaceList().size(); i++) {
            this.filterBean.getServiceSpaceList().get(i).setChecked(false);
        }
        for (int i = 0; i < filterBean.getStateList().size(); i++) {
            this.filterBean.getStateList().get(i).setChecked(false);
        }

        this.selectedStates.clear();
        // After a network pick this is the popup's returned list, so clearing it also empties that
        // shared list.
        this.selectedNetworks.clear();
        this.stateView.reset();

        this.bindData(entity);

        this.idPostBean = null;
        this.namePostBean = null;
        this.idPostBean = new NetSettlementFormFilterPostBean();
        this.namePostBean = new NetSettlementFormFilterPostBean();
    }

    /**
     * Formats the picked date and writes it to the label and to both beans, since a date has no
     * separate id. If clickedViewId is neither date field, the date is ignored.
     */
    @Override
    public void onDateChange(Date date) {
        String dataStr = this.dateFormat.format(date);
        switch (clickedViewId) {
            case R.id.txt_start_date_pop_sela_finish_app:
                startDateText.setText(dataStr);
                idPostBean.setStartdate(dataStr);
                namePostBean.setStartdate(dataStr);
                break;
            case R.id.txt_end_date_pop_sela_finish_app:
                endDateText.setText(dataStr);
                idPostBean.setEnddate(dataStr);
                namePostBean.setEnddate(dataStr);
                break;
        }
    }
}
