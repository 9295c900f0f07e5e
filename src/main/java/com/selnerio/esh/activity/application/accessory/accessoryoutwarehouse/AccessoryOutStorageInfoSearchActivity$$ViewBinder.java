/*
 * Looks up four views of the search activity by resource id, casts each to its field's type and
 * assigns it. It returns an unbinder that later sets those same fields back to null. The fields
 * hold nothing until bind runs, and unbind may be called only once per bind.
 */
package com.selnerio.esh.activity.application.accessory.accessoryoutwarehouse;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;
import com.selnerio.esh.R;

public class AccessoryOutStorageInfoSearchActivity$$ViewBinder<T extends AccessoryOutStorageInfoSearchActivity> implements ViewBinder<T> {

    protected static class InnerUnbinder<T extends AccessoryOutStorageInfoSearchActivity> implements Unbinder {
        /**
         * The only link to the bound activity; it is set to null after clearing, which is how a
         * repeated unbind is detected.
         */
        private T activity;

        protected InnerUnbinder(T t) {
            this.activity = t;
        }

        @Override
        public final void unbind() {
            T target = this.activity;
            // A second unbind finds the reference already null and throws rather than clearing
            // twice.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(target);
            this.activity = null;
        }

        protected void clearFields(T t) {
            t.list_view = null;
            t.ll_searchOrder = null;
            t.mySimpleSearchView = null;
            t.tl = null;
        }
    }

    @Override
    public Unbinder bind(Finder finder, T t, Object obj) {
        InnerUnbinder<T> createUnbinder = createUnbinder(t);
        // Each lookup passes the field name, so a missing or wrongly typed view is reported by
        // that name.
        View view = finder.findRequiredView(obj, R.id.listView, "field 'list_view'");
        finder.castView(view, R.id.listView, "field 'list_view'");
        t.list_view = (XListView) view;
        view = finder.findRequiredView(obj, R.id.ll_searchOrder, "field 'll_searchOrder'");
        finder.castView(view, R.id.ll_searchOrder, "field 'll_searchOrder'");
        t.ll_searchOrder = (LinearLayout) view;
        view = finder.findRequiredView(obj, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
        finder.castView(view, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
        t.mySimpleSearchView = (SimpleSearchView) view;
        view = finder.findRequiredView(obj, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        t.tl = (TitleLayout) view;
        return createUnbinder;
    }

    /**
     * A separate protected factory lets a subclass binder return an InnerUnbinder subclass that
     * overrides clearFields.
     */
    protected InnerUnbinder<T> createUnbinder(T t) {
        return new InnerUnbinder<>(t);
    }
}
