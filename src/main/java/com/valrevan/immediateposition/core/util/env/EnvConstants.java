package com.valrevan.immediateposition.core.util.env;

/**
 * Holds no members; being final, it cannot be subclassed.
 */
public final class EnvConstants {
}
