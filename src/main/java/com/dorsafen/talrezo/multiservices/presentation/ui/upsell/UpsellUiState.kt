/*
 * Represents the upsell screen as a sealed set of states: Data holds the texts, benefits, vehicle
 * options and action, Error holds the failure, and the other cases carry nothing, so a `when` over
 * it needs no else branch.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.upsell

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.ModalityAction
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ModalityComplementaryServiceInfoModel

sealed class UpsellUiState {

    data class Data(
        val serviceTypeId: Int,
        val textTitle: String?,
        val textCenter: String?,
        val textBottom: String?,
        val benefits: List<ModalityComplementaryServiceInfoModel>,
        val vehicles: UpsellVehicleData?,
        val actionType: ModalityAction
    ): UpsellUiState()

    data object InitialLoading: UpsellUiState()

    data object Loading: UpsellUiState()

    data object ActivationRequired: UpsellUiState()

    data object AddAdditiveSuccess: UpsellUiState()

    data object ReactivateSuccess: UpsellUiState()

    data object ReActivationRequired: UpsellUiState()

    data object NoUpsell: UpsellUiState()

    data class Error(val throwable: Throwable): UpsellUiState()

    data object None: UpsellUiState()
}
