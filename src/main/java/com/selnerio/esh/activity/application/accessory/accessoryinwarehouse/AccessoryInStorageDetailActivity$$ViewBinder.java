/*
 * A ButterKnife view binder that copies each required view from the inflated layout into the
 * matching package-visible field of the detail activity. bind looks up every view by its R.id,
 * checks its type and assigns it, then returns an unbinder that holds the activity. The unbinder
 * can clear those fields exactly once; a second unbind throws.
 */
package com.selnerio.esh.activity.application.accessory.accessoryinwarehouse;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.titlelayout.TitleLayout;

public class AccessoryInStorageDetailActivity$$ViewBinder<T extends AccessoryInStorageDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first and holds the target until unbind is called.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails when the layout has no view with this id, and castView checks the
        // type; both use the field description in their error text, so a broken binding names the
        // field it concerns.
        View view = finder.findRequiredView(source, R.id.img_state, "field 'img_state'");
        finder.castView(view, R.id.img_state, "field 'img_state'");
        target.img_state = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_warehose, "field 'tv_warehose'");
        finder.castView(view, R.id.tv_warehose, "field 'tv_warehose'");
        target.tv_warehose = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
        finder.castView(view, R.id.tv_type, "field 'tv_type'");
        target.tv_type = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_take_user, "field 'tv_take_user'");
        finder.castView(view, R.id.tv_take_user, "field 'tv_take_user'");
        target.tv_take_user = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_category_name, "field 'tv_category_name'");
        finder.castView(view, R.id.tv_category_name, "field 'tv_category_name'");
        target.tv_category_name = (TextView) view;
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
        view = finder.findRequiredView(source, R.id.list_accessory, "field 'list_accessory'");
        finder.castView(view, R.id.list_accessory, "field 'list_accessory'");
        target.list_accessory = (ExpendListView) view;
        view = finder.findRequiredView(source, R.id.ll_approver, "field 'll_approver'");
        finder.castView(view, R.id.ll_approver, "field 'll_approver'");
        target.ll_approver = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_approval_name, "field 'tv_approval_name'");
        finder.castView(view, R.id.tv_approval_name, "field 'tv_approval_name'");
        target.tv_approval_name = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_approval_date, "field 'tv_approval_date'");
        finder.castView(view, R.id.tv_approval_date, "field 'tv_approval_date'");
        target.tv_approval_date = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_approval_result, "field 'tv_approval_result'");
        finder.castView(view, R.id.tv_approval_result, "field 'tv_approval_result'");
        target.tv_approval_result = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_approval_content, "field 'tv_approval_content'");
        finder.castView(view, R.id.tv_approval_content, "field 'tv_approval_content'");
        target.tv_approval_content = (TextView) view;
        // Each lookup is independent of the others, so the order of the bindings has no effect.
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        // The returned unbinder is the only way to clear these fields later.
        return unbinder;
    }

    /**
     * Protected so a subclass binder can supply an unbinder that also clears fields of its own.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Keeps a reference to the bound activity until unbind releases it.
     */
    protected static class InnerUnbinder<T extends AccessoryInStorageDetailActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearBindings(target);
            this.target = null;
        }

        /**
         * Sets to null every field that bind assigns; a view added to bind needs a matching line
         * here, or that view stays referenced after unbind.
         */
        protected void clearBindings(T target) {
            target.img_state = null;
            target.tv_warehose = null;
            target.tv_type = null;
            target.tv_take_user = null;
            target.tv_category_name = null;
            target.tv_make_user = null;
            target.tv_date = null;
            target.tv_code = null;
            target.tv_accessory_type = null;
            target.tv_remark = null;
            target.list_product = null;
            target.list_accessory = null;
            target.ll_approver = null;
            target.tv_approval_name = null;
            target.tv_approval_date = null;
            target.tv_approval_result = null;
            target.tv_approval_content = null;
            target.tl = null;
        }
    }
}
