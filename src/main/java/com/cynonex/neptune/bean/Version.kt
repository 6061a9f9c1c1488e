/*
 * Holds one immutable set of version values; code, type and both version codes are typed Any, so
 * readers must check or cast them.
 */
package com.cynonex.neptune.bean

data class Version(
    val code: Any,

    val description: String,

    val max_version: String,

    val max_version_code: Any,

    val min_version: String,

    val min_version_code: Any,

    val name: String,

    val type: Any,

    val url: String,

    val isNeedUpdate: Boolean,

    val isMustUpdate: Boolean
)
