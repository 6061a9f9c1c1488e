/*
 * Immutable entry holding text content, an order number and a type code.
 */
package com.cynonex.neptune.bean

data class HorseData(
    val content: String,
    val order: Int,
    val type: Int
)
