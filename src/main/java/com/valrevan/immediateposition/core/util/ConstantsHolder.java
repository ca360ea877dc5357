/*
 * An empty final class that declares no members.
 */
package com.valrevan.immediateposition.core.util;

public final class ConstantsHolder {
}
