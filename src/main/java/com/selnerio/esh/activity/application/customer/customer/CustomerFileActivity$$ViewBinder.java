/*
 * Binds CustomerFileActivity's views with ButterKnife. bind looks up tv_show, ll_show, tl and
 * img_create by id, checks each with castView and stores it in the activity's package-private
 * fields, then routes clicks on tv_cancle to onViewClicked through a debouncing listener. The
 * returned InnerUnbinder keeps the activity and the clickable view so unbind can null those fields
 * and detach the listener.
 */
package com.selnerio.esh.activity.application.customer.customer;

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

public class CustomerFileActivity$$ViewBinder<T extends com.selnerio.esh.activity.application.customer.customer.CustomerFileActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
    finder.castView(view, R.id.tv_show, "field 'tv_show'");
    target.tv_show = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
    finder.castView(view, R.id.ll_show, "field 'll_show'");
    target.ll_show = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    view = finder.findRequiredView(source, R.id.img_create, "field 'img_create'");
    finder.castView(view, R.id.img_create, "field 'img_create'");
    target.img_create = (ImageView) view;
    // tv_cancle is not stored on the activity; the unbinder keeps it as clickableView so its
    // listener can be removed later.
    view = finder.findRequiredView(source, R.id.tv_cancle, "method 'onViewClicked'");
    unbinder.clickableView = view;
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

  protected static class InnerUnbinder<T extends com.selnerio.esh.activity.application.customer.customer.CustomerFileActivity> implements Unbinder {
    private T target;

    View clickableView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // unbind may run only once; a second call throws because target was set to null by the
      // first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      this.target = null;
    }

    /**
     * Nulls the four view fields and removes the tv_cancle listener, so later clicks no longer
     * reach the activity.
     */
    protected void clearBindings(T target) {
      target.tv_show = null;
      target.ll_show = null;
      target.tl = null;
      target.img_create = null;

      clickableView.setOnClickListener(null);
    }
  }
}
