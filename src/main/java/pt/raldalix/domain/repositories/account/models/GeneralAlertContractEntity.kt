package pt.raldalix.domain.repositories.account.models

import java.io.Serializable

/**
 * Entity representing a general alert contract
 */
data class GeneralAlertContractEntity(
    val id: Int? = null,
    val title: String? = null,
    val description: String? = null,
    val startDate: Long? = null,
    val endDate: Long? = null
) : Serializable
