/*
 * Copies the four views named by layout ids into the activity's fields when bind is called, and
 * returns an unbinder that later sets those same fields back to null. The unbinder keeps the
 * target only until unbind runs once. A second unbind call throws, because the target reference
 * has already been cleared.
 */
package com.selnerio.esh.activity.workorder;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.baidu.mapapi.map.MapView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

@SuppressWarnings("deprecation")
public class OrderMapActivity$$ViewBinder<T extends OrderMapActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups. A subclass overriding the protected
    // createUnbinder can therefore supply its own clearing logic.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source, and the description string
    // names the field in that failure.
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
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends OrderMapActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks that unbind has already run, so a repeated call fails loudly instead
      // of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Must clear exactly the fields that bind assigns. Extend it whenever a binding is added
     * above.
     */
    protected void clearFields(T target) {
      target.viewpager = null;
      target.tl = null;
      target.mapView = null;
      target.tv_search = null;
    }
  }
}
