/*
 * Pairs the function tree with the version list for a product service.
 */
package com.valrevan.immediateposition.data.entity.me

data class ProductService(
    val functionTreeList: List<FunctionNode>,
    val versionList: List<VersionInfo>
)
