/*
 * A service counts as active when its status is ACTIVE or DISABLED; a null receiver or any other
 * status yields false.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.personal.mapper

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.ServiceStatus
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.PrimaryDigitalServiceModel

internal fun PrimaryDigitalServiceModel?.isActive(): Boolean {
    return this?.status == ServiceStatus.ACTIVE || this?.status == ServiceStatus.DISABLED
}
