/*
 * Stored form of a preference, with its value held as a JSON string.
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model

import java.io.Serializable

data class PreferenceEntity(
    val systemContext: SystemContext,
    val preferenceId: PreferenceId,
    val value: String
): Serializable
