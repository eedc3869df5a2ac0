/*
 * Immediate product usage options ONE, ALL and NONE, serialized by name.
 */
package com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.enums

import java.io.Serializable

enum class LBProductUsageImmediate : Serializable {
    ONE, ALL, NONE;
}
