/*
 * Binds the list_view and tl fields of InStorageTypeActivity to the views with those IDs and
 * returns an Unbinder that later clears them. bind fills both fields through the finder. The
 * unbinder holds the target until unbind nulls the fields and its own reference.
 */
package com.selnerio.esh.activity.application.accessory.accessoryinwarehouse;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

public class InStorageTypeActivity$$ViewBinder<T extends InStorageTypeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass binder can return its own unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends InStorageTypeActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Unbind works once; a second call finds target null and throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.list_view = null;
      target.tl = null;
    }
  }
}
