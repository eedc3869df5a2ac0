/*
 * Loads one modality, identified by the "modalityId" navigation argument, as soon as the ViewModel
 * is built, and turns it into UI state: the split-bill holder flag, an alert type and a list of
 * per-service usage rules. Each rule carries a work-day schedule and a weekend-and-holidays
 * schedule as hour/minute pairs. Every result or failure goes through a single StateFlow that
 * starts as an empty Data state, and each new state is derived from the current value.
 * Start-of-day and end-of-day times serve as the defaults when a schedule is unrestricted or
 * cannot be parsed.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.modalities.modalitydetail.agreementrule

import com.dorsafen.talrezo.multiservices.presentation.di.ConvergenceUiDateTimeDefaultFormatter
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dorsafen.commons.core.kotlin.common.setTimeToLastHourOfTheDay
import com.dorsafen.commons.core.kotlin.common.setTimeToMidnight
import com.dorsafen.commons.core.kotlin.common.toCalendar
import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.AdditiveStatus
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.PaymentRecurrencyType
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ModalityModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.PaymentScheduleModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.PrimaryDigitalServiceModel
import com.dorsafen.talrezo.multiservices.domain.account.usecase.GetModalityDetailUseCase
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.usagerules.state.ServicesRules
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.usagerules.state.rulesschedule.RulesSchedule
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.usagerules.state.rulesschedule.SpecificSchedule
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.modalities.modalitydetail.agreementrule.model.SplitBillAlertType

import java.util.Calendar
import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import timber.log.Timber

class ModalitySplitBillUsageDetailsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getModalityDetailUseCase: GetModalityDetailUseCase,
    @ConvergenceUiDateTimeDefaultFormatter private val dateTimeFormatter: DateTimeFormatter
) : ViewModel() {

    private val _modalitySplitBillUsageDetailsUiState =
        MutableStateFlow<ModalitySplitBillUsageDetailsUiState>(ModalitySplitBillUsageDetailsUiState.Data())
    val modalitySplitBillUsageDetailsUiState: StateFlow<ModalitySplitBillUsageDetailsUiState> =
        _modalitySplitBillUsageDetailsUiState.asStateFlow()

    /**
     * update with a constant lambda replaces the value outright, so callers must derive the new
     * state from currentState themselves.
     */
    private fun updateState(state: ModalitySplitBillUsageDetailsUiState) {
        _modalitySplitBillUsageDetailsUiState.update { state }
    }

    private val currentState get() = _modalitySplitBillUsageDetailsUiState.value

    /**
     * checkNotNull throws IllegalStateException during construction if the argument is missing.
     */
    private val modalityId: String = checkNotNull(savedStateHandle.get<String>("modalityId"))

    /**
     * Property initializers and init blocks run top to bottom, so this block must stay below
     * modalityId, or the load would run before the id is assigned.
     */
    init {
        loadModalityDetail()
    }

    private fun loadModalityDetail() {
        // The job is tied to viewModelScope and is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            getModalityDetailUseCase.execute(modalityId)
                .catch {
                    Timber.e(it)
                    updateState(currentState.setInitializingError())
                }
                .collect { modality ->
                    updateState(
                        currentState.updateDetailedUsageRules(
                            isSplitBillHolder = modality.isSplitBillingHolder,
                            alertType = buildAlertType(modality.digitalServices.orEmpty(), modality),
                            detailedUsageRules = buildServicesRules(modality)
                        )
                    )
                }
        }
    }

    /**
     * Branch order decides ties: with a highways service, split billing on and status PENDING, the
     * result is TO_ACTIVATE rather than PENDING; with status ACTIVE the first branch fails and
     * ACTIVE is returned; any other status gives null.
     */
    private fun buildAlertType(
        digitalServices: List<PrimaryDigitalServiceModel>,
        modality: ModalityModel
    ): SplitBillAlertType? {
        val hasHighways = digitalServices.any { it.serviceTypeId == DigitalServiceType.HIGHWAYS.id }
        val isSplitBillingActive = modality.isSplitBilling
        val isActive = modality.additiveStatus == AdditiveStatus.ACTIVE
        val isPending = modality.additiveStatus == AdditiveStatus.PENDING

        return when {
            hasHighways && (isSplitBillingActive && !isActive) -> SplitBillAlertType.TO_ACTIVATE
            isPending -> SplitBillAlertType.PENDING
            isActive -> SplitBillAlertType.ACTIVE
            else -> null
        }
    }

    /**
     * A null rule list gives an empty list, and each rule's single recurrency is applied to both
     * of its schedules.
     */
    private fun buildServicesRules(
        modality: ModalityModel
    ) = modality.detailedUsageRules?.map {
        ServicesRules(
            name = it.name,
            serviceTypeId = it.serviceTypeId,
            workDaysSchedule = buildSchedule(
                paymentRecurrency = it.usageRules.paymentRecurrency,
                schedule = it.usageRules.workDaysPaymentSchedule
            ),
            weekendAndHolidaysPaymentSchedule = buildSchedule(
                paymentRecurrency = it.usageRules.paymentRecurrency,
                schedule = it.usageRules.weekendAndHolidaysPaymentSchedule
            )
        )
    }.orEmpty()

    /**
     * ALWAYS ignores the schedule and spans the whole day; SPECIFIC_SCHEDULE needs a schedule, and
     * a null recurrency or any other value gives NoDate.
     */
    private fun buildSchedule(
        paymentRecurrency: PaymentRecurrencyType?,
        schedule: PaymentScheduleModel?
    ): RulesSchedule = when (paymentRecurrency) {
        PaymentRecurrencyType.ALWAYS -> {
            RulesSchedule.DefaultDate(
                from = buildFromDefaultSchedule(),
                to = buildToDefaultSchedule()
            )
        }

        PaymentRecurrencyType.SPECIFIC_SCHEDULE -> {
            if (schedule != null) {
                RulesSchedule.SpecificDate(
                    from = buildFromSpecificSchedule(from = schedule.from.orEmpty()),
                    to = buildToSpecificSchedule(to = schedule.to.orEmpty())
                )
            } else RulesSchedule.NoDate
        }

        else -> RulesSchedule.NoDate
    }

    /**
     * Returns the hour and minute of today after setTimeToMidnight; this pair is the reference
     * that the parsed start time is compared with.
     */
    private fun buildFromDefaultSchedule() = Date()
        .setTimeToMidnight()
        .toCalendar()
        .run {
            get(Calendar.HOUR_OF_DAY) to get(Calendar.MINUTE)
        }

    /**
     * Returns the end-of-day hour and minute as set by setTimeToLastHourOfTheDay, used whenever an
     * end time is absent or cannot be parsed.
     */
    private fun buildToDefaultSchedule() = Date()
        .setTimeToLastHourOfTheDay()
        .toCalendar()
        .run {
            get(Calendar.HOUR_OF_DAY) to get(Calendar.MINUTE)
        }

    // A parsed start time only counts as specified when it differs from midnight
    private fun buildFromSpecificSchedule(
        from: String
    ) = buildFromDefaultSchedule().run {
        // Inside run, this is the default start pair, and Pair compares by value: "00:00:00" gives
        // (0, 0), matches the default and is hidden, while "08:30:00" gives (8, 30) and is shown.
        dateTimeFormatter.parseDateToCalendar(from, "HH:mm:ss")
            ?.run {
                get(Calendar.HOUR_OF_DAY) to get(Calendar.MINUTE)
            }?.let {
                SpecificSchedule(
                    shouldBeDisplayed = it != this,
                    time = it
                )
            } ?: SpecificSchedule(
            shouldBeDisplayed = false,
            time = buildFromDefaultSchedule()
        )
    }

    /**
     * Unlike the start time, any parsed end time is shown, even one equal to the end-of-day
     * default; only a failed parse hides it.
     */
    private fun buildToSpecificSchedule(
        to: String
    ) = dateTimeFormatter.parseDateToCalendar(to, "HH:mm:ss")
        ?.run {
            SpecificSchedule(
                shouldBeDisplayed = true,
                time = get(Calendar.HOUR_OF_DAY) to get(Calendar.MINUTE)
            )
        } ?: SpecificSchedule(
        shouldBeDisplayed = false,
        time = buildToDefaultSchedule()
    )
}
