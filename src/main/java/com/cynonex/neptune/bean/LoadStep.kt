/*
 * Holds a count and LoadStepDataBean entries; the count is not derived from the list.
 */
package com.cynonex.neptune.bean

data class LoadStep(
    val count: Int,
    val `data`: List<LoadStepDataBean>
)
