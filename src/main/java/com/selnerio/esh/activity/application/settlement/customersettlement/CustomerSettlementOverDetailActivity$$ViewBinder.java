/*
 * Binds `CustomerSettlementOverDetailActivity`'s thirteen view fields. For each field, `bind` calls
 * `finder.findRequiredView` and then `finder.castView` with the same fixed id and a field description, casts the
 * returned view and stores it in the target's field. It returns an `InnerUnbinder` that holds the
 * target. Calling that unbinder's `unbind()` sets the same fields back to null and drops the target, so
 * a second call throws `IllegalStateException`. The fields are written directly, which is why the
 * activity declares them package-private.
 */
package com.selnerio.esh.activity.application.settlement.customersettlement;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

public class CustomerSettlementOverDetailActivity$$ViewBinder<T extends CustomerSettlementOverDetailActivity>
        implements ViewBinder<T> {
    /**
     * Assigns the fields in declaration order, reusing one local view variable. Each cast throws
     * `ClassCastException` if the layout holds a different view type under that id.
     */
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Both finder calls for a field use the same id and the same description string, which
        // names the target field.
        view = finder.findRequiredView(source, R.id.tv_price_should, "field 'tv_price_should'");
        finder.castView(view, R.id.tv_price_should, "field 'tv_price_should'");
        target.tv_price_should = (TextView) view;
        view = finder.findRequiredView(source, R.id.et_price_realy, "field 'et_price_realy'");
        finder.castView(view, R.id.et_price_realy, "field 'et_price_realy'");
        target.et_price_realy = (TextView) view;
        view = finder.findRequiredView(source, R.id.lv_material, "field 'lv_material'");
        finder.castView(view, R.id.lv_material, "field 'lv_material'");
        target.lv_material = (ExpendListView) view;
        view = finder.findRequiredView(source, R.id.lv_service, "field 'lv_service'");
        finder.castView(view, R.id.lv_service, "field 'lv_service'");
        target.lv_service = (ExpendListView) view;
        view = finder.findRequiredView(source, R.id.tv_all_price, "field 'tv_all_price'");
        finder.castView(view, R.id.tv_all_price, "field 'tv_all_price'");
        target.tv_all_price = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_deduction_price, "field 'tv_deduction_price'");
        finder.castView(view, R.id.tv_deduction_price, "field 'tv_deduction_price'");
        target.tv_deduction_price = (TextView) view;
        view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
        finder.castView(view, R.id.et_remark, "field 'et_remark'");
        target.et_remark = (TextView) view;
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
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        // `tl` uses the same id as `tl` in `CustomerSettlementPayDetailActivity$$ViewBinder`.
        target.tl = (TitleLayout) view;
        return unbinder;
    }

    /**
     * Protected, so a subclass can return its own `InnerUnbinder` that also clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound activity until `unbind()` runs; after that the target is null and the unbinder
     * cannot be used again.
     */
    protected static class InnerUnbinder<T extends CustomerSettlementOverDetailActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means the bindings were already cleared, so a repeated unbind fails
            // loudly instead of doing nothing.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(this.target);
            // Dropping the target after clearing releases the reference to the activity and arms
            // the repeat check above.
            this.target = null;
        }

        /**
         * Must list exactly the fields that `bind` assigns; a field added to the binding but not here
         * would keep its view after unbind.
         */
        protected void clearFields(T target) {
            target.tv_price_should = null;
            target.et_price_realy = null;
            target.lv_material = null;
            target.lv_service = null;
            target.tv_all_price = null;
            target.tv_deduction_price = null;
            target.et_remark = null;
            target.tv_material_price = null;
            target.tv_service_price = null;
            target.tv_other_price = null;
            target.tv_settlement_method = null;
            target.lv_other = null;
            target.tl = null;
        }
    }
}
