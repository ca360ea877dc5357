package com.valrevan.immediateposition.data.entity.alter;

/**
 * Sticky event posted on logout; MainActivity hides the message badge when it sees it.
 */
public class EventBusLogin {
}
