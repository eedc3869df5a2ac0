/*
 * Defines the state of the split bill usage details screen; Data is its only subtype, and its
 * defaults describe a screen still initializing with no rules, alert or error.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.modalities.modalitydetail.agreementrule

import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.usagerules.state.ServicesRules
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.modalities.modalitydetail.agreementrule.model.SplitBillAlertType

/**
 * The helpers in this package cast every instance to Data.
 */
sealed class ModalitySplitBillUsageDetailsUiState() {
  data class Data(
    val isInitializing: Boolean = true,
    val isInitializingError: Boolean = false,
    val isLoading: Boolean = false,
    val isSplitBillHolder: Boolean = false,
    val detailedUsageRules: List<ServicesRules> = emptyList(),
    val alertType: SplitBillAlertType? = null,
    val showError: Boolean = false
  ) : ModalitySplitBillUsageDetailsUiState()
}
