/*
 * Looks up the three views of OrganizationServiceSpaceDataManagerActivity from source, casts them
 * and assigns them to its xlist_view, btn and tl fields. Each lookup pairs a finder.findRequiredView call with a
 * finder.castView call on the same id and field description. The returned unbinder later nulls those
 * fields.
 */
package com.selnerio.esh.activity.application.organization.servicespace;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;
import com.selnerio.esh.R;

public class OrganizationServiceSpaceDataManagerActivity$$ViewBinder<T extends OrganizationServiceSpaceDataManagerActivity>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(final Finder finder, final T activity, Object source)
  {
    // Created before any lookup, so the unbinder holding this activity is the one returned at the
    // end.
    InnerUnbinder<T> unbinder = createUnbinder(activity);
    View view = finder.findRequiredView(source, R.id.xlist_view, "field 'xlist_view'");
    finder.castView(view, R.id.xlist_view, "field 'xlist_view'");
    activity.xlist_view = ((XListView)view);
    view = finder.findRequiredView(source, R.id.btn, "field 'btn'");
    finder.castView(view, R.id.btn, "field 'btn'");
    activity.btn = ((Button)view);
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    activity.tl = ((TitleLayout)view);
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T activity)
  {
    return new InnerUnbinder<T>(activity);
  }

  protected static class InnerUnbinder<T extends OrganizationServiceSpaceDataManagerActivity>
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
      // A second unbind throws, because target is nulled after the first call.
      if (this.target == null)
        throw new IllegalStateException("Bindings already cleared.");
      clearFields(this.target);
      this.target = null;
    }

    protected void clearFields(T activity)
    {
      // Only fields are nulled here, since this binding registers no listeners that would need
      // detaching.
      activity.xlist_view = null;
      activity.btn = null;
      activity.tl = null;
    }
  }
}
