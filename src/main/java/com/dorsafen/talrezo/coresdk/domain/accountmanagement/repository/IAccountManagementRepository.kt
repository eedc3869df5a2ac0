/*
 * Defines the contract for account management data: modality subscription info and details,
 * account and profile summaries, primary and secondary profiles, the secondary account lifecycle,
 * and phone numbers. Every operation returns a kotlinx Flow, so results and failures reach callers
 * only when they collect it. Each use case in this package wraps one of these calls. Most of them
 * add flowOn with an injected dispatcher, and one turns errors from getModalitySubscriptionInfo
 * into domain exceptions.
 */
package com.dorsafen.talrezo.coresdk.domain.accountmanagement.repository

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.commons.core.domain.network.CacheMode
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
import kotlinx.coroutines.flow.Flow

interface IAccountManagementRepository {
    fun getModalitySubscriptionInfo(serviceTypeId: Int): Flow<ModalitySubscriptionInfoModel>

    /**
     * This is the only call whose result is wrapped in PageEntity. The nullable page and size are
     * passed through unchanged by GetModalitiesSummaryUseCase.
     */
    fun getModalitySummaryList(
        page: Int?,
        size: Int?
    ): Flow<PageEntity<List<ModalitySummaryModel>>>

    fun getModalitySubscriptionInfoById(modalityId: String): Flow<ModalitySubscriptionInfoDetailModel>

    fun getModalityDetailById(modalityId: String): Flow<ModalityModel>

    /**
     * The CacheMode picked by the caller reaches this call unchanged from
     * GetAccountSummaryUseCase, and getAccountProfilesSummary receives its mode the same way.
     */
    fun getAccountSummary(cacheMode: CacheMode): Flow<AccountSummaryModel>

    fun clearData(): Flow<Unit>

    fun getAccountProfilesSummary(cacheMode: CacheMode): Flow<AccountProfilesSummaryModel>

    fun updateAccount(request: AccountUpdateRequest): Flow<AccountModel>

    fun getPrimaryProfile(): Flow<PrimaryProfileModel>

    fun getSecondaryProfile(profileId: String): Flow<SecondaryProfileModel>

    /**
     * Returns Flow<Unit>, so callers learn only of completion or an error, whereas
     * updateSecondaryAccountById returns the updated SecondaryAccountModel.
     */
    fun updateSecondaryProfileById(
        profileId: String,
        request: PatchUpdateSecondaryProfileRequest
    ): Flow<Unit>

    /**
     * Every filter, paging and ordering argument is nullable here, but
     * GetSecondaryAccountsSummaryListUseCase always passes a non-null showInactive.
     */
    fun getSecondaryAccountsSummaryList(
        showInactive: Boolean?,
        page: Int?,
        size: Int?,
        orderByField: List<SecondaryAccountFieldOrder>?,
        orderByAsc: Boolean?
    ): Flow<List<SecondaryAccountSummaryModel>>

    fun getSecondaryAccountDetailById(secondaryAccountId: String): Flow<SecondaryAccountModel>

    fun removeSecondaryAccountById(secondaryAccountId: String): Flow<Unit>

    fun updateSecondaryAccountById(
        secondaryAccountId: String,
        request: UpdateUserRequest
    ): Flow<SecondaryAccountModel>

    /**
     * DeleteSecondaryProfileUseCase calls this, so deleting a profile in the domain layer is
     * carried out as an inactivation here.
     */
    fun inactivateSecondaryProfileById(profileId: String): Flow<Unit>

    fun addSecondaryAccount(request: AddUserRequest): Flow<SecondaryAccountModel>

    fun getPhoneNumbers(
        page: Int?,
        size: Int?
    ): Flow<List<String>>
}
