/*
 * Bundles banners, feature, horseracelamp, products, tags and version with a code, size and
 * currency unit in one immutable value.
 */
package com.cynonex.neptune.bean

data class HomeBean(
    val banners: Banners,
    val code: Int,
    val currency_unit: String,
    val feature: FeatureEntityBean,
    val horseracelamp: Horseracelamp,
    val products: Products,
    val size: Int,
    val tags: TagsList,
    val tags_products: List<Any>,
    val version: Version
)
