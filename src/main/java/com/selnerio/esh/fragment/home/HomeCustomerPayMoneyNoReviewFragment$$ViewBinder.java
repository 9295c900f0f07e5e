/*
 * Binds the fragment's layout views to its fields and sends clicks on the search and back views to
 * the fragment's onViewClicked, returning an unbinder that reverses both. bind must run once the
 * layout exists, since every field is filled from it. The InnerUnbinder keeps the two clicked
 * views so their listeners can be removed later, and it may be unbound only once.
 */
package com.selnerio.esh.fragment.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.xlistview.XListView;

public class HomeCustomerPayMoneyNoReviewFragment$$ViewBinder<T extends HomeCustomerPayMoneyNoReviewFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so each clickable view can be recorded on it as soon as
        // that view is bound.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
        finder.castView(view, R.id.list_view, "field 'list_view'");
        target.list_view = (XListView) view;
        view = finder.findRequiredView(source, R.id.tv_goSearch, "field 'tv_goSearch' and method 'onViewClicked'");
        finder.castView(view, R.id.tv_goSearch, "field 'tv_goSearch'");
        target.tv_goSearch = (TextView) view;
        unbinder.goSearchView = view;
        // Both clickable views forward to the same onViewClicked, which tells them apart by view
        // id; the debouncing listener drops rapid repeated clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
        finder.castView(view, R.id.tv_show, "field 'tv_show'");
        target.tv_show = (TextView) view;
        view = finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
        finder.castView(view, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
        target.mySimpleSearchView = (SimpleSearchView) view;
        view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
        finder.castView(view, R.id.ll_show, "field 'll_show'");
        target.ll_show = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll, "field 'll'");
        finder.castView(view, R.id.ll, "field 'll'");
        target.ll = (LinearLayout) view;
        // The back view has no field on the fragment; it is looked up only to attach the click
        // handler and is kept on the unbinder so the handler can be removed.
        view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        unbinder.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target and the two views that carry listeners; setting the target to null is what
     * marks the bindings as cleared.
     */
    protected static class InnerUnbinder<T extends HomeCustomerPayMoneyNoReviewFragment> implements Unbinder {
        View goSearchView;
        View backView;

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws, because the first one left target null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            target = null;
        }

        /**
         * Nulls every view field on the fragment and detaches both click listeners so the views no
         * longer call back into it; protected so a subclass can clear more fields.
         */
        protected void clearFields(T target) {
            target.list_view = null;
            goSearchView.setOnClickListener(null);
            target.tv_goSearch = null;
            target.tv_show = null;
            target.mySimpleSearchView = null;
            target.ll_show = null;
            target.ll = null;
            backView.setOnClickListener(null);
        }
    }
}
