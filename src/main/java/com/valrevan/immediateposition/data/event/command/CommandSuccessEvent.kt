package com.valrevan.immediateposition.data.event.command

/**
 * Posted when a device command succeeds; carries no data.
 */
class CommandSuccessEvent
