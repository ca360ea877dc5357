/*
 * Marker interface for models, typed by T but declaring no methods.
 */
package com.cyriro.model;

public interface Model<T> {
}
