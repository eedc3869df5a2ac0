/*
 * Groups four optional lists of id and label lookup items, one for each category; any list left
 * unset stays null rather than empty.
 */
package pt.raldalix.domain.repositories.vehicle.model

import java.io.Serializable

data class MarketingLookupsMobileContractEntity(
    val academicQualifications: List<MarketingLookupItemMobileContractEntity>? = null,
    val houseHolds: List<MarketingLookupItemMobileContractEntity>? = null,
    val professions: List<MarketingLookupItemMobileContractEntity>? = null,
    val insurances: List<MarketingLookupItemMobileContractEntity>? = null,
): Serializable
