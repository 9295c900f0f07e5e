/*
 * Connects the views of HomeCallCenterAdviceReviewFragment's layout to its package-visible fields
 * and routes taps on tv_goSearch and close to onViewClicked. bind fills every field from source
 * and returns an InnerUnbinder that keeps the two clickable views. That lets unbind detach their
 * listeners and null the fields. The fields are usable only between bind and unbind.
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

public class HomeCallCenterAdviceReviewFragment$$ViewBinder<T extends HomeCallCenterAdviceReviewFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so each clickable view can be recorded in it as soon as it
        // is bound.
        InnerUnbinder<T> innerUnbinder = createUnbinder(target);

        View list_view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
        finder.castView(list_view, R.id.list_view, "field 'list_view'");
        // The cast requires the layout's list_view to be an XListView; any other view type throws
        // ClassCastException.
        target.list_view = (XListView)list_view;

        View goSearchView = finder.findRequiredView(source, R.id.tv_goSearch, "field 'tv_goSearch' and method 'onViewClicked'");
        finder.castView(goSearchView, R.id.tv_goSearch, "field 'tv_goSearch'");
        target.tv_goSearch = (TextView)goSearchView;
        innerUnbinder.goSearchView = goSearchView;
        // Taps pass through butterknife's debouncing listener before reaching onViewClicked, which
        // then switches on the view id.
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

        View ll = finder.findRequiredView(source, R.id.ll, "field 'll'");
        finder.castView(ll, R.id.ll, "field 'll'");
        target.ll = (LinearLayout) ll;

        // close is bound only for its click, so no fragment field holds it. The unbinder keeps the
        // reference needed to clear its listener later.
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
     * Being protected, this lets a subclass binder return a different InnerUnbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends HomeCallCenterAdviceReviewFragment> implements Unbinder {
        private T target;
        View goSearchView;
        View closeView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws, because target is set to null after the first one.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindFields(target);
            this.target = null;
        }

        /**
         * Nulls every bound fragment field and removes both click listeners, so views of a
         * torn-down layout are no longer reached through the fragment.
         */
        protected void unbindFields(T target) {
            target.list_view = null;
            goSearchView.setOnClickListener(null);
            target.tv_goSearch = null;
            target.tv_show = null;
            target.mySimpleSearchView = null;
            target.ll_show = null;
            target.ll = null;
            closeView.setOnClickListener(null);
        }
    }

}
