/*
 * A serializable id and label pair in which both fields are nullable.
 */
package pt.raldalix.domain.repositories.vehicle.model

import java.io.Serializable

data class MarketingLookupItemMobileContractEntity(
    val id: Long? = null,
    val label: String? = null
): Serializable
