/*
 * Converts usage rules in both directions between the API shape and the domain model, handing the
 * two payment schedules, the parking rules and the electric rules to their own mappers. The two
 * methods mirror each other field by field, and the payment recurrency travels as an enum constant
 * name on the API side. The shared-service, service-update and digital-service mappers in this
 * package all call it.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.mapper

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.PaymentRecurrencyType
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.UsageRulesModel
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.UsageRulesApiResponse
import javax.inject.Inject

class UsageRulesMapper @Inject constructor(
    private val paymentScheduleMapper: PaymentScheduleMapper,
    private val parkingRulesMapper: ParkingRulesMapper,
    private val electricRulesMapper: ElectricRulesMapper
) {
    fun mapToUsageRulesModel(entity: UsageRulesApiResponse): UsageRulesModel {
        // PaymentRecurrencyType.valueOf throws IllegalArgumentException for any string that is not
        // an exact constant name, so one bad recurrency value aborts the whole conversion.
        return UsageRulesModel(
            paymentRecurrency = PaymentRecurrencyType.valueOf(entity.paymentRecurrency),
            workDaysPaymentSchedule = entity.workDaysPaymentSchedule?.let { schedule ->
                paymentScheduleMapper.mapToPaymentScheduleModel(schedule)
            },
            weekendAndHolidaysPaymentSchedule = entity.weekendAndHolidaysPaymentSchedule?.let { schedule ->
                paymentScheduleMapper.mapToPaymentScheduleModel(schedule)
            },
            parkingRules = entity.parkingRules?.let { parkingRules ->
                parkingRulesMapper.mapToParkingRulesModel(parkingRules)
            },
            electricRules = entity.electricRules?.let { electricRules ->
                electricRulesMapper.mapToElectricRulesModel(electricRules)
            }
        )
    }

    fun mapToUsageRulesApiResponse(entity: UsageRulesModel): UsageRulesApiResponse {
        // Nullable sub-rules are mapped only when present: a model with no electric rules gives a
        // response whose electricRules is null, and both schedules go through the same
        // PaymentScheduleMapper.
        return UsageRulesApiResponse(
            paymentRecurrency = entity.paymentRecurrency.name,
            workDaysPaymentSchedule = entity.workDaysPaymentSchedule?.let { schedule ->
                paymentScheduleMapper.mapToPaymentScheduleApiResponse(schedule)
            },
            weekendAndHolidaysPaymentSchedule = entity.weekendAndHolidaysPaymentSchedule?.let { schedule ->
                paymentScheduleMapper.mapToPaymentScheduleApiResponse(schedule)
            },
            parkingRules = entity.parkingRules?.let { parkingRules ->
                parkingRulesMapper.mapToParkingRulesApiResponse(parkingRules)
            },
            electricRules = entity.electricRules?.let { electricRules ->
                electricRulesMapper.mapToElectricRulesApiResponse(electricRules)
            }
        )
    }

}
