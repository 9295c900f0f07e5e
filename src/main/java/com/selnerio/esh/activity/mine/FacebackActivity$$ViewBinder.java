/*
 * Binds three FacebackActivity fields to views found in the given source and returns an unbinder
 * that clears them. Each view is looked up as required, cast-checked with the field name for error
 * messages, then assigned. The unbinder works once: it nulls the fields and drops its target, so a
 * second unbind throws.
 */
package com.selnerio.esh.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

public class FacebackActivity$$ViewBinder<T extends com.selnerio.esh.activity.mine.FacebackActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The field name in each message goes into the error raised when the view is absent or has the
    // wrong type.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit'");
    finder.castView(view, R.id.btn_submit, "field 'btn_submit'");
    target.btn_submit = (Button) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.selnerio.esh.activity.mine.FacebackActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A cleared target marks the bindings as already removed, so a repeated call fails loudly.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      target = null;
    }

    protected void clearBindings(T target) {
      target.mRecyclerView = null;
      target.tl = null;
      target.btn_submit = null;
    }
  }
}
