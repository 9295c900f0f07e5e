/*
 * Looks up three views by id in the inflated source, casts them and assigns them to the activity's
 * fields. It returns an unbinder that can null those fields once.
 */
package com.selnerio.esh.activity.application.settlement.customersettlement;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

/** 客户结算 */

public class CustomerSettlementActivity$$ViewBinder<T extends CustomerSettlementActivity> implements ViewBinder<T>
{
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source)
    {
        // The unbinder is created first so it holds the target whose fields are filled in below.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.indicatorMyApproval, "field 'indicatorMyApproval'");
        finder.castView(view, R.id.indicatorMyApproval, "field 'indicatorMyApproval'");
        // The cast here must match the field type, or binding fails with a ClassCastException.
        target.indicatorMyApproval = (FixedIndicatorView)view;

        view = finder.findRequiredView(source, R.id.container_my_approval, "field 'containerMyApproval'");
        finder.castView(view, R.id.container_my_approval, "field 'containerMyApproval'");
        target.containerMyApproval = (FrameLayout)view;

        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout)view;

        return unbinder;
    }

    /**
     * This is a protected factory so a subclass binder can return its own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target)
    {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends CustomerSettlementActivity> implements Unbinder
    {
        private T target;

        protected InnerUnbinder(T target)
        {
            this.target = target;

        }

        @Override
        public final void unbind()
        {
            // A second unbind call throws, because target has already been set to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            target = null;

        }

        /**
         * Clears exactly the three fields set in bind.
         */
        protected void clearFields(T target)
        {
            target.indicatorMyApproval = null;
            target.containerMyApproval = null;
            target.tl = null;

        }

    }

}
