/*
 * Pairs a count with the list of BannerData items it comes with.
 */
package com.cynonex.neptune.bean

data class Banners(
    val count: Int,
    val data: List<BannerData>
)
