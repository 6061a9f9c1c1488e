/*
 * Mutable images, description and title strings that can go through Java serialization.
 */
package com.cynonex.neptune.bean

import java.io.Serializable

data class LoadStepDataBean(
    var images: String,
    var description: String,
    var title: String,
) : Serializable {
    companion object{
        /**
         * A fixed serialVersionUID keeps the stream class identity stable while this value is
         * unchanged.
         */
        const val serialVersionUID = 5990939387657237756L
    }
}
