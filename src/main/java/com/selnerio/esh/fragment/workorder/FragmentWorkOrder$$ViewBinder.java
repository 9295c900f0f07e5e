/*
 * Binds the fragment's tl and ll_view_groups fields to the views with the same ids.
 */
package com.selnerio.esh.fragment.workorder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.titlelayout.TitleLayout;

/**
 * Butter Knife binder: bind looks up each required view in source by id and casts it straight onto
 * the fragment's package-visible fields. The fragment's layout must therefore hold both ids, with
 * views of these types.
 */
public class FragmentWorkOrder$$ViewBinder<T extends FragmentWorkOrder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    view = finder.findRequiredView(source, R.id.ll_view_groups, "field 'll_view_groups'");
    target.ll_view_groups = (LinearLayout) view;
    // The Unbinder it returns nulls both fields, so the fragment must not touch tl or
    // ll_view_groups after it has been unbound.
    return new Unbinder() {
      @Override
      public void unbind() {
        target.tl = null;
        target.ll_view_groups = null;
      }
    };
  }
}
