package com.valrevan.immediateposition.data.entity.map;

/**
 * One place from a POI search: its name, address line, position and whether it is the chosen one.
 */
public class SearchLocation {
    public String title;
    public String detail;
    public double latitude;
    public double longitude;
    public boolean check;
}
