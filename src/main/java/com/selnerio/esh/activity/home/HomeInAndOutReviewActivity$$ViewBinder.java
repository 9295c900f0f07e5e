/*
 * Connects HomeInAndOutReviewActivity's indicator, container and title-bar fields to views in a
 * layout source and clears them on unbind. bind fetches each view by its numeric id through two
 * finder calls, casts it and assigns it. The returned InnerUnbinder keeps the target until unbind
 * is called.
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

public class HomeInAndOutReviewActivity$$ViewBinder<T extends HomeInAndOutReviewActivity>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, T target, Object source)
  {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view = finder.findRequiredView(source, R.id.indicatorMyApproval, "field 'indicatorMyApproval'");
    finder.castView(view, R.id.indicatorMyApproval, "field 'indicatorMyApproval'");
    target.indicatorMyApproval = ((FixedIndicatorView)view);
    view = finder.findRequiredView(source, R.id.container_my_approval, "field 'containerMyApproval'");
    finder.castView(view, R.id.container_my_approval, "field 'containerMyApproval'");
    target.containerMyApproval = ((FrameLayout)view);
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = ((TitleLayout)view);
    return unbinder;
  }

  protected HomeInAndOutReviewActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target)
  {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HomeInAndOutReviewActivity>
    implements Unbinder
  {
    private T target;

    protected InnerUnbinder(T target)
    {
      this.target = target;
    }

    @Override
    public final void unbind()
    {
      T target = this.target;
      // Unbinding twice throws, since the first call drops the target reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbindViews(target);

      this.target = null;
    }

    protected void unbindViews(T target)
    {
      // Only the three view fields are nulled; the activity's adapter, fragments and popup are
      // left untouched.
      target.indicatorMyApproval = null;
      target.containerMyApproval = null;
      target.tl = null;
    }
  }
}
