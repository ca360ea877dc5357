/*
 * Immutable holder of a single flag saying whether detail is shown.
 */
package com.valrevan.immediateposition.data.entity.car

class ShowDetailEvent constructor(val isShowDetail: Boolean)
