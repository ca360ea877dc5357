package com.valrevan.immediateposition.data.entity.pointinterest;

import java.util.ArrayList;
import java.util.List;

/**
 * A point-of-interest group as the server lists it (placeGroupId "0" holds the ungrouped places).
 * The shared instance() keeps the last loaded group list for the pickers.
 */
public class PointInterestGroup {
    private static final PointInterestGroup INSTANCE = new PointInterestGroup();

    public String placeGroupId;
    public String name;
    public String sequence;
    public PointPlaces[] places;
    /** The group is expanded in the list. */
    public boolean isArrow;

    public List<PointInterestGroup> groupList = new ArrayList<>();

    public static PointInterestGroup instance() {
        return INSTANCE;
    }
}
