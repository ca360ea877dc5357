// Stand-in for MagicIndicator (hackware1993): the navigator a MagicIndicator hosts.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {

    void onPageSelected(int position);
}
