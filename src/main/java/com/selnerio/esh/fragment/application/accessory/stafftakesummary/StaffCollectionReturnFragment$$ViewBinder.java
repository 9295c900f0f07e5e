/*
 * Connects StaffCollectionReturnFragment's list_view field to its view through ButterKnife and
 * clears it again on unbind. bind finds the view by resource id, casts it to XListView and returns
 * an unbinder that holds the fragment.
 */
package com.selnerio.esh.fragment.application.accessory.stafftakesummary;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.xlistview.XListView;
import com.selnerio.esh.R;

public class StaffCollectionReturnFragment$$ViewBinder<T extends StaffCollectionReturnFragment>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, T target, Object source)
  {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view = finder.findRequiredView(source, R.id.listView, "field 'list_view'");
    finder.castView(view, R.id.listView, "field 'list_view'");
    // The field is assigned only after the lookup succeeds, so the fragment never holds a view of
    // the wrong type.
    target.list_view = ((XListView)view);
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target)
  {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends StaffCollectionReturnFragment>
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
      // A second unbind throws, because the first call set target to null.
      if (fragment == null)
        throw new IllegalStateException("Bindings already cleared.");
      clearFields(fragment);
      this.target = null;
    }

    protected void clearFields(T fragment)
    {
      // Nulling the field lets the fragment stop referencing the view once it is torn down.
      fragment.list_view = null;
    }
  }
}
