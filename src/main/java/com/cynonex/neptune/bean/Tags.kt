/*
 * Immutable tag record of id, image, name and scheme_url, compared by value.
 */
package com.cynonex.neptune.bean

data class Tags(
    val id: Int,
    val image: String,
    val name: String,
    val scheme_url: String
)
