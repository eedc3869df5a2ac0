/*
 * Builds the tariff options for an energy contract by looking up the tariff type and cycle type
 * codes from the roaming details in the electric data catalog. It joins the two descriptions into
 * one label, and passes the contract and virtual card values through unchanged.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.mapper.servicemanagement

import com.dorsafen.commons.core.kotlin.common.capitalized
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.RoamingDetailsModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.lookupcatalog.model.response.ElectricDataModel
import com.dorsafen.talrezo.multiservices.domain.servicemanagement.model.TariffOptions

import java.util.Locale

import javax.inject.Inject

class EnergyTariffMapper @Inject constructor() {

    fun mapToTariffOptions(electricData: ElectricDataModel, roamingDetails: RoamingDetailsModel): TariffOptions {
        // When electricRules is null, a null code is passed to both lookups.
        val tariffTypeDescription = getTariffTypeDescription(electricData, roamingDetails.electricRules?.tariffTypeCode)
        val cycleTypeDescription = getCycleTypeDescription(electricData, roamingDetails.electricRules?.cycleTypeCode)
        val contractId = roamingDetails.contract
        val activeContractId = roamingDetails.virtualCard
        // The template is built first, so a missing description gives text such as "null MONTHLY",
        // but takeIf then discards it and tariff becomes null; with "FIXED" and "MONTHLY" it
        // becomes "fixed monthly" before capitalized is applied.
        val contractTypeDescription = "$tariffTypeDescription $cycleTypeDescription".takeIf { tariffTypeDescription != null && cycleTypeDescription != null }?.lowercase(Locale.ROOT)?.capitalized()

        return TariffOptions(
            contractNumber = contractId,
            identificationNumber = activeContractId,
            tariff = contractTypeDescription
        )
    }

    /**
     * Returns null when the catalog has no tariff types or no entry with the code; with duplicate
     * codes, find takes the first.
     */
    private fun getTariffTypeDescription(electricData: ElectricDataModel, code: Int?): String? {
        return electricData.tariffTypes?.find { it.code == code }?.description
    }

    private fun getCycleTypeDescription(electricData: ElectricDataModel, code: Int?): String? {
        return electricData.cycleTypes?.find { it.code == code }?.description
    }
}
