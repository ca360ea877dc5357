/*
 * An empty event type, distinguished from other events only by its class.
 */
package com.valrevan.immediateposition.data.event;

public class PlaceholderEvent {
}
