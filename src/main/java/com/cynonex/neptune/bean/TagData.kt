/*
 * Immutable tag with a numeric id plus image, name and scheme_url strings.
 */
package com.cynonex.neptune.bean

data class TagData(
    val id: Int,
    val image: String,
    val name: String,
    val scheme_url: String
)
