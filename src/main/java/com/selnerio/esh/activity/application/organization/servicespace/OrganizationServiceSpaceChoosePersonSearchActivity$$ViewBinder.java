/*
 * Fills the search chooser's four view fields from a source object: the list, the search view, the
 * go-search text and the title bar. Each field is handled the same way: the finder is called with
 * the id and the field description, and the resulting view is cast and assigned. The fields are
 * filled in the order they are declared. The returned InnerUnbinder keeps the target until unbind
 * nulls all four fields and then forgets the target. A second unbind therefore throws
 * IllegalStateException instead of silently doing nothing.
 */
package com.selnerio.esh.activity.application.organization.servicespace;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;
import com.selnerio.esh.R;

public class OrganizationServiceSpaceChoosePersonSearchActivity$$ViewBinder<T extends OrganizationServiceSpaceChoosePersonSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.xlist_view, "field 'xlist_view'");
    finder.castView(view, R.id.xlist_view, "field 'xlist_view'");
    target.xlist_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    finder.castView(view, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    target.mySimpleSearchView = (SimpleSearchView) view;
    view = finder.findRequiredView(source, R.id.tv_goSearch, "field 'tv_goSearch'");
    finder.castView(view, R.id.tv_goSearch, "field 'tv_goSearch'");
    target.tv_goSearch = (TextView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    // A ClassCastException here or above means a layout id resolved to a view of a different type.
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrganizationServiceSpaceChoosePersonSearchActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    /**
     * All four fields are nulled, matching the bind order, so the activity holds no view
     * references afterwards.
     */
    protected void unbindFields(T target) {
      target.xlist_view = null;
      target.mySimpleSearchView = null;
      target.tv_goSearch = null;
      target.tl = null;
    }
  }
}
