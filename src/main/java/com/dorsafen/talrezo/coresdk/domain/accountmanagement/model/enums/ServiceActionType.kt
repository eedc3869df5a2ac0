/*
 * Serializable service action categories, with ALL and NONE alongside activable and deactivable.
 */
package com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums

import java.io.Serializable

enum class ServiceActionType: Serializable {
    ACTIVABLE, DEACTIVABLE, ALL, NONE
}
