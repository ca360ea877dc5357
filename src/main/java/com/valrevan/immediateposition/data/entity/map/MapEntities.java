/*
 * Declares a final class with no members; it cannot be subclassed and carries no state.
 */
package com.valrevan.immediateposition.data.entity.map;

public final class MapEntities {
}
