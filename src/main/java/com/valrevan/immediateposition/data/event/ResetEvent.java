/*
 * A data-free event; subscribers identify it by type alone.
 */
package com.valrevan.immediateposition.data.event;

public class ResetEvent {
}
