/*
 * Serves a caller-owned list of fragments as pager pages, one page per list entry, with each page
 * index equal to its list index.
 */
package com.valrevan.immediateposition.ui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentListPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public FragmentListPagerAdapter(FragmentManager fm, List<Fragment> mFragmentList) {
        super(fm);
        this.fragments = mFragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }


    /**
     * Left empty, so the superclass step that detaches a fragment leaving the kept page range does
     * not run, and those fragments stay attached.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
