/*
 * Implements IAccountRepository as a thin pass-through: every method forwards its arguments to
 * AccountRemoteProvider and returns that provider's Flow with no mapping, caching or error
 * handling of its own. The only reshaping of arguments is in updateSecondaryProfileBy, which wraps
 * the alias in a request object. Cache policy, paging behaviour and failures therefore all come
 * from the provider. AccessManagementRepository relies on getAccountSummary here to refresh the
 * summary after an e-mail change.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.repository.account

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.request.AccountUpdateRequest
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.request.PatchUpdateSecondaryProfileRequest
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.AccountModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.AccountProfilesSummaryModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.AccountSummaryModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ModalityModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ModalitySubscriptionInfoDetailModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ModalitySubscriptionInfoModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ModalitySummaryModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.PrimaryProfileModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.SecondaryAccountSummaryModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.SecondaryProfileModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.enums.UserType
import com.dorsafen.talrezo.multiservices.domain.account.repository.IAccountRepository
import com.dorsafen.talrezo.multiservices.infrastructure.remote.provider.account.AccountRemoteProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class AccountRepository @Inject constructor(
    private val accountRemoteProvider: AccountRemoteProvider
) : IAccountRepository {
    override fun updateAccount(request: AccountUpdateRequest): Flow<AccountModel> {
        return accountRemoteProvider.updateAccount(request)
    }

    override fun updateSecondaryProfileBy(
        profileId: String,
        alias: String
    ): Flow<Unit> {
        // The alias is the only value put into the PatchUpdateSecondaryProfileRequest. The profile
        // is identified separately by profileId rather than inside the request body.
        return accountRemoteProvider.updateSecondaryProfileBy(profileId, PatchUpdateSecondaryProfileRequest(alias))
    }

    /**
     * page and size are nullable here and are passed on unchanged. Whatever a null page or size
     * means is decided by the provider, not by this repository.
     */
    override fun getSecondaryAccounts(
        showInactive: Boolean,
        page: Int?,
        size: Int?
    ): Flow<List<SecondaryAccountSummaryModel>> {
        return accountRemoteProvider.getSecondaryAccounts(showInactive, page, size)
    }

    override fun deleteSecondaryProfile(profileId: String): Flow<Unit> {
        return accountRemoteProvider.deleteSecondaryProfile(profileId)
    }

    override fun getPhoneNumbers(): Flow<List<String>> {
        return accountRemoteProvider.getPhoneNumbers()
    }

    /**
     * Unlike getSecondaryAccounts, both paging values are required here, and the result comes back
     * wrapped in a PageEntity rather than as a bare list.
     */
    override fun getModalitiesSummary(page: Int, size: Int): Flow<PageEntity<List<ModalitySummaryModel>>> {
        return accountRemoteProvider.getModalitiesSummary(page = page, size = size)
    }

    override fun getModalityDetail(modalityId: String): Flow<ModalityModel> {
        return accountRemoteProvider.getModalityDetail(modalityId)
    }

    /**
     * The iai string is passed on as given, with no checking or formatting.
     */
    override fun addAdditive(iai: String): Flow<Unit> {
        return accountRemoteProvider.addAdditive(iai)
    }

    /**
     * Looks up subscription info by a modality's String id, whereas getModalitySubscriptionInfo
     * below looks it up by an Int serviceTypeId and returns a different model type.
     */
    override fun getModalitySubscriptionInfoById(modalityId: String): Flow<ModalitySubscriptionInfoDetailModel> {
        return accountRemoteProvider.getModalitySubscriptionInfoById(modalityId)
    }

    override fun getModalitySubscriptionInfo(serviceTypeId: Int): Flow<ModalitySubscriptionInfoModel> {
        return accountRemoteProvider.getModalitySubscriptionInfo(serviceTypeId)
    }

    /**
     * cacheMode is passed through untouched, so the caller chooses between cached and remote data.
     * AccessManagementRepository, for example, passes REMOTE_SYNC_MODE after changing the e-mail.
     */
    override fun getAccountSummary(cacheMode: CacheMode): Flow<AccountSummaryModel> {
        return accountRemoteProvider.getAccountSummary(cacheMode)
    }

    /**
     * Like getAccountSummary, this leaves the choice of cache policy entirely to the caller's
     * CacheMode.
     */
    override fun getAccountProfilesSummary(cacheMode: CacheMode): Flow<AccountProfilesSummaryModel> {
        return accountRemoteProvider.getAccountProfilesSummary(cacheMode)
    }

    override fun getPrimaryProfile(): Flow<PrimaryProfileModel> {
        return accountRemoteProvider.getPrimaryProfile()
    }

    override fun getSecondaryProfile(profileId: String): Flow<SecondaryProfileModel> {
        return accountRemoteProvider.getSecondaryProfile(profileId)
    }

    override fun getUserType() : Flow<UserType> {
        return accountRemoteProvider.getUserType()
    }
}
