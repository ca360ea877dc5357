package com.dorvilia.nostalgia.core.annotation;

/** The thread a received tag's method runs on. */
public enum Scheduler {
    MAINTHREAD
}
