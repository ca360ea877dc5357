/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.valrevan.immediateposition.net;

public final class NetSupport {
}
