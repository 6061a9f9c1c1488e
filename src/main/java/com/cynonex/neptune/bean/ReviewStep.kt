/*
 * Same shape as LoadStep: a count and a list of LoadStepDataBean entries.
 */
package com.cynonex.neptune.bean

data class ReviewStep(
    val count: Int,
    val `data`: List<LoadStepDataBean>
)
