package com.valrevan.immediateposition.data.entity.map;

/**
 * PickPoint reverse-geocoding answer; T is the type of the address text.
 */
public class PickPointResponse<T> {

    public T display_name;
}
