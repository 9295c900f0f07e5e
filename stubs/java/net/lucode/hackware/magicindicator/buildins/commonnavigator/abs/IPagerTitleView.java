/*
 * Stand-in for MagicIndicator's IPagerTitleView (net.lucode.hackware.magicindicator.buildins
 * .commonnavigator.abs), not the real library, which no registry serves: a title told when its page is
 * selected, deselected, entered or left while the pager scrolls.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
