/*
 * Connects MsgLevelActivity's three annotated view fields to views found by id in a source, and
 * clears them again on unbind. For each of mRefresh, list_view and tl in turn, bind calls
 * finder.findRequiredView, then finder.castView, using the id and field name, then casts the view and assigns it. It
 * returns an InnerUnbinder that holds the target.
 */
package com.selnerio.esh.activity.msg;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selnerio.esh.R;
import com.selnerio.esh.view.titlelayout.TitleLayout;

public class MsgLevelActivity$$ViewBinder<T extends MsgLevelActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.mRefresh, "field 'mRefresh'");
    finder.castView(view, R.id.mRefresh, "field 'mRefresh'");
    target.mRefresh = (SmartRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (ListView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MsgLevelActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works only once: it nulls the three fields and then the target, so a second call
      // throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Must null every field that bind assigns; a field added to bind needs a matching line here.
     */
    protected void clearViews(T target) {
      target.mRefresh = null;
      target.list_view = null;
      target.tl = null;
    }
  }
}
