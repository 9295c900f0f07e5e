/*
 * Binds four views of CustomerProductMapActivity by id into its fields and returns an unbinder
 * that sets those same fields back to null. bind looks up each required view, stores it in the
 * matching target field, and hands the fields to an InnerUnbinder that holds the activity until
 * unbind is called.
 */
package com.selnerio.esh.activity.application.customer.product;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.baidu.mapapi.map.MapView;
import com.selnerio.esh.R;
import com.selnerio.esh.view.titlelayout.TitleLayout;

public class CustomerProductMapActivity$$ViewBinder<T extends CustomerProductMapActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The string argument names the field, so a failure to find the view reports which binding was
    // missing.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    finder.castView(view, R.id.viewpager, "field 'viewpager'");
    target.viewpager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    view = finder.findRequiredView(source, R.id.mapView, "field 'mapView'");
    finder.castView(view, R.id.mapView, "field 'mapView'");
    target.mapView = (MapView) view;
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tv_search'");
    finder.castView(view, R.id.tv_search, "field 'tv_search'");
    target.tv_search = (TextView) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CustomerProductMapActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding is allowed once: the first call drops the target reference, so a second call
      // finds it null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Nulls exactly the four fields bind assigned, so the activity holds no view references after
     * unbinding.
     */
    protected void clearViews(T target) {
      target.viewpager = null;
      target.tl = null;
      target.mapView = null;
      target.tv_search = null;
    }
  }
}
