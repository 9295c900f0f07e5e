/*
 * Fills the activity's three view fields from the layout source and returns an unbinder that sets
 * them back to null. For each field, bind passes the resource id and a field description to the
 * finder and casts the returned view to the field's type. The InnerUnbinder keeps a reference to
 * the activity until unbind is called, and unbind may run only once.
 */
package com.selnerio.esh.activity.home;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

public class HomeAccessoryNetAllocationActivity$$ViewBinder<T extends HomeAccessoryNetAllocationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any field is assigned, so the unbinder it returns covers every binding made
    // below.
    HomeAccessoryNetAllocationActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.indicatorMyApproval, "field 'indicatorMyApproval'");
    finder.castView(view, R.id.indicatorMyApproval, "field 'indicatorMyApproval'");
    // Cast to the field's declared type; a view of a different class under this id fails here with
    // a ClassCastException.
    target.indicatorMyApproval = (FixedIndicatorView) view;
    view = finder.findRequiredView(source, R.id.container_my_approval, "field 'containerMyApproval'");
    finder.castView(view, R.id.container_my_approval, "field 'containerMyApproval'");
    target.containerMyApproval = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HomeAccessoryNetAllocationActivity> implements Unbinder {
    private T activity;

    protected InnerUnbinder(T activity) {
      this.activity = activity;
    }

    @Override
    public final void unbind() {
      T activity = this.activity;
      // A second unbind throws, because the first call set the stored activity to null.
      if (activity == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      clearFields(activity);
      this.activity = null;
    }

    /**
     * Nulls exactly the fields assigned in bind; it is protected so a subclass can clear more.
     */
    protected void clearFields(T activity) {
      activity.indicatorMyApproval = null;
      activity.containerMyApproval = null;
      activity.tl = null;
    }
  }
}
