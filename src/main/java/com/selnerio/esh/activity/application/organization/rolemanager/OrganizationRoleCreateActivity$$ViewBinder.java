/*
 * Wires the role activity's fields to views found in the source and routes clicks on the save
 * button through a debouncing listener to onViewClicked. bind fills each field in turn and records
 * the button view so the returned unbinder can remove its listener later. unbind clears every
 * field and works only once; a second call throws IllegalStateException.
 */
package com.selnerio.esh.activity.application.organization.rolemanager;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.titlelayout.TitleLayout;

public class OrganizationRoleCreateActivity$$ViewBinder<T extends OrganizationRoleCreateActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.et_des, "field 'et_des'");
        finder.castView(view, R.id.et_des, "field 'et_des'");
        target.et_des = (EditText) view;
        view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
        finder.castView(view, R.id.et_name, "field 'et_name'");
        target.et_name = (EditText) view;
        view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
        finder.castView(view, R.id.list_view, "field 'list_view'");
        target.list_view = (ExpendListView) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        finder.castView(view, R.id.btn, "field 'btn'");
        target.btn = (Button) view;
        // Kept in the unbinder because target.btn is set to null during unbind, yet the listener
        // still has to be removed from this view.
        unbinder.btnView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        return unbinder;
    }

    /**
     * Overridable hook that lets a subclass binder return its own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends OrganizationRoleCreateActivity>
            implements Unbinder {
        View btnView;

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target doubles as the bound flag: it is set to null after unbinding, so a repeat
            // call fails right away.
            if (target == null)
                throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);
            target = null;
        }

        protected void unbindViews(T target) {
            target.et_des = null;
            target.et_name = null;
            target.list_view = null;
            target.tl = null;
            // Removing the listener stops the view from keeping the activity reachable through the
            // anonymous listener.
            btnView.setOnClickListener(null);
            target.btn = null;
        }
    }
}
