/*
 * Binds the activity's view fields and click handlers from its view hierarchy, and later undoes
 * that. bind looks up each id through the finder, casts the view and assigns it to the matching
 * target field. It then wires btn and the view with id R.id.ll_result to onViewClicked through
 * debouncing listeners and returns an InnerUnbinder that holds those two views. unbind nulls every
 * field, detaches both listeners, and may run only once.
 */
package com.selnerio.esh.activity.application.accessory.inandoutaudit;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

public class InAndOutReviewDetailAuditActivity$$ViewBinder<T extends InAndOutReviewDetailAuditActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so the clickable views can be stored on it as they are
        // found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Every field follows the same three steps: look up the view by id with a field label,
        // pass the same id and label to castView, then cast and assign it to the target field.
        View view = finder.findRequiredView(source, R.id.tv_warehose, "field 'tv_warehose'");
        finder.castView(view, R.id.tv_warehose, "field 'tv_warehose'");
        target.tv_warehose = (TextView) view;
         view = finder.findRequiredView(source, R.id.tv_warehose_text, "field 'tv_warehose_text'");
        finder.castView(view, R.id.tv_warehose_text, "field 'tv_warehose_text'");
        target.tv_warehose_text = (TextView) view;
         view = finder.findRequiredView(source, R.id.tv_type_text, "field 'tv_type_text'");
        finder.castView(view, R.id.tv_type_text, "field 'tv_type_text'");
        target.tv_type_text = (TextView) view;
         view = finder.findRequiredView(source, R.id.tv_take_user_text, "field 'tv_take_user_text'");
        finder.castView(view, R.id.tv_take_user_text, "field 'tv_take_user_text'");
        target.tv_take_user_text = (TextView) view;
         view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
        finder.castView(view, R.id.tv_type, "field 'tv_type'");
        target.tv_type = (TextView) view;
         view = finder.findRequiredView(source, R.id.tv_take_user, "field 'tv_take_user'");
        finder.castView(view, R.id.tv_take_user, "field 'tv_take_user'");
        target.tv_take_user = (TextView) view;
         view = finder.findRequiredView(source, R.id.tv_make_user, "field 'tv_make_user'");
        finder.castView(view, R.id.tv_make_user, "field 'tv_make_user'");
        target.tv_make_user = (TextView) view;
         view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
        finder.castView(view, R.id.tv_date, "field 'tv_date'");
        target.tv_date = (TextView) view;
         view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code'");
        finder.castView(view, R.id.tv_code, "field 'tv_code'");
        target.tv_code = (TextView) view;
         view = finder.findRequiredView(source, R.id.tv_accessory_type, "field 'tv_accessory_type'");
        finder.castView(view, R.id.tv_accessory_type, "field 'tv_accessory_type'");
        target.tv_accessory_type = (TextView) view;
         view = finder.findRequiredView(source, R.id.tv_remark, "field 'tv_remark'");
        finder.castView(view, R.id.tv_remark, "field 'tv_remark'");
        target.tv_remark = (TextView) view;
         view = finder.findRequiredView(source, R.id.list_product, "field 'list_product'");
        finder.castView(view, R.id.list_product, "field 'list_product'");
        target.list_product = (ExpendListView) view;
         view = finder.findRequiredView(source, R.id.listAccessory, "field 'list_accessory'");
        finder.castView(view, R.id.listAccessory, "field 'list_accessory'");
        target.list_accessory = (ExpendListView) view;
         view = finder.findRequiredView(source, R.id.tv_approval_result, "field 'tv_approval_result'");
        finder.castView(view, R.id.tv_approval_result, "field 'tv_approval_result'");
        target.tv_approval_result = (TextView) view;
         view = finder.findRequiredView(source, R.id.et_approval_content, "field 'et_approval_content'");
        finder.castView(view, R.id.et_approval_content, "field 'et_approval_content'");
        target.et_approval_content = (EditText) view;
         view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        // btn is both a field and a click target, so it is also kept on the unbinder so its
        // listener can be removed later.
        view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        finder.castView(view, R.id.btn, "field 'btn'");
        target.btn = (Button) view;
        unbinder.btnView = view;
        // Butter Knife's DebouncingOnClickListener drops rapid repeat clicks before calling
        // doClick; both clickable views route to the same onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This view has no field on the activity; only the unbinder keeps it, so its listener can
        // be removed.
        unbinder.handleView = finder.findRequiredView(source, R.id.ll_result, "method 'onViewClicked'");
        unbinder.handleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        return unbinder;
    }

    /**
     * A protected factory, so a subclass of this binder can supply its own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Holds the target until unbind, plus the two views whose click listeners it has to clear.
     */
    protected static class InnerUnbinder<T extends InAndOutReviewDetailAuditActivity> implements Unbinder {
        private T target;
        View btnView;
        View handleView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws, because the first call has already nulled target.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            T target = this.target;
            clearBindings(target);
            this.target = null;
        }

        /**
         * Nulls every bound field. The listener removal uses the views stored on the unbinder, so
         * it still works after target.btn is nulled, and the handle view, which has no field, is
         * reached only this way.
         */
        protected void clearBindings(T target) {
            target.tv_warehose = null;
            target.tv_warehose_text = null;
            target.tv_type_text = null;
            target.tv_take_user_text = null;
            target.tv_type = null;
            target.tv_take_user = null;
            target.tv_make_user = null;
            target.tv_date = null;
            target.tv_code = null;
            target.tv_accessory_type = null;
            target.tv_remark = null;
            target.list_product = null;
            target.list_accessory = null;
            target.tv_approval_result = null;
            target.et_approval_content = null;
            target.tl = null;
            this.btnView.setOnClickListener(null);
            target.btn = null;
            this.handleView.setOnClickListener(null);
        }
    }
}
