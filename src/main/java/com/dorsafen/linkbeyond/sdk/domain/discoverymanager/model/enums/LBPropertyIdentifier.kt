/*
 * Three property identifiers; Java serialization stores each by its constant name.
 */
package com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.enums

import java.io.Serializable

enum class LBPropertyIdentifier : Serializable {
    WHEELCHAIR_ACCESSIBLE, BIKES_ALLOWED, ANIMALS_ALLOWED
}
