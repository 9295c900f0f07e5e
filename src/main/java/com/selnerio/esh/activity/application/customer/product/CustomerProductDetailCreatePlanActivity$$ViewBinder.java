/*
 * Binds CustomerProductDetailCreatePlanActivity to its layout with Butter Knife. bind takes each
 * view through finder.findRequiredView, checks it with castView, stores it in the activity's field and sends
 * clicks from img_code, img_accessory, btn and five views known only by numeric id to
 * onViewClicked. InnerUnbinder keeps those clickable views so unbind can remove their listeners
 * and set the activity's view fields to null. unbind works once; a second call throws.
 */
package com.selnerio.esh.activity.application.customer.product;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.titlelayout.TitleLayout;

/**
 * Generic over T so the same binder also serves subclasses of the activity.
 */
public class CustomerProductDetailCreatePlanActivity$$ViewBinder<T extends CustomerProductDetailCreatePlanActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Created before any view is bound, so each clickable view can be stored in it as soon as
        // it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        // Each field block runs the same three steps: finder.findRequiredView with the id and a text naming the
        // field, castView with that same id and text, then a cast into the activity's field.
        view = finder.findRequiredView(source, R.id.tv_service_type, "field 'tv_service_type'");
        finder.castView(view, R.id.tv_service_type, "field 'tv_service_type'");
        target.tv_service_type = (TextView) view;

        view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
        finder.castView(view, R.id.et_code, "field 'et_code'");
        target.et_code = (EditText) view;

        // The text names both the field and onViewClicked because this view fills img_code and
        // also sends its clicks on.
        view = finder.findRequiredView(source, R.id.img_code, "field 'img_code' and method 'onViewClicked'");
        finder.castView(view, R.id.img_code, "field 'img_code'");
        target.img_code = (ImageView) view;
        // Kept so unbindViews can remove this listener later.
        unbinder.imgCodeView = view;
        // DebouncingOnClickListener ignores a quick second click, so a double tap on img_code
        // switches numbering only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
        finder.castView(view, R.id.et_name, "field 'et_name'");
        target.et_name = (EditText) view;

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

        view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
        finder.castView(view, R.id.list_view, "field 'list_view'");
        target.list_view = (ExpendListView) view;

        view = finder.findRequiredView(source, R.id.et_explain, "field 'et_explain'");
        finder.castView(view, R.id.et_explain, "field 'et_explain'");
        target.et_explain = (EditText) view;

        view = finder.findRequiredView(source, R.id.img_accessory, "field 'img_accessory' and method 'onViewClicked'");
        finder.castView(view, R.id.img_accessory, "field 'img_accessory'");
        target.img_accessory = (ImageView) view;
        // Kept for unbindViews, like imgCodeView.
        unbinder.imgAccessoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
        finder.castView(view, R.id.et_remark, "field 'et_remark'");
        target.et_remark = (EditText) view;

        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;

        view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        finder.castView(view, R.id.btn, "field 'btn'");
        target.btn = (Button) view;
        // Debouncing here keeps a double tap on the submit button from running the validation and
        // submit branch twice.
        unbinder.submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // These five views are bound for clicks only, with no activity field. Their numeric ids
        // must match the raw cases in onViewClicked, so a change to one must be made in both
        // places.
        view = finder.findRequiredView(source, R.id.ll_service_type, "method 'onViewClicked'");
        unbinder.serviceTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = finder.findRequiredView(source, R.id.ll_plan_type, "method 'onViewClicked'");
        unbinder.planTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = finder.findRequiredView(source, R.id.ll_date_get, "method 'onViewClicked'");
        unbinder.dateGetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = finder.findRequiredView(source, R.id.ll_date_start, "method 'onViewClicked'");
        unbinder.dateStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = finder.findRequiredView(source, R.id.ll_date_end, "method 'onViewClicked'");
        unbinder.dateEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        return unbinder;
    }

    /**
     * Protected, so a subclass binder can return its own InnerUnbinder subtype.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the activity until unbind, plus every view that got a click listener, because the
     * click-only views have no activity field to reach them through.
     */
    protected static class InnerUnbinder<T extends CustomerProductDetailCreatePlanActivity> implements Unbinder {
        /**
         * Non-null until unbind; null marks the bindings as already cleared.
         */
        private T target;

        View imgCodeView;
        View imgAccessoryView;
        View submitView;
        View serviceTypeView;
        View planTypeView;
        View dateGetView;
        View dateStartView;
        View dateEndView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindViews(target);
            // Cleared after unbindViews so the activity is no longer referenced from here.
            this.target = null;
        }

        /**
         * Removes every click listener and sets each view field to null. After this the activity's
         * view fields must not be read.
         */
        protected void unbindViews(T target) {
            target.tv_service_type = null;
            target.et_code = null;

            // With the listener gone, a later click on this view no longer calls into the
            // activity.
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

            imgAccessoryView.setOnClickListener(null);
            target.img_accessory = null;

            target.et_remark = null;
            target.tl = null;

            submitView.setOnClickListener(null);
            target.btn = null;

            // The click-only views have no activity field, so only their listeners are removed.
            serviceTypeView.setOnClickListener(null);
            planTypeView.setOnClickListener(null);
            dateGetView.setOnClickListener(null);
            dateStartView.setOnClickListener(null);
            dateEndView.setOnClickListener(null);
        }
    }
}
