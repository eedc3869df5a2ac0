/*
 * Bundles everything needed to extend a parking session into one immutable value.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.session.model

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.SessionTransactionModel

/**
 * selectedProfile may be null; the session id is held alongside the full session model.
 */
data class SessionExtendData(
    val selectedProfile: AvailableProfileModel?,
    val onStreetParkId: Long,
    val licensePlate: String,
    val selectedSessionId: Long,
    val selectedSession: SessionTransactionModel
)
