/*
 * Declares an empty final class with no constants or methods.
 */
package com.valrevan.immediateposition.core.util.text;

public final class TextConstants {
}
