/*
 * Pairs a count with the list of TracksData items it comes with.
 */
package com.cynonex.neptune.bean

data class DownLoadTracksBean(
    val count: Int,
    val data: List<TracksData>
)
