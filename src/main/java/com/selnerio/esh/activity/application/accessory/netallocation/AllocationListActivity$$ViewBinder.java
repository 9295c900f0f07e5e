/*
 * Binds AllocationListActivity's view fields by looking up each id in source, casting the view and
 * assigning it to the target, and wires one view to the activity's onViewClicked. bind returns an
 * InnerUnbinder that holds the target and that clickable view. unbind nulls the fields and removes
 * the listener, so it has to follow bind and can run only once.
 */
package com.selnerio.esh.activity.application.accessory.netallocation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;
import com.selnerio.esh.R;

public class AllocationListActivity$$ViewBinder<T extends AllocationListActivity>
        implements ViewBinder<T> {
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        View view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
        finder.castView(view, R.id.ll_show, "field 'll_show'");
        target.ll_show = ((LinearLayout) view);
        view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
        finder.castView(view, R.id.tv_show, "field 'tv_show'");
        target.tv_show = ((TextView) view);
        view = finder.findRequiredView(source, R.id.xlist_view, "field 'xlist_view'");
        finder.castView(view, R.id.xlist_view, "field 'xlist_view'");
        target.xlist_view = ((XListView) view);
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = ((TitleLayout) view);
        view = finder.findRequiredView(source, R.id.img_create, "field 'img_create'");
        finder.castView(view, R.id.img_create, "field 'img_create'");
        target.img_create = ((ImageView) view);
        // The clickable view is kept on the unbinder so clearFields can detach its listener later.
        view = finder.findRequiredView(source, R.id.backView, "method 'onViewClicked'");
        unbinder.targetView = view;
        // Clicks pass through ButterKnife's debouncing listener and reach onViewClicked with the
        // clicked view, whose id matches the case handled there.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends AllocationListActivity>
            implements Unbinder {
        View targetView;
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * A second call throws, because target is set to null after the first one.
         */
        public final void unbind() {
            T target = this.target;
            if (target == null)
                throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            this.target = null;
        }

        protected void clearFields(T target) {
            target.ll_show = null;
            target.tv_show = null;
            target.xlist_view = null;
            target.tl = null;
            target.img_create = null;
            // targetView was set in bind; removing the listener drops the link from that view back
            // to the target it captured.
            this.targetView.setOnClickListener(null);
        }
    }
}
