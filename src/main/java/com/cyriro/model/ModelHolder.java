/*
 * Keeps one Model in a static field shared by every subclass; setModel replaces it.
 */
package com.cyriro.model;

public abstract class ModelHolder implements Releasable {

    protected static Model model;

    public static void setModel(Model model) {
        ModelHolder.model = model;
    }

}
