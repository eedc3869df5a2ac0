/*
 * Typed preference value, keyed by its system context and preference identifier.
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model

import java.io.Serializable

data class Preference<T>(
    val systemContext: SystemContext,
    val preferenceId: PreferenceId,
    val value: T
): Serializable
