/*
 * Wires MsgTypeSearchActivity's views for ButterKnife. bind looks up each id in source, casts the
 * view and stores it in the matching activity field. It also attaches debounced click listeners to
 * tv_goSearch and iv_scan, and both forward to onViewClicked. The returned InnerUnbinder keeps
 * those two views so that unbind can detach their listeners and null every field.
 */
package com.selnerio.esh.activity.msg;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

public class MsgTypeSearchActivity$$ViewBinder<T extends com.selnerio.esh.activity.msg.MsgTypeSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View listSearchView;
    listSearchView = finder.findRequiredView(source, R.id.list_search, "field 'list_search'");
    finder.castView(listSearchView, R.id.list_search, "field 'list_search'");
    target.list_search = (XListView) listSearchView;
    View searchOrderView;
    searchOrderView = finder.findRequiredView(source, R.id.ll_searchOrder, "field 'll_searchOrder'");
    finder.castView(searchOrderView, R.id.ll_searchOrder, "field 'll_searchOrder'");
    target.ll_searchOrder = (LinearLayout) searchOrderView;
    View simpleSearchView;
    simpleSearchView = finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    finder.castView(simpleSearchView, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    target.mySimpleSearchView = (SimpleSearchView) simpleSearchView;
    View goSearchView;
    // tv_goSearch is both a field and a click target, which is why its description mentions both.
    goSearchView = finder.findRequiredView(source, R.id.tv_goSearch, "field 'tv_goSearch' and method 'onViewClicked'");
    finder.castView(goSearchView, R.id.tv_goSearch, "field 'tv_goSearch'");
    target.tv_goSearch = (TextView) goSearchView;
    // The unbinder keeps this view because releaseFields must still clear its listener after the
    // activity field has been nulled.
    unbinder.goSearchView = goSearchView;
    goSearchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    View titleView;
    titleView = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(titleView, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) titleView;
    View scanView;
    // iv_scan has no activity field; it is looked up only to take the click listener, and the
    // unbinder keeps it so that unbind can detach that listener.
    scanView = finder.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
    unbinder.scanView = scanView;
    scanView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses of this binder can override this hook to supply a different unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.selnerio.esh.activity.msg.MsgTypeSearchActivity> implements Unbinder {
    private T target;

    View goSearchView;

    View scanView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // unbind works only once; a second call throws because the first one set target to null at
      // its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      this.target = null;
    }

    /**
     * Nulls the activity's view fields and removes both click listeners, so later clicks no longer
     * reach onViewClicked.
     */
    protected void releaseFields(T target) {
      target.list_search = null;
      target.ll_searchOrder = null;
      target.mySimpleSearchView = null;
      goSearchView.setOnClickListener(null);
      target.tv_goSearch = null;
      target.tl = null;
      scanView.setOnClickListener(null);
    }
  }
}
