/*
 * Converts between the PreferenceId enum and its string value, and returns null when a string
 * matches no constant.
 */
package com.dorsafen.talrezo.preferencessdk.infrastructure.remote.mapper

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.PreferenceId
import javax.inject.Inject

class PreferenceIdMapper @Inject constructor() {

    fun map(preferenceId: PreferenceId): String {
        return preferenceId.value
    }

    /**
     * Scans every constant and keeps the first exact, case-sensitive match.
     */
    fun map(preferenceTypeId: String): PreferenceId? {
        return PreferenceId.values().firstOrNull { it.value == preferenceTypeId }
    }
}
