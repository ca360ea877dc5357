/*
 * Holds one media item's type code and URL.
 */
package com.valrevan.immediateposition.data.entity.event

data class MediaBean(
	val mediaType: Int, 
	val mediaUrl: String
) {
}
