/*
 * Binds MsgUploadLogActivity's list_view, mRefresh and tl for ButterKnife: it looks up each id in
 * source, casts the view and assigns the activity field. No click listeners are attached, so the
 * unbinder has nothing to detach and only nulls the three fields.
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

public class MsgUploadLogActivity$$ViewBinder<T extends com.selnerio.esh.activity.msg.MsgUploadLogActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View listView;
    listView = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(listView, R.id.list_view, "field 'list_view'");
    target.list_view = (ListView) listView;
    View refreshView;
    refreshView = finder.findRequiredView(source, R.id.mRefresh, "field 'mRefresh'");
    finder.castView(refreshView, R.id.mRefresh, "field 'mRefresh'");
    target.mRefresh = (SmartRefreshLayout) refreshView;
    View titleView;
    titleView = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(titleView, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) titleView;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.selnerio.esh.activity.msg.MsgUploadLogActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws because the first one cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      this.target = null;
    }

    /**
     * Afterwards the activity's view fields are null again, as they were before bind.
     */
    protected void releaseFields(T target) {
      target.list_view = null;
      target.mRefresh = null;
      target.tl = null;
    }
  }
}
