/*
 * Empty abstract base for models; it adds no members to Model.
 */
package com.cyriro.model;

public abstract class AbstractModel<T> implements Model<T> {
}
