/*
 * Connects ServiceNetInviteActivity to its layout. bind takes the view that finder.findRequiredView returns for
 * each id, casts it, and stores it in the matching activity field. It also gives btn a debouncing
 * click listener that forwards taps to onViewClicked. The returned InnerUnbinder keeps the target
 * and the clicked view, so that unbind can later null every field and detach that listener; unbind
 * may run only once.
 */
package com.selnerio.esh.activity.application.organization.servicenet;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.titlelayout.TitleLayout;

public class ServiceNetInviteActivity$$ViewBinder<T extends ServiceNetInviteActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_email1, "field 'et_email1'");
    finder.castView(view, R.id.et_email1, "field 'et_email1'");
    target.et_email1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_email2, "field 'et_email2'");
    finder.castView(view, R.id.et_email2, "field 'et_email2'");
    target.et_email2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_email3, "field 'et_email3'");
    finder.castView(view, R.id.et_email3, "field 'et_email3'");
    target.et_email3 = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_email4, "field 'et_email4'");
    finder.castView(view, R.id.et_email4, "field 'et_email4'");
    target.et_email4 = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_email5, "field 'et_email5'");
    finder.castView(view, R.id.et_email5, "field 'et_email5'");
    target.et_email5 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // btn is the only view with a click handler. It is kept in clickView so that clearFields can
    // still reach it to remove the listener after target.btn is nulled.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    unbinder.clickView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, which adds to the setClickable guard in
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  /**
   * The method is protected, so a subclass of this binder can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ServiceNetInviteActivity> implements Unbinder {
    private T target;

    View clickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      // target is nulled at the end of the first unbind, so a second call throws instead of
      // clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.et_email1 = null;
      target.et_email2 = null;
      target.et_email3 = null;
      target.et_email4 = null;
      target.et_email5 = null;
      target.tl = null;
      // The anonymous listener captures target, so removing it here drops that reference to the
      // activity.
      clickView.setOnClickListener(null);
      target.btn = null;
    }
  }
}
