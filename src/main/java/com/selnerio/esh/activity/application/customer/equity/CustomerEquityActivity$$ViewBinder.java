/*
 * Connects the activity's view fields and its two click handlers to views looked up in source, and
 * returns an unbinder that clears them. Both img_create and the filter button call onViewClicked,
 * which tells them apart by view id. The unbinder keeps those two views so their listeners can be
 * removed later.
 */
package com.selnerio.esh.activity.application.customer.equity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;
import com.selnerio.esh.R;

public class CustomerEquityActivity$$ViewBinder<T extends CustomerEquityActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'list_view'");
    finder.castView(view, R.id.listView, "field 'list_view'");
    target.list_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.img_create, "field 'img_create' and method 'onViewClicked'");
    finder.castView(view, R.id.img_create, "field 'img_create'");
    target.img_create = (ImageView) view;
    // Kept so unbindFields can remove this listener after the field on the target has been set to
    // null.
    unbinder.imgCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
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
    view = finder.findRequiredView(source, R.id.tlayout, "field 'tlayout'");
    finder.castView(view, R.id.tlayout, "field 'tlayout'");
    target.tlayout = (TitleLayout) view;
    // This view is not stored on the activity; only the unbinder keeps it, for listener removal.
    view = finder.findRequiredView(source, R.id.backView, "method 'onViewClicked'");
    unbinder.filterButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CustomerEquityActivity> implements Unbinder {
    private T target;

    View imgCreateView;

    View filterButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind fails fast, because target is set to null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    /**
     * Nulls every bound field and detaches both click listeners so the views no longer call back
     * into the activity.
     */
    protected void unbindFields(T target) {
      target.list_view = null;
      imgCreateView.setOnClickListener(null);
      target.img_create = null;
      target.tv_show = null;
      target.mySimpleSearchView = null;
      target.ll_show = null;
      target.tlayout = null;
      filterButtonView.setOnClickListener(null);
    }
  }
}
