/*
 * Connects six view fields of the return/exchange activity to the views found in the source.
 * Clicks on the search button and on one further view go to onViewClicked through
 * DebouncingOnClickListener. The returned unbinder keeps both clickable views so that unbinding
 * can remove their listeners as well as null the fields. Unbinding a second time throws
 * IllegalStateException.
 */
package com.selnerio.esh.activity.application.customerservice.shopreturnexchange;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.selnerio.esh.R;

public class CallCenterShopReturnExchangeActivity$$ViewBinder<T extends CallCenterShopReturnExchangeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'list_view'");
    target.list_view = finder.castView(view, R.id.listView, "field 'list_view'");
    // This view is both stored in tv_goSearch and given the click handler, so the description
    // names the field and the method.
    view = finder.findRequiredView(source, R.id.tv_goSearch, "field 'tv_goSearch' and method 'onViewClicked'");
    target.tv_goSearch = finder.castView(view, R.id.tv_goSearch, "field 'tv_goSearch'");
    // Kept so that clearFields can detach the listener later.
    unbinder.searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
    target.tv_show = finder.castView(view, R.id.tv_show, "field 'tv_show'");
    view = finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    target.mySimpleSearchView = finder.castView(view, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
    target.ll_show = finder.castView(view, R.id.ll_show, "field 'll_show'");
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    target.tl = finder.castView(view, R.id.tl, "field 'tl'");
    // This view gets only a click handler and no field, so the unbinder alone holds a reference to
    // it.
    view = finder.findRequiredView(source, R.id.backView, "method 'onViewClicked'");
    unbinder.backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CallCenterShopReturnExchangeActivity> implements Unbinder {
    View searchClickView;

    View backClickView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.list_view = null;
      // The listeners are set to null on the stored views, because no field remains on the target
      // to reach the second one through.
      searchClickView.setOnClickListener(null);
      target.tv_goSearch = null;
      target.tv_show = null;
      target.mySimpleSearchView = null;
      target.ll_show = null;
      target.tl = null;
      backClickView.setOnClickListener(null);
    }
  }
}
