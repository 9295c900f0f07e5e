/*
 * Binds CustomerSettlementMoreActivity's views by resource id and wires its clicks. bind looks up
 * each required view, casts it into the matching target field, and sends clicks on the search text
 * view and the clear button to onViewClicked through DebouncingOnClickListener. The returned
 * InnerUnbinder keeps those two clickable views so that unbind can remove their listeners and null
 * the target's fields.
 */
package com.selnerio.esh.activity.application.settlement.customersettlement;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;
import com.selnerio.esh.R;

public class CustomerSettlementMoreActivity$$ViewBinder<T extends CustomerSettlementMoreActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails for a missing view, and the description string names the field or
        // method in that failure message.
        view = finder.findRequiredView(source, R.id.listView, "field \'list_view\'");
        (target).list_view = finder.castView(view, R.id.listView, "field \'list_view\'");
        view = finder.findRequiredView(source, R.id.tv_search, "field \'tv_search\' and method \'onViewClicked\'");
        (target).tv_search = finder.castView(view, R.id.tv_search, "field \'tv_search\'");
        // The search text view serves both as the tv_search field and as a click source, so it is
        // also kept for detaching its listener on unbind.
        unbinder.searchButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_show, "field \'tv_show\'");
        (target).tv_show = finder.castView(view, R.id.tv_show, "field \'tv_show\'");
        view = finder.findRequiredView(source, R.id.view_search, "field \'view_search\'");
        (target).view_search = finder.castView(view, R.id.view_search, "field \'view_search\'");
        view = finder.findRequiredView(source, R.id.ll_show, "field \'ll_show\'");
        (target).ll_show = finder.castView(view, R.id.ll_show, "field \'ll_show\'");
        view = finder.findRequiredView(source, R.id.tl, "field \'tl\'");
        (target).tl = finder.castView(view, R.id.tl, "field \'tl\'");
        // The clear button has no field in the activity; only its click is bound, so the unbinder
        // keeps the view itself.
        view = finder.findRequiredView(source, R.id.backView, "method \'onViewClicked\'");
        unbinder.clearButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return unbinder;
    }

    /**
     * Subclasses can override this to supply their own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends CustomerSettlementMoreActivity> implements Unbinder {
        private T target;

        View searchButton;

        View clearButton;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Nulling target after the first call makes a second unbind throw instead of touching
            // fields that are already cleared.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.list_view = null;

            searchButton.setOnClickListener(null);
            (target).tv_search = null;
            (target).tv_show = null;
            (target).view_search = null;
            (target).ll_show = null;
            (target).tl = null;

            clearButton.setOnClickListener(null);
        }
    }
}
