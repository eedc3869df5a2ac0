/*
 * Lists the identity photo kinds that can be uploaded, and each prefix starts the generated upload
 * file name.
 */
package com.dorsafen.talrezo.cooltrasdk.domain.servicemanagement.model

enum class PhotoType(val prefix: String) {
    FRONT_ID("front_id"),
    BACK_ID("back_id"),
    FRONT_DRIVING_LICENSE("front_driving_license"),
    BACK_DRIVING_LICENSE("back_driving_license"),
    FACE("face")
}
