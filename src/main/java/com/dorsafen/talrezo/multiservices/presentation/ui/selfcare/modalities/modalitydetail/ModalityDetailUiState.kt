package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.modalities.modalitydetail

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ModalityModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.enums.UserType

/**
 * Data is the only subtype, so a when over this class needs one branch. Defaults describe the
 * first screen: initializing, with no modality data or user type yet.
 */
sealed class ModalityDetailUiState {

    /**
     * State with modality data.
     *
     * @param isInitializing Whether the modality detail is initializing.
     * @param isInitializingError Whether there was an error initializing.
     * @param isLoading Whether an action is in progress.
     * @param showSuccess Whether to show a success message.
     * @param showError Whether to show an error message.
     * @param modalityData The modality data. Null if the modality data is not loaded yet.
     * @param userType The user type. Null if the user type is not loaded yet.
     */
    data class Data(
        val isInitializing: Boolean = true,
        val isInitializingError: Boolean = false,
        val isLoading: Boolean = false,
        val showSuccess: Boolean = false,
        val showError: Boolean = false,
        val modalityData: ModalityModel? = null,
        val userType: UserType? = null,
    ) : ModalityDetailUiState()

}
