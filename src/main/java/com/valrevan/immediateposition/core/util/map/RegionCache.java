/*
 * Regions build up through addRegion. getRegionList sorts a copy by initial and sets the first
 * flag on the stored beans. reset clears those flags, and clear empties the level.
 */
package com.valrevan.immediateposition.core.util.map;

import com.valrevan.immediateposition.data.entity.map.AdministrativeRegionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the regions of one picker level, ordered by initial letter, the first of each letter marked.
 */
public class RegionCache {

    private final List<AdministrativeRegionBean> regions = new ArrayList<>();

    public void clear() {
        regions.clear();
    }

    /** Drops the marks of the previous list. */
    public void reset() {
        for (AdministrativeRegionBean bean : regions) {
            bean.setFirst(false);
            bean.setChecked(false);
        }
    }

    public void addRegion(AdministrativeRegionBean bean) {
        regions.add(bean);
    }

    public List<AdministrativeRegionBean> getRegionList() {
        List<AdministrativeRegionBean> list = new ArrayList<>(regions);
        // A null initial counts as "" and sorts before every letter. List.sort is stable, so
        // regions with the same initial keep the order they were added in.
        list.sort((a, b) -> initialOf(a).compareTo(initialOf(b)));
        String last = null;
        for (AdministrativeRegionBean bean : list) {
            String initial = initialOf(bean);
            // last starts null, so the first bean is always marked. For initials A, A, B the flags
            // are true, false, true.
            bean.setFirst(!initial.equals(last));
            last = initial;
        }
        return list;
    }

    private static String initialOf(AdministrativeRegionBean bean) {
        return bean.getInitial() == null ? "" : bean.getInitial();
    }
}
