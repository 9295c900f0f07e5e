/*
 * Binds ChooseNetMoreActivity's list, title bar and search box by resource id from the given
 * source into the activity's fields, and returns an unbinder that later sets those three fields
 * back to null. Each lookup is required, so a layout missing any of the three ids fails binding at
 * once rather than leaving a field null.
 */
package com.selnerio.esh.activity.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;
import com.selnerio.esh.R;

public class ChooseNetMoreActivity$$ViewBinder<T extends ChooseNetMoreActivity> implements ViewBinder<T> {


    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup, and createUnbinder is protected so a subclass
        // can supply its own InnerUnbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.xlist_view, "field 'xlist_view'");
        finder.castView(view, R.id.xlist_view, "field 'xlist_view'");
        target.xlist_view = (XListView) view;
        view = finder.findRequiredView(source, R.id.title_layout, "field 'title_layout'");
        finder.castView(view, R.id.title_layout, "field 'title_layout'");
        target.title_layout = (TitleLayout) view;
        view = finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
        finder.castView(view, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
        target.mySimpleSearchView = (SimpleSearchView) view;
        return unbinder;
    }


    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }


    protected static class InnerUnbinder<T extends ChooseNetMoreActivity> implements Unbinder {
        private T target;


        protected InnerUnbinder(T target) {
            this.target = target;
        }


        @Override
        public final void unbind() {
            // target is nulled after the first unbind, so calling unbind again throws and the
            // fields are cleared only once.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbindViews(this.target);
                this.target = null;
            }
        }


        /**
         * Nulls exactly the three fields that bind assigned, so the activity holds no bound views
         * after unbind.
         */
        protected void unbindViews(T target) {
            target.xlist_view = null;
            target.title_layout = null;
            target.mySimpleSearchView = null;
        }
    }
}
