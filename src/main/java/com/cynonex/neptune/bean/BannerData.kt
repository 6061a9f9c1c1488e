package com.cynonex.neptune.bean

/**
 * banner数据实体
 */
data class BannerData(
    val channel: String,
    val created_time: String,
    val id: Int,
    val images: String,
    val link: String,
    val link_type: Int,
    val scheme_url: String,
    val summary: String,
    val tags: List<Any>,
    val title: String,
    val type: Int
)
