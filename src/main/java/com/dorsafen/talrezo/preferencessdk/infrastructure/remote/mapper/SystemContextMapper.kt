/*
 * Converts between the SystemContext enum and its string value, and returns null for strings that
 * match no constant.
 */
package com.dorsafen.talrezo.preferencessdk.infrastructure.remote.mapper

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.SystemContext
import javax.inject.Inject

class SystemContextMapper @Inject constructor() {

    fun map(systemContext: SystemContext): String {
        return systemContext.value
    }

    /**
     * Uses the first exact, case-sensitive match among all constants.
     */
    fun map(systemContextId: String): SystemContext? {
        return SystemContext.values().firstOrNull { it.value == systemContextId }
    }
}
