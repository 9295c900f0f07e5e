/*
 * Assigns the activity's annotated view fields and the tv_tag click handler from views found in
 * the given source, and returns an unbinder that later clears them. bind has to run before the
 * activity touches those fields, and the returned unbinder can be used only once.
 */
package com.selnerio.esh.activity.application.accessory.accessoryoutwarehouse;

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

public class AccessoryOutStorageActivity$$ViewBinder<T extends AccessoryOutStorageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each field follows the same pattern: the view is looked up in source with a numeric key and
    // a description that names the field, passed to the finder again, and then cast to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.listView, "field 'list_view'");
    finder.castView(view, R.id.listView, "field 'list_view'");
    target.list_view = (XListView) view;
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
    view = finder.findRequiredView(source, R.id.img_create, "field 'img_create'");
    finder.castView(view, R.id.img_create, "field 'img_create'");
    target.img_create = (ImageView) view;
    // Only the clickable view is kept on the unbinder, so clearFields can detach its listener
    // later; DebouncingOnClickListener forwards each accepted click to onViewClicked.
    view = finder.findRequiredView(source, R.id.backView, "method 'onViewClicked'");
    unbinder.clickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AccessoryOutStorageActivity> implements Unbinder {
    View clickedView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.list_view = null;
      target.tv_show = null;
      target.mySimpleSearchView = null;
      target.ll_show = null;
      target.tl = null;
      target.img_create = null;
      // Detaching the listener stops the view from calling back into the activity after unbinding.
      clickedView.setOnClickListener(null);
    }
  }
}
