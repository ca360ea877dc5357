/*
 * Keeps one shared, eagerly created holder whose public enabled flag starts false and which any
 * caller can read or change.
 */
package com.valrevan.immediateposition.data.list;

public  class ListStateHolder{

    public static final ListStateHolder getInstance(){
        return instance;
    }


    private static final ListStateHolder instance = new ListStateHolder();

    public boolean enabled;
}
