/*
 * Builds and maintains the state of the digital services screen for one profile and exposes the
 * user actions that screen needs. At start it loads lookup data (service types, payment methods,
 * contracts), then profile and account data, and merges everything into a single ScreenData value.
 * Alias edits, service toggles and error handling all replace the whole state through reduce-style
 * calls on the latest value, so they compose with whatever the load produced. Click handlers only
 * send analytics and do not touch the state.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.personal

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.analyticssdk.application.setup.AnalyticsManager
import com.dorsafen.talrezo.analyticssdk.domain.event.click.ClickEvent
import com.dorsafen.talrezo.analyticssdk.domain.event.common.ActionName
import com.dorsafen.talrezo.analyticssdk.domain.event.common.PageName
import com.dorsafen.talrezo.analyticssdk.domain.event.common.SectionName
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.AdditiveStatus
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.ServiceActionType
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.ServiceStatus
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.PrimaryDigitalServiceModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ServiceAdhesionModel
import com.dorsafen.talrezo.multiservices.domain.account.usecase.GetAccountProfilesSummaryUseCase
import com.dorsafen.talrezo.multiservices.domain.account.usecase.GetAccountSummaryUseCase
import com.dorsafen.talrezo.multiservices.domain.account.usecase.GetPrimaryProfileUseCase
import com.dorsafen.talrezo.multiservices.domain.account.usecase.UpdateAccountUseCase
import com.dorsafen.talrezo.multiservices.domain.contractcatalog.usecase.GetContractsUseCase
import com.dorsafen.talrezo.multiservices.domain.lookupcatalog.usecase.GetServiceTypesUseCase
import com.dorsafen.talrezo.multiservices.domain.paymentmethods.usecase.GetPaymentMethodsUseCase
import com.dorsafen.talrezo.multiservices.domain.servicemanagement.usecase.DeactivateDigitalServiceUseCase
import com.dorsafen.talrezo.multiservices.domain.servicemanagement.usecase.ReactivateDigitalServiceUseCase
import com.dorsafen.talrezo.multiservices.presentation.common.validators.AliasValidator
import com.dorsafen.talrezo.multiservices.presentation.common.validators.Validator
import com.dorsafen.talrezo.multiservices.presentation.ui.analytics.DigitalServicesAnalyticsEventMapper
import com.dorsafen.talrezo.multiservices.presentation.ui.mapper.ErrorUiMapper
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.personal.mapper.PrimaryDigitalServiceUiMapper
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.personal.model.PrimaryDigitalServiceUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class DigitalServicesViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getPrimaryProfileUseCase: GetPrimaryProfileUseCase,
    private val getAccountSummaryUseCase: GetAccountSummaryUseCase,
    private val getAccountProfilesSummaryUseCase: GetAccountProfilesSummaryUseCase,
    private val getServiceTypesUseCase: GetServiceTypesUseCase,
    private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase,
    private val getContractsUseCase: GetContractsUseCase,
    private val updateAccountUseCase: UpdateAccountUseCase,
    private val reactivateDigitalServiceUseCase: ReactivateDigitalServiceUseCase,
    private val deactivateDigitalServiceUseCase: DeactivateDigitalServiceUseCase,
    private val primaryDigitalServiceUiMapper: PrimaryDigitalServiceUiMapper,
    private val analyticsEventMapper: DigitalServicesAnalyticsEventMapper,
    private val errorUiMapper: ErrorUiMapper,
    private val analyticsManager: AnalyticsManager
) : ViewModel() {

    /**
     * Starts in ScreenLoading. It is written only by this class, and always as a complete
     * replacement value rather than a mutation.
     */
    private val _digitalServicesUiState: MutableStateFlow<DigitalServicesUiState> =
        MutableStateFlow(DigitalServicesUiState.ScreenLoading)

    val digitalServicesUiState: StateFlow<DigitalServicesUiState> =
        _digitalServicesUiState.asStateFlow()

    /**
     * A missing argument counts as false. When true, the primary profile is never fetched, so
     * every profile-derived field in ScreenData falls back to the account-level or default values.
     */
    private val showDefault = savedStateHandle.get<Boolean>("digital_services_default") ?: false

    /**
     * Reads the live value on every access, so each reduce builds on the state as it is at that
     * moment and sees earlier updates from other coroutines.
     */
    private val currentState: DigitalServicesUiState
        get() = _digitalServicesUiState.value

    init {
        loadScreenData()
    }

    /**
     * Runs only from init. After a load error there is no retry path in this class.
     */
    private fun loadScreenData() {
        viewModelScope.launch {
            // The lookup stage emits only once all three flows have emitted. flatMapConcat
            // collects each inner flow to completion before it starts on the next lookup triple,
            // so later lookup emissions wait behind the current profile and account stream.
            combine(
                getServiceTypesUseCase.execute(CacheMode.CACHE_MODE),
                getPaymentMethodsUseCase.execute(),
                getContractsUseCase.execute()
            ) { serviceTypes, paymentMethods, contracts ->
                Triple(
                    serviceTypes, paymentMethods.items, contracts.items
                )
            }.flatMapConcat { (serviceTypes, paymentMethods, contracts) ->
                combine(
                    if (showDefault) flowOf(null) else getPrimaryProfileUseCase.execute(),
                    getAccountSummaryUseCase.execute(CacheMode.CACHE_MODE),
                    getAccountProfilesSummaryUseCase.execute(CacheMode.CACHE_MODE)
                ) { profile, accountSummary, accountProfilesSummary ->
                    DigitalServicesData(
                        profile = profile,
                        accountSummary = accountSummary,
                        accountProfilesSummary = accountProfilesSummary,
                        serviceTypes = serviceTypes,
                        paymentMethods = paymentMethods,
                        contracts = contracts
                    )
                }
            }.onStart { _digitalServicesUiState.value = DigitalServicesUiState.ScreenLoading }
                .catch { e ->
                    Timber.e(e)
                    // An exception from either stage lands here, replaces the state with
                    // ScreenLoadingError and ends the flow, so no further ScreenData follows.
                    _digitalServicesUiState.value = DigitalServicesUiState.ScreenLoadingError
                }.collect { data ->
                    _digitalServicesUiState.value = DigitalServicesUiState.ScreenData(
                        data.profile?.profileId,
                        data.profile?.alias ?: data.accountSummary.capitalizedName,
                        data.accountSummary,
                        data.profile?.additiveStatus ?: AdditiveStatus.HIDDEN,
                        data.accountProfilesSummary.serviceAdhesion,
                        data.profile?.contractNumber,
                        data.accountProfilesSummary.profileSummaries.orEmpty().size > 1,
                        data.profile?.locked ?: false,
                        getListOfServices(
                            data.profile?.digitalServices.orEmpty(),
                            data.accountProfilesSummary.serviceAdhesion.orEmpty(),
                            data.paymentMethods.size > 1
                        ),
                        data.contracts.size > 1,
                        data.serviceTypes,
                        getAliasValidator(data.profile?.alias ?: data.accountSummary.capitalizedName)
                    )
                }
        }
    }

    /**
     * Each emission from the update stores the requested alias, not anything taken from the
     * response. Failures go to handleError and leave the alias in the state unchanged.
     */
    fun updateAlias(alias: String) {
        viewModelScope.launch {
            updateAccountUseCase.execute(alias = alias).onStart {
                _digitalServicesUiState.value = currentState.reduce(isUpdating = true)
            }.catch { e ->
                handleError(e)
            }.collect {
                _digitalServicesUiState.value = currentState.reduce(alias)
            }
        }
    }

    /**
     * Analytics fire before the request, so a toggle is logged even when the request fails.
     */
    fun toggleService(serviceName: String, serviceTypeId: Int, activate: Boolean) {
        viewModelScope.launch {
            logServiceToggle(activate, serviceName)
            // The if/else is an expression that picks which flow the operators below attach to, so
            // both branches share the same loading, error and refresh handling.
            if (activate) {
                reactivateDigitalServiceUseCase.execute(serviceTypeId)
            } else {
                deactivateDigitalServiceUseCase.execute(serviceTypeId)
            }.onStart {
                _digitalServicesUiState.value = currentState.reduce(isUpdating = true)
            }.catch { e ->
                handleError(e)
            }.onEach {
                // firstOrNull handles only the first emitted service and then cancels the flow.
                // After an error, catch swallows it and firstOrNull returns null without any
                // refresh.
                refreshServicesList(it)
            }.firstOrNull()
        }
    }

    private fun handleError(throwable: Throwable) {
        val errorUiModel = errorUiMapper.mapThrowable(throwable)
        _digitalServicesUiState.value = currentState.reduce(errorData = errorUiModel)
    }

    /**
     * Runs in its own coroutine, so toggleService finishes without waiting for it. The emitted
     * service types are not used: only the first emission triggers the update, and nothing happens
     * if the flow completes empty.
     */
    private fun refreshServicesList(toggledService: PrimaryDigitalServiceModel) {
        viewModelScope.launch {
            getServiceTypesUseCase.execute(CacheMode.CACHE_MODE).onEach {
                _digitalServicesUiState.value = currentState.updateDigitalService(toggledService)
            }.firstOrNull()
        }
    }

    /**
     * Lets the UI clear errorData once it has shown the error stored by handleError.
     */
    fun resetError() {
        _digitalServicesUiState.value = currentState.resetError()
    }

    /**
     * Re-validates on every change and stores the resulting Validator in the state; nothing is
     * sent to the backend here.
     */
    fun onAliasChange(alias: String) {
        viewModelScope.launch {
            _digitalServicesUiState.value = currentState.reduce(
                getAliasValidator(alias)
            )
        }
    }

    private fun getAliasValidator(alias: String): Validator {
        return AliasValidator(alias).validate()
    }

    // Services the account adhered to start as inactive placeholders; the profile's own services replace them.
    private fun getListOfServices(
        digitalServices: List<PrimaryDigitalServiceModel>,
        servicesAdhesion: List<ServiceAdhesionModel>,
        allowEditPaymentMethod: Boolean
    ): List<PrimaryDigitalServiceUiModel> {
        // This list fixes both which service types can appear and their order. Any other type id
        // from the adhesions or the profile's services is dropped.
        val serviceTypeIds = listOf(
            DigitalServiceType.PARKING.id,
            DigitalServiceType.ELECTRIC.id,
            DigitalServiceType.TRANSPORTS.id,
            DigitalServiceType.COOLTRA.id
        )

        // Keyed by serviceTypeId, so each type keeps one entry and the last write wins.
        val digitalServicesMap = HashMap<Int, PrimaryDigitalServiceModel>()
        servicesAdhesion.forEach {
            val serviceTypeId = it.serviceTypeId
            // A placeholder uses the type id as its serviceId, has an empty name and no payment
            // method, and offers ServiceActionType.ALL.
            digitalServicesMap[serviceTypeId] = PrimaryDigitalServiceModel(
                locked = false,
                serviceId = serviceTypeId.toString(),
                serviceTypeId = serviceTypeId,
                status = ServiceStatus.INACTIVE,
                availableActions = ServiceActionType.ALL,
                name = "",
                paymentMethod = null,
                roamingDetails = null
            )
        }

        // Runs after the placeholders, so the profile's real service always replaces an adhered
        // placeholder of the same type.
        digitalServices.forEach { digitalService ->
            digitalServicesMap[digitalService.serviceTypeId] = digitalService
        }

        // Example: an ELECTRIC adhesion plus a profile PARKING service gives [parking, electric],
        // and TRANSPORTS and COOLTRA are absent.
        val services = serviceTypeIds.mapNotNull { digitalServicesMap[it] }

        // Each of these lookups can be null, and a null is passed to the mapper as is.
        val parking = services.firstOrNull { it.serviceTypeId == DigitalServiceType.PARKING.id }
        val electric = services.firstOrNull { it.serviceTypeId == DigitalServiceType.ELECTRIC.id }
        val transports =
            services.firstOrNull { it.serviceTypeId == DigitalServiceType.TRANSPORTS.id }
        val cooltra = services.firstOrNull { it.serviceTypeId == DigitalServiceType.COOLTRA.id }

        // The result always has exactly two entries: the parking/electric group first, then the
        // mobility group.
        return listOf(
            primaryDigitalServiceUiMapper.mapParkingAndElectricServices(
                allowEditPaymentMethod = allowEditPaymentMethod, parking, electric
            ), primaryDigitalServiceUiMapper.mapMobilityServices(transports, cooltra)
        )
    }

    private fun logEvent(eventName: String) {
        analyticsManager.sendEvent(
            eventName = eventName
        )
    }

    /**
     * Every click event is tagged with the account tab section and the digital services page. The
     * optional fields default to empty strings.
     */
    private fun logEvent(
        action: ActionName,
        buttonName: String,
        valueToggleGroup: String = "",
        itemLabel: String = ""
    ) {
        analyticsManager.sendClickEvent(
            ClickEvent.Action(
                actionName = action,
                sectionName = SectionName.TAB_ACCOUNT,
                pageName = PageName.DIGITAL_SERVICES,
                clickLabel = buttonName,
                itemValue = valueToggleGroup,
                itemName = itemLabel
            )
        )
    }

    /**
     * Each toggle sends two events: a named event from the mapper and a generic UPDATE_STATUS
     * click carrying the switch state.
     */
    private fun logServiceToggle(activate: Boolean, serviceName: String) {
        logEvent(analyticsEventMapper.getServiceToggleClickEvent(activate, serviceName))
        logEvent(
            action = ActionName.UPDATE_STATUS,
            buttonName = serviceName,
            valueToggleGroup = analyticsEventMapper.getSwitchStatus(activate),
            itemLabel = ANALYTICS_SWITCH_LABEL
        )
    }

    /**
     * Every screen click sends both a named event and an OPEN click event that carries the button
     * label constant.
     */
    fun logPaymentMethodClick() {
        logEvent(analyticsEventMapper.getPaymentMethodClickEvent())
        logEvent(
            action = ActionName.OPEN,
            buttonName = ANALYTICS_PAYMENT_METHOD_BUTTON_LABEL,
            itemLabel = analyticsEventMapper.getPaymentMethodLabel()
        )
    }

    fun logContractClick() {
        logEvent(analyticsEventMapper.getContractClickEvent())
        logEvent(
            action = ActionName.OPEN,
            buttonName = ANALYTICS_CONTRACTS_BUTTON_LABEL,
            itemLabel = analyticsEventMapper.getContractLabel()
        )
    }

    fun logMovementsClick() {
        logEvent(analyticsEventMapper.getMovementsClickEvent())
        logEvent(
            action = ActionName.OPEN,
            buttonName = ANALYTICS_MOVEMENTS_BUTTON_LABEL,
            itemLabel = analyticsEventMapper.getMovementsLabel()
        )
    }

    /**
     * These labels are sent as clickLabel or itemName in the click events.
     */
    companion object {
        private const val ANALYTICS_SWITCH_LABEL = "switch"
        private const val ANALYTICS_MOVEMENTS_BUTTON_LABEL = "movements_button"
        private const val ANALYTICS_PAYMENT_METHOD_BUTTON_LABEL = "payment_method_button"
        private const val ANALYTICS_CONTRACTS_BUTTON_LABEL = "contracts_button"
    }
}
