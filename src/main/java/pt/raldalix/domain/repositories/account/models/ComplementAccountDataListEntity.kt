/*
 * Wraps the list of complement entries.
 */
package pt.raldalix.domain.repositories.account.models

import java.io.Serializable

/**
 * Defaults to an empty list, yet null may still be passed explicitly.
 */
data class ComplementAccountDataListEntity(
    val list: List<ComplementAccountDataEntity>? = emptyList()
) : Serializable
