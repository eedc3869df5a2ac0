/*
 * Four near-me shape values; the serialized form depends on each constant's name.
 */
package com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.enums

import java.io.Serializable

enum class LBNearMeShape : Serializable {
    PIN_STATIC, PIN_DYNAMIC, FENCE, CLUSTER
}
