/*
 * Binds each view the detail screen needs from a source to the activity's fields, and wires the
 * button's clicks to the activity's onViewClicked through a debouncing listener. bind looks up
 * each id with findRequiredView, checks its type with castView, and then assigns it to the field.
 * It returns an InnerUnbinder made by createUnbinder, which keeps the target and the button view.
 * Unbinding later nulls every field and detaches the click listener. Unbinding works once per
 * binding, and a second call throws.
 */
package com.selnerio.esh.activity.application.organization.personmanager;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

/**
 * Generic over T so a subclass of the activity can reuse this binder; every field it assigns must
 * be visible from this package.
 */
public class OrganizationPersonDetailActivity$$ViewBinder<T extends com.selnerio.esh.activity.application.organization.personmanager.OrganizationPersonDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so the button view can be stored on it before bind returns; a subclass can
    // override createUnbinder to supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each field follows the same three steps: findRequiredView fails when the id is absent from
    // source, castView checks the view against the field's type using the description for its
    // error message, and the cast assigns it.
    view = finder.findRequiredView(source, R.id.tv_net, "field 'tv_net'");
    finder.castView(view, R.id.tv_net, "field 'tv_net'");
    target.tv_net = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    finder.castView(view, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tv_sex'");
    finder.castView(view, R.id.tv_sex, "field 'tv_sex'");
    target.tv_sex = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_position, "field 'tv_position'");
    finder.castView(view, R.id.tv_position, "field 'tv_position'");
    target.tv_position = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_mail, "field 'tv_mail'");
    finder.castView(view, R.id.tv_mail, "field 'tv_mail'");
    target.tv_mail = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_role, "field 'tv_role'");
    finder.castView(view, R.id.tv_role, "field 'tv_role'");
    target.tv_role = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_flag, "field 'tv_flag'");
    finder.castView(view, R.id.tv_flag, "field 'tv_flag'");
    target.tv_flag = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    finder.castView(view, R.id.tv_num, "field 'tv_num'");
    target.tv_num = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_callTel, "field 'iv_callTel'");
    finder.castView(view, R.id.iv_callTel, "field 'iv_callTel'");
    target.iv_callTel = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_year, "field 'tv_year'");
    finder.castView(view, R.id.tv_year, "field 'tv_year'");
    target.tv_year = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_level, "field 'tv_level'");
    finder.castView(view, R.id.tv_level, "field 'tv_level'");
    target.tv_level = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_nets, "field 'tv_nets'");
    finder.castView(view, R.id.tv_nets, "field 'tv_nets'");
    target.tv_nets = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_leader, "field 'tv_leader'");
    finder.castView(view, R.id.tv_leader, "field 'tv_leader'");
    target.tv_leader = (TextView) view;
    // Only the button also gets a click handler, so its view is kept on the unbinder to remove
    // that listener when unbinding.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    unbinder.btnView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target only until unbind; a null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends com.selnerio.esh.activity.application.organization.personmanager.OrganizationPersonDetailActivity> implements Unbinder {
    private T target;

    /**
     * Set during bind; clearFields dereferences it, so bind must have run before unbind.
     */
    View btnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Copying to a local and checking for null makes a second unbind throw instead of clearing
      // the fields again.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Protected so a subclass unbinder can clear extra fields; it resets each field that bind
     * assigned, in the same order.
     */
    protected void clearFields(T target) {
      target.tv_net = null;
      target.tv_name = null;
      target.tv_sex = null;
      target.tv_position = null;
      target.tv_phone = null;
      target.tv_mail = null;
      target.tv_role = null;
      target.tv_flag = null;
      target.tv_num = null;
      target.iv_callTel = null;
      target.tv_year = null;
      target.tv_level = null;
      target.tv_nets = null;
      target.tv_leader = null;
      // Detaching the listener drops the anonymous listener's reference to the target, so the
      // button no longer calls into an unbound activity.
      btnView.setOnClickListener(null);
      target.btn = null;
      target.tl = null;
    }
  }
}
