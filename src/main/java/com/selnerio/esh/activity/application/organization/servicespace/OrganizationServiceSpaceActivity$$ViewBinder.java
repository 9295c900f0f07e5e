/*
 * Connects the activity's view fields to the views found by resource id and attaches a click
 * handler to four views: btn_createsp, ll_transfer, rl_manager and tv_edit. All four handlers call
 * the activity's onViewClicked, which tells them apart by view id. bind must finish before the
 * activity reads any of these fields. The Unbinder it returns nulls those fields and removes the
 * four listeners, and it can be used only once.
 */
package com.selnerio.esh.activity.application.organization.servicespace;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.selnerio.esh.R;
import com.selnerio.esh.view.titlelayout.TitleLayout;

/**
 * Binds any OrganizationServiceSpaceActivity or subclass, since it assigns the target's
 * package-private fields directly.
 */
public class OrganizationServiceSpaceActivity$$ViewBinder<T extends OrganizationServiceSpaceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before any lookup so that each clickable view can be recorded on it as soon as it is
    // found, for later listener removal.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The lookup is required: if the id is missing from the layout, the lookup raises an error
    // worded with the description string instead of returning null.
    view = finder.findRequiredView(source, R.id.iv_room2, "field 'img'");
    finder.castView(view, R.id.iv_room2, "field 'img'");
    target.img = (RoundedImageView) view;
    view = finder.findRequiredView(source, R.id.btn_createsp, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn_createsp, "field 'btn'");
    target.btn = (Button) view;
    // Kept only so that unbindViews can detach this listener without reading the activity field,
    // which it nulls.
    unbinder.btnView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so double taps do not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_1, "field 'iv1'");
    finder.castView(view, R.id.iv_1, "field 'iv1'");
    target.iv1 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_transfer, "field 'll_transfer' and method 'onViewClicked'");
    finder.castView(view, R.id.ll_transfer, "field 'll_transfer'");
    target.ll_transfer = (LinearLayout) view;
    unbinder.llTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_manager, "field 'rl_manager' and method 'onViewClicked'");
    finder.castView(view, R.id.rl_manager, "field 'rl_manager'");
    target.rl_manager = (RelativeLayout) view;
    unbinder.rlManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    finder.castView(view, R.id.ll, "field 'll'");
    target.ll = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_usertel, "field 'iv_usertel'");
    finder.castView(view, R.id.iv_usertel, "field 'iv_usertel'");
    target.iv_usertel = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_servicename, "field 'tv_name'");
    finder.castView(view, R.id.tv_servicename, "field 'tv_name'");
    target.tv_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_ownername, "field 'tv_own_name'");
    finder.castView(view, R.id.tv_ownername, "field 'tv_own_name'");
    target.tv_own_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_spacename, "field 'et_space'");
    finder.castView(view, R.id.et_spacename, "field 'et_space'");
    target.et_space = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_spaceintro, "field 'et_introduction'");
    finder.castView(view, R.id.et_spaceintro, "field 'et_introduction'");
    target.et_introduction = (EditText) view;
    view = finder.findRequiredView(source, R.id.sw_accessory, "field 'sw_accessory'");
    finder.castView(view, R.id.sw_accessory, "field 'sw_accessory'");
    target.sw_accessory = (SwitchCompat) view;
    view = finder.findRequiredView(source, R.id.sw_settlement, "field 'sw_settlement'");
    finder.castView(view, R.id.sw_settlement, "field 'sw_settlement'");
    target.sw_settlement = (SwitchCompat) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // tv_edit has no field on the activity, so this view is held only by the unbinder.
    view = finder.findRequiredView(source, R.id.tv_edit, "method 'onViewClicked'");
    unbinder.editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a binder for a subclass can return its own unbinder that also clears the
   * subclass's bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound activity and the four views whose listeners it must remove; the other views
   * need no reference because only their fields are nulled.
   */
  protected static class InnerUnbinder<T extends OrganizationServiceSpaceActivity> implements Unbinder {
    private T target;

    View editView;

    View btnView;

    View llTransferView;

    View rlManagerView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call fails here instead of touching
      // the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Dropping the reference marks this unbinder as spent and stops it from keeping the activity
      // reachable.
      this.target = null;
    }

    /**
     * Clears every field that bind assigned and detaches each listener it set, so no view keeps a
     * path back to the activity.
     */
    protected void unbindViews(T target) {
      target.img = null;

      btnView.setOnClickListener(null);
      target.btn = null;

      target.iv1 = null;

      llTransferView.setOnClickListener(null);
      target.ll_transfer = null;

      rlManagerView.setOnClickListener(null);
      target.rl_manager = null;

      target.ll = null;

      target.iv_usertel = null;

      target.tv_name = null;

      target.tv_own_name = null;

      target.et_space = null;

      target.et_introduction = null;

      target.sw_accessory = null;

      target.sw_settlement = null;

      target.tl = null;

      editView.setOnClickListener(null);
    }
  }
}
