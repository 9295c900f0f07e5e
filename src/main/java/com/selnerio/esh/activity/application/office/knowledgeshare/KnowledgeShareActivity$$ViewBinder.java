/*
 * Binds the required view with id tl into the activity's tl field and returns an unbinder that
 * later sets that field back to null.
 */
package com.selnerio.esh.activity.application.office.knowledgeshare;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.titlelayout.TitleLayout;

public class KnowledgeShareActivity$$ViewBinder<T extends KnowledgeShareActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Looks up the required view; the field name is passed along for the error message if the view
    // is missing.
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected static class InnerUnbinder<T extends KnowledgeShareActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind()  {
      T target = this.target;
      // A second unbind throws, because the first one nulls the stored target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      releaseViews(target);
      this.target = null;
    }

    /**
     * Subclasses can override this to clear further fields; the base version only nulls tl.
     */
    protected void releaseViews(T target) {
      target.tl = null;
    }
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }
}
