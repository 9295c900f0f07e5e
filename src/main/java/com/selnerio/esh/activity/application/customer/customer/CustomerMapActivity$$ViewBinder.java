/*
 * View binding for CustomerMapActivity: bind assigns the activity's four annotated view fields
 * from the given source, and the returned unbinder clears them again, once only.
 */
package com.selnerio.esh.activity.application.customer.customer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.baidu.mapapi.map.MapView;
import com.selnerio.esh.view.common.WrapContentHeightViewPager;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

public class CustomerMapActivity$$ViewBinder<T extends CustomerMapActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every field follows the same pattern: finder.findRequiredView and finder.castView get the view id and a field
    // description, and the resulting view is cast to the field's declared type.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    finder.castView(view, R.id.viewpager, "field 'viewpager'");
    target.viewpager = (WrapContentHeightViewPager) view;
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
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CustomerMapActivity> implements Unbinder {

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is cleared after the first.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbindViews(target);

      target = null;
    }

    /**
     * Clears the same four fields that bind set, so the activity no longer references those views.
     */
    protected void unbindViews(T target) {
      target.viewpager = null;
      target.tl = null;
      target.mapView = null;
      target.tv_search = null;
    }
  }
}
