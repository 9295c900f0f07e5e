/*
 * Binds the fragment's views with ButterKnife: each view is found in source by id and stored in
 * the matching field of target. The filter, sort, reset and confirm views get debounced click
 * listeners that all call onViewClicked. InnerUnbinder keeps the clickable views so that unbind
 * can remove their listeners and null the fields; a second unbind throws.
 */
package com.selnerio.esh.fragment.workorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.xlistview.XListView;

/**
 * 类: WorkOrderChooseSynergylListFragment$$ViewBinder <br>
 * 描述: 协同人员选择项ViewBinder. <br>
 */
public class WorkOrderChooseSynergylListFragment$$ViewBinder<T extends WorkOrderChooseSynergylListFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);

        View view;

        view = finder.findRequiredView(source,R.id.search_view, "field 'search_view'");

        finder.castView(view,R.id.search_view, "field 'search_view'");

        target.search_view = (SimpleSearchView)view;


        view = finder.findRequiredView(source,R.id.xlist_view, "field 'xlist_view'");

        finder.castView(view,R.id.xlist_view, "field 'xlist_view'");

        target.xlist_view = (XListView)view;


        view = finder.findRequiredView(source,R.id.img_filter, "field 'img_filter' and method 'onViewClicked'");

        finder.castView(view,R.id.img_filter, "field 'img_filter'");

        target.img_filter = (ImageView)view;

        // The clickable view is also kept on the unbinder so clearFields can remove its listener
        // after the target field is nulled.
        unbinder.imgFilterView = view;

        // ButterKnife's DebouncingOnClickListener ignores a click that arrives while it is still
        // held after an earlier click, which limits double taps on onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });


        view = finder.findRequiredView(source,R.id.ll_show, "field 'll_show'");

        finder.castView(view,R.id.ll_show, "field 'll_show'");

        target.ll_show = (LinearLayout)view;


        view = finder.findRequiredView(source,R.id.tv_show, "field 'tv_show'");

        finder.castView(view,R.id.tv_show, "field 'tv_show'");

        target.tv_show = (TextView)view;


        view = finder.findRequiredView(source,R.id.img_sort, "field 'img_sort' and method 'onViewClicked'");

        finder.castView(view,R.id.img_sort, "field 'img_sort'");

        target.img_sort = (ImageView)view;

        unbinder.imgSortView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });


        // Reset and confirm are bound only for clicks and get no field, which matches the bare ids
        // handled in onViewClicked.
        view = finder.findRequiredView(source,R.id.backView, "method 'onViewClicked'");

        unbinder.resetView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });


        view = finder.findRequiredView(source,R.id.btn, "method 'onViewClicked'");

        unbinder.confirmView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });


        return unbinder;
    }

    /**
     * Protected so a subclass can return its own InnerUnbinder that clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }


    protected static class InnerUnbinder<T extends WorkOrderChooseSynergylListFragment> implements Unbinder {

        private T target;

        View imgFilterView;

        View imgSortView;

        View resetView;

        View confirmView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is nulled once its fields are cleared, so this check makes a second
            // unbind throw instead of clearing twice.
            T target = this.target;

            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                clearFields(target);
                this.target = null;
            }
        }

        /**
         * Removes the listeners from the four clickable views and nulls the six view fields so the
         * fragment no longer holds its views.
         */
        protected void clearFields(T target) {

            target.search_view = null;

            target.xlist_view = null;

            imgFilterView.setOnClickListener(null);
            target.img_filter = null;

            target.ll_show = null;

            target.tv_show = null;

            imgSortView.setOnClickListener(null);
            target.img_sort = null;

            resetView.setOnClickListener(null);

            confirmView.setOnClickListener(null);

        }
    }
}
