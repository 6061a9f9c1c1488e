/*
 * Holds one immutable record of twelve values; as a data class it compares, hashes and copies by
 * those values.
 */
package com.cynonex.neptune.bean

data class TracksData(
    val feedback_id: Int,
    val id: Int,
    val position_id: String,
    val product_download_type: Int,
    val product_id: Int,
    val product_logo: String,
    val product_name: String,
    val product_url: String,
    val scheme_url: String,
    val type: Int,
    val updated_time: String,
    val user_id: Int
)
