package com.dorvilia.nostalgia.core.annotation;

import com.dorvilia.nostalgia.core.lifecycle.LifecycleEvent;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Filters a method between two lifecycle events. CLASS retention keeps it out of runtime
 * reflection.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface LifecycleFilter {
    LifecycleEvent from();
    LifecycleEvent to();
}
