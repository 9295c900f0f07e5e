/*
 * Binds AllocationLookLogisticsActivity's tab layout, pager and title bar by id, casting each view
 * to its field's type and assigning it to the target. No listeners are attached, so the returned
 * unbinder only nulls these three fields.
 */
package com.selnerio.esh.activity.application.accessory.netallocation;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

public class AllocationLookLogisticsActivity$$ViewBinder<T extends AllocationLookLogisticsActivity>
        implements ViewBinder<T> {
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        View view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
        finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
        target.tabLayout = ((TabLayout) view);
        view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
        finder.castView(view, R.id.view_pager, "field 'mViewPager'");
        target.mViewPager = ((ViewPager) view);
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = ((TitleLayout) view);
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends AllocationLookLogisticsActivity>
            implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Calling unbind a second time throws, since the first call sets target to null.
         */
        public final void unbind() {
            T target = this.target;
            if (target == null)
                throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            this.target = null;
        }

        protected void clearFields(T target) {
            target.tabLayout = null;
            target.mViewPager = null;
            target.tl = null;
        }
    }
}
