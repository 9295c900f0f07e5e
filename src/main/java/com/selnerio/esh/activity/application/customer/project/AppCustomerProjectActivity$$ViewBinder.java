/*
 * Connects the activity's views and click handlers through ButterKnife. bind looks up each view by
 * id, casts it, stores it in the target's field and attaches debounced click listeners that
 * forward to onViewClicked. The returned InnerUnbinder keeps the two clickable views, so that
 * unbind can detach their listeners and null every bound field.
 */
package com.selnerio.esh.activity.application.customer.project;

import android.view.View;
import android.widget.ImageView;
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

/**
 * The type bound lets this binder serve the activity and any subclass of it.
 */
public class AppCustomerProjectActivity$$ViewBinder<T extends AppCustomerProjectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
    finder.castView(view, R.id.tv_show, "field 'tv_show'");
    target.tv_show = (TextView) view;
    // img_create is both a field and a click target, so it is also kept on the unbinder for
    // removing its listener later.
    view = finder.findRequiredView(source, R.id.img_create, "field 'img_create' and method 'onViewClicked'");
    finder.castView(view, R.id.img_create, "field 'img_create'");
    target.img_create = (ImageView) view;
    unbinder.createButton = view;
    // ButterKnife's debouncing listener ignores clicks that arrive in quick succession, so a
    // double tap starts the create screen at most once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    finder.castView(view, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    target.mySimpleSearchView = (SimpleSearchView) view;
    view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
    finder.castView(view, R.id.ll_show, "field 'll_show'");
    target.ll_show = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // The reset control is bound only for clicks and has no field on the target.
    view = finder.findRequiredView(source, R.id.reset, "method 'onViewClicked'");
    unbinder.resetButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AppCustomerProjectActivity> implements Unbinder {

    View createButton;

    View resetButton;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind may run once only; a second call throws because target has already been cleared.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Listeners are removed through the views stored on the unbinder, because the target keeps no
     * field for reset and its img_create field is nulled here.
     */
    protected void clearViews(T target) {
      target.list_view = null;
      target.tv_show = null;
      createButton.setOnClickListener(null);
      target.img_create = null;
      target.mySimpleSearchView = null;
      target.ll_show = null;
      target.tl = null;
      resetButton.setOnClickListener(null);
    }
  }
}
