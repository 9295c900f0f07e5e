/*
 * Connects the views of HomeCallCenterBookingNoReviewFragment's layout to its package-visible
 * fields and sends taps on tv_goSearch and close to onViewClicked. bind assigns each field from
 * source and returns an InnerUnbinder holding the two clickable views. That lets unbind remove
 * their listeners and null the fields. The fields are valid only between bind and unbind.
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

public class HomeCallCenterBookingNoReviewFragment$$ViewBinder<T extends HomeCallCenterBookingNoReviewFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Created before any view is bound so the clickable views can be stored in it as they are
        // set up.
        InnerUnbinder<T> innerUnbinder = createUnbinder(target);

        View list_view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
        finder.castView(list_view, R.id.list_view, "field 'list_view'");
        // Throws ClassCastException unless the layout's list_view is an XListView.
        target.list_view = (XListView)list_view;

        View goSearchView = finder.findRequiredView(source, R.id.tv_goSearch, "field 'tv_goSearch' and method 'onViewClicked'");
        finder.castView(goSearchView, R.id.tv_goSearch, "field 'tv_goSearch'");
        target.tv_goSearch = (TextView)goSearchView;
        innerUnbinder.goSearchView = goSearchView;
        // Clicks are filtered by butterknife's debouncing listener and then reach onViewClicked,
        // which switches on the view id.
        goSearchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View tv_show = finder.findRequiredView(source,R.id.tv_show,"field 'tv_show'");
        finder.castView(tv_show,R.id.tv_show,"field 'tv_show'");
        target.tv_show=(TextView)tv_show;

        View mySimpleSearchView = finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
        finder.castView(mySimpleSearchView, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
        target.mySimpleSearchView = (SimpleSearchView) mySimpleSearchView;

        View ll_show = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
        finder.castView(ll_show, R.id.ll_show, "field 'll_show'");
        target.ll_show = (LinearLayout) ll_show;

        // close has no fragment field; it is bound only for its click, and the unbinder holds the
        // reference needed to clear that listener.
        View closeView = finder.findRequiredView(source, R.id.close, "method 'onViewClicked'");
        innerUnbinder.closeView = closeView;
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        return innerUnbinder;
    }

    /**
     * Protected, so a subclass binder can supply a different InnerUnbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends HomeCallCenterBookingNoReviewFragment> implements Unbinder {
        private T target;
        View goSearchView;
        View closeView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Unbinding twice throws, since target is nulled after the first call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindFields(target);
            this.target = null;
        }

        /**
         * Clears every bound field and both click listeners, so the fragment stops referring to
         * views of a torn-down layout.
         */
        protected void unbindFields(T target) {
            target.list_view = null;
            goSearchView.setOnClickListener(null);
            target.tv_goSearch = null;
            target.tv_show = null;
            target.mySimpleSearchView = null;
            target.ll_show = null;
            closeView.setOnClickListener(null);
        }
    }

}
