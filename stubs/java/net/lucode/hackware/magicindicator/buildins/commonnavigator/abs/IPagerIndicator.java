/*
 * Stand-in for MagicIndicator's IPagerIndicator (net.lucode.hackware.magicindicator.buildins
 * .commonnavigator.abs), not the real library, which no registry serves: a mark that follows the pager
 * from one title view to the next.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

public interface IPagerIndicator {
    /** The pager stands between the title views from and to, offset (0..1) of the way along. */
    void onPageScrolled(View from, View to, float offset);
}
