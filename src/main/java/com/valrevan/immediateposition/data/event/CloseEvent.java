/*
 * An event with no fields; its class alone tells subscribers what happened.
 */
package com.valrevan.immediateposition.data.event;

public class CloseEvent {
}
