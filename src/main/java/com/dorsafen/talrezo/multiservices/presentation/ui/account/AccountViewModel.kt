/*
 * Backs the account tab with one StateFlow of AccountUiState that the screen observes.
 * getAccountData starts three independent coroutines: user info with secondary accounts, account
 * summary, and profile summary. Each merges its slice into the latest state through a setter on
 * that state. logout swaps the whole state for AccountUiState.Logout, or raises a snackbar flag if
 * it fails. The log* methods send a named analytics event, a structured click event, or both,
 * built from the mapper's labels and the constants below.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.analyticssdk.application.setup.AnalyticsManager
import com.dorsafen.talrezo.analyticssdk.domain.event.click.ClickEvent
import com.dorsafen.talrezo.analyticssdk.domain.event.common.ActionName
import com.dorsafen.talrezo.analyticssdk.domain.event.common.PageName
import com.dorsafen.talrezo.analyticssdk.domain.event.common.SectionName
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.ServiceStatus
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.AccountProfilesSummaryModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.SecondaryAccountSummaryModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.extension.isClient
import com.dorsafen.talrezo.multiservices.domain.account.usecase.GetAccountProfilesSummaryUseCase
import com.dorsafen.talrezo.multiservices.domain.account.usecase.GetAccountSummaryUseCase
import com.dorsafen.talrezo.multiservices.domain.account.usecase.GetSecondaryAccountsUseCase
import com.dorsafen.talrezo.multiservices.domain.account.usecase.GetUserTypeUseCase
import com.dorsafen.talrezo.multiservices.domain.authentication.usecase.GetUserInfoUseCase
import com.dorsafen.talrezo.multiservices.domain.authentication.usecase.LogoutUseCase
import com.dorsafen.talrezo.multiservices.presentation.ui.analytics.AccountTabAnalyticsEventMapper
import com.dorsafen.talrezo.parkingsdk.presentation.receiver.ParkingNotificationsBroadcastReceiver
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onStart
import timber.log.Timber

class AccountViewModel @Inject constructor(
    private val getAccountSummaryUseCase: GetAccountSummaryUseCase,
    private val getAccountProfilesSummaryUseCase: GetAccountProfilesSummaryUseCase,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val getSecondaryAccountsUseCase: GetSecondaryAccountsUseCase,
    private val getUserTypeUseCase: GetUserTypeUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val analyticsEventMapper: AccountTabAnalyticsEventMapper,
    private val analyticsManager: AnalyticsManager,
) : ViewModel() {

    /**
     * Starts as an empty AccountData. Every update reads the latest value and writes a new one, so
     * each loader's slice stays in the state whichever loader emits first.
     */
    private val _accountUiStateFlow = MutableStateFlow<AccountUiState>(AccountUiState.AccountData())
    val accountUiStateFlow: StateFlow<AccountUiState> = _accountUiStateFlow

    private fun updateState(state: AccountUiState) {
        _accountUiStateFlow.value = state
    }

    /**
     * Read on every access, so each setter builds on the value at that moment rather than a
     * snapshot.
     */
    private val currentState
        get() = _accountUiStateFlow.value

    /**
     * The three launches run concurrently and share no data. A failure in one is logged by its own
     * catch and leaves the others' slices in place.
     */
    fun getAccountData() {
        viewModelScope.launch {
            // combine emits again whenever either source emits, pairing the latest user info with
            // the latest user type. It stores the user entity as a side effect and passes only the
            // isClient flag downstream.
            getUserInfoUseCase.execute().combine(getUserTypeUseCase.execute()) { userEntityModel, userType ->
                val isClient = userType.isClient()
                // Userentity is not needed to show the secondary accounts
                updateState(
                    currentState.setUserEntity(
                        userEntity = userEntityModel,
                        isClient = isClient
                    )
                )
                isClient
            }.flatMapConcat {
                getSecondaryAccount(it)
            }.catch {
                Timber.e(it)
            }.collect { secondaryAccounts ->
                updateState(
                    currentState.setSecondaryAccount(
                        secondaryAccounts = secondaryAccounts
                            ?.let { getSecondaryAccountsToShow(it) },
                        hasMoreSecondaryAccounts = hasMoreSecondaryAccounts(secondaryAccounts)
                    )
                )
            }
        }

        viewModelScope.launch {
            // Each emitted summary replaces the summary slice. Errors are only logged, so the
            // default slice stays.
            getAccountSummaryUseCase.execute(cacheMode = CacheMode.CACHE_MODE).catch {
                Timber.e(it)
            }.collect { accountSummary ->
                updateState(
                    currentState.setAccountSummary(
                        accountSummary = accountSummary
                    )
                )
            }
        }

        viewModelScope.launch {
            // Without a primary profile, isLocked is false and hasPrimaryProfile is false.
            // secondaryProfileId is the first entry of profileSummaries, or null when that list is
            // null or empty.
            getAccountProfilesSummaryUseCase.execute(cacheMode = CacheMode.CACHE_FIRST_MODE).catch {
                Timber.e(it)
            }.collect { accountProfilesSummary ->
                updateState(
                    currentState.setAccountProfilesSummary(
                        isLocked = accountProfilesSummary
                            .primaryProfileSummary?.locked ?: false,
                        hasPrimaryProfile = accountProfilesSummary.primaryProfileSummary != null,
                        hasSecondaryProfiles = accountProfilesSummary.hasSecondaryProfiles(),
                        hasMultipleProfiles = accountProfilesSummary.hasMultipleProfiles(),
                        secondaryProfileId = accountProfilesSummary.profileSummaries?.firstOrNull()?.profileId,
                        activeDigitalServices = getActiveDigitalServices(accountProfilesSummary)
                    )
                )
            }
        }
    }

    /**
     * Subscribes to the user type again and branches on the isClient argument, not on the emitted
     * value. flatMapMerge can run inner flows concurrently, so emissions from several inner flows
     * may interleave.
     */
    private fun getSecondaryAccount(isClient: Boolean): Flow<List<SecondaryAccountSummaryModel>?> {
        return getUserTypeUseCase.execute().flatMapMerge {
            if (isClient) {
                getSecondaryAccountsUseCase.execute()
            } else {
                // Non-clients get a single null, which the collector turns into no list and
                // hasMoreSecondaryAccounts false.
                flowOf(null)
            }
        }.catch {
            Timber.e(it)
            // Turns any failure into a null list, so the collector still runs instead of the error
            // reaching the outer catch.
            emit(null)
        }
    }

    private fun hasMoreSecondaryAccounts(
        secondaryAccounts: List<SecondaryAccountSummaryModel>?
    ): Boolean {
        // With the limit of 5, six accounts give true, five give false, and null gives false.
        return secondaryAccounts != null && secondaryAccounts.size > LIMIT_TO_SHOW_SECONDARY_ACCOUNTS
    }

    private fun getActiveDigitalServices(
        accountProfilesSummaryModel: AccountProfilesSummaryModel
    ): Map<Int, ServiceStatus> {
        // Merges digital services from all profiles into one status per serviceTypeId. The first
        // status seen is stored, and a later one replaces it only while the stored one is not
        // ACTIVE. For statuses X, ACTIVE, Y on one id, X is stored, ACTIVE replaces it, and Y is
        // ignored. Once ACTIVE, the entry stays ACTIVE; otherwise the last status seen wins. Null
        // profileSummaries give an empty map, and a profile with null digitalServices adds
        // nothing.
        val digitalServices = mutableMapOf<Int, ServiceStatus>()
        accountProfilesSummaryModel.profileSummaries
            ?.flatMap { it.digitalServices ?: emptyList() }?.forEach {
                if (digitalServices[it.serviceTypeId] == null) {
                    digitalServices[it.serviceTypeId] = it.status
                } else if (digitalServices[it.serviceTypeId] != ServiceStatus.ACTIVE) {
                    digitalServices[it.serviceTypeId] = it.status
                }
            }
        return digitalServices
    }

    private fun getSecondaryAccountsToShow(
        secondaryAccounts: List<SecondaryAccountSummaryModel>
    ): List<SecondaryAccountSummaryModel> {
        return if (secondaryAccounts.size > LIMIT_TO_SHOW_SECONDARY_ACCOUNTS) {
            // Keeps the first LIMIT entries. Eight accounts drop 8 - 5 = 3 from the end and leave
            // the first five.
            secondaryAccounts.dropLast(secondaryAccounts.size - LIMIT_TO_SHOW_SECONDARY_ACCOUNTS)
        } else {
            secondaryAccounts
        }
    }

    /**
     * Sends the logout analytics before the logout itself, so the click is recorded even if logout
     * fails.
     */
    fun logout() {
        viewModelScope.launch {
            logLogoutClick()

            logoutUseCase
                .execute(ParkingNotificationsBroadcastReceiver::class.java)
                .onStart {
                    updateState(
                        currentState.setSnackBarError(
                            show = false
                        )
                    )
                }
                .catch {
                    // Only the snackbar flag changes on failure. The rest of the account state
                    // stays on screen.
                    updateState(
                        currentState.setSnackBarError(
                            show = true
                        )
                    )
                }
                .collect {
                    // Replaces the whole state with Logout, dropping all loaded account data.
                    updateState(state = AccountUiState.Logout)
                }
        }
    }

    /**
     * Sends the mapper's plain named event. The overload below sends a structured click event
     * instead.
     */
    private fun logEvent(eventName: String) {
        analyticsManager.sendEvent(eventName = eventName)
    }

    private fun logEvent(
        actionName: ActionName,
        itemName: String,
        clickLabel: String
    ) {
        // The section and page are always TAB_ACCOUNT and the item value always "button". Only the
        // action, item name and label vary per button.
        analyticsManager.sendClickEvent(
            ClickEvent.Action(
                actionName = actionName,
                sectionName = SectionName.TAB_ACCOUNT,
                pageName = PageName.TAB_ACCOUNT,
                itemName = itemName,
                itemValue = ANALYTICS_BUTTON_ITEM_VALUE,
                clickLabel = clickLabel
            )
        )
    }

    /**
     * About-app, contacts, FAQs and add-user send both kinds of event. Settings, vehicles and
     * personal area send only the click event. Digital services sends only the named event.
     */
    fun logAboutAppClick() {
        logEvent(analyticsEventMapper.getAboutAppClickEvent())
        logEvent(
            actionName = ActionName.OPEN,
            itemName = ANALYTICS_ABOUT_APP_ITEM_NAME,
            clickLabel = analyticsEventMapper.getAboutAppLabel()
        )
    }

    fun logContactsClick() {
        logEvent(analyticsEventMapper.getContactsClickEvent())
        logEvent(
            actionName = ActionName.OPEN_WEBVIEW,
            itemName = ANALYTICS_CONTACTS_ITEM_NAME,
            clickLabel = analyticsEventMapper.getContactsLabel()
        )
    }

    fun logFaqsClick() {
        logEvent(analyticsEventMapper.getFaqsClickEvent())
        logEvent(ActionName.OPEN_WEBVIEW, ANALYTICS_FAQS_ITEM_NAME, analyticsEventMapper.getFaqsLabel())
    }

    fun logSettingsClick() {
        logEvent(
            actionName = ActionName.OPEN,
            itemName = ANALYTICS_SETTINGS_ITEM_NAME,
            clickLabel = analyticsEventMapper.getSettingsLabel()
        )
    }

    fun logVehiclesAndModalitiesClick() {
        logEvent(
            actionName = ActionName.OPEN,
            itemName = ANALYTICS_VEHICLES_MODALITIES_ITEM_NAME,
            clickLabel = analyticsEventMapper.getVehiclesAndModalitiesLabel()
        )
    }

    fun logPersonalAreaClick() {
        logEvent(
            actionName = ActionName.OPEN,
            itemName = ANALYTICS_PERSONAL_AREA_ITEM_NAME,
            clickLabel = analyticsEventMapper.getPersonalAreaLabel()
        )
    }

    fun logAddUserClick() {
        logEvent(analyticsEventMapper.getAddUserClickEvent())
        logEvent(ActionName.OPEN_WEBVIEW, ANALYTICS_ADD_USER_ITEM_NAME, analyticsEventMapper.getAddUserLabel())
    }

    /**
     * Uses the Cta click variant rather than Action. The active section is the lowercase name of
     * the TAB_ACCOUNT enum constant.
     */
    private fun logLogoutClick() {
        logEvent(analyticsEventMapper.getLogoutClickEvent())
        analyticsManager.sendClickEvent(
            ClickEvent.Cta(
                actionName = ActionName.LOGOUT,
                activeSection = SectionName.TAB_ACCOUNT.name.lowercase(),
                label = analyticsEventMapper.getLogoutLabel(),
                sectionName = SectionName.TAB_ACCOUNT
            )
        )
    }

    fun logDigitalServicesClick() {
        logEvent(analyticsEventMapper.getDigitalServicesClickEvent())
    }

    companion object {
        /**
         * Used both to cut the shown list and to set the has-more flag, so changing it moves both
         * together.
         */
        private const val LIMIT_TO_SHOW_SECONDARY_ACCOUNTS = 5

        private const val ANALYTICS_ABOUT_APP_ITEM_NAME = "about_app_button"
        private const val ANALYTICS_ADD_USER_ITEM_NAME = "add_user_button"
        private const val ANALYTICS_BUTTON_ITEM_VALUE = "button"
        private const val ANALYTICS_CONTACTS_ITEM_NAME = "contacts_button"
        private const val ANALYTICS_FAQS_ITEM_NAME = "faqs_button"
        private const val ANALYTICS_PERSONAL_AREA_ITEM_NAME = "personal_data_button"
        private const val ANALYTICS_SETTINGS_ITEM_NAME = "settings_button"
        private const val ANALYTICS_VEHICLES_MODALITIES_ITEM_NAME = "vehicles_and_modalities_button"
    }
}
