/*
 * Binds the views of OrganizationLogisticsHomeActivity and attaches its click handlers, then
 * returns an Unbinder that can undo this once. bind takes each view from finder, casts it to the
 * type of the matching field and stores it on the target. The two button views are kept on the
 * unbinder so their listeners can be removed later.
 */
package com.selnerio.esh.activity.application.organization.logisticsaddress;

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

/**
 * Type arguments limit binding to the home activity or its subclasses, whose fields bind writes to
 * directly.
 */
public class OrganizationLogisticsHomeActivity$$ViewBinder<T extends OrganizationLogisticsHomeActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each view is cast without a type check, so a view of a different class makes the cast
        // throw a ClassCastException.
        view = finder.findRequiredView(source, R.id.listView, "field 'list_view'");
        finder.castView(view, R.id.listView, "field 'list_view'");
        target.list_view = (XListView) view;
        view = finder.findRequiredView(source, R.id.tv_goSearch, "field 'tv_goSearch'");
        finder.castView(view, R.id.tv_goSearch, "field 'tv_goSearch'");
        target.tv_goSearch = (TextView) view;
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
        view = finder.findRequiredView(source, R.id.img_create, "method 'onViewClicked'");
        // This view is kept on the unbinder so unbindViews can remove its listener.
        unbinder.createButton = view;
        // Both buttons route to onViewClicked, which tells them apart by view id;
        // DebouncingOnClickListener passes the click on through doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.backView, "method 'onViewClicked'");
        unbinder.resetButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        return unbinder;
    }

    /**
     * Subclasses can override this to return an unbinder that clears more fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends OrganizationLogisticsHomeActivity> implements Unbinder {
        private T target;

        View createButton;

        View resetButton;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Calling this a second time throws, because target is set to null after the first call.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindViews(target);

            this.target = null;
        }

        /**
         * Only the fields set in bind are cleared, and the two buttons lose their listeners so
         * they no longer call the activity.
         */
        protected void unbindViews(T target) {
            target.list_view = null;
            target.tv_goSearch = null;
            target.tv_show = null;
            target.mySimpleSearchView = null;
            target.ll_show = null;
            target.tl = null;
            createButton.setOnClickListener(null);
            resetButton.setOnClickListener(null);
        }
    }
}
