/*
 * Flattens every group's services and reports true if any of them is locked; an empty outer list,
 * or groups with no services, give false.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.personal.model

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.PrimaryDigitalServiceModel

internal fun List<PrimaryDigitalServiceUiModel>.isAnyLocked(): Boolean {
    val services = mutableListOf<PrimaryDigitalServiceModel>()
    this.forEach {
        services.addAll(it.services)
    }
    return if (services.isEmpty()) false else services.any { it.locked }
}
