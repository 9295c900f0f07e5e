/*
 * Binds and clears the three view fields of WorkOrderChooseSynergyActivity through ButterKnife.
 * bind finds each view by id in source, checks its type, stores it in the target's package-private
 * field and returns an InnerUnbinder holding the target. unbind nulls those fields and forgets the
 * target, so calling it twice throws.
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
 * Provides view binding for {@link WorkOrderChooseSynergyActivity}.
 */
public class WorkOrderChooseSynergyActivity$$ViewBinder<T extends WorkOrderChooseSynergyActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails if the id is missing from source, naming the field through the
        // description string.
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
     * Overridable so a subclass binder can return an unbinder that clears more fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Provides a view unbinding.
     */
    protected static class InnerUnbinder<T extends WorkOrderChooseSynergyActivity> implements Unbinder {
        /**
         * Becomes null after unbind, marking the bindings as cleared.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Repeated unbind throws instead of being ignored.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            this.target = null;
        }

        /**
         * Must null every field bind set, so no view reference stays on the activity.
         */
        protected void clearFields(T target) {
            target.indicator_view = null;
            target.frame_layout = null;
            target.title_layout = null;
        }
    }
}
