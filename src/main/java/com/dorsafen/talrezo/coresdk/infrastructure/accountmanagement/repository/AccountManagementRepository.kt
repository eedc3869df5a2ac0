/*
 * Implements IAccountManagementRepository over three injected providers: a remote API provider, a
 * local database provider and a stored timestamp for the account summary cache. The account
 * summary and the profiles summary go through requestSingleData, which gets lambdas to read the
 * database once, stream later database changes, and fetch from the remote while writing each
 * result into the database. updateAccount also writes the returned account back into the stored
 * summary. Every other call forwards straight to the remote provider with nothing stored locally.
 * clearData wipes both stored summaries and the cache timestamp together.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.repository

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.commons.core.domain.network.requestSingleData
import com.dorsafen.commons.core.kotlin.common.isSmallerThan
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.SecondaryAccountFieldOrder
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.request.AccountUpdateRequest
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.request.AddUserRequest
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.request.PatchUpdateSecondaryProfileRequest
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.request.UpdateUserRequest
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.AccountModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.AccountProfilesSummaryModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.AccountSummaryModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ModalityModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ModalitySubscriptionInfoDetailModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ModalitySubscriptionInfoModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ModalitySummaryModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.PrimaryProfileModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.SecondaryAccountModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.SecondaryAccountSummaryModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.SecondaryProfileModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.repository.IAccountManagementRepository
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.provider.AccountManagementRemoteProvider
import com.dorsafen.talrezo.coresdk.infrastructure.database.accountmanagement.AccountManagementDatabaseProvider
import com.dorsafen.talrezo.coresdk.infrastructure.sharedpreferences.AccountCacheDateDataProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onEach
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The database provider holds the cached summaries and accountCacheDateDataProvider holds when the
 * account summary was last fetched, so both must be kept in step on every write and clear.
 */
internal class AccountManagementRepository @Inject constructor(
    private val accountCacheDateDataProvider: AccountCacheDateDataProvider,
    private val accountManagementRemoteProvider: AccountManagementRemoteProvider,
    private val accountManagementDatabaseProvider: AccountManagementDatabaseProvider
) : IAccountManagementRepository {


    /**
     * isExpired and the serverSync gate run the same check with different windows,
     * CACHE_MODE_EXPIRE_TIME (6) for isExpired and SYNC_EXPIRE_TIME (24) for the remote call. The
     * cacheMode argument is passed through to requestSingleData unchanged.
     */
    override fun getAccountSummary(cacheMode: CacheMode): Flow<AccountSummaryModel> {
        return requestSingleData(
            cacheMode = cacheMode,
            isExpired = {
                isAccountSummaryCacheExpired(CACHE_MODE_EXPIRE_TIME)
            },
            loadCache = {
                accountManagementDatabaseProvider.getAccountSummary().firstOrNull()
            },
            getCached = {
                emitAll(accountManagementDatabaseProvider.getAccountSummary().distinctUntilChanged().filterNotNull())
            },
            serverSync = {
                // Only sync from the remote once the stored summary is older than the sync window
                if (isAccountSummaryCacheExpired(SYNC_EXPIRE_TIME)) {
                    // The timestamp is set on each remote emission before the insert runs, so it
                    // records when the data was fetched rather than when the write finished.
                    accountManagementRemoteProvider.getAccountSummary().onEach {
                        accountCacheDateDataProvider.accountSummaryCacheDate = Date().time

                        // firstOrNull collects the cold insert flow so the database write actually
                        // happens; the outer firstOrNull then takes just the first remote value
                        // and stops collecting.
                        accountManagementDatabaseProvider.insertAccountSummary(it).firstOrNull()
                    }.firstOrNull()
                }
            }).filterNotNull()
    }

    /**
     * No isExpired lambda is passed and no timestamp is kept for this summary, so serverSync calls
     * the remote each time requestSingleData invokes it.
     */
    override fun getAccountProfilesSummary(cacheMode: CacheMode): Flow<AccountProfilesSummaryModel> {
        return requestSingleData(
            cacheMode = cacheMode,
            loadCache = {
                accountManagementDatabaseProvider.getAccountProfilesSummary().firstOrNull()
            },
            getCached = {
                emitAll(accountManagementDatabaseProvider.getAccountProfilesSummary().distinctUntilChanged().filterNotNull())
            },
            serverSync = {
                accountManagementRemoteProvider.getAccountProfilesSummary().onEach {
                    accountManagementDatabaseProvider.insertAccountProfilesSummary(it).firstOrNull()
                }.firstOrNull()
            }).filterNotNull()
    }

    /**
     * Primary and secondary profiles are read from the remote on every call and never stored in
     * the database.
     */
    override fun getPrimaryProfile(): Flow<PrimaryProfileModel> {
        return accountManagementRemoteProvider.getPrimaryProfile()
    }

    override fun getSecondaryProfile(profileId: String): Flow<SecondaryProfileModel> {
        return accountManagementRemoteProvider.getSecondaryProfile(profileId)
    }

    override fun updateAccount(request: AccountUpdateRequest): Flow<AccountModel> {
        // Each returned AccountModel is copied field by field into an AccountSummaryModel and
        // replaces the stored summary, so getCached observers see the new values. The cache
        // timestamp is not touched, so the sync window stays where it was.
        return accountManagementRemoteProvider.updateAccount(request).onEach {
            accountManagementDatabaseProvider.insertAccountSummary(
                model = AccountSummaryModel(
                    accountType = it.accountType,
                    email = it.email,
                    name = it.name,
                    phoneNumber = it.phoneNumber,
                    tin = it.tin
                )
            ).firstOrNull()
        }
    }

    override fun updateSecondaryProfileById(
        profileId: String,
        request: PatchUpdateSecondaryProfileRequest
    ): Flow<Unit> {
        return accountManagementRemoteProvider.updateSecondaryProfileById(
            profileId = profileId, request = request
        )
    }

    override fun inactivateSecondaryProfileById(profileId: String): Flow<Unit> {
        return accountManagementRemoteProvider.inactivateSecondaryProfileById(profileId = profileId)
    }

    /**
     * Null page or size values are passed to the remote provider as they are.
     */
    override fun getPhoneNumbers(page: Int?, size: Int?): Flow<List<String>> {
        return accountManagementRemoteProvider.getPhoneNumbers(page = page, size = size)
    }

    override fun getSecondaryAccountsSummaryList(
        showInactive: Boolean?,
        page: Int?,
        size: Int?,
        orderByField: List<SecondaryAccountFieldOrder>?,
        orderByAsc: Boolean?
    ): Flow<List<SecondaryAccountSummaryModel>> {
        // Filters, paging and ordering all pass through unchanged; the result is not stored, so
        // clearData has nothing to remove for it.
        return accountManagementRemoteProvider.getSecondaryAccountsSummaryList(
            showInactive = showInactive,
            page = page,
            size = size,
            orderByField = orderByField,
            orderByAsc = orderByAsc
        )
    }

    /**
     * Adding, updating or removing secondary accounts goes to the remote only and leaves the
     * stored profiles summary as it is until its next serverSync.
     */
    override fun addSecondaryAccount(request: AddUserRequest): Flow<SecondaryAccountModel> {
        return accountManagementRemoteProvider.addSecondaryAccount(request = request)
    }

    override fun getSecondaryAccountDetailById(secondaryAccountId: String): Flow<SecondaryAccountModel> {
        return accountManagementRemoteProvider.getSecondaryAccountDetailById(
            secondaryAccountId = secondaryAccountId
        )
    }

    override fun updateSecondaryAccountById(
        secondaryAccountId: String,
        request: UpdateUserRequest
    ): Flow<SecondaryAccountModel> {
        return accountManagementRemoteProvider.updateSecondaryAccountById(
            secondaryAccountId = secondaryAccountId,
            request = request
        )
    }

    override fun removeSecondaryAccountById(secondaryAccountId: String): Flow<Unit> {
        return accountManagementRemoteProvider.removeSecondaryAccountById(secondaryAccountId = secondaryAccountId)
    }

    override fun getModalitySummaryList(
        page: Int?, size: Int?
    ): Flow<PageEntity<List<ModalitySummaryModel>>> {
        // The paged result keeps the PageEntity wrapper from the remote provider.
        return accountManagementRemoteProvider.getModalitySummaryList(page = page, size = size)
    }

    override fun getModalitySubscriptionInfoById(modalityId: String): Flow<ModalitySubscriptionInfoDetailModel> {
        return accountManagementRemoteProvider.getModalitySubscriptionInfoById(
            modalityId = modalityId
        )
    }

    /**
     * This lookup is keyed by an Int service type, unlike getModalitySubscriptionInfoById, which
     * takes a String modality id.
     */
    override fun getModalitySubscriptionInfo(serviceTypeId: Int): Flow<ModalitySubscriptionInfoModel> {
        return accountManagementRemoteProvider.getModalitySubscriptionInfo(
            serviceTypeId = serviceTypeId
        )
    }

    override fun getModalityDetailById(modalityId: String): Flow<ModalityModel> {
        return accountManagementRemoteProvider.getModalityDetailById(modalityId = modalityId)
    }


    override fun clearData(): Flow<Unit> {
        // combine emits only after each of the three flows has emitted at least once, and the
        // transform drops their values to produce Unit. If any of them completes without emitting,
        // the returned flow completes with no value.
        return combine(
            accountManagementDatabaseProvider.deleteAccountSummary(),
            accountManagementDatabaseProvider.deleteAccountProfilesSummary(),
            accountCacheDateDataProvider.clearAccountSummaryCacheDate()
        ) { _, _, _ -> }
    }

    /**
     * The same stored timestamp backs both windows, so a single remote fetch resets both the
     * 6-hour and the 24-hour checks.
     */
    private fun isAccountSummaryCacheExpired(expireTime: Long): Boolean {
        val lastCacheTime = accountCacheDateDataProvider.accountSummaryCacheDate
        return if (lastCacheTime != null) {
            // The result is negated: the summary counts as expired whenever isSmallerThan returns
            // false for the current time against the stored time offset by expireTime hours.
            !Date().isSmallerThan(
                sourceDate = Date(lastCacheTime),
                sourceDateOffset = expireTime,
                sourceDateOffsetTimeUnit = TimeUnit.HOURS
            )
        } else {
            // A missing timestamp, either before the first fetch or after clearData, always counts
            // as expired, so the next serverSync calls the remote.
            true
        }
    }

    companion object {
        // Expiry windows in hours
        private const val CACHE_MODE_EXPIRE_TIME = 6L
        /**
         * The remote sync window is four times the CACHE_MODE_EXPIRE_TIME window.
         */
        private const val SYNC_EXPIRE_TIME = 24L
    }
}
