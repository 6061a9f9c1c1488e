/*
 * Same shape as LoadStep: a count beside a list of LoadStepDataBean entries.
 */
package com.cynonex.neptune.bean

data class LoanCondition(
    val count: Int,
    val `data`: List<LoadStepDataBean>
)
