/*
 * Record of status and track_id; unlike the other records shown, both fields are var and can be
 * reassigned after construction.
 */
package com.cynonex.neptune.bean

data class TrackResponseBean(
    var status: Int,
    var track_id: Int
)
