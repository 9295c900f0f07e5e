/*
 * Binds CallCenterEmailHomeActivity's list, search, label and title fields to the views with
 * matching ids. Clicks on tv_goSearch and clearView are routed to onViewClicked through debouncing
 * listeners. clearView is bound only for its click and has no field on the activity. bind returns
 * an InnerUnbinder that keeps both clickable views. It uses them to detach their listeners when
 * the activity's fields are nulled.
 */
package com.selnerio.esh.activity.application.customerservice.customeremail;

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

public class CallCenterEmailHomeActivity$$ViewBinder<T extends CallCenterEmailHomeActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so each clickable view can be stored on it as
        // soon as it is bound.
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
        finder.castView(view, R.id.list_view, "field 'list_view'");
        target.list_view = (XListView) view;
        view = finder.findRequiredView(source, R.id.tv_goSearch, "field 'tv_goSearch' and method 'onViewClicked'");
        finder.castView(view, R.id.tv_goSearch, "field 'tv_goSearch'");
        target.tv_goSearch = (TextView) view;
        // Kept because unbind must remove this listener after the tv_goSearch field is cleared.
        unbinder.goSearchView = view;
        // Both clickable views forward to the same onViewClicked, which tells them apart by view
        // id.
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
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        // Only the click handler is wired here, since the activity has no clearView field to
        // assign.
        view = finder.findRequiredView(source, R.id.clearView, "method 'onViewClicked'");
        // Stored only for unbind, which is the one place this view's listener is removed.
        unbinder.clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the bound activity and the two clickable views until unbind, after which the target is
     * dropped and the unbinder cannot be reused.
     */
    protected static class InnerUnbinder<T extends CallCenterEmailHomeActivity> implements Unbinder {
        private T target;

        View goSearchView;

        View clearView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means the bindings were already cleared, so a repeat call fails
            // instead of nulling fields twice.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(this.target);
            this.target = null;
        }

        /**
         * Clears every assigned field and removes both click listeners, so no listener keeps
         * calling onViewClicked on the activity after unbinding.
         */
        protected void unbind(T target) {
            target.list_view = null;
            goSearchView.setOnClickListener(null);
            target.tv_goSearch = null;
            target.tv_show = null;
            target.mySimpleSearchView = null;
            target.ll_show = null;
            target.tl = null;
            clearView.setOnClickListener(null);
        }
    }
}
