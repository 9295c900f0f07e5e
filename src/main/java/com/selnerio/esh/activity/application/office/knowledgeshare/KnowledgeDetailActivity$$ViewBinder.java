/*
 * Connects the title, bottom bar, like and favourite views of KnowledgeDetailActivity to its
 * annotated fields and returns an unbinder that nulls them again. Method bind handles eight ids one
 * by one: it resolves each against the source, casts the result to the field's type and stores it
 * on the target. The WebView is not handled here, because the activity looks it up itself in
 * initView. The unbinder clears the fields once and throws on a second call.
 */
package com.selnerio.esh.activity.application.office.knowledgeshare;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.titlelayout.TitleLayout;

public class KnowledgeDetailActivity$$ViewBinder<T extends KnowledgeDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before any field is assigned; it holds the target so it can clear exactly these
    // fields later.
    Unbinder unbinder = createUnbinder(target);
    View view;
    // 标题
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    // Each cast throws ClassCastException if the layout's view with that id has a different type
    // than the field.
    target.tl = (TitleLayout) view;
    // 收藏按钮
    view = finder.findRequiredView(source, R.id.ll_star, "field 'll_star'");
    finder.castView(view, R.id.ll_star, "field 'll_star'");
    target.ll_star = (LinearLayout) view;
    // 收藏图标
    view = finder.findRequiredView(source, R.id.img_star, "field 'img_star'");
    finder.castView(view, R.id.img_star, "field 'img_star'");
    target.img_star = (ImageView) view;
    // 收藏文本
    view = finder.findRequiredView(source, R.id.tv_star, "field 'tv_star'");
    finder.castView(view, R.id.tv_star, "field 'tv_star'");
    target.tv_star = (TextView) view;
    // 底部布局
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
    finder.castView(view, R.id.ll_bottom, "field 'll_bottom'");
    target.ll_bottom = (LinearLayout) view;
    // 点赞按钮
    view = finder.findRequiredView(source, R.id.ll_good, "field 'll_good'");
    finder.castView(view, R.id.ll_good, "field 'll_good'");
    target.ll_good = (LinearLayout) view;
    // 点赞图标
    view = finder.findRequiredView(source, R.id.img_good, "field 'img_good'");
    finder.castView(view, R.id.img_good, "field 'img_good'");
    target.img_good = (ImageView) view;
    // 点赞文本
    view = finder.findRequiredView(source, R.id.tv_good, "field 'tv_good'");
    finder.castView(view, R.id.tv_good, "field 'tv_good'");
    target.tv_good = (TextView) view;
    // All eight fields are set before returning, so the activity's lifecycle methods can use them
    // right after binding.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Simplest possible implementation of {@link Unbinder}.
   */
  protected static class InnerUnbinder<T extends KnowledgeDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after clearing, so calling unbind() twice throws instead of failing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(this.target);
      this.target = null;
    }

    /**
     * Nulls exactly the eight fields assigned in bind(); a field added to the binding must also be
     * cleared here.
     */
    protected void clearViews(T target) {
      target.tl = null;
      target.ll_star = null;
      target.img_star = null;
      target.tv_star = null;
      target.ll_bottom = null;
      target.ll_good = null;
      target.img_good = null;
      target.tv_good = null;
    }
  }
}
