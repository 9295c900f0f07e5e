/*
 * Connects CostAuditActivity's price text, expandable list and title bar to its layout by resource
 * id. It also routes clicks on the reject and agree buttons to onViewClicked through debouncing
 * listeners. The returned InnerUnbinder keeps those two button views, so unbind can detach their
 * listeners and clear the activity's fields exactly once.
 */
package com.selnerio.esh.activity.workorder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

public class CostAuditActivity$$ViewBinder<T extends CostAuditActivity> implements ViewBinder<T> {
    @Override
    public butterknife.Unbinder bind(final Finder finder, final T target, Object source) {
        CostAuditActivity$$ViewBinder.InnerUnbinder unbinder = this.createUnbinder(target);
        View view;
        // castView checks the view against the field's type before the cast below; the quoted
        // string names the field in any error message.
        view = finder.findRequiredView(source, R.id.tv_price_all, "field \'mTvAllPrice\'");
        finder.castView(view, R.id.tv_price_all, "field \'mTvAllPrice\'");
        target.mTvAllPrice = (TextView)view;
        view = finder.findRequiredView(source, R.id.elist_view, "field \'elist_view\'");
        finder.castView(view, R.id.elist_view, "field \'elist_view\'");
        target.elist_view = (ExpendListView)view;
        view = finder.findRequiredView(source, R.id.tl, "field \'tl\'");
        finder.castView(view, R.id.tl, "field \'tl\'");
        target.tl = (TitleLayout)view;
        // The reject and agree views are not stored on the activity, only on the unbinder, so
        // their listeners can still be removed later.
        view = finder.findRequiredView(source, R.id.btn_post, "method \'onViewClicked\'");
        unbinder.rejectView = view;
        // ButterKnife's debouncing listener ignores repeat clicks that arrive before it resets, so
        // a quick double tap opens the post screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_add, "method \'onViewClicked\'");
        unbinder.agreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        return unbinder;
    }

    protected CostAuditActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new CostAuditActivity$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends CostAuditActivity> implements butterknife.Unbinder {
        private T target;
        View rejectView;
        View agreeView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is set to null after the first unbind, so a second call throws instead of
            // clearing again.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(this.target);
                this.target = null;
            }
        }

        /**
         * Nulls the activity's view fields and removes both click listeners so the unbound
         * activity holds no views.
         */
        protected void clearFields(T target) {
            target.mTvAllPrice = null;
            target.elist_view = null;
            target.tl = null;
            this.rejectView.setOnClickListener(null);
            this.agreeView.setOnClickListener(null);
        }
    }
}
