/*
 * Butter Knife binder for CustomerProjectMapActivity. It looks up the views viewpager, tl, mapView
 * and tv_search by resource id and assigns them into the activity's package-private fields. It
 * then returns an unbinder that later sets those same fields back to null.
 */
package com.selnerio.esh.activity.application.customer.project;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.baidu.mapapi.map.MapView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

public class CustomerProjectMapActivity$$ViewBinder<T extends CustomerProjectMapActivity>
  implements ViewBinder<T>
{
  /**
   * The unbinder is created before any lookup. Each view goes through findRequiredView, which
   * takes the field name for its error message, and then through castView with the same id and
   * name. Only after both steps is it stored in the target. A layout missing one of these ids
   * fails here instead of leaving that field null.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source)
  {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    finder.castView(view, R.id.viewpager, "field 'viewpager'");
    target.viewpager = ((ViewPager)view);
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = ((TitleLayout)view);
    view = finder.findRequiredView(source, R.id.mapView, "field 'mapView'");
    finder.castView(view, R.id.mapView, "field 'mapView'");
    target.mapView = ((MapView)view);
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tv_search'");
    finder.castView(view, R.id.tv_search, "field 'tv_search'");
    target.tv_search = ((TextView)view);
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can supply an InnerUnbinder subclass that clears
   * additional fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target)
  {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CustomerProjectMapActivity>
    implements Unbinder
  {
    private T activity;

    protected InnerUnbinder(T target)
    {
      this.activity = target;
    }

    /**
     * A second call throws, because the first call sets activity to null after clearing. This also
     * releases the binder's own reference to the activity.
     */
    @Override
    public final void unbind()
    {
      if (this.activity == null)
        throw new IllegalStateException("Bindings already cleared.");
      clearBindings(this.activity);
      this.activity = null;
    }

    /**
     * Must null exactly the fields that bind assigned, so adding a bound view to bind needs a
     * matching line here.
     */
    protected void clearBindings(T target)
    {
      target.viewpager = null;
      target.tl = null;
      target.mapView = null;
      target.tv_search = null;
    }
  }
}
