package com.valrevan.immediateposition.data.entity.map;

import java.util.List;

/**
 * Mapbox reverse-geocoding answer: the places found, nearest first.
 */
public class MapBoxResponse {

    public List<MapBox> features;
}
