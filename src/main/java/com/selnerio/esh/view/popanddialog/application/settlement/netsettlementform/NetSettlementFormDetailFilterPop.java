/*
 * Full-screen bottom popup that collects settlement-detail filter criteria. Service categories are
 * picked in an inline SelectItemNormal, and product categories in a nested
 * SelectCategoryMultiPopWindow. setFilterData stores the server's option bean and fills both
 * pickers. Each picker's listener then writes ids into idPostBean and display names into
 * namePostBean. Submit hands both beans and the chosen category filters to the registered
 * OnSubmitClickListener. Cancel calls reset, which unchecks everything, rebinds the stored bean
 * and swaps in fresh post beans; the category picker opens only after toggle has recorded an
 * anchor view.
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
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.domain.application.settlement.netsettlementform.NetSettlementFormDetailFilterBean;
import com.selnerio.esh.domain.application.settlement.netsettlementform.NetSettlementFormDetailFilterPostBean;
import com.selnerio.esh.domain.base.BaseFilter;
import com.selnerio.esh.view.form.SelectItemNormal;

import java.util.ArrayList;
import java.util.List;

public class NetSettlementFormDetailFilterPop extends PopupWindow implements View.OnClickListener {
    private OnSubmitClickListener submitListener;
    private AppCompatActivity activity;

    private TextView categoryTextView;
    private SelectItemNormal serviceCategoryView;

    private View anchorView;

    private int clickedViewId;

    /**
     * Two parallel request beans: idPostBean holds the chosen ids and namePostBean the matching
     * display names; reset replaces both with new instances rather than clearing them.
     */
    private NetSettlementFormDetailFilterPostBean idPostBean = new NetSettlementFormDetailFilterPostBean();
    private NetSettlementFormDetailFilterPostBean namePostBean = new NetSettlementFormDetailFilterPostBean();

    private SelectCategoryMultiPopWindow categoryPopWindow;

    /**
     * Names selected in serviceCategoryView, handed back through setAllNames whenever bindData
     * runs so the picker can restore its selection.
     */
    private List<String> selectedServiceNames = new ArrayList<>();
    /**
     * Option list shown in the category popup; filled from the server bean by bindData, and
     * replaced by the list the popup returns after each selection.
     */
    private List<BaseFilter> productCategoryFilters = new ArrayList<>();
    /**
     * Category filters passed to onSubmit; after a selection it is the same list object as
     * productCategoryFilters.
     */
    private List<BaseFilter> selectedProductCategories = new ArrayList<>();

    /**
     * Bean last given to setFilterData; reset reads it directly, so cancel requires setFilterData
     * to have been called first.
     */
    private NetSettlementFormDetailFilterBean.ResultValueBean filterBean;

    public NetSettlementFormDetailFilterPop(Context context) {
        this(context, null);
        init(context);
    }

    @Override
    public void onClick(View view) {
        this.clickedViewId = view.getId();
        switch (view.getId()) {
            // Cancel clears every selection; it does not dismiss the popup.
            case R.id.txt_cancel_pop_sela_form:
                this.reset(filterBean);
                break;
            // Submit passes the current bean objects and leaves the popup showing.
            case R.id.txt_submit_pop_sela_app:
                if(this.submitListener != null) {
                    submitListener.onSubmit(idPostBean, namePostBean, selectedProductCategories);
                }else{
                    new Exception("must add a \"onSubmitClickListener\"");
                }
                break;
            case R.id.rl_category_pop_sela_form:
                // The nested popup is shown against the anchor recorded by toggle, so the category
                // row does nothing until toggle has been called.
                if (null != this.anchorView) {
                    // The option list is sent again on every open, so the popup reflects the
                    // latest selection or the list rebuilt by reset.
                    this.categoryPopWindow.setCategoryList(productCategoryFilters);
                    this.categoryPopWindow.toggle(this.anchorView);
                }
                break;
        }
    }

    public interface OnSubmitClickListener {
        void onSubmit(NetSettlementFormDetailFilterPostBean idPostBean, NetSettlementFormDetailFilterPostBean namePostBean, List<BaseFilter> productCategoryList);
    }

    /**
     * Copies the product categories into the existing list instead of keeping the bean's list. It
     * then loads service categories into the inline picker and reapplies the previously selected
     * names.
     */
    private void bindData(NetSettlementFormDetailFilterBean.ResultValueBean entity) {
        this.productCategoryFilters.clear();
        this.productCategoryFilters.addAll(entity.getProductCategoryList());
        this.serviceCategoryView.setData(entity.getServiceCategoryList());
        this.serviceCategoryView.setAllNames(selectedServiceNames);

    }

    public void setFilterData(NetSettlementFormDetailFilterBean.ResultValueBean entity) {
        this.filterBean = entity;
        this.bindData(entity);
    }


    public NetSettlementFormDetailFilterPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context);
    }

    public void setOnSubmitClickListener(OnSubmitClickListener submitListener) {
        this.submitListener = submitListener;
    }

    /**
     * Makes the popup a focusable, outside-touchable, full-screen window with a translucent
     * backdrop and the bottom-bar animation. It then inflates the detail layout and routes the
     * cancel, submit and category-row clicks to onClick.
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

        View mContentView = LayoutInflater.from(context).inflate(R.layout.pop_sela_application_form_detail, null);
        this.serviceCategoryView = mContentView.findViewById(R.id.select_item_normal);
        mContentView.findViewById(R.id.txt_cancel_pop_sela_form).setOnClickListener(this);
        mContentView.findViewById(R.id.txt_submit_pop_sela_app).setOnClickListener(this);
        mContentView.findViewById(R.id.rl_category_pop_sela_form).setOnClickListener(this);

        // Created once and reused for every open, so its listener only needs attaching once in
        // setupListeners.
        this.categoryPopWindow = new SelectCategoryMultiPopWindow(context);
        this.categoryTextView = mContentView.findViewById(R.id.txt_category_pop_sela_form);

        this.setContentView(mContentView);
        // Must follow the lookups above, because setupListeners dereferences serviceCategoryView,
        // categoryPopWindow and categoryTextView.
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


    public NetSettlementFormDetailFilterPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void setupListeners() {
        this.serviceCategoryView.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIdList, int multiSingleFlag, List<String> selectedNameList) {
                // Clearing first makes the list mirror only the latest selection. After the clear,
                // containsAll is false just for a non-empty selection: [A, B] is copied, while an
                // empty selection leaves the list empty.
                selectedServiceNames.clear();
                if (!selectedServiceNames.containsAll(selectedNameList)) {
                    selectedServiceNames.addAll(selectedNameList);
                }
                // Ids and names go to separate beans but come from the same callback, so the two
                // beans describe the same selection.
                idPostBean.setServicecategorylist(selectedIdList);
                namePostBean.setServicecategorylist(selectedNameList);
            }
        });

        this.categoryPopWindow.setOnCategorySelectListener(new SelectCategoryMultiPopWindow.OnCategorySelectLsitener() {

            @Override
            public void onCategorySelect(List<BaseFilter> baseFilters, List<BaseFilter> choseBaseFilters) {
                // Both fields now share the popup's returned list, so the next open of the
                // category popup receives exactly what it returned.
                selectedProductCategories = baseFilters;
                productCategoryFilters = baseFilters;
                // A null or empty result means no category restriction: the row shows the default
                // label and both beans get null.
                if (baseFilters != null && baseFilters.size() != 0) {
                    List<String> categoryIdList = new ArrayList<>();
                    List<String> categoryNameList = new ArrayList<>();
                    // Chosen names are joined with commas and no trailing separator; two chosen
                    // categories X and Y display as "X,Y".
                    StringBuilder categoryName = new StringBuilder();
                    for (int i = 0; i < choseBaseFilters.size(); i++) {
                        categoryNameList.add(choseBaseFilters.get(i).getName());
                        categoryName.append(choseBaseFilters.get(i).getName());
                        if(i < choseBaseFilters.size()-1) {
                            categoryName.append(",");
                        }
                    }
                    // Ids are collected only from the entries of choseBaseFilters.
                    for (int i = 0; i < choseBaseFilters.size(); i++) {
                        categoryIdList.add(choseBaseFilters.get(i).getID());
                    }

                    categoryTextView.setText(categoryName.toString());
                    namePostBean.setProductcategorylist(categoryNameList);
                    idPostBean.setProductcategorylist(categoryIdList);
                } else {
                    categoryTextView.setText("全部");
                    idPostBean.setProductcategorylist(null);
                    namePostBean.setProductcategorylist(null);
                }
            }
        });


    }

    /**
     * Shows the popup at the bottom of the window that holds view, or dismisses it if it is
     * already showing; view is kept as the anchor for the nested category popup.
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
     * Unchecks the stored bean's service categories, restores the default label and clears names
     * and picker selection. It then rebinds entity and swaps in new empty post beans. Beans handed
     * to an earlier onSubmit are therefore not changed by later edits.
     */
    public void reset(NetSettlementFormDetailFilterBean.ResultValueBean entity) {

        // Walks filterBean, not entity; from the cancel button the two are the same object.
        for (int i = 0; i < filterBean.getServiceCategoryList().size(); i++) {
            this.filterBean.getServiceCategoryList().get(i).setChecked(false);
        }

        categoryTextView.setText("全部");
        // Emptied here because bindData refills it from entity just below.
        this.productCategoryFilters.clear();
        this.selectedServiceNames.clear();
        this.serviceCategoryView.reset();

        this.bindData(entity);

        this.idPostBean = null;
        this.namePostBean = null;
        this.idPostBean = new NetSettlementFormDetailFilterPostBean();
        this.namePostBean = new NetSettlementFormDetailFilterPostBean();
    }

}
