package com.cynonex.neptune.bean

/**
 * 广告数据
 */
data class FeatureEntityBean(
    var splash_screen: AdEntityBean
)
