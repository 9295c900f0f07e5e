/*
 * Wires the appointment screen's views and click targets to its activity fields and its
 * onViewClicked method. bind looks up six field views, and it sets a debouncing click listener on
 * three views: the submit button, the date row and the handle state row. Every listener forwards
 * the clicked view to onViewClicked, which switches on the view id. The returned unbinder keeps
 * those three clickable views so unbind can remove their listeners and null the fields.
 */
package com.selnerio.esh.activity.workorder;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.titlelayout.TitleLayout;

public class WorkOrderAppointActivity$$ViewBinder<T extends WorkOrderAppointActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
        finder.castView(view, R.id.tv_date, "field 'tv_date'");
        target.tv_date = (TextView) view;
        view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
        finder.castView(view, R.id.et_remark, "field 'et_remark'");
        target.et_remark = (EditText) view;
        view = finder.findRequiredView(source, R.id.title_layout, "field 'title_layout'");
        finder.castView(view, R.id.title_layout, "field 'title_layout'");
        target.title_layout = (TitleLayout) view;
        // The button is both a field and a click target, which is why its description names both.
        view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        finder.castView(view, R.id.btn, "field 'btn'");
        target.btn = (Button) view;
        // The button view is kept on the unbinder so releaseViews can drop its listener without
        // going through the target field.
        unbinder.btnView = view;
        // DebouncingOnClickListener ignores a further click that arrives before the previous one
        // has been handled, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.mTextRepairState, "field 'mTextRepairState'");
        finder.castView(view, R.id.mTextRepairState, "field 'mTextRepairState'");
        target.mTextRepairState = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_guaranteed, "field 'll_guaranteed'");
        finder.castView(view, R.id.ll_guaranteed, "field 'll_guaranteed'");
        target.ll_guaranteed = (LinearLayout) view;
        // The date row and the state row have no field on the activity, so the unbinder is the
        // only holder of their references.
        view = finder.findRequiredView(source, R.id.rl_date_time, "method 'onViewClicked'");
        unbinder.dateClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.handleStateView, "method 'onViewClicked'");
        unbinder.handleStateClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends WorkOrderAppointActivity> implements Unbinder {
        private T target;

        /**
         * These hold the views whose listeners point back at the target, and they are set during
         * bind and read only in releaseViews.
         */
        View btnView;
        View dateClickView;
        View handleStateClickView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // After the first unbind the target is null, so a second call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            releaseViews(target);
            this.target = null;
        }

        protected void releaseViews(T target) {
            target.tv_date = null;
            target.et_remark = null;
            target.title_layout = null;
            // The listener is removed before the field is cleared, so the view no longer holds the
            // activity through its click handler.
            btnView.setOnClickListener(null);
            target.btn = null;
            target.mTextRepairState = null;
            target.ll_guaranteed = null;
            dateClickView.setOnClickListener(null);
            handleStateClickView.setOnClickListener(null);
        }
    }
}
