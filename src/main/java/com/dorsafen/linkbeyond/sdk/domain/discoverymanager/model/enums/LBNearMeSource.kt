/*
 * Near-me source flag, STATIC or DYNAMIC, serializable by its constant name.
 */
package com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.enums

import java.io.Serializable

enum class LBNearMeSource : Serializable {
    STATIC, DYNAMIC
}
