/*
 * Serializable enum separating primary from secondary profiles in AvailableProfileModel.
 */
package com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response

import java.io.Serializable

enum class ProfileTypeModel : Serializable {
    PRIMARY,
    SECONDARY
}
