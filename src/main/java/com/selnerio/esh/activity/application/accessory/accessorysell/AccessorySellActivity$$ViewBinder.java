/*
 * ButterKnife binder that assigns AccessorySellActivity's package-visible view fields from the
 * layout and routes clicks on tv_goSearch and resetView to onViewClicked. bind looks up each
 * required view in source, casts it and stores it on the target. It also keeps the two clickable
 * views in an InnerUnbinder, so unbind can detach their listeners and null the fields. unbind may
 * be called once; a second call throws.
 */
package com.selnerio.esh.activity.application.accessory.accessorysell;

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

public class AccessorySellActivity$$ViewBinder<T extends AccessorySellActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    AccessorySellActivity$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, using the given description, if the layout lacks this id, so every
    // listed view must exist in the layout.
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (XListView)view;
    view = finder.findRequiredView(source, R.id.tv_goSearch, "field 'tv_goSearch' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_goSearch, "field 'tv_goSearch'");
    target.tv_goSearch = (TextView)view;
    unbinder.goSearchView = view;
    // A debouncing listener ignores a second click that arrives before the first is handled, so a
    // quick double tap does not start search or reset twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
    finder.castView(view, R.id.tv_show, "field 'tv_show'");
    target.tv_show = (TextView)view;
    view = finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    finder.castView(view, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    target.mySimpleSearchView = (SimpleSearchView)view;
    view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
    finder.castView(view, R.id.ll_show, "field 'll_show'");
    target.ll_show = (LinearLayout)view;
    // The layout id titleLayout is bound to the field named tl.
    view = finder.findRequiredView(source, R.id.titleLayout, "field 'tl'");
    finder.castView(view, R.id.titleLayout, "field 'tl'");
    target.tl = (TitleLayout)view;
    // resetView has no field on the activity; only its click listener is bound, and the view is
    // kept in the unbinder so the listener can be removed.
    view = finder.findRequiredView(source, R.id.resetView, "method 'onViewClicked'");
    unbinder.resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AccessorySellActivity> implements Unbinder {
    private T target;

    /**
     * goSearchView and resetView hold the clickable views whose listeners unbind must detach.
     */
    View goSearchView;

    View resetView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a repeated call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      target.list_view = null;
      // Removing the listeners drops the references that the anonymous listeners hold to the
      // activity.
      goSearchView.setOnClickListener(null);
      target.tv_goSearch = null;
      target.tv_show = null;
      target.mySimpleSearchView = null;
      target.ll_show = null;
      target.tl = null;
      resetView.setOnClickListener(null);
    }
  }
}
