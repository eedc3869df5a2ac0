/*
 * Describes the edit quick access screen as exactly one of three sealed states: loading, load
 * failure, or loaded data.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.quickaccess

import com.dorsafen.talrezo.multiservices.domain.quickaccess.model.QuickAccessEntity

sealed class EditQuickAccessUiState {
    data object ScreenLoading: EditQuickAccessUiState()
    data object ScreenLoadingError: EditQuickAccessUiState()
    /**
     * Only the redirect target has a default, null; every other field must be supplied.
     */
    data class ScreenData(
        val originalQuickAccessList: List<QuickAccessEntity>,
        val changedQuickAccessList: List<QuickAccessEntity>,
        val isUpdating: Boolean,
        val isCloseRequest: Boolean,
        val isRedirectToServiceRequest: QuickAccessEntity? = null,
        val isUpdateError: Boolean
    ): EditQuickAccessUiState()
}
