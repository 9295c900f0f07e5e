/*
 * Binds the fragment's list, title and container views by resource id into its package-visible
 * fields. It returns an unbinder that keeps the fragment until its unbind() nulls those same fields
 * again.
 */
package com.selnerio.esh.fragment.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.titlelayout.TitleLayout;

@SuppressWarnings("unchecked")
public class FragmentHelperIndex$$ViewBinder<T extends FragmentHelperIndex> implements ViewBinder<T> {

    /**
     * For each of the four ids the view found in source is cast to the field's type and stored on
     * target; a layout whose view is of another class makes that cast throw ClassCastException.
     */
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);

        View view;

        view = finder.findRequiredView(source, R.id.list_view_right, "field 'list_view_right'");

        finder.castView(view, R.id.list_view_right, "field 'list_view_right'");

        target.list_view_right = (ListView) view;

        view = finder.findRequiredView(source, R.id.list_view_left, "field 'list_view_left'");

        finder.castView(view, R.id.list_view_left, "field 'list_view_left'");

        target.list_view_left = (ListView) view;

        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");

        finder.castView(view, R.id.tl, "field 'tl'");

        target.tl = (TitleLayout) view;

        view = finder.findRequiredView(source, R.id.ll, "field 'll'");

        finder.castView(view, R.id.ll, "field 'll'");

        target.ll = (LinearLayout) view;

        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {

        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target only until the first unbind() call; a second call throws IllegalStateException
     * because target is null by then.
     */
    protected static class InnerUnbinder<T extends FragmentHelperIndex> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {

            this.target = target;
        }

        public final void unbind() {
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            clearFields(target);

            // Dropping the reference is what makes a repeated call fail and stops this unbinder
            // from keeping the fragment alive.
            target = null;

        }

        /**
         * Nulls the same four fields that bind() on the binder assigned, so the fragment must not
         * touch its views after unbinding.
         */
        protected void clearFields(T target) {
            target.list_view_right = null;
            target.list_view_left = null;
            target.tl = null;
            target.ll = null;
        }
    }
}
