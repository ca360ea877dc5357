/*
 * Feeds a ViewPager a fixed set of list fragments and their tab titles. Both lists are copied once
 * in the constructor and matched by index. The page count follows the fragment list. Returning
 * POSITION_NONE makes every notifyDataSetChanged destroy and rebuild all pages.
 */
package com.valrevan.immediateposition.motorcade.home;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.valrevan.immediateposition.data.entity.motorcade.CarHomeTab;

import java.util.ArrayList;
import java.util.List;

public class CarHomePagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();
    private List<CarHomeTab> tabs = new ArrayList<>();
    private FragmentManager fragmentManager;

    public CarHomePagerAdapter(@NonNull FragmentManager fm, List<CarListFragment> fragments, List<CarHomeTab> tabs) {
        super(fm);
        this.fragmentManager = fm;
        // A null fragments list also skips copying tabs, so the adapter has no pages.
        if (fragments == null) return;
        this.fragments.addAll(fragments);
        this.tabs.addAll(tabs);
    }


    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE; // 告诉ViewPager内容已更改
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are looked up by page index, so tabs must hold at least as many entries as
        // fragments.
        return tabs.get(position).getName();
    }
}
