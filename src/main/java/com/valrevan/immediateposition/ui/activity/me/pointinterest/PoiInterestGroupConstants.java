/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.valrevan.immediateposition.ui.activity.me.pointinterest;

public final class PoiInterestGroupConstants {
}
