/*
 * Deferred product usage options ONE, SELECT and NONE, serialized by name.
 */
package com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.enums

import java.io.Serializable

enum class LBProductUsageDeferred : Serializable {
    ONE, SELECT, NONE;
}
