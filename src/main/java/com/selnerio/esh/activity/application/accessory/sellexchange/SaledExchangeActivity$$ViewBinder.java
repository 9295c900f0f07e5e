/*
 * Connects SaledExchangeActivity to its layout by looking up each field's view by id, casting it
 * to the declared type and assigning it. The search button and clearView both get click listeners
 * that call onViewClicked. The returned InnerUnbinder keeps those two clickable views so that
 * unbind can detach their listeners and null the activity's fields, and it may run only once.
 */
package com.selnerio.esh.activity.application.accessory.sellexchange;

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

public class SaledExchangeActivity$$ViewBinder<T extends SaledExchangeActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description names the field or method in the error raised when the id is missing
    // from the layout.
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.tv_goSearch, "field 'tv_goSearch' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_goSearch, "field 'tv_goSearch'");
    target.tv_goSearch = (TextView) view;
    unbinder.goSearchView = view;
    // DebouncingOnClickListener drops clicks that arrive right after another one, so rapid taps
    // give a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
    finder.castView(view, R.id.tv_show, "field 'tv_show'");
    target.tv_show = (TextView) view;
    view = finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    finder.castView(view, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    target.mySimpleSearchView = (SimpleSearchView) view;
    view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
    finder.castView(view, R.id.ll_show, "field 'll_show'");
    target.ll_show = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // clearView has no field on the activity; only the unbinder keeps it, so its listener can be
    // removed later.
    view = finder.findRequiredView(source, R.id.clearView, "method 'onViewClicked'");
    unbinder.clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SaledExchangeActivity> implements Unbinder {
    View clearView;

    View goSearchView;

    private T activity;

    protected InnerUnbinder(T activity) {
      this.activity = activity;
    }

    @Override
    public final void unbind() {
      T target = this.activity;
      // A second unbind throws, because activity is set to null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.activity = null;
    }

    /**
     * Listeners are removed through the unbinder's stored views rather than activity fields, since
     * clearView has no field.
     */
    protected void releaseViews(T target) {
      target.list_view = null;
      goSearchView.setOnClickListener(null);
      target.tv_goSearch = null;
      target.tv_show = null;
      target.mySimpleSearchView = null;
      target.ll_show = null;
      target.tl = null;
      clearView.setOnClickListener(null);
    }
  }
}
