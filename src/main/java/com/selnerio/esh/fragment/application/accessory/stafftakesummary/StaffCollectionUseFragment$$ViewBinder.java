/*
 * Binds StaffCollectionUseFragment's list_view field to its view through ButterKnife and releases
 * it on unbind. bind finds the view by id, casts it to XListView and returns an unbinder that
 * keeps the fragment until unbind.
 */
package com.selnerio.esh.fragment.application.accessory.stafftakesummary;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.xlistview.XListView;
import com.selnerio.esh.R;

public class StaffCollectionUseFragment$$ViewBinder<T extends StaffCollectionUseFragment>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, T target, Object source)
  {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view = finder.findRequiredView(source, R.id.listView, "field 'list_view'");
    finder.castView(view, R.id.listView, "field 'list_view'");
    // The field is set only after the lookup and cast have completed.
    target.list_view = ((XListView)view);
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target)
  {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends StaffCollectionUseFragment>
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
      T fragment = this.target;
      // Calling unbind twice throws, because the first call cleared target.
      if (fragment == null)
        throw new IllegalStateException("Bindings already cleared.");
      clearFields(fragment);
      this.target = null;
    }

    protected void clearFields(T fragment)
    {
      // Clearing the field drops the fragment's reference to the view.
      fragment.list_view = null;
    }
  }
}
