/*
 * ButterKnife binder for ProductFileActivity. It finds views by ID in the source, assigns them to
 * the activity's fields, and attaches debounced click listeners on the create icon and the reset
 * text, both calling onViewClicked. The returned unbinder keeps those two views so it can detach
 * their listeners and clear the fields.
 */
package com.selnerio.esh.activity.application.customer.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.titlelayout.TitleLayout;

public class ProductFileActivity$$ViewBinder<T extends ProductFileActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
    finder.castView(view, R.id.tv_show, "field 'tv_show'");
    target.tv_show = (TextView) view;
    view = finder.findRequiredView(source, R.id.img_create, "field 'img_create' and method 'onViewClicked'");
    finder.castView(view, R.id.img_create, "field 'img_create'");
    target.img_create = (ImageView) view;
    // Kept in the unbinder so that unbind can remove this listener after the field itself is
    // cleared.
    unbinder.imgCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
    finder.castView(view, R.id.ll_show, "field 'll_show'");
    target.ll_show = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // The reset view has no field on the activity; only its click handler is bound, so the
    // unbinder holds the only reference to it.
    view = finder.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    unbinder.resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ProductFileActivity> implements Unbinder {
    private T target;

    View imgCreateView;

    View resetView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works once. After it, target is null, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      target.tv_show = null;
      // Listeners are detached so the views no longer call back into the activity after unbinding.
      imgCreateView.setOnClickListener(null);
      target.img_create = null;
      target.ll_show = null;
      target.tl = null;
      resetView.setOnClickListener(null);
    }
  }
}
