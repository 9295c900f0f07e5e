/*
 * Binds views for HomeCallCenterEmailActivity. bind looks up the indicator, the container and the
 * title layout by resource id in the source and stores them into the activity's package-visible
 * fields. It returns an unbinder that later nulls those same fields.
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

public class HomeCallCenterEmailActivity$$ViewBinder<T extends HomeCallCenterEmailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // For each field, the view found for its id is passed to castView with the field name and then
    // cast and assigned to the matching activity field.
    view = finder.findRequiredView(source, R.id.indicatorMyApproval, "field 'indicatorMyApproval'");
    finder.castView(view, R.id.indicatorMyApproval, "field 'indicatorMyApproval'");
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
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HomeCallCenterEmailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Unbinding works once: the target is cleared afterwards, so a second call throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    /**
     * This clears exactly the three fields set in bind, so any field added there needs nulling
     * here as well.
     */
    protected void unbindViews(T target) {
      target.indicatorMyApproval = null;
      target.containerMyApproval = null;
      target.tl = null;
    }
  }
}
