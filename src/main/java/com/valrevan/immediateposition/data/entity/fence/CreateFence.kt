/*
 * Wraps a single non-null integer fence id.
 */
package com.valrevan.immediateposition.data.entity.fence

data class CreateFence (

        val carFenceId: Int,

        )
