/*
 * Connects CompanyInfoActivity's fields to the views looked up in the inflated source. It routes
 * clicks on the submit button, the photo picker row and the area picker row to onViewClicked, each
 * wrapped in a DebouncingOnClickListener. bind fills the fields and records the three clickable
 * views in an InnerUnbinder. That unbinder later clears the listeners and nulls the fields, and it
 * can be unbound only once.
 */
package com.selnerio.esh.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

/**
 * Generic over subclasses of CompanyInfoActivity, so the same binding code serves them too.
 */
public class CompanyInfoActivity$$ViewBinder<T extends com.selnerio.esh.activity.mine.CompanyInfoActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so each clickable view can be stored in it as soon as it
        // is bound.
        InnerUnbinder<T> viewBinding = createUnbinder(target);
        View view;
        // Each field takes the view looked up by id, passed through castView with the same id and
        // a label naming the field.
        view = finder.findRequiredView(source, R.id.img, "field 'img'");
        finder.castView(view, R.id.img, "field 'img'");
        target.img = (RoundedImageView)view;
        view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        finder.castView(view, R.id.btn, "field 'btn'");
        target.btn = (Button)view;
        // Kept so unbindViews can remove this listener later.
        viewBinding.btnView = view;
        // DebouncingOnClickListener drops clicks that follow each other too quickly and forwards
        // the rest to onViewClicked, which dispatches on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0){
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
        finder.castView(view, R.id.et_name, "field 'et_name'");
        target.et_name = (EditText)view;
        view = finder.findRequiredView(source, R.id.et_name_mini, "field 'et_name_mini'");
        finder.castView(view, R.id.et_name_mini, "field 'et_name_mini'");
        target.et_name_mini = (EditText)view;
        view = finder.findRequiredView(source, R.id.et_introduction, "field 'et_introduction'");
        finder.castView(view, R.id.et_introduction, "field 'et_introduction'");
        target.et_introduction = (EditText)view;
        view = finder.findRequiredView(source, R.id.tvConstractArea, "field 'tv_constractArea'");
        finder.castView(view, R.id.tvConstractArea, "field 'tv_constractArea'");
        target.tv_constractArea = (TextView)view;
        view = finder.findRequiredView(source, R.id.et_person, "field 'et_person'");
        finder.castView(view, R.id.et_person, "field 'et_person'");
        target.et_person = (EditText)view;
        view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
        finder.castView(view, R.id.et_phone, "field 'et_phone'");
        target.et_phone = (EditText)view;
        view = finder.findRequiredView(source, R.id.et_title, "field 'et_title'");
        finder.castView(view, R.id.et_title, "field 'et_title'");
        target.et_title = (EditText)view;
        view = finder.findRequiredView(source, R.id.et_email, "field 'et_email'");
        finder.castView(view, R.id.et_email, "field 'et_email'");
        target.et_email = (EditText)view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout)view;


        // This view and the next are bound only for their click listener, not to a field, so their
        // labels name just the method.
        view = finder.findRequiredView(source, R.id.rl_img, "method \'onViewClicked\'");
        viewBinding.photoPickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0){
                target.onViewClicked(p0);
            }
        });


        view = finder.findRequiredView(source, R.id.rl_area, "method \'onViewClicked\'");
        viewBinding.areaPickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0){
                target.onViewClicked(p0);
            }
        });
        return viewBinding;
    }

    /**
     * Overridable hook that lets a subclass binder supply its own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends CompanyInfoActivity>
            implements Unbinder {
        private T target;
        /**
         * The three views that received click listeners, kept so unbinding can detach them.
         */
        View btnView;
        View photoPickView;
        View areaPickView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind throws, because the first one nulls target at its end.
            if (target == null)
                throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);
            this.target = null;
        }

        /**
         * Nulls every bound field and removes the three click listeners, so these views no longer
         * call into the activity.
         */
        protected void unbindViews(T target) {
            target.img = null;
            btnView.setOnClickListener(null);
            target.btn = null;
            target.et_name = null;
            target.et_name_mini = null;
            target.et_introduction = null;
            target.tv_constractArea = null;
            target.et_person = null;
            target.et_phone = null;
            target.et_title = null;
            target.et_email = null;
            target.tl = null;
            photoPickView.setOnClickListener(null);
            areaPickView.setOnClickListener(null);
        }
    }
}
