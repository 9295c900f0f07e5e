/*
 * Connects the rule screen's list and title views to the activity's fields, and clears them again
 * on unbind. bind passes each resource id to the finder and casts the returned object into the
 * target's package-private fields. The returned InnerUnbinder holds the target until its own unbind
 * method nulls those fields.
 */
package com.selnerio.esh.activity.application.settlement.staffsettlement;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.titlelayout.TitleLayout;

public class StaffSettlementRuleActivity$$ViewBinder<T extends StaffSettlementRuleActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
        finder.castView(view, R.id.list_view, "field 'list_view'");
        target.list_view = (ListView) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends StaffSettlementRuleActivity> implements Unbinder
    {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (this.target == null) {
                // Unbinding twice throws, because target is set to null at the end of the first
                // call.
                throw new IllegalStateException("Bindings already cleared.");
            }

            // Nulling the fields stops the activity from holding its views after unbinding.
            clearFields(this.target);
            this.target = null;
        }

        protected void clearFields(T target)
        {
            target.list_view = null;
            target.tl = null;
        }
    }
}
