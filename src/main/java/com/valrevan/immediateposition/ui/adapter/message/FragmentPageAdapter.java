/*
 * Feeds a ViewPager2 with fragments from a list the adapter keeps itself, and replaceFragments
 * swaps that whole list and redraws. Page ids come from each fragment's hashCode. containsItem
 * looks for that hash in the current list, which FragmentStateAdapter uses to tell which existing
 * pages are still present after a swap.
 */
package com.valrevan.immediateposition.ui.adapter.message;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentPageAdapter extends FragmentStateAdapter {

    private List<Fragment> fragments = new ArrayList<>();

    public FragmentPageAdapter(FragmentActivity fragmentActivity, List<Fragment> fragmentList) {
        super(fragmentActivity);
        // A null list leaves the adapter empty, so getItemCount returns 0.
        if (fragmentList == null) {
            return;
        }
        fragments.addAll(fragmentList);
    }

    public void replaceFragments(List<Fragment> fragmentList) {
        // A null list is ignored and the current pages stay; otherwise the elements are copied
        // into the adapter's own list.
        if (fragmentList == null) {
            return;
        }
        fragments.clear();
        fragments.addAll(fragmentList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if (fragments == null) {
            return null;
        }
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        if (fragments == null) {
            return 0;
        }
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the fragment's hashCode, so position must be inside the current list.
        return fragments.get(position).hashCode();
    }

    @Override
    public boolean containsItem(long itemId) {
        for (Fragment fragment : fragments) {
            if (fragment.hashCode() == itemId) {
                return true;
            }
        }
        return false;
    }

}
