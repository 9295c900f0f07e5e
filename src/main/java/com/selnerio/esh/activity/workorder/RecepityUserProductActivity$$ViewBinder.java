/*
 * Generated ButterKnife binder for RecepityUserProductActivity. It looks up the list, search view
 * and title bar by resource ID, casts them and stores them in the target's fields, then returns an
 * unbinder that sets those fields back to null.
 */
package com.selnerio.esh.activity.workorder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

public class RecepityUserProductActivity$$ViewBinder<T extends RecepityUserProductActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.mListView, "field 'mListView'");
        finder.castView(view, R.id.mListView, "field 'mListView'");
        target.mListView = (XListView) view;
        view = finder.findRequiredView(source, R.id.mSimpleSearchView, "field 'mSimpleSearchView'");
        finder.castView(view, R.id.mSimpleSearchView, "field 'mSimpleSearchView'");
        target.mSimpleSearchView = (SimpleSearchView) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        return unbinder;
    }

    /**
     * Overridable hook, so a subclass binder can return its own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends RecepityUserProductActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // Unbinding works once: the target reference is dropped after its fields are cleared,
            // so a second unbind() throws IllegalStateException.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            clearFields(target);
            this.target = null;
        }

        protected void clearFields(T target) {
            target.mListView = null;
            target.mSimpleSearchView = null;
            target.tl = null;
        }
    }
}
