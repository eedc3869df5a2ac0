/*
 * Holds two required strings, both non-null when constructed.
 */
package com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common

import java.io.Serializable

data class LBLam (
    val kOffline0: String,
    val kOffline1: String
): Serializable
