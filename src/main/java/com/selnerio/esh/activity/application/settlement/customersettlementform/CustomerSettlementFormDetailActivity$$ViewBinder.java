/*
 * Connects CustomerSettlementFormDetailActivity's view fields to its layout through ButterKnife's
 * ViewBinder interface. bind takes each view id in turn through the finder and castView, then
 * assigns the view to the matching package-visible field of the target. The button also gets a
 * click listener that forwards to onViewClicked. The returned InnerUnbinder keeps the target and
 * the button view. Its unbind nulls every field and detaches that listener, so bind must come
 * first and unbind may run only once.
 */
package com.selnerio.esh.activity.application.settlement.customersettlementform;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.titlelayout.TitleLayout;

/**
 * The type bound lets one binder serve the activity and any subclass of it.
 */
public class CustomerSettlementFormDetailActivity$$ViewBinder<T extends CustomerSettlementFormDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Every field repeats the same three steps with one id: finder.findRequiredView, castView with its result
        // discarded, then a plain Java cast. That cast throws ClassCastException if the view at
        // that id is of another type. The quoted text names what is being bound.
        view = finder.findRequiredView(source, R.id.tv_price_should, "field 'tv_price_should'");
        finder.castView(view, R.id.tv_price_should, "field 'tv_price_should'");
        target.tv_price_should = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_price_realy, "field 'tv_price_realy'");
        finder.castView(view, R.id.tv_price_realy, "field 'tv_price_realy'");
        target.tv_price_realy = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_all_price, "field 'tv_all_price'");
        finder.castView(view, R.id.tv_all_price, "field 'tv_all_price'");
        target.tv_all_price = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_deduction_price, "field 'tv_deduction_price'");
        finder.castView(view, R.id.tv_deduction_price, "field 'tv_deduction_price'");
        target.tv_deduction_price = (TextView) view;
        view = finder.findRequiredView(source, R.id.lv_material, "field 'lv_material'");
        finder.castView(view, R.id.lv_material, "field 'lv_material'");
        target.lv_material = (ExpendListView) view;
        view = finder.findRequiredView(source, R.id.lv_service, "field 'lv_service'");
        finder.castView(view, R.id.lv_service, "field 'lv_service'");
        target.lv_service = (ExpendListView) view;
        view = finder.findRequiredView(source, R.id.tv_remark, "field 'tv_remark'");
        finder.castView(view, R.id.tv_remark, "field 'tv_remark'");
        target.tv_remark = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_material_price, "field 'tv_material_price'");
        finder.castView(view, R.id.tv_material_price, "field 'tv_material_price'");
        target.tv_material_price = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_service_price, "field 'tv_service_price'");
        finder.castView(view, R.id.tv_service_price, "field 'tv_service_price'");
        target.tv_service_price = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_other_price, "field 'tv_other_price'");
        finder.castView(view, R.id.tv_other_price, "field 'tv_other_price'");
        target.tv_other_price = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_settlement_method, "field 'tv_settlement_method'");
        finder.castView(view, R.id.tv_settlement_method, "field 'tv_settlement_method'");
        target.tv_settlement_method = (TextView) view;
        view = finder.findRequiredView(source, R.id.lv_other, "field 'lv_other'");
        finder.castView(view, R.id.lv_other, "field 'lv_other'");
        target.lv_other = (ExpendListView) view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        finder.castView(view, R.id.tv_name, "field 'tv_name'");
        target.tv_name = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_person, "field 'tv_person'");
        finder.castView(view, R.id.tv_person, "field 'tv_person'");
        target.tv_person = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tv_product_name'");
        finder.castView(view, R.id.tv_product_name, "field 'tv_product_name'");
        target.tv_product_name = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
        finder.castView(view, R.id.tv_state, "field 'tv_state'");
        target.tv_state = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code'");
        finder.castView(view, R.id.tv_code, "field 'tv_code'");
        target.tv_code = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
        finder.castView(view, R.id.tv_type, "field 'tv_type'");
        target.tv_type = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
        finder.castView(view, R.id.tv_date, "field 'tv_date'");
        target.tv_date = (TextView) view;
        // btn is the only view that also gets a listener, so its description names onViewClicked
        // as well.
        view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        finder.castView(view, R.id.btn, "field 'btn'");
        target.btn = (Button) view;
        // Saved before view is reused for tl below, so unbindViews can later detach this exact
        // listener.
        unbinder.clickView = view;
        // The override named doClick forwards the clicked view to target.onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        return unbinder;
    }

    /**
     * Protected so a subclass of this binder can supply its own InnerUnbinder, for example one
     * that clears more fields in unbindViews.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * clickView is package-visible because bind writes it directly.
     */
    protected static class InnerUnbinder<T extends CustomerSettlementFormDetailActivity> implements Unbinder {
        private T target;
        View clickView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws IllegalStateException, because target was set to null after
            // the first.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);

            // target is cleared only after unbindViews has finished.
            target = null;
        }

        protected void unbindViews(T target){
            target.tv_price_should = null;
            target.tv_price_realy = null;
            target.tv_all_price = null;
            target.tv_deduction_price = null;
            target.lv_material = null;
            target.lv_service = null;
            target.tv_remark = null;
            target.tv_material_price = null;
            target.tv_service_price = null;
            target.tv_other_price = null;
            target.tv_settlement_method = null;
            target.lv_other = null;
            target.tv_name = null;
            target.tv_person = null;
            target.tv_product_name = null;
            target.tv_state = null;
            target.tv_code = null;
            target.tv_type = null;
            target.tv_date = null;
            // Removes the listener set in bind so the button no longer calls into the activity.
            clickView.setOnClickListener(null);
            target.btn = null;
            target.tl = null;
        }
	}
}
