/*
 * Binds the three layout views of the accessory sales screen to the activity's fields, and returns
 * an unbinder that nulls those same fields. Each view is looked up by a literal id, passed through
 * the finder with a message that names its field, then cast and assigned.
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

public class HomeAccessorySellActivity$$ViewBinder<T extends HomeAccessorySellActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.indicatorMyApproval, "field 'indicatorMyApproval'");
    finder.castView(view, R.id.indicatorMyApproval, "field 'indicatorMyApproval'");
    // A view of a different type at this id would throw ClassCastException here.
    target.indicatorMyApproval = (FixedIndicatorView) view;
    view = finder.findRequiredView(source, R.id.container_my_approval, "field 'containerMyApproval'");
    finder.castView(view, R.id.container_my_approval, "field 'containerMyApproval'");
    target.containerMyApproval = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  /**
   * Kept separate so a subclass can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HomeAccessorySellActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.indicatorMyApproval = null;
      target.containerMyApproval = null;
      target.tl = null;
    }
  }
}
