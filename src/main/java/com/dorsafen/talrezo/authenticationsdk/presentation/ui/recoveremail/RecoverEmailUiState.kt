/*
 * Holds the recover-email screen state; Data defaults to an idle INSERT_NIF view with no email, an
 * invalid NIF and no error.
 */
package com.dorsafen.talrezo.authenticationsdk.presentation.ui.recoveremail

sealed class RecoverEmailUiState {

    data class Data(
        val isLoading: Boolean = false,
        val email: String? = null,
        val isNifValid: Boolean = false,
        val showError:Boolean = false,
        val viewType: RecoverEmailViewType = RecoverEmailViewType.INSERT_NIF
    ) : RecoverEmailUiState()

}
