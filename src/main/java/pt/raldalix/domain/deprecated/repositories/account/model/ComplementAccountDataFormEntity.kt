/*
 * Bundles an optional data list, user name and progress value, each private and null by default.
 */
package pt.raldalix.domain.deprecated.repositories.account.model

import java.io.Serializable

data class ComplementAccountDataFormEntity(
    private val complementAccountDataList: ComplementAccountDataListEntity? = null,
    private val userName: String? = null,
    private val progress: Float? = null
) : Serializable
