/*
 * Concrete model with no members, extending the raw AbstractModel type.
 */
package com.cyriro.model;

public class DefaultModel extends AbstractModel {

    //默认模型
}
