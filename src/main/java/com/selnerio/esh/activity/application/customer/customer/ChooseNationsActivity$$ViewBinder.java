/*
 * Butter Knife view binder for ChooseNationsActivity. bind looks up the nation list, side index
 * bar, overlay text, search view and title bar by resource ID, casts each one and assigns it to
 * the activity's field. It returns an InnerUnbinder holding the activity. unbind clears those five
 * fields and the reference, and throws IllegalStateException if called again.
 */
package com.selnerio.esh.activity.application.customer.customer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.nationpicker.SideIndexBar;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

public class ChooseNationsActivity$$ViewBinder<T extends ChooseNationsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every view passes through finder.findRequiredView and then finder.castView with the same ID and field description
    // before being cast; a view of another type makes the cast throw ClassCastException.
    view = finder.findRequiredView(source, R.id.recycle_nation_picker, "field 'mRecycleNationPicker'");
    finder.castView(view, R.id.recycle_nation_picker, "field 'mRecycleNationPicker'");
    target.mRecycleNationPicker = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.side_index_bar, "field 'mSideIndexBar'");
    finder.castView(view, R.id.side_index_bar, "field 'mSideIndexBar'");
    target.mSideIndexBar = (SideIndexBar) view;
    view = finder.findRequiredView(source, R.id.tv_overlay, "field 'mTvOverlay'");
    finder.castView(view, R.id.tv_overlay, "field 'mTvOverlay'");
    target.mTvOverlay = (TextView) view;
    view = finder.findRequiredView(source, R.id.simpleSearchViewNation, "field 'simpleSearchViewNation'");
    finder.castView(view, R.id.simpleSearchViewNation, "field 'simpleSearchViewNation'");
    target.simpleSearchViewNation = (SimpleSearchView) view;
    // tl is looked up under the same resource ID as the title bar in the maintain-staff binder, so
    // both layouts need a TitleLayout under that ID.
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChooseNationsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind nulls target, so a second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Mirrors the assignments in bind; a view added there needs clearing here too.
     */
    protected void unbindViews(T target) {
      target.mRecycleNationPicker = null;
      target.mSideIndexBar = null;
      target.mTvOverlay = null;
      target.simpleSearchViewNation = null;
      target.tl = null;
    }
  }
}
