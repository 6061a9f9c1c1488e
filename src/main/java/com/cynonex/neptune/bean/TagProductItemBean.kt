/*
 * Holds one product entry as a flat record of strings and integers. Every field is a non-null val,
 * so an instance is built in one constructor call with all values given and never changes
 * afterwards.
 */
package com.cynonex.neptune.bean

/**
 * loan_amount is the only list field, and data-class equality compares it element by element
 * alongside the other fields.
 */
data class TagProductItemBean(
    val ad_copy: String,
    val button_content: String,
    val change_type: Int,
    val currency_unit: String,
    val feature: String,
    val gp_score: String,
    val id: Int,
    val images: String,
    val loan_amount: List<Int>,
    val loan_rate_display: String,
    val loan_time_display: String,
    val loan_time_str: String,
    val loan_time_type: Int,
    val name: String,
    val offline_time: String,
    val priority: Int,
    val product_jump_type: Int,
    val product_status: Int,
    val promotion_icon: String,
    val scheme_url: String,
    val show_loan_amount: Int,
    val show_loan_amount_display: String,
    val user_avatar: String,
    val user_id: Int,
    val username: String
)
