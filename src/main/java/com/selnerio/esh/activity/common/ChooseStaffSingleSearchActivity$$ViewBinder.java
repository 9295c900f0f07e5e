/*
 * Butter Knife binder for ChooseStaffSingleSearchActivity: bind finds xlist_view,
 * mySimpleSearchView and title_layout in source by resource id and assigns them to the activity's
 * package-visible fields. The activity's listeners in initView and addListneer dereference these
 * fields, so binding must come first. The returned InnerUnbinder keeps the activity until unbind
 * nulls all three fields.
 */
package com.selnerio.esh.activity.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

public class ChooseStaffSingleSearchActivity$$ViewBinder<T extends ChooseStaffSingleSearchActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        view = finder.findRequiredView(source, R.id.xlist_view, "field 'xlist_view'");
        finder.castView(view, R.id.xlist_view, "field 'xlist_view'");
        target.xlist_view = (XListView) view;

        view = finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
        finder.castView(view, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
        // The cast assumes the view under this id is a SimpleSearchView; any other type throws
        // ClassCastException.
        target.mySimpleSearchView = (SimpleSearchView) view;

        view = finder.findRequiredView(source, R.id.title_layout, "field 'title_layout'");
        finder.castView(view, R.id.title_layout, "field 'title_layout'");
        target.title_layout = (TitleLayout) view;

        return unbinder;
    }

    /**
     * Subclasses can override this to supply an unbinder that clears more fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ChooseStaffSingleSearchActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Unbind works once; a second call throws because the first cleared target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            clearViews(target);
            target = null;
        }

        /**
         * After this, any listener that still reaches these fields would see null.
         */
        protected void clearViews(T target) {
            target.xlist_view = null;
            target.mySimpleSearchView = null;
            target.title_layout = null;
        }
    }
}
