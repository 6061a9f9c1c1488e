package com.cynonex.neptune.bean

/**
 * app同意书后台配置数据
 */
data class AgreementsBean(
    val app_name: String,
    val channel_name: String,
    val description: String,
    val id: Int,
    val is_switch: Boolean,
    val package_name: String,
    val privacy_agreement: String,
    val stop_time: Any,
    val must_login: Int,//进入是否需要登录
    val login_method: Int
)
