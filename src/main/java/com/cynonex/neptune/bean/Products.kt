/*
 * Holds a count beside TagProductItemBean entries; the count is not the list size.
 */
package com.cynonex.neptune.bean

data class Products(
    val count: Int,
    val `data`: List<TagProductItemBean>
)
