/*
 * Three location kinds; serialized by name, so renaming constants breaks stored objects.
 */
package com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.enums

import java.io.Serializable

enum class LBLocationType : Serializable {
    SINGLE, GROUP, ENTRANCE
}
