/*
 * Loads one secondary profile's shared digital services together with the service type catalog and
 * turns them into per-service usage rules for the screen. The constructor reads the profile id
 * from saved state and starts loadAccount. loadAccount combines the two use case flows and
 * rebuilds the rules list on every combined emission, publishing Data, or Error if the chain
 * throws. Services are ordered by their type's catalog order and only active ones are kept. Each
 * service gets parking rules plus two schedules that share the service's payment recurrency, with
 * times kept as hour-minute pairs.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.usagerules

import com.dorsafen.talrezo.multiservices.presentation.di.ConvergenceUiDateTimeDefaultFormatter
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter
import com.dorsafen.commons.core.kotlin.common.setTimeToLastHourOfTheDay
import com.dorsafen.commons.core.kotlin.common.setTimeToMidnight
import com.dorsafen.commons.core.kotlin.common.toCalendar
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.PaymentRecurrencyType
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.ServiceStatus
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ParkingRulesModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.PaymentScheduleModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ProfileSharedDigitalServiceModel
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ServiceTypeModel
import com.dorsafen.talrezo.multiservices.domain.account.usecase.GetSecondaryProfileUseCase
import com.dorsafen.talrezo.multiservices.domain.lookupcatalog.usecase.GetServiceTypesUseCase
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.usagerules.state.ServiceParkingAuthorizedVehicles
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.usagerules.state.ServiceParkingRules
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.usagerules.state.ServiceUsageRulesUiState
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.usagerules.state.ServicesRules
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.usagerules.state.rulesschedule.RulesSchedule
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.usagerules.state.rulesschedule.SpecificSchedule
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

@HiltViewModel
class ServiceUsageRulesViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getSecondaryProfileUseCase: GetSecondaryProfileUseCase,
    private val getServiceTypesUseCase: GetServiceTypesUseCase,
    @ConvergenceUiDateTimeDefaultFormatter private val dateTimeFormatter: DateTimeFormatter
) : ViewModel() {

    /**
     * This stays Initializing until the first combined emission or error.
     */
    private val _serviceUsageRulesUiState: MutableStateFlow<ServiceUsageRulesUiState> = MutableStateFlow(ServiceUsageRulesUiState.Initializing)
    val serviceUsageRulesUiState = _serviceUsageRulesUiState.asStateFlow()

    init {
        // The key must match the navigation argument name. A missing value gives null, so only the
        // catalog is loaded and the screen shows an empty rules list.
        loadAccount(savedStateHandle.get<String>("serviceUsageProfileId"))
    }

    private fun updateState(newState: ServiceUsageRulesUiState) {
        _serviceUsageRulesUiState.value = newState
    }

    private fun loadAccount(profileId: String?) {
        viewModelScope.launch {
            // combine waits until both flows have emitted once, then rebuilds on each new value
            // from either. When profileId is null, flowOf(null) emits a single null, so
            // buildServicesRules receives no services.
            getServiceTypesUseCase.execute(CacheMode.CACHE_MODE)
                .combine(profileId?.let {
                    getSecondaryProfileUseCase.execute(it)
                } ?: flowOf(null)) { serviceTypes, secondaryProfile ->
                    buildServicesRules(serviceTypes, secondaryProfile?.sharedDigitalServices)
                }.catch {
                    // catch also covers exceptions thrown inside the combine transform, such as
                    // those from buildServicesRules. After an error the flow completes, so no
                    // later Data replaces the Error state.
                    updateState(ServiceUsageRulesUiState.Error)
                }.collect {
                    updateState(ServiceUsageRulesUiState.Data(it))
                }
        }
    }

    private fun buildServicesRules(
        serviceTypes: List<ServiceTypeModel>,
        sharedDigitalServices: List<ProfileSharedDigitalServiceModel>?
    ): List<ServicesRules> = sharedDigitalServices?.sortedBy {
        serviceTypes.find { serviceType ->
            it.serviceTypeId == serviceType.id
        }?.order
    }?.filter {
        // Filtering after sorting keeps the catalog order among the remaining ACTIVE services. A
        // service with any other status is dropped entirely.
        it.status == ServiceStatus.ACTIVE
    }?.map {
        ServicesRules(
            name = it.name,
            serviceTypeId = it.serviceTypeId,
            parkingRules = buildParkingRules(
                it.usageRules?.parkingRules
            ),
            weekendAndHolidaysPaymentSchedule = buildSchedule(
                paymentRecurrency = it.usageRules?.paymentRecurrency,
                schedule = it.usageRules?.weekendAndHolidaysPaymentSchedule,
            ),
            workDaysSchedule = buildSchedule(
                paymentRecurrency = it.usageRules?.paymentRecurrency,
                schedule = it.usageRules?.workDaysPaymentSchedule
            )
        )
    }.orEmpty()

    // Lists the plates of the first vehicles and only counts the remaining ones.
    private fun buildParkingRules(
        parkingRules: ParkingRulesModel?
    ) = parkingRules?.let {
        // With 7 vehicles, five plates are listed and remainingLicensePlates is 2. A null vehicle
        // list yields no plates and a count of 0. Null parkingRules make the whole result null.
        val authorizedVehicles = it.authorizedVehicles?.take(AUTHORIZED_VEHICLES_MAX)?.map { authorizedVehicle ->
            authorizedVehicle.licensePlate
        }.orEmpty()

        val remainingVehicles = it.authorizedVehicles?.drop(AUTHORIZED_VEHICLES_MAX).orEmpty()

        ServiceParkingRules(
            hasPasses = it.paymentPass,
            authorizedVehicles = ServiceParkingAuthorizedVehicles(
                reachedMaxDisplay = authorizedVehicles.size == AUTHORIZED_VEHICLES_MAX,
                licensePlates = authorizedVehicles,
                remainingLicensePlates = remainingVehicles.size
            )
        )
    }

    private fun buildSchedule(
        paymentRecurrency: PaymentRecurrencyType?,
        schedule: PaymentScheduleModel?
    ) = when (paymentRecurrency) {
        PaymentRecurrencyType.ALWAYS -> RulesSchedule.DefaultDate(
            from = buildFromDefaultSchedule(),
            to = buildToDefaultSchedule()
        )

        // SPECIFIC_SCHEDULE without a schedule object is shown like an unknown recurrency, as
        // NoDate.
        PaymentRecurrencyType.SPECIFIC_SCHEDULE -> {
            if (schedule != null) {
                RulesSchedule.SpecificDate(
                    from = buildFromSpecificSchedule(schedule.from),
                    to = buildToSpecificSchedule(schedule.to)
                )
            } else {
                RulesSchedule.NoDate
            }
        }

        else -> RulesSchedule.NoDate
    }

    /**
     * Only hour and minute are read, so the day of the current Date does not reach the result.
     */
    private fun buildFromDefaultSchedule() = Date()
        .setTimeToMidnight()
        .toCalendar()
        .let { calendar ->
            Pair(calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE])
        }

    private fun buildToDefaultSchedule() = Date()
        .setTimeToLastHourOfTheDay()
        .toCalendar()
        .let { calendar ->
            Pair(calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE])
        }

    private fun buildFromSpecificSchedule(from: String?): SpecificSchedule {
        // The default start is needed to hide a specific start that equals it. For example, if
        // "08:30:00" parses to Pair(8, 30), that start is displayed unless it matches this pair.
        val defaultFrom = buildFromDefaultSchedule()
        // A null input is passed as an empty string. If the parser returns null for that or for
        // any unparsable text, the else branch applies.
        val fromSpecific = dateTimeFormatter.parseDateToCalendar(
            from.orEmpty(),
            "HH:mm:ss"
        )?.let {
            Pair(it[Calendar.HOUR_OF_DAY], it[Calendar.MINUTE])
        }

        return if (fromSpecific != null) {
            SpecificSchedule(
                shouldBeDisplayed = fromSpecific != defaultFrom,
                time = fromSpecific
            )
        } else {
            // An unparsable start falls back to the default start and stays hidden.
            SpecificSchedule(
                shouldBeDisplayed = false,
                time = buildFromDefaultSchedule()
            )
        }
    }

    private fun buildToSpecificSchedule(to: String?): SpecificSchedule {
        return dateTimeFormatter.parseDateToCalendar(
            to.orEmpty(),
            "HH:mm:ss"
        )?.let {
            // Unlike the start, a parsed end time is always displayed. It is not compared with the
            // default end.
            val toSpecific = Pair(it[Calendar.HOUR_OF_DAY], it[Calendar.MINUTE])
            SpecificSchedule(
                shouldBeDisplayed = true,
                time = toSpecific
            )
        } ?: SpecificSchedule(
            shouldBeDisplayed = false,
            time = buildToDefaultSchedule()
        )
    }

    companion object {
        /**
         * Both take and drop use this limit, so the listed plates and the counted remainder never
         * overlap and together cover every vehicle.
         */
        private const val AUTHORIZED_VEHICLES_MAX = 5
    }
}
