package com.cynonex.neptune.bean

/**
 *  评论bean
 *
 */
data class Googleplaycomment(
    val count: Int,
    val data: List<CommentDataBean>
)
