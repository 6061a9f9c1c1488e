/*
 * Pairs one Products value with one Tags value; both are required and non-null.
 */
package com.cynonex.neptune.bean

data class TagProductsListBean(
    val products: Products,
    val tags: Tags
)
