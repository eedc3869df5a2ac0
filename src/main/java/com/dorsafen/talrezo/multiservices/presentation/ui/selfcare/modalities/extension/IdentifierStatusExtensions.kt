package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.modalities.extension

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.IdentifierStatus

/**
 * Extension function to check if identifier status is active.
 */
internal fun IdentifierStatus.isActive(): Boolean = this == IdentifierStatus.ACTIVE

/**
 * Extension function to check if identifier status is inactive.
 */
internal fun IdentifierStatus.isInactive(): Boolean = this == IdentifierStatus.INACTIVE
