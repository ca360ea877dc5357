/*
 * Marker type that bounds the model type parameter of presenters.
 */
package com.valrevan.immediateposition.mvp.base;

public interface BaseModel {

}
