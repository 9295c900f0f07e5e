/*
 * Full-screen bottom popup for filtering finished settlement forms by a date range and by service
 * networks. Date fields open a DatePickerDialog, and the last clicked field decides where the
 * result goes. The network row opens a SelectListNetPullPop whose selection updates the label and
 * two request beans, one for ids and one for names. setFilterData stores the option bean and hides
 * the network row when it has no networks. Submit passes both beans to the OnSubmitClickListener,
 * cancel calls reset, and toggle records the anchor needed before the network popup can open.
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
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.domain.application.settlement.netsettlement.NetSettlementChooseNetBean;
import com.selnerio.esh.domain.application.settlement.netsettlementform.NetSettlementFormOverFilterBean;
import com.selnerio.esh.domain.application.settlement.netsettlementform.NetSettlementFormOverFilterPostBean;
import com.selnerio.esh.domain.base.BaseFilter;
import com.selnerio.esh.view.form.DatePickerDialog;
import com.selnerio.esh.view.popanddialog.common.SelectListNetPullPop;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NetSettlementFormOverFilterPop extends PopupWindow implements View.OnClickListener, DatePickerDialog.OnDateChangeListener {
    private OnSubmitClickListener submitListener;
    private AppCompatActivity activity;
    private TextView startDateText;
    private TextView endDateText;

    private View anchorView;

    /**
     * Id of the last clicked view; onDateChange uses it to route a picked date to the start or the
     * end field.
     */
    private int clickedViewId;

    private RelativeLayout networkLayout;

    /**
     * Parallel request beans holding ids and display names; reset replaces both with new
     * instances.
     */
    private NetSettlementFormOverFilterPostBean idPostBean = new NetSettlementFormOverFilterPostBean();
    private NetSettlementFormOverFilterPostBean namePostBean = new NetSettlementFormOverFilterPostBean();
    private List<String> selectedNetworkNames = new ArrayList<>();

    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    private NetSettlementFormOverFilterBean.ResultValueBean filterBean;
    private SelectListNetPullPop networkPopup;
    /**
     * Networks picked last time, handed back to the network popup so it reopens with the same
     * selection; reset clears it.
     */
    private List<NetSettlementChooseNetBean.ResultValueBean> selectedNetworks = new ArrayList<>();
    private TextView networkText;

    public NetSettlementFormOverFilterPop(Context context) {
        this(context, null);
        init(context);
    }

    @Override
    public void onClick(View view) {
        // Stored before dispatch so the date cases can be resolved later in onDateChange.
        this.clickedViewId = view.getId();
        switch (view.getId()) {
            case R.id.txt_cancel_pop_sela_form:
                this.reset(filterBean);
                break;
            case R.id.txt_submit_pop_sela_app:
                if(this.submitListener != null) {
                    submitListener.onSubmit(idPostBean, namePostBean);
                }else{
                    new Exception("must add a \"onSubmitClickListener\"");
                }
                break;
            case R.id.rl_search_net_pop_sela_form:
                // The network popup is anchored to the view recorded by toggle, so the row does
                // nothing until toggle has been called.
                if (null != anchorView) {
                    networkPopup.setData("服务网点", selectedNetworks);
                    networkPopup.toggle(anchorView);
                }
                break;
            // Both date fields share one picker; clickedViewId tells onDateChange which field to
            // fill.
            case R.id.txt_start_date_pop_sela_finish_app:
            case R.id.txt_end_date_pop_sela_finish_app:
                this.showDatePicker();
                break;
        }
    }

    public interface OnSubmitClickListener {
        void onSubmit(NetSettlementFormOverFilterPostBean idPostBean, NetSettlementFormOverFilterPostBean namePostBean);
    }

    /**
     * Only sets the network row's visibility: null or empty network lists hide it. No options are
     * copied, because the network popup receives only selectedNetworks.
     */
    private void bindData(NetSettlementFormOverFilterBean.ResultValueBean entity) {
        if (entity.getNetWorkList() == null || entity.getNetWorkList().size() == 0) {
            networkLayout.setVisibility(View.GONE);
        } else {
            networkLayout.setVisibility(View.VISIBLE);
        }
    }

    public void setFilterData(NetSettlementFormOverFilterBean.ResultValueBean entity) {
        this.filterBean = entity;
        this.bindData(entity);
    }


    public NetSettlementFormOverFilterPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context);
    }

    public void setOnSubmitClickListener(OnSubmitClickListener submitListener) {
        this.submitListener = submitListener;
    }

    /**
     * Makes the popup a focusable, outside-touchable, full-screen window with a translucent
     * backdrop and bottom-bar animation. It then inflates the over layout and routes the cancel,
     * submit, date and network-row clicks to onClick.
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

        View mContentView = LayoutInflater.from(context).inflate(R.layout.pop_sela_application_form_over, null);
        this.startDateText = mContentView.findViewById(R.id.txt_start_date_pop_sela_finish_app);
        this.endDateText = mContentView.findViewById(R.id.txt_end_date_pop_sela_finish_app);
        mContentView.findViewById(R.id.txt_cancel_pop_sela_form).setOnClickListener(this);
        mContentView.findViewById(R.id.txt_submit_pop_sela_app).setOnClickListener(this);
        this.startDateText.setOnClickListener(this);
        this.endDateText.setOnClickListener(this);

        this.networkLayout = mContentView.findViewById(R.id.rl_search_net_pop_sela_form);
        this.networkText = mContentView.findViewById(R.id.txt_network_pop_sela_form);
        this.networkLayout.setOnClickListener(this);
        // Created once and reused, so its select listener is attached only once in setupListeners.
        this.networkPopup = new SelectListNetPullPop(context);

        this.setContentView(mContentView);
        // Must follow the lookups above, because the network listener writes to networkText and
        // reads networkPopup.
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

    /**
     * Opens a new date dialog on the host activity each time, with this popup as its listener.
     */
    private void showDatePicker() {
        DatePickerDialog dialog = new DatePickerDialog(activity);
        dialog.setOnDateChangeListener(this);
        String title = "请选择日期";
        dialog.setTitle(true, title);
        dialog.show();
    }

    public NetSettlementFormOverFilterPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void setupListeners() {
        this.networkPopup.setOnSelectListener(new SelectListNetPullPop.OnSelectLsitener() {

            // Ids are stored as given. An empty name list puts null in the name bean and shows the
            // default label; otherwise names are comma-joined without a trailing separator, e.g.
            // [N1, N2] shows "N1,N2". The returned list is kept in selectedNetworks for the next
            // open.
            @Override
            public void onSelect(List<String> idList, List<String> nameList, List<NetSettlementChooseNetBean.ResultValueBean> resultValueBeans) {
                idPostBean.setNetworklist(idList);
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

    }

    /**
     * Shows the popup at the bottom of the window that holds view, or dismisses it if showing;
     * view is kept as the anchor for the network popup.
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
     * Unchecks the stored networks, restores the date placeholders and the default network label,
     * and clears both selection lists. It then rebinds entity and swaps in new post beans, so
     * earlier submitted beans are not changed by later edits.
     */
    public void reset(NetSettlementFormOverFilterBean.ResultValueBean entity) {

        // Walks filterBean, so setFilterData must have run; a null network list is skipped.
        if (filterBean.getNetWorkList() != null) {
            for (int i = 0; i < filterBean.getNetWorkList().size(); i++) {
                this.filterBean.getNetWorkList().get(i).setChecked(false);
            }
        }

        startDateText.setText("开始日期");
        endDateText.setText("结束日期");
        this.selectedNetworkNames.clear();
        // After a pick this is the list the network popup returned, so clearing it empties that
        // shared list too.
        this.selectedNetworks.clear();
        this.networkText.setText("全部");

        this.bindData(entity);

        this.idPostBean = null;
        this.namePostBean = null;
        this.idPostBean = new NetSettlementFormOverFilterPostBean();
        this.namePostBean = new NetSettlementFormOverFilterPostBean();
    }

    /**
     * Formats the date and writes it to the chosen label and to both beans; any other
     * clickedViewId leaves the date unused.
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
