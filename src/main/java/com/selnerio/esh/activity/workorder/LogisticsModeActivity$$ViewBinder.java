/*
 * Assigns LogisticsModeActivity's view fields by resource ID, sends submit-button clicks to
 * onViewClicked, and returns an unbinder that later nulls those fields and detaches the click
 * listener. bind has to run before the activity touches its views, and unbind can run only once.
 */
package com.selnerio.esh.activity.workorder;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.titlelayout.TitleLayout;

public class LogisticsModeActivity$$ViewBinder<T extends LogisticsModeActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
        finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
        target.tabLayout = (TabLayout) view;
        view = finder.findRequiredView(source, R.id.fl, "field 'fl'");
        finder.castView(view, R.id.fl, "field 'fl'");
        target.fl = (FrameLayout) view;
        view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
        finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
        target.btnSubmit = (Button) view;
        // The unbinder keeps its own reference to the button, so clearFields can still remove the
        // listener whatever the target's btnSubmit holds by then.
        unbinder.submitView = view;
        // doClick passes the clicked view on, so onViewClicked can switch on its ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.mViewPager, "field 'mViewPager'");
        finder.castView(view, R.id.mViewPager, "field 'mViewPager'");
        target.mViewPager = (ViewPager) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        return unbinder;
    }

    /**
     * Protected factory, so a subclass can supply its own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends LogisticsModeActivity> implements Unbinder {
        private T target;
        View submitView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is set to null after the fields are cleared, so a second unbind throws
            // instead of clearing again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            target = null;
        }

        /**
         * Clears exactly the fields bind assigned, and removes the button's listener before
         * nulling the field.
         */
        protected void clearFields(T target) {
            target.tabLayout = null;
            target.fl = null;
            submitView.setOnClickListener(null);
            target.btnSubmit = null;
            target.mViewPager = null;
            target.tl = null;
        }
    }
}
