/*
 * Serializable enum of three user kinds, held as a nullable field in DigitalServicesDataModel.
 */
package com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.enums

import java.io.Serializable

enum class UserType : Serializable {
    CLIENT,
    PAYING_USER,
    NON_PAYING_USER
}
