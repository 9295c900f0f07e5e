/*
 * Wires the activity's view fields and click handling in the style of ButterKnife view binders.
 * bind looks up each view by id, casts it and stores it on the target, then attaches debouncing
 * click listeners for the submit button and the settlement row, both of which call onViewClicked.
 * It keeps those two views on an InnerUnbinder, whose unbind nulls the fields and detaches the
 * listeners exactly once.
 */
package com.selnerio.esh.activity.workorder;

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

public class CustomerPayMainActivity$$ViewBinder<T extends CustomerPayMainActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Every field uses the same pair of Finder calls with a description naming the field; the
        // returned view is then cast to the field's declared type.
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        finder.castView(view, R.id.tv_name, "field 'tv_name'");
        target.tv_name = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
        finder.castView(view, R.id.tv_price, "field 'tv_price'");
        target.tv_price = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_price_sure, "field 'tv_price_sure'");
        finder.castView(view, R.id.tv_price_sure, "field 'tv_price_sure'");
        target.tv_price_sure = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_settlement_method, "field 'tv_settlement_method'");
        finder.castView(view, R.id.tv_settlement_method, "field 'tv_settlement_method'");
        target.tv_settlement_method = (TextView) view;
        view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
        finder.castView(view, R.id.list_view, "field 'list_view'");
        target.list_view = (ExpendListView) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
        finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
        target.tv_submit = (Button) view;
        // Saved so clearFields can still remove the listener after the field itself is nulled.
        unbinder.submitView = view;
        // ButterKnife's debouncing listener drops a click that arrives while an earlier one is
        // still pending, which limits double submits.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // This id has only a click binding and no field, so the unbinder holds the only reference
        // to the view.
        unbinder.settlementView = view = finder.findRequiredView(source, R.id.ll_selet_settle_type, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target plus the two clickable views; the target becomes null once unbind has run.
     */
    protected static class InnerUnbinder<T extends CustomerPayMainActivity> implements Unbinder {
        private T target;
        View submitView;
        View settlementView;
        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind throws rather than clearing the fields again.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(target);
            this.target = null;
        }

        protected void clearFields(T target) {
            target.tv_name = null;
            target.tv_price = null;
            target.tv_price_sure = null;
            target.tv_settlement_method = null;
            target.list_view = null;
            target.tl = null;
            // Listeners are removed through the saved views, because the target fields are being
            // nulled and the settlement row never had a field.
            submitView.setOnClickListener(null);
            target.tv_submit = null;

            settlementView.setOnClickListener(null);

        }
    }
}
