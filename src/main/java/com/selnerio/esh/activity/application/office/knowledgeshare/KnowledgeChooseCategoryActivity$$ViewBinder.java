/*
 * Connects the list and title views of KnowledgeChooseCategoryActivity to its annotated fields and
 * returns an unbinder that nulls them again. Method bind resolves each id against the source, casts
 * the result to the field's type and stores it on the target. The returned unbinder keeps the
 * target until its own unbind() clears both fields, and it allows that only once.
 */
package com.selnerio.esh.activity.application.office.knowledgeshare;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.titlelayout.TitleLayout;

public class KnowledgeChooseCategoryActivity$$ViewBinder<T extends KnowledgeChooseCategoryActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first and holds the target, so it can null exactly the fields
    // assigned below.
    Unbinder unbinder = createUnbinder(target);
    View view;
    // 滚动控件
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    // This cast throws ClassCastException if the layout's view with this id is not a ListView.
    target.list_view = (ListView) view;
    // 标题
    view = finder.findRequiredView(source, R.id.title_layout, "field 'title_layout'");
    finder.castView(view, R.id.title_layout, "field 'title_layout'");
    target.title_layout = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Simplest possible implementation of {@link Unbinder}.
   */
  protected static class InnerUnbinder<T extends KnowledgeChooseCategoryActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled at the end of this method, so a second call throws instead of clearing
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(this.target);
      this.target = null;
    }

    protected void clearViews(T target) {
      target.list_view = null;
      target.title_layout = null;
    }
  }
}
