/*
 * Adapts the DAO's account and profile summary storage to domain models, using the mapper in both
 * directions. Reads take the DAO's flows and map each emission to its first entity, or null.
 * Writes and deletes are cold flows that run the DAO call only when collected, then emit a single
 * Unit.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.database.accountmanagement

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.AccountProfilesSummaryModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.AccountSummaryModel
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.mapper.AccountMapper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

internal class AccountManagementDatabaseProvider @Inject constructor(
    private val accountManagementDao: AccountManagementDao,
    private val accountMapper: AccountMapper
) {

    /**
     * Only the first entity of each emitted list is used. An empty list passes null to the mapper,
     * and the mapper's handling of null decides the result.
     */
    fun getAccountSummary(): Flow<AccountSummaryModel?> =
        accountManagementDao.getAccountSummary()
            .map { entities ->
                accountMapper.mapToAccountSummaryModel(entity = entities.firstOrNull())
            }

    fun getAccountProfilesSummary(): Flow<AccountProfilesSummaryModel?> =
        accountManagementDao.getAccountProfilesSummary()
            .map { entities ->
                accountMapper.mapToAccountProfilesSummaryModel(entity = entities.firstOrNull())
            }

    /**
     * Nothing is written until a collector subscribes, and collecting the flow twice runs the
     * insert twice.
     */
    fun insertAccountSummary(model: AccountSummaryModel): Flow<Unit> =
        flow {
            with(receiver = accountManagementDao) {
                insertAccountSummary(
                    accountSummary = accountMapper.mapToAccountSummaryEntity(model = model)
                )
                // Unit is emitted only after the insert returns, so a thrown DAO error ends the
                // flow without an emission.
                emit(value = Unit)
            }
        }

    fun insertAccountProfilesSummary(model: AccountProfilesSummaryModel): Flow<Unit> =
        flow {
            with(receiver = accountManagementDao) {
                insertAccountProfilesSummary(
                    accountProfilesSummary = accountMapper.mapToAccountProfilesSummaryEntity(model = model)
                )
                emit(value = Unit)
            }
        }

    fun deleteAccountSummary(): Flow<Unit> =
        flow {
            with(receiver = accountManagementDao) {
                deleteAccountSummary()
                // The delete follows the same pattern: it runs once per collection, and Unit
                // signals that it has finished.
                emit(value = Unit)
            }
        }

    fun deleteAccountProfilesSummary(): Flow<Unit> =
        flow {
            with(receiver = accountManagementDao) {
                deleteAccountProfilesSummary()
                emit(value = Unit)
            }
        }
}
