/*
 * Binds the activity's four view fields to views looked up by id in the given source, and returns
 * an unbinder that sets those fields back to null. For each field, bind gets the view with
 * finder.findRequiredView, passes it to finder.castView with the same id and a field description, then casts it and
 * stores it. A layout that uses a different view type for an id makes the cast throw
 * ClassCastException. unbind can run only once: a second call throws IllegalStateException because
 * the first call clears the target.
 */
package com.selnerio.esh.activity.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.selnerio.esh.R;
import com.selnerio.esh.view.titlelayout.TitleLayout;

public class HomeCallCenterBookingActivity$$ViewBinder<T extends com.selnerio.esh.activity.home.HomeCallCenterBookingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.img_create, "field 'img_create'");
    finder.castView(view, R.id.img_create, "field 'img_create'");
    target.img_create = (ImageView) view;
    view = finder.findRequiredView(source, R.id.indicatorMyApproval, "field 'indicatorMyApproval'");
    finder.castView(view, R.id.indicatorMyApproval, "field 'indicatorMyApproval'");
    target.indicatorMyApproval = (FixedIndicatorView) view;
    view = finder.findRequiredView(source, R.id.containerMyApproval, "field 'containerMyApproval'");
    finder.castView(view, R.id.containerMyApproval, "field 'containerMyApproval'");
    target.containerMyApproval = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.selnerio.esh.activity.home.HomeCallCenterBookingActivity> implements Unbinder {
    /**
     * Held until unbind and then set to null; that null is what marks the bindings as cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clear(target);
      target = null;
    }

    protected void clear(T target) {
      target.img_create = null;
      target.indicatorMyApproval = null;
      target.containerMyApproval = null;
      target.tl = null;
    }
  }
}
