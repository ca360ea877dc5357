package com.valrevan.immediateposition.core.util;

/**
 * It is final and has no members, so nothing can subclass it.
 */
public final class EmptyHolder {
}
