/*
 * Immutable, serializable pair of optional command strings; either may be null.
 */
package com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common

import java.io.Serializable

data class LBCommand(
    val commandZero: String?,
    val commandOne: String?
): Serializable
