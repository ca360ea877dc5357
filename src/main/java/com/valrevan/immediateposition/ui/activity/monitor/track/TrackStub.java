/*
 * Declares an empty final class with no members.
 */
package com.valrevan.immediateposition.ui.activity.monitor.track;

public final class TrackStub {
}
