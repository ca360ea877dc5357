/*
 * Declares an empty final class with no members written in it.
 */
package com.valrevan.immediateposition.data.engine;

public final class EngineMarker {
}
