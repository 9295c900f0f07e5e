/*
 * Connects the settlement form list screen's five views to the activity's fields and routes clicks
 * on the search and reset buttons to onViewClicked. bind passes each resource id to the finder and
 * casts the returned object into the target's package-private fields. The two buttons are not
 * stored on the activity; the InnerUnbinder keeps them next to the target, so unbinding can both
 * null the fields and remove the click listeners. Each InnerUnbinder can unbind only once.
 */
package com.selnerio.esh.activity.application.settlement.staffsettlementform;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

public class StaffSettlementFormActivity$$ViewBinder<T extends StaffSettlementFormActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view = finder.findRequiredView(source, R.id.listView, "field 'list_view'");
        finder.castView(view, R.id.listView, "field 'list_view'");
        target.list_view = (XListView) view;
        view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
        finder.castView(view, R.id.tv_show, "field 'tv_show'");
        target.tv_show = (TextView) view;
        view = finder.findRequiredView(source, R.id.view_search, "field 'view_search'");
        finder.castView(view, R.id.view_search, "field 'view_search'");
        target.view_search = (SimpleSearchView) view;
        view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
        finder.castView(view, R.id.ll_show, "field 'll_show'");
        target.ll_show = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        // Both buttons share onViewClicked, which tells them apart by view id, so the clicked view
        // is passed through unchanged.
        view = finder.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
        unbinder.searchButton = view;
        // Butter Knife's DebouncingOnClickListener ignores a click that arrives too soon after the
        // previous one, so a quick double tap triggers one search.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_reset, "method 'onViewClicked'");
        unbinder.resetButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends StaffSettlementFormActivity> implements Unbinder
    {
        private T target;
        /**
         * Set during binding; clearFields needs them to detach the listeners.
         */
        View resetButton;
        View searchButton;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws, because target is nulled at the end of the first.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            clearFields(this.target);
            this.target = null;
        }

        protected void clearFields(T target)
        {
            target.list_view = null;
            target.tv_show = null;
            target.view_search = null;
            target.ll_show = null;
            target.tl = null;
            // The anonymous listeners capture target, so removing them stops the buttons from
            // keeping the activity reachable after unbinding.
            this.searchButton.setOnClickListener(null);
            this.resetButton.setOnClickListener(null);
        }
    }
}
