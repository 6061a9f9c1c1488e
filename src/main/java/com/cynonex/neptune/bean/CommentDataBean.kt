/*
 * Holds one comment entry, and state defaults to 0 when not given; being Serializable, it can pass
 * through Java object serialization.
 */
package com.cynonex.neptune.bean

import java.io.Serializable

data class CommentDataBean(
    var id: Int,
    var avatar: String,
    var name: String,
    var description: String,
    var like_num: String,
    var state: Int = 0
) : Serializable {

    companion object {

        /**
         * Fixed version identifier that Java serialization checks when reading instances back.
         */
        const val serialVersionUID = 5990939387657237756L
    }
}
