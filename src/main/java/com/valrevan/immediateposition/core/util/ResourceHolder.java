/*
 * An empty final class with no declared fields or methods.
 */
package com.valrevan.immediateposition.core.util;

public final class ResourceHolder {
}
