/*
 * Fills the complaint and advice screen's three view fields from the layout and returns an
 * unbinder that clears them. Each view is looked up by a literal id, passed through the finder
 * with a message naming its field, then cast to the field's type and assigned.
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

public class HomeCallCenterAdviceActivity$$ViewBinder<T extends HomeCallCenterAdviceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.indicatorMyApproval, "field 'indicatorMyApproval'");
    finder.castView(view, R.id.indicatorMyApproval, "field 'indicatorMyApproval'");
    // The cast throws ClassCastException if the view at this id has a different type.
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
   * An overridable factory, so a subclass can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HomeCallCenterAdviceActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The fields are cleared only once; a repeated unbind throws because target was already set
      // to null.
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
