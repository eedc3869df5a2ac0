/*
 * Six serializable entity kinds, each written by name when serialized.
 */
package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums

import java.io.Serializable

enum class LBConfigEntity : Serializable {
    PRODUCT, LOCATION, SERVICE, VARIANT, OPERATOR, PUBLISHER
}
