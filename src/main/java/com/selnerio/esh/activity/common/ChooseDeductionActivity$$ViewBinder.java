/*
 * Binds the two views ChooseDeductionActivity needs, the product list and the title bar, by
 * looking each up by resource id in the given source and storing it in the activity's fields. It
 * then returns an unbinder that keeps the activity until unbind is called and clears those same
 * two fields.
 */
package com.selnerio.esh.activity.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;
import com.selnerio.esh.R;

public class ChooseDeductionActivity$$ViewBinder<T extends ChooseDeductionActivity> implements ViewBinder<T> {


    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView is used for each id, so a layout lacking either view makes binding fail
        // at once instead of leaving the field null.
        view = finder.findRequiredView(source, R.id.list_product_file, "field 'mListProductFile'");
        finder.castView(view, R.id.list_product_file, "field 'mListProductFile'");
        target.mListProductFile = (XListView) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        return unbinder;
    }


    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }


    protected static class InnerUnbinder<T extends ChooseDeductionActivity> implements Unbinder {
        private T target;


        protected InnerUnbinder(T target) {
            this.target = target;
        }


        @Override
        public final void unbind() {
            // target is nulled after the first unbind, so each unbinder can clear the fields only
            // once and a second call throws.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbindViews(this.target);
                this.target = null;
            }
        }


        protected void unbindViews(T target) {
            target.mListProductFile = null;
            target.tl = null;
        }
    }
}
