package com.valrevan.immediateposition.data.entity.map;

/**
 * One place found by the location search: its name, address line, coordinates and whether it is
 * the selected row.
 */
public class SearchLocation {
    public String title;
    public String detail;
    public double latitude;
    public double longitude;
    public boolean check;
}
