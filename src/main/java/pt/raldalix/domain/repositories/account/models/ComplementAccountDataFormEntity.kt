/*
 * Bundles a list of complement entries with a user name and a progress value, all of them
 * optional.
 */
package pt.raldalix.domain.repositories.account.models

import java.io.Serializable

data class ComplementAccountDataFormEntity(
    val complementAccountDataList: ComplementAccountDataListEntity? = null,
    val userName: String? = null,
    val progress: Float? = null
) : Serializable
