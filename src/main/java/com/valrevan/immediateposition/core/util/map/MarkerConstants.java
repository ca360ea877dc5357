/*
 * Declares an empty final class that has no members or constants.
 */
package com.valrevan.immediateposition.core.util.map;

public final class MarkerConstants {
}
