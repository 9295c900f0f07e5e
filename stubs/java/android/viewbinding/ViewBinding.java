/*
 * Stand-in for the viewbinding library's ViewBinding (android.viewbinding), not the real library, which no registry serves.
 * The data-binding library's ViewDataBinding implements it.
 */
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
