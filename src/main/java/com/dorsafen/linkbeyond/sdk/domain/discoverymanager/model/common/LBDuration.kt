/*
 * Holds nullable max and min Longs; nothing here enforces min not exceeding max.
 */
package com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common

import java.io.Serializable

data class LBDuration (
    val max: Long?,
    val min: Long?
): Serializable
