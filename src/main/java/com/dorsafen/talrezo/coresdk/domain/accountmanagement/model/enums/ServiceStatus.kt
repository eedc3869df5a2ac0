/*
 * Serializable service states, where DISABLED is a third state kept separate from INACTIVE.
 */
package com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums

import java.io.Serializable

enum class ServiceStatus: Serializable {
    ACTIVE, INACTIVE, DISABLED
}
