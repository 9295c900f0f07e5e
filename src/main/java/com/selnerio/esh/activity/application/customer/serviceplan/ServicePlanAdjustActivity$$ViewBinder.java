/*
 * ButterKnife-generated binder that finds the activity's views by resource ID and assigns them to
 * its fields. It also routes clicks on the submit button and four other views through debouncing
 * listeners to onViewClicked. bind must run before the activity uses those fields. The returned
 * InnerUnbinder keeps every view that got a listener, so unbind can detach the listeners and null
 * the fields; a second unbind throws.
 */
package com.selnerio.esh.activity.application.customer.serviceplan;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

public class ServicePlanAdjustActivity$$ViewBinder<T extends ServicePlanAdjustActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Created first so each clickable view can be recorded on it as soon as it is bound.
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // Every field follows the same steps: fetch the view with finder.findRequiredView using the ID and a
        // string naming the field, pass it through castView with the same ID, then assign it to
        // the activity.
        view = finder.findRequiredView(source, R.id.tv_plan_type, "field 'tv_plan_type'");
        finder.castView(view, R.id.tv_plan_type, "field 'tv_plan_type'");
        target.tv_plan_type = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_section, "field 'll_section'");
        finder.castView(view, R.id.ll_section, "field 'll_section'");
        target.ll_section = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.et_price_get, "field 'et_price_get'");
        finder.castView(view, R.id.et_price_get, "field 'et_price_get'");
        target.et_price_get = (EditText) view;
        view = finder.findRequiredView(source, R.id.tv_date_get, "field 'tv_date_get'");
        finder.castView(view, R.id.tv_date_get, "field 'tv_date_get'");
        target.tv_date_get = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_section_2, "field 'll_section_2'");
        finder.castView(view, R.id.ll_section_2, "field 'll_section_2'");
        target.ll_section_2 = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.et_loop_time, "field 'et_loop_time'");
        finder.castView(view, R.id.et_loop_time, "field 'et_loop_time'");
        target.et_loop_time = (EditText) view;
        view = finder.findRequiredView(source, R.id.et_remind_time, "field 'et_remind_time'");
        finder.castView(view, R.id.et_remind_time, "field 'et_remind_time'");
        target.et_remind_time = (EditText) view;
        view = finder.findRequiredView(source, R.id.tv_date_start, "field 'tv_date_start'");
        finder.castView(view, R.id.tv_date_start, "field 'tv_date_start'");
        target.tv_date_start = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_date_end, "field 'tv_date_end'");
        finder.castView(view, R.id.tv_date_end, "field 'tv_date_end'");
        target.tv_date_end = (TextView) view;
        // The submit view is both a field and a click target. Its description names both, and it
        // is kept in btnView so its listener can be removed later.
        view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        finder.castView(view, R.id.btn, "field 'btn'");
        target.btn = (Button) view;
        unbinder.btnView = view;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        // Click-only views are never assigned to activity fields. They are held only on the
        // unbinder, for listener removal.
        view = finder.findRequiredView(source, R.id.ll_plan_type, "method 'onViewClicked'");
        unbinder.planTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_date_get, "method 'onViewClicked'");
        unbinder.dateGetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_date_start, "method 'onViewClicked'");
        unbinder.dateStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_date_end, "method 'onViewClicked'");
        unbinder.dateEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends ServicePlanAdjustActivity> implements Unbinder {

        /**
         * Null marks the bindings as cleared; unbind checks this.
         */
        private T target;

        View planTypeView;
        View dateGetView;
        View dateStartView;
        View dateEndView;
        View btnView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target already null and throws IllegalStateException instead
            // of clearing again.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                clearFields(target);
                target = null;
                return;
            }
        }

        /**
         * Nulls every view field and removes the listeners from the five stored views, so those
         * views no longer lead back to the activity through their click handlers.
         */
        protected void clearFields(T target) {
            target.tv_plan_type = null;
            target.ll_section = null;
            target.et_price_get = null;
            target.tv_date_get = null;
            target.ll_section_2 = null;
            target.et_loop_time = null;
            target.et_remind_time = null;
            target.tv_date_start = null;
            target.tv_date_end = null;
            btnView.setOnClickListener(null);
            target.btn = null;
            target.tl = null;
            planTypeView.setOnClickListener(null);
            dateGetView.setOnClickListener(null);
            dateStartView.setOnClickListener(null);
            dateEndView.setOnClickListener(null);
        }
    }

}
