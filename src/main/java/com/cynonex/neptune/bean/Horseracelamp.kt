/*
 * Pairs a count with HorseData entries; nothing ties the count to the list size.
 */
package com.cynonex.neptune.bean

data class Horseracelamp(
    val count: Int,
    val `data`: List<HorseData>
)
