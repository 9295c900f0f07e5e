/*
 * Binds and clears the three view fields of WorkOrderChoosePrincipalActivity through ButterKnife.
 * bind finds each view by id in source, checks its type and writes it into the target's
 * package-private field, then returns an InnerUnbinder holding the target. unbind sets the same
 * fields back to null and drops the target, so a second unbind throws.
 */
package com.selnerio.esh.activity.workorder;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.selnerio.esh.R;
import com.selnerio.esh.view.titlelayout.TitleLayout;

/**
 * Provides view binding for {@link WorkOrderChoosePrincipalActivity}.
 */
public class WorkOrderChoosePrincipalActivity$$ViewBinder<T extends WorkOrderChoosePrincipalActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is absent from source; the description string names
        // the field in that failure.
        view = finder.findRequiredView(source, R.id.indicator_view, "field 'indicator_view'");
        finder.castView(view, R.id.indicator_view, "field 'indicator_view'");
        target.indicator_view = (FixedIndicatorView) view;
        view = finder.findRequiredView(source, R.id.frame_layout, "field 'frame_layout'");
        finder.castView(view, R.id.frame_layout, "field 'frame_layout'");
        target.frame_layout = (FrameLayout) view;
        view = finder.findRequiredView(source, R.id.title_layout, "field 'title_layout'");
        finder.castView(view, R.id.title_layout, "field 'title_layout'");
        target.title_layout = (TitleLayout) view;
        return unbinder;
    }

    /**
     * Overridable hook so a subclass binder can supply an unbinder that clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Provides a view unbinding.
     */
    protected static class InnerUnbinder<T extends WorkOrderChoosePrincipalActivity> implements Unbinder {
        /**
         * Set to null after unbind, which is how a repeated unbind is detected.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws rather than silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            this.target = null;
        }

        /**
         * Must clear exactly the fields bind assigned, so the activity keeps no view references
         * after unbinding.
         */
        protected void clearFields(T target) {
            target.indicator_view = null;
            target.frame_layout = null;
            target.title_layout = null;
        }
    }
}
