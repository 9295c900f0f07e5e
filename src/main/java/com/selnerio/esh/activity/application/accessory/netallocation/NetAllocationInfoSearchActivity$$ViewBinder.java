/*
 * Binds the search screen's four view fields to views found by layout id, and returns an unbinder
 * that sets those fields back to null. Binding must happen before the activity's listeners use the
 * fields, and the unbinder can clear them only once.
 */
package com.selnerio.esh.activity.application.accessory.netallocation;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;
import com.selnerio.esh.R;

public class NetAllocationInfoSearchActivity$$ViewBinder<T extends NetAllocationInfoSearchActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> viewBinding = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.listView, "field 'list_view'");
        finder.castView(view, R.id.listView, "field 'list_view'");
        target.list_view = (XListView) view;
        view = finder.findRequiredView(source, R.id.ll_searchOrder, "field 'll_searchOrder'");
        finder.castView(view, R.id.ll_searchOrder, "field 'll_searchOrder'");
        target.ll_searchOrder = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
        finder.castView(view, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
        target.mySimpleSearchView = (SimpleSearchView) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        return viewBinding;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends NetAllocationInfoSearchActivity> implements Unbinder {
        /**
         * Holds the activity until unbinding; null means the bindings have already been cleared.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind call fails here instead of clearing the fields again.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(target);
            // Dropping the reference releases the activity, and later calls hit the check above.
            this.target = null;
        }

        protected void clearFields(T target) {

            // Clear field from Injection.
            target.list_view = null;
            target.ll_searchOrder = null;
            target.mySimpleSearchView = null;
            target.tl = null;

        }
    }
}
