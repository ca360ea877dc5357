/*
 * Holds no data and no methods, so only its type carries any meaning.
 */
package com.valrevan.immediateposition.data.event

class NoticeRefreshEvent
