/*
 * Marks a method with a pair of androidx Lifecycle events, from and to, kept in class files but
 * not visible to runtime reflection.
 */
package com.dorvilia.nostalgia.core.annotation;

import androidx.lifecycle.Lifecycle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface LifecycleFilter {
    Lifecycle.Event from();
    Lifecycle.Event to();
}
