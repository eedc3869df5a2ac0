/*
 * Exposes account, profile, secondary-account, phone-number and modality operations as Flows by
 * handing each call to ServiceManager, except addAdditive, which goes to ContractManager. The
 * provider holds no state of its own, and the summary calls pass their CacheMode argument straight
 * through. Only getModalitiesSummary adds logic: it reads the user type first and queries
 * modalities only for paying users, returning an empty page otherwise.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.remote.provider.account

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.application.servicemanagement.ContractManager
import com.dorsafen.talrezo.coresdk.application.servicemanagement.ServiceManager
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
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.extension.isNonPayingUser
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.enums.UserType
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

/**
 * Both managers are injected, and this class adds no threading, error mapping or retries, so
 * dispatching and failures come from the Flows the managers return.
 */
class AccountRemoteProvider @Inject constructor(
    private val serviceManager: ServiceManager,
    private val contractManager: ContractManager
) {

    fun getAccountSummary(cacheMode: CacheMode): Flow<AccountSummaryModel> {
        return serviceManager.getAccountSummary(
            cacheMode = cacheMode
        )
    }

    fun getAccountProfilesSummary(cacheMode: CacheMode): Flow<AccountProfilesSummaryModel> {
        return serviceManager.getAccountProfilesSummary(
            cacheMode = cacheMode
        )
    }

    fun getPrimaryProfile(): Flow<PrimaryProfileModel> {
        return serviceManager.getPrimaryProfile()
    }

    fun getSecondaryProfile(profileId: String): Flow<SecondaryProfileModel> {
        return serviceManager.getSecondaryProfile(
            profileId = profileId
        )
    }

    fun getUserType(): Flow<UserType> {
        return serviceManager.getUserType()
    }

    fun updateAccount(request: AccountUpdateRequest): Flow<AccountModel> {
        return serviceManager.updateAccount(
            request = request
        )
    }

    /**
     * Delegates to the manager's updateSecondaryProfileByIdUseCase; the Flow carries Unit, so it
     * signals completion rather than returning the updated profile.
     */
    fun updateSecondaryProfileBy(
        profileId: String,
        request: PatchUpdateSecondaryProfileRequest
    ): Flow<Unit> {
        return serviceManager.updateSecondaryProfileByIdUseCase(
            profileId = profileId,
            request = request
        )
    }

    /**
     * page and size may be null and are forwarded unchanged; the result is a plain list, not
     * wrapped in a PageEntity as the modalities summary is.
     */
    fun getSecondaryAccounts(
        showInactive: Boolean,
        page: Int?,
        size: Int?
    ): Flow<List<SecondaryAccountSummaryModel>> {
        return serviceManager.getSecondaryAccountsSummaryList(
            showInactive = showInactive,
            page = page,
            size = size
        )
    }

    fun deleteSecondaryProfile(profileId: String): Flow<Unit> {
        return serviceManager.deleteSecondaryProfile(
            profileId = profileId
        )
    }

    fun getPhoneNumbers(): Flow<List<String>> {
        return serviceManager.getPhoneNumbers()
    }

    fun getModalitiesSummary(page: Int, size: Int): Flow<PageEntity<List<ModalitySummaryModel>>> {
        // flatMapLatest cancels any modalities request in flight whenever getUserType emits a new
        // value, so collectors only see the result for the latest user type.
        return serviceManager.getUserType()
            .flatMapLatest { userType ->
                if (userType.isNonPayingUser()) {
                    // Non-paying users get a page with zero for the first two fields, null for the
                    // next two and an empty list, without calling the manager; page and size are
                    // ignored in this branch.
                    flowOf(PageEntity(0, 0, null, null, emptyList()))
                } else {
                    serviceManager.getModalitiesSummary(page, size)
                }
            }
    }

    fun getModalityDetail(modalityId: String): Flow<ModalityModel> {
        return serviceManager.getModalityDetailById(modalityId)
    }

    fun getModalitySubscriptionInfoById(modalityId: String): Flow<ModalitySubscriptionInfoDetailModel> {
        return serviceManager.getModalitySubscriptionInfoById(modalityId)
    }

    /**
     * Takes a numeric service type id, unlike getModalitySubscriptionInfoById, which takes the
     * modality's string id.
     */
    fun getModalitySubscriptionInfo(serviceTypeId: Int): Flow<ModalitySubscriptionInfoModel> {
        return serviceManager.getModalitySubscriptionInfo(serviceTypeId)
    }

    /**
     * The only call routed to ContractManager; iai is passed through as given.
     */
    fun addAdditive(iai: String): Flow<Unit> {
        return contractManager.addAdditive(iai)
    }
}
