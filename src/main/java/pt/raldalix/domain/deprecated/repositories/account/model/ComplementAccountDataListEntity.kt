/*
 * Wraps a nullable list of entries that defaults to empty.
 */
package pt.raldalix.domain.deprecated.repositories.account.model

import java.io.Serializable

data class ComplementAccountDataListEntity(val list: List<ComplementAccountDataEntity>? = emptyList()) : Serializable
