/*
 * Kind of session held, anonymous or client; GetSessionUseCase filters sessions by it.
 */
package com.dorsafen.talrezo.authenticationsdk.domain.authentication.model

import java.io.Serializable

enum class SessionType : Serializable {
    ANONYMOUS,
    CLIENT
}
