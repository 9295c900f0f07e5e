/*
 * Binds ServiceRecordActivity's three view fields from the layout and returns an unbinder that
 * clears them. bind looks up each id in source, checks it with castView and assigns it to the
 * matching package-visible field of the target. InnerUnbinder keeps the target until unbind nulls
 * the three fields and drops it. A second unbind throws IllegalStateException. createUnbinder and
 * clearFields are protected, so a subclass can supply its own unbinder or clear more fields.
 */
package com.selnerio.esh.activity.workorder;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.titlelayout.TitleLayout;

public class ServiceRecordActivity$$ViewBinder<T extends ServiceRecordActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first and returned after all three fields are set, so it always
        // refers to the same target.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.elist_view, "field 'elist_view'");
        finder.castView(view, R.id.elist_view, "field 'elist_view'");
        target.elist_view = (ExpendListView) view;
        view = finder.findRequiredView(source, R.id.expandable_listview, "field 'expandable_listview'");
        finder.castView(view, R.id.expandable_listview, "field 'expandable_listview'");
        target.expandable_listview = (ExpandableListView) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends ServiceRecordActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, because it is cleared right after the
            // fields.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(target);
            this.target = null;
        }

        protected void clearFields(T target) {
            target.elist_view = null;
            target.expandable_listview = null;
            target.tl = null;
        }
    }
}
