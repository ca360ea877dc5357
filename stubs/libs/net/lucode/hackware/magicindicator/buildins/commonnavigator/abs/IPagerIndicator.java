// Stand-in for MagicIndicator (hackware1993): the indicator an adapter may hand back.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
}
