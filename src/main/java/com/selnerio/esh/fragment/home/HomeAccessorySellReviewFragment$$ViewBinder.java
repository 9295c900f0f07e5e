/*
 * Wires the views of HomeAccessorySellReviewFragment into its fields by resource id and routes
 * clicks on the search button and the back view to onViewClicked. It returns an unbinder that
 * later nulls those fields and removes the listeners. bind must run before the fragment touches
 * any bound field, and unbind may run only once.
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

public class HomeAccessorySellReviewFragment$$ViewBinder<T extends HomeAccessorySellReviewFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so the clickable views can be recorded on it as they are
        // found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.listView, "field 'list_view'");
        // The return value of castView is discarded, and the view is cast again when it is stored
        // on the next line.
        finder.castView(view, R.id.listView, "field 'list_view'");
        target.list_view = (XListView) view;
        view = finder.findRequiredView(source, R.id.tv_goSearch, "field 'tv_goSearch' and method 'onViewClicked'");
        finder.castView(view, R.id.tv_goSearch, "field 'tv_goSearch'");
        target.tv_goSearch = (TextView) view;
        // Kept so that releaseViews can still remove this listener after the field has been
        // nulled.
        unbinder.goSearchView = view;
        // Butter Knife's DebouncingOnClickListener filters out rapid repeated clicks, so one
        // double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                target.onViewClicked(clickedView);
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
        // The back view has no field on the target; only the unbinder holds a reference to it.
        view = finder.findRequiredView(source, R.id.backView, "method 'onViewClicked'");
        unbinder.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                target.onViewClicked(clickedView);
            }
        });
        return unbinder;
    }

    /**
     * Overridable hook that lets a subclass binder supply its own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends HomeAccessorySellReviewFragment> implements Unbinder {
        private T target;

        View goSearchView;
        View backView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call throws instead of releasing the views again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            // Cleared after releaseViews; this is what makes the check above fail on a repeat
            // call.
            this.target = null;
        }

        protected void releaseViews(T target) {
            target.list_view = null;
            // Listeners are detached through the stored views, because the back view is not
            // reachable through any target field.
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
