/*
 * Marks a method with a required tag string and a Scheduler, MAINTHREAD by default, kept in class
 * files but not at runtime.
 */
package com.dorvilia.nostalgia.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface Receive {
    String tag();
    Scheduler scheduler() default Scheduler.MAINTHREAD;
}
