/*
 * Links the activity's three view fields to the views with matching ids in the layout, and clears
 * them again on unbind. bind looks up each id through the finder, casts the view to the field's
 * type and stores it on the target, then returns an unbinder that holds that target. Unbinding
 * nulls the same three fields and can run only once.
 */
package com.selnerio.esh.activity.home;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.selnerio.esh.R;
import com.selnerio.esh.view.titlelayout.TitleLayout;

public class HomeCallCenterShopReturnExchangeActivity$$ViewBinder<T extends HomeCallCenterShopReturnExchangeActivity>
        implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each view goes through two finder calls with its id and a field description before it is
        // cast and assigned.
        view = finder.findRequiredView(source, R.id.indicator_my_approval, "field 'indicatorMyApproval'");
        finder.castView(view, R.id.indicator_my_approval, "field 'indicatorMyApproval'");
        target.indicatorMyApproval = (FixedIndicatorView) view;
        view = finder.findRequiredView(source, R.id.container_my_approval, "field 'containerMyApproval'");
        finder.castView(view, R.id.container_my_approval, "field 'containerMyApproval'");
        target.containerMyApproval = (FrameLayout) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        return unbinder;
    }

    /**
     * A separate protected method, so a subclass can supply its own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends HomeCallCenterShopReturnExchangeActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws, because the first one nulled the target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            target = null;
        }

        /**
         * Nulls exactly the fields that bind assigned, so the activity no longer holds those
         * views.
         */
        protected void releaseViews(T target) {
            target.indicatorMyApproval = null;
            target.containerMyApproval = null;
            target.tl = null;
        }
    }
}
