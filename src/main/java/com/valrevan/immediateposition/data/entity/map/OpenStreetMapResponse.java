package com.valrevan.immediateposition.data.entity.map;

/**
 * OpenStreetMap (Nominatim) reverse-geocoding answer.
 */
public class OpenStreetMapResponse {

    public String display_name;
}
