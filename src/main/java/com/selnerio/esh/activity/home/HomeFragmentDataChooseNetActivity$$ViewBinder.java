/*
 * Connects the picker activity's four view fields to views found in a layout source and clears
 * them again on unbind. bind looks up each view by its numeric id, casts it to the field's
 * declared type and assigns it. The returned InnerUnbinder holds the target until unbind nulls
 * those same fields.
 */
package com.selnerio.esh.activity.home;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;
import com.selnerio.esh.R;

public class HomeFragmentDataChooseNetActivity$$ViewBinder<T extends HomeFragmentDataChooseNetActivity>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, T target, Object source)
  {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each field takes two finder calls with the same id and a description naming the field; the
    // result is then cast to XListView, SimpleSearchView, TitleLayout or Button.
    View view = finder.findRequiredView(source, R.id.listView, "field 'list_view'");
    finder.castView(view, R.id.listView, "field 'list_view'");
    target.list_view = ((XListView)view);
    view = finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    finder.castView(view, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    target.mySimpleSearchView = ((SimpleSearchView)view);
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = ((TitleLayout)view);
    view = finder.findRequiredView(source, R.id.btn, "field 'btn'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = ((Button)view);
    return unbinder;
  }

  protected HomeFragmentDataChooseNetActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target)
  {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HomeFragmentDataChooseNetActivity>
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
      // A second unbind throws, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbindViews(target);

      this.target = null;
    }

    protected void unbindViews(T target)
    {
      target.list_view = null;
      target.mySimpleSearchView = null;
      target.tl = null;
      target.btn = null;
    }
  }
}
