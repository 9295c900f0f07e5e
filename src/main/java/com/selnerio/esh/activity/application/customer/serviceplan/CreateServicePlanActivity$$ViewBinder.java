/*
 * Uses ButterKnife to bind the views of CreateServicePlanActivity and routes clicks on eight views
 * to its onViewClicked, then undoes that wiring on unbind. bind passes each id to finder.findRequiredView, casts
 * the returned view with castView into the matching activity field, and for clickable views keeps
 * the view in InnerUnbinder so its listener can be removed later. Several ids are bound only for
 * clicks and have no field at all. unbind works once: it clears the fields and listeners, then
 * drops the target, so a second call throws IllegalStateException.
 */
package com.selnerio.esh.activity.application.customer.serviceplan;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.selnerio.esh.R;

public class CreateServicePlanActivity$$ViewBinder<T extends CreateServicePlanActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so each clickable view can be recorded on it as it is
        // wired.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tv_service_type, "field 'tv_service_type'");
        target.tv_service_type = finder.castView(view, R.id.tv_service_type, "field 'tv_service_type'");
        view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
        target.et_code = finder.castView(view, R.id.et_code, "field 'et_code'");
        // img_code is bound both as a field and as a click source; its id is the same one
        // onViewClicked uses for the code toggle.
        view = finder.findRequiredView(source, R.id.img_code, "field 'img_code' and method 'onViewClicked'");
        target.img_code = finder.castView(view, R.id.img_code, "field 'img_code'");
        unbinder.imgCodeView = view;
        // The debouncing listener keeps a rapid double tap from running onViewClicked twice;
        // onViewClicked then switches on v.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
        target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
        view = finder.findRequiredView(source, R.id.tv_plan_type, "field 'tv_plan_type'");
        target.tv_plan_type = finder.castView(view, R.id.tv_plan_type, "field 'tv_plan_type'");
        view = finder.findRequiredView(source, R.id.ll_section, "field 'll_section'");
        target.ll_section = finder.castView(view, R.id.ll_section, "field 'll_section'");
        view = finder.findRequiredView(source, R.id.et_price_get, "field 'et_price_get'");
        target.et_price_get = finder.castView(view, R.id.et_price_get, "field 'et_price_get'");
        view = finder.findRequiredView(source, R.id.tv_date_get, "field 'tv_date_get'");
        target.tv_date_get = finder.castView(view, R.id.tv_date_get, "field 'tv_date_get'");
        view = finder.findRequiredView(source, R.id.ll_section_2, "field 'll_section_2'");
        target.ll_section_2 = finder.castView(view, R.id.ll_section_2, "field 'll_section_2'");
        view = finder.findRequiredView(source, R.id.et_loop_time, "field 'et_loop_time'");
        target.et_loop_time = finder.castView(view, R.id.et_loop_time, "field 'et_loop_time'");
        view = finder.findRequiredView(source, R.id.et_remind_time, "field 'et_remind_time'");
        target.et_remind_time = finder.castView(view, R.id.et_remind_time, "field 'et_remind_time'");
        view = finder.findRequiredView(source, R.id.tv_date_start, "field 'tv_date_start'");
        target.tv_date_start = finder.castView(view, R.id.tv_date_start, "field 'tv_date_start'");
        view = finder.findRequiredView(source, R.id.tv_date_end, "field 'tv_date_end'");
        target.tv_date_end = finder.castView(view, R.id.tv_date_end, "field 'tv_date_end'");
        view = finder.findRequiredView(source, R.id.listView, "field 'list_view'");
        target.list_view = finder.castView(view, R.id.listView, "field 'list_view'");
        view = finder.findRequiredView(source, R.id.et_explain, "field 'et_explain'");
        target.et_explain = finder.castView(view, R.id.et_explain, "field 'et_explain'");
        view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
        target.et_remark = finder.castView(view, R.id.et_remark, "field 'et_remark'");
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        target.tl = finder.castView(view, R.id.tl, "field 'tl'");
        // The finish button; its id matches the case in onViewClicked that validates and submits
        // the plan.
        view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        target.btn = finder.castView(view, R.id.btn, "field 'btn'");
        unbinder.btnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The service type row is wired for clicks only, so the view is kept solely on the
        // unbinder for later cleanup.
        view = finder.findRequiredView(source, R.id.ll_service_type, "method 'onViewClicked'");
        unbinder.serviceTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The plan type row opens the option dialog through onViewClicked.
        view = finder.findRequiredView(source, R.id.ll_plan_type, "method 'onViewClicked'");
        unbinder.planTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The execution date, start date and end date rows each open their own DatePickerDialog in
        // onViewClicked.
        view = finder.findRequiredView(source, R.id.ll_date_get, "method 'onViewClicked'");
        unbinder.dateGetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_date_start, "method 'onViewClicked'");
        unbinder.dateStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_date_end, "method 'onViewClicked'");
        unbinder.dateEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The device row opens device selection for a result.
        view = finder.findRequiredView(source, R.id.imgChooseDevice, "method 'onViewClicked'");
        unbinder.deviceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        return unbinder;
    }

    /**
     * Protected hook so a subclass binder can supply its own InnerUnbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target and every view that got a click listener, so unbind can undo both the
     * fields and the listeners.
     */
    protected static class InnerUnbinder<T extends CreateServicePlanActivity> implements Unbinder {
        /**
         * Becomes null after unbind, which is how a repeated unbind is detected.
         */
        private T target;

        /**
         * These references are needed because the click-only views have no field on the activity
         * to reach them through.
         */
        View imgCodeView;

        View btnView;

        View serviceTypeView;

        View planTypeView;

        View dateGetView;

        View dateStartView;

        View dateEndView;

        View deviceView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // Reaching here with target already null means unbind was called before.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Fields are cleared before target is dropped, because clearFields writes through that
            // target.
            clearFields(target);

            this.target = null;
        }

        /**
         * Removing the listeners matters because each anonymous listener captured target, so the
         * views would otherwise keep a reference to the activity.
         */
        protected void clearFields(T target) {
            target.tv_service_type = null;
            target.et_code = null;
            imgCodeView.setOnClickListener(null);
            target.img_code = null;
            target.et_name = null;
            target.tv_plan_type = null;
            target.ll_section = null;
            target.et_price_get = null;
            target.tv_date_get = null;
            target.ll_section_2 = null;
            target.et_loop_time = null;
            target.et_remind_time = null;
            target.tv_date_start = null;
            target.tv_date_end = null;
            target.list_view = null;
            target.et_explain = null;
            target.et_remark = null;
            target.tl = null;
            btnView.setOnClickListener(null);
            target.btn = null;
            serviceTypeView.setOnClickListener(null);
            planTypeView.setOnClickListener(null);
            dateGetView.setOnClickListener(null);
            dateStartView.setOnClickListener(null);
            dateEndView.setOnClickListener(null);
            deviceView.setOnClickListener(null);
        }
    }
}
