/*
 * Binds the tab indicator, fragment container and title views of HomeSaledExchangeActivity from
 * the inflated layout, and returns an unbinder that nulls the same three fields. Each view is
 * found by its ID, type-checked with castView, then stored in the activity's field, and the quoted
 * field name goes with each lookup.
 */
package com.selnerio.esh.activity.home;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.selnerio.esh.R;
import com.selnerio.esh.view.titlelayout.TitleLayout;

public class HomeSaledExchangeActivity$$ViewBinder<T extends HomeSaledExchangeActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // createUnbinder is protected, so a subclass can supply its own InnerUnbinder before any view
    // is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    
    view = finder.findRequiredView(source, R.id.indicator_my_approval, "field 'indicatorMyApproval'");
    // castView is called only for its check; its result is not used, and the plain cast below does
    // the assignment.
    finder.castView(view, R.id.indicator_my_approval, "field 'indicatorMyApproval'");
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

  protected static class InnerUnbinder<T extends HomeSaledExchangeActivity> implements Unbinder {
    private T activity;

    protected InnerUnbinder(T paramT) {
      this.activity = paramT;
    }

    @Override
    public final void unbind() {
      // unbind works once: activity is nulled after clearing, so a second call throws.
      if (activity == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      clearViews(activity);
      activity = null;
    }

    /**
     * Must null exactly the fields that bind sets, so a view added to bind needs a matching line
     * here.
     */
    protected void clearViews(T target) {
      target.indicatorMyApproval = null;
      target.containerMyApproval = null;
      target.tl = null;
    }
  }
}
