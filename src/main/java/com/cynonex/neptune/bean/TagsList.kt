/*
 * Pairs a count with a list of TagData; nothing here ties count to the list's size.
 */
package com.cynonex.neptune.bean

data class TagsList(
    val count: Int,
    val data: List<TagData>
)
