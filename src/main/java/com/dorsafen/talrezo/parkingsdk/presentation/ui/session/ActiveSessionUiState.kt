package com.dorsafen.talrezo.parkingsdk.presentation.ui.session

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.SessionTransactionModel
import com.dorsafen.talrezo.parkingsdk.domain.streetparking.model.AvailablePassModel
import com.dorsafen.talrezo.parkingsdk.domain.streetparking.model.TariffsModel
import com.dorsafen.talrezo.parkingsdk.presentation.ui.mapper.ErrorData

/**
 * Represents the UI state for the active session screen.
 */
sealed class ActiveSessionUiState {
    /**
     * Idle state of the active session screen.
     */
    data object Idle : ActiveSessionUiState() {
        /**
         * A data object already prints its own name, but this literal keeps the printed text
         * "Idle" even if the object is renamed.
         */
        override fun toString(): String {
            return "Idle"
        }
    }

    /**
     * Loading state of the active session screen.
     */
    data object Loading : ActiveSessionUiState() {
        /**
         * As with Idle, the printed text stays "Loading" under a rename. Change the literal along
         * with the name if the two should match.
         */
        override fun toString(): String {
            return "Loading"
        }
    }

    /**
     * Session termination completed successfully.
     *
     * @property session The updated [SessionTransactionModel]
     */
    data class SessionTerminated(
        val session: SessionTransactionModel
    ) : ActiveSessionUiState()

    /**
     * State while terminating a session.
     */
    data object TerminatingSession : ActiveSessionUiState() {
        /**
         * Returning a literal means renaming this object does not change its printed form.
         */
        override fun toString(): String {
            return "TerminatingSession"
        }
    }

    /**
     * Error state.
     *
     * @property throwable The error that occurred
     * @property errorData Error data describing the failure
     * @property isRulesNotAllowedError Whether this error is a rules not allowed error
     */
    data class Error(
        val throwable: Throwable,
        val errorData: ErrorData,
        val isRulesNotAllowedError: Boolean
    ) : ActiveSessionUiState()

    /**
     * State while loading data for extend session dialog.
     */
    data object LoadingDataForExtendSession : ActiveSessionUiState() {
        /**
         * The same fixed text as the other object states. A rename of this object must update the
         * literal by hand, or the printed form will no longer match the name.
         */
        override fun toString(): String {
            return "LoadingDataForExtendSession"
        }
    }

    /**
     * Session extend data loaded successfully (includes selected profile and extension tariffs).
     *
     * @property selectedProfile The selected extension profile
     * @property shouldShowProfileName Whether to show profile name in UI
     * @property hasPassesAvailable Whether passes are available
     * @property tariffs Available tariffs for extension
     * @property tariffInfoMessage Tariff info message
     * @property passTypes Available pass types
     * @property name Name
     * @property zone Zone
     * @property operator Operator
     * @property infoMessage Info message
     * @property cachedSession Cached session, if any
     */
    data class SessionExtendDataLoaded(
        val selectedProfile: AvailableProfileModel?,
        val shouldShowProfileName: Boolean,
        val hasPassesAvailable: Boolean,
        val tariffs: List<TariffsModel>,
        val tariffInfoMessage: String?,
        val passTypes: List<AvailablePassModel>,
        val name: String,
        val zone: String,
        val operator: String,
        val infoMessage: String?,
        val cachedSession: SessionTransactionModel? = null
    ) : ActiveSessionUiState()

    /**
     * Session extension completed successfully.
     *
     * @property session The updated [SessionTransactionModel]
     */
    data class SessionExtended(
        val session: SessionTransactionModel
    ) : ActiveSessionUiState()
}
