/*
 * Empty class; equals keeps identity comparison because nothing here overrides it.
 */
package com.valrevan.immediateposition.data.event

class ReservedEventH
