/*
 * Binds `list_view` and `tl` of `CustomerSettlementPayDetailActivity`. `bind` calls `finder.findRequiredView` and
 * `finder.castView` with the same fixed id per field, then casts and stores the view. The returned
 * `InnerUnbinder` sets both fields back to null once, and a second unbind throws
 * `IllegalStateException`.
 */
package com.selnerio.esh.activity.application.settlement.customersettlement;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;
import com.selnerio.esh.R;

public class CustomerSettlementPayDetailActivity$$ViewBinder<T extends CustomerSettlementPayDetailActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.listView, "field 'list_view'");
        finder.castView(view, R.id.listView, "field 'list_view'");
        target.list_view = (XListView) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Keeps the activity only until `unbind()` clears its fields and sets the target to null.
     */
    protected static class InnerUnbinder<T extends CustomerSettlementPayDetailActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(this.target);
            this.target = null;
        }

        /**
         * Must mirror the two fields assigned in `bind`, or a view would stay referenced after
         * unbind.
         */
        protected void clearFields(T target) {
            target.list_view = null;
            target.tl = null;
        }
    }
}
