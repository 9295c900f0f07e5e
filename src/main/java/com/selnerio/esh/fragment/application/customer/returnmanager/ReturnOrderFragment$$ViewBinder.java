/*
 * Binds ReturnOrderFragment's mXListView and ll_no_per fields to views in its layout and nulls
 * both on unbind. bind fills the fields in order and returns an unbinder holding the target;
 * unbind may be called only once.
 */
package com.selnerio.esh.fragment.application.customer.returnmanager;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.xlistview.XListView;
import com.selnerio.esh.R;

public class ReturnOrderFragment$$ViewBinder<T extends ReturnOrderFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // One local view variable is reused for both lookups. Each result is cast to its field's
        // type right away, and a wrong type throws ClassCastException.
        view = finder.findRequiredView(source, R.id.listView, "field \'mXListView\'");
        finder.castView(view, R.id.listView, "field \'mXListView\'");
        target.mXListView = (XListView) view;
        view = finder.findRequiredView(source, R.id.ll_no_per, "field \'ll_no_per\'");
        finder.castView(view, R.id.ll_no_per, "field \'ll_no_per\'");
        target.ll_no_per = (LinearLayout) view;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ReturnOrderFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearBindings(this.target);
                this.target = null;
            }
        }

        /**
         * Nulls both fields that bind filled, so a subclass that binds more fields would override
         * this to clear its extra fields as well.
         */
        protected void clearBindings(T target) {
            target.mXListView = null;
            target.ll_no_per =null;
        }
    }
}
