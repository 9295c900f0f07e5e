/*
 * Binds the activity's list, empty image and title bar by resource id through ButterKnife's
 * Finder, failing if any view is missing, and returns an unbinder that later nulls those three
 * fields.
 */
package com.selnerio.esh.activity.application.settlement.staffsettlementform;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;
import com.selnerio.esh.R;

public class StaffSettlementFormDetailActivity$$ViewBinder<T extends StaffSettlementFormDetailActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder keeps the target so it can clear the same fields later.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails if the id is absent and castView checks the type; the string
        // names the field in either error.
        view = finder.findRequiredView(source, R.id.listView, "field \'list_view\'");
        finder.castView(view, R.id.listView, "field \'list_view\'");
        target.list_view = (XListView) view;

        view = finder.findRequiredView(source, R.id.iv_empty, "field \'iv_empty\'");
        finder.castView(view, R.id.iv_empty, "field \'iv_empty\'");
        target.iv_empty = (ImageView) view;

        view = finder.findRequiredView(source, R.id.tl, "field \'tl\'");
        finder.castView(view, R.id.tl, "field \'tl\'");
        target.tl = (TitleLayout) view;

        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends StaffSettlementFormDetailActivity> implements Unbinder {
        private T activity;

        protected InnerUnbinder(T target) {
            this.activity = target;
        }

        @Override
        public final void unbind() {
            // A second call throws because the first call nulls activity after releasing the
            // views.
            if (this.activity == null) throw new IllegalStateException("Bindings already cleared.");
            releaseViews(this.activity);
            this.activity = null;
        }

        protected void releaseViews(T target) {
            target.list_view = null;
            target.iv_empty = null;
            target.tl = null;
        }
    }
}
