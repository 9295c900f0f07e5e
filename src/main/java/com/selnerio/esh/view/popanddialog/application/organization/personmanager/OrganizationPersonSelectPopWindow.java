/*
 * Builds a full-screen bottom filter sheet for a person list, with a person-type selector, a
 * skill-tag selector and a network row that opens a multi-select network picker. Each picker's
 * callback writes the chosen IDs into postFilter and the matching names into postFilterCopy. It
 * also keeps the names or items so the pickers can be refilled with the current choice.
 * setFilterBean must run before reset works, and toggleAtAnchor before the network row opens
 * anything. Confirm hands both filter objects to the submit listener, and reset replaces them with
 * new empty ones.
 */
package com.selnerio.esh.view.popanddialog.application.organization.personmanager;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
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
import com.selnerio.esh.domain.application.organization.personmanager.OrganizationPersonFilterBean;
import com.selnerio.esh.domain.application.organization.personmanager.OrganizationPersonPostFilter;
import com.selnerio.esh.domain.application.settlement.netsettlement.NetSettlementChooseNetBean;
import com.selnerio.esh.domain.base.BaseFilter;
import com.selnerio.esh.view.form.SelectItemNormal;
import com.selnerio.esh.view.popanddialog.common.SelectListNetPullPop;

import java.util.ArrayList;
import java.util.List;

/**
 * 人员列表筛选弹窗
 **/

public class OrganizationPersonSelectPopWindow extends PopupWindow implements View.OnClickListener {

    private SelectItemNormal typeSelector;
    private SelectItemNormal skillSelector;
    private SelectListNetPullPop netPullPop;

    private TextView areaText;
    private RelativeLayout networkRow;

    private int clickedId;
    private OnSubmitClickListener submitListener;

    /**
     * 上传的数据封装
     */
    private OrganizationPersonPostFilter postFilter = new OrganizationPersonPostFilter();
    /**
     * 上传的数据封装,以及网点区域显示使用
     */
    private OrganizationPersonPostFilter postFilterCopy = new OrganizationPersonPostFilter();
    /**
     * 人员类型选择器需要显示的数据
     */
    private List<String> selectedTypeNames = new ArrayList<>();
    /**
     * 技能标签选择器需要显示的数据
     */
    private List<String> selectedSkillNames = new ArrayList<>();
    /**
     * 存储选中的网点,用于填充所属网点选择弹窗
     */
    private List<NetSettlementChooseNetBean.ResultValueBean> selectedNetworks = new ArrayList<>();
    /**
     * 重置筛选条件时，需要用到筛选框条目数据的地方
     */
    private OrganizationPersonFilterBean.ResultValueBean filterBean;

    /**
     * Set by toggleAtAnchor; the network picker is shown against this view, so the network row
     * does nothing while it is null.
     */
    private View anchorView;

    public OrganizationPersonSelectPopWindow(Context context) {
        this(context, null);
        initView(context);
    }


    public OrganizationPersonSelectPopWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initView(context);
    }

    public OrganizationPersonSelectPopWindow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * 绑定监听器
     */
    private void bindListeners() {
        /**
         * 网点选择列表确定之后的回调
         */
        netPullPop.setOnSelectListener(new SelectListNetPullPop.OnSelectLsitener() {
            @Override
            public void onSelect(List<String> ids, List<String> names, List<NetSettlementChooseNetBean.ResultValueBean> selectedItems) {

                // Keeps the list object the picker handed over, not a copy, so the next open shows
                // these items as selected and resetFilters later clears this same list.
                selectedNetworks = selectedItems;

                // IDs always go to the query object, even when the list is empty; the copy gets
                // names for display instead.
                postFilter.setNetworkList(ids);

                // An empty name list means no network was chosen, shown as "全部", and the copy's
                // network list is set to null.
                if (names != null && names.size() == 0) {

                    areaText.setText("全部");
                    postFilterCopy.setNetworkList(null);

                } else {
                    // Joins the names with commas; for ["A", "B", "C"] the check on i skips the
                    // comma after the last name and gives "A,B,C".
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < names.size(); i++) {
                        stringBuilder.append(names.get(i));
                        if (i < names.size() - 1) {
                            stringBuilder.append(",");
                        }
                    }
                    postFilterCopy.setNetworkList(names);
                    areaText.setText(stringBuilder.toString());
                }
            }
        });

        /**
         * 人员类型筛选框确定监听
         *  selectedIDs 选中的条目的IDs
         *  selectedCount 选中的数量
         *  selectedNames 选中的条目名称
         */
        typeSelector.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {

            @Override
            public void onSelectedResult(List<String> selectedIDs, int selectedCount, List<String> selectedNames) {

                // After clear, containsAll is false whenever selectedNames holds anything, so the
                // kept names are simply replaced by the new selection; this is the list passed to
                // typeSelector.setAllNames on the next populate.
                selectedTypeNames.clear();

                if (!selectedTypeNames.containsAll(selectedNames)) {
                    selectedTypeNames.addAll(selectedNames);
                }

                // IDs feed the query object and names feed the display copy, so both stay aligned
                // with the same selection.
                postFilter.setTypeList(selectedIDs);
                postFilterCopy.setTypeList(selectedNames);
            }
        });

        /**
         * 技能标签筛选框确定监听
         *  selectedIDs 选中的条目的IDs
         *  selectedCount 选中的数量
         *  selectedNames 选中的条目名称
         *
         */
        skillSelector.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIDs, int selectedCount, List<String> selectedNames) {

                // Same replace step as the type selector: the kept skill names become exactly the
                // new selection.
                selectedSkillNames.clear();

                if (!selectedSkillNames.containsAll(selectedNames)) {
                    selectedSkillNames.addAll(selectedNames);
                }
                postFilter.setFlaglist(selectedIDs);
                postFilterCopy.setFlaglist(selectedNames);

            }
        });

    }

    /**
     * 切换筛选弹窗的显示与隐藏
     *
     * @param anchor 弹窗显示所依附的视图
     */

    public void toggleAtAnchor(View anchor) {
        anchorView = anchor;
        // Shows at the bottom of the anchor's window with no offset, or hides the window if it is
        // already open.
        if (!isShowing()) {

            showAtLocation(anchor, Gravity.BOTTOM, 0, 0);

        } else {
            dismiss();
        }
    }

    /**
     * 提交按钮点击的监听接口
     */
    public interface OnSubmitClickListener {
        /**
         * filter carries the selected IDs; filterCopy carries the matching names and the chosen
         * network names.
         */
        void onSubmit(OrganizationPersonPostFilter filter, OrganizationPersonPostFilter filterCopy);
    }

    public void setSubmitListener(OnSubmitClickListener listener) {
        submitListener = listener;
    }

    private void initView(Context context) {
        // Semi-transparent dark background; together with focusable and outside-touchable, this
        // lets a tap outside or the back key close the window.
        setBackgroundDrawable(new ColorDrawable(0x77333333));

        setFocusable(true);
        setAnimationStyle(R.style.CommonBottomDialog);
        setOutsideTouchable(true);
        setTouchable(true);

        // Match-parent in both directions makes the window cover the whole screen.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);


        View inflate = LayoutInflater.from(context).inflate(R.layout.app_organization_personnel_manager_m_mainpage_list_sheet, null);

        typeSelector = (SelectItemNormal) (inflate.findViewById(R.id.item_view_type));
        skillSelector = (SelectItemNormal) (inflate.findViewById(R.id.item_view_tag));
        networkRow = (RelativeLayout) (inflate.findViewById(R.id.app_in_network));
        areaText = (TextView) (inflate.findViewById(R.id.app_tv_area));

        TextView btnReset = (TextView) (inflate.findViewById(R.id.tv_reset));
        TextView btnDetermine = (TextView) (inflate.findViewById(R.id.tv_confirm));

        btnReset.setOnClickListener(this);
        btnDetermine.setOnClickListener(this);
        networkRow.setOnClickListener(this);

        netPullPop = new SelectListNetPullPop(context);

        setContentView(inflate);

        bindListeners();

        // Touches that reach the root view itself, meaning ones no child consumed, close the
        // window; returning false leaves the event unconsumed.
        inflate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (isShowing()) {
                    dismiss();
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {

        clickedId = v.getId();

        switch (v.getId()) {

            case R.id.app_in_network:

                /**
                 * 所属网点若已经选择，则填入已选择的数据
                 */

                if (anchorView != null) {

                    // Passes the previously chosen networks so the picker opens with them already
                    // selected.
                    netPullPop.setData("所属网点", selectedNetworks);
                    netPullPop.toggle(anchorView);
                }

                break;

            case R.id.tv_reset:

                // Uses the stored filterBean, so setFilterBean must have run before reset is
                // tapped.
                resetFilters(filterBean);
                break;
            case R.id.tv_confirm:

                /**
                 * 点击确定后，收集筛选框数据，再调用回调
                 */
                if (submitListener != null) {
                    submitListener.onSubmit(postFilter, postFilterCopy);
                } else {
                    new Exception("must add a \"onSubmitClickListener\"");
                }
                break;
        }

    }

    /**
     * valueBean must not be null; the selectors also receive the kept name lists so earlier
     * choices stay shown.
     */
    private void populateSelectors(OrganizationPersonFilterBean.ResultValueBean valueBean) {

        typeSelector.setData(valueBean.getTypeList());
        typeSelector.setAllNames(selectedTypeNames);

        skillSelector.setData(valueBean.getSkillTagList());
        skillSelector.setAllNames(selectedSkillNames);
    }

    /**
     * 获取筛选框条目的数据
     */

    public void setFilterBean(OrganizationPersonFilterBean.ResultValueBean valueBean) {
        // Stored so resetFilters can uncheck its items later.
        filterBean = valueBean;
        populateSelectors(valueBean);
    }

    /**
     * 重置筛选弹窗
     */
    public void resetFilters(OrganizationPersonFilterBean.ResultValueBean valueBean) {

        areaText.setText("全部");

        // Unchecks every type and skill item of the stored filterBean; each item is cast to
        // BaseFilter, so both lists must hold BaseFilter objects.
        for (int i = 0; i < filterBean.getTypeList().size(); i++) {
            filterBean.getTypeList().get(i).setChecked(false);
        }

        for (int i = 0; i < filterBean.getSkillTagList().size(); i++) {
            filterBean.getSkillTagList().get(i).setChecked(false);
        }

        selectedTypeNames.clear();
        selectedSkillNames.clear();
        selectedNetworks.clear();

        typeSelector.reset();
        skillSelector.reset();

        // Refills the selectors from the argument, which onClick passes as the same stored
        // filterBean.
        populateSelectors(valueBean);

        postFilter = null;
        postFilterCopy = null;

        // New objects replace the old ones, so a listener that kept the previous pair still sees
        // the old values, while the next submit passes the empty pair.
        postFilter = new OrganizationPersonPostFilter();
        postFilterCopy = new OrganizationPersonPostFilter();

    }


}
