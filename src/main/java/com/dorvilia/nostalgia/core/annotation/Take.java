/*
 * Marks a method with a required int times value, kept in class files but not visible at runtime.
 */
package com.dorvilia.nostalgia.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface Take {
    int times();
}
