/*
 * Connects HomeAccessoryInReviewFragment's package-visible view fields to views taken from source.
 * bind gets a View from finder.findRequiredView for each id, passes it through finder.castView, casts it and
 * assigns it to the target. Clicks on the search text view and on a view with no field are routed
 * to onViewClicked through ButterKnife's DebouncingOnClickListener. The returned InnerUnbinder
 * keeps those two clickable views, so unbind can detach their listeners and null the fragment's
 * fields.
 */
package com.selnerio.esh.fragment.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.xlistview.XListView;
import com.selnerio.esh.R;

public class HomeAccessoryInReviewFragment$$ViewBinder<T extends HomeAccessoryInReviewFragment> implements ViewBinder<T> {


    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Created first so the clickable views can be recorded on it as they are wired.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view = finder.findRequiredView(source, R.id.listView, "field 'list_view'");
        finder.castView(view, R.id.listView, "field 'list_view'");
        target.list_view = (XListView) view;
        view = finder.findRequiredView(source, R.id.tv_goSearch, "field 'tv_goSearch' and method 'onViewClicked'");
        finder.castView(view, R.id.tv_goSearch, "field 'tv_goSearch'");
        target.tv_goSearch = (TextView) view;
        // Kept so clearFields can remove this click listener after target.tv_goSearch has been
        // nulled.
        unbinder.goSearchView = view;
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
        // This view has no field on the fragment; it is bound only for its click, and the unbinder
        // holds the sole reference to it.
        view = finder.findRequiredView(source, R.id.backView, "method 'onViewClicked'");
        unbinder.backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });
        return unbinder;
    }

    /**
     * Protected hook: a subclass can return its own InnerUnbinder to clear extra bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends HomeAccessoryInReviewFragment> implements Unbinder {
        private T target;

        View goSearchView;

        View backButtonView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws instead of clearing twice, because target is nulled after the
            // first call.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                clearFields(this.target);
                this.target = null;
            }
        }

        /**
         * Removes the listeners from the stored views and nulls every view field, so the fragment
         * holds no views after unbinding.
         */
        protected void clearFields(T target) {
            target.list_view = null;
            this.goSearchView.setOnClickListener(null);
            target.tv_goSearch = null;
            target.tv_show = null;
            target.mySimpleSearchView = null;
            target.ll_show = null;
            this.backButtonView.setOnClickListener(null);
        }

    }

}
