/*
 * Binds the activity's WebView, title TextView and TitleLayout by resource id from the given
 * source. It returns an unbinder that nulls those same three fields.
 */
package com.selnerio.esh.activity.msg;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.titlelayout.TitleLayout;

public class WebBaseGetDataActivity$$ViewBinder<T extends WebBaseGetDataActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made first, so the returned object always pairs with this target. Subclasses
    // can override createUnbinder to supply their own.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each field takes the same three steps: the view comes from the finder for its id, castView
    // gets the same id and field name, and the result is cast and stored.
    view = finder.findRequiredView(source, R.id.web_view, "field 'web_view'");
    finder.castView(view, R.id.web_view, "field 'web_view'");
    target.web_view = (WebView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    finder.castView(view, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T>createUnbinder(T target){
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WebBaseGetDataActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is set to null after the first clear.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.web_view = null;
      target.tv_title = null;
      target.tl = null;
    }
  }
}
