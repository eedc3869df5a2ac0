/*
 * Declares the account operations that the use cases in this package call, each one returning a
 * Flow that the use cases hand on, most of them after moving it onto an injected dispatcher with
 * flowOn. Reads cover the account, its primary and secondary profiles, modalities and their
 * subscription info, phone numbers and the user type. Writes update the account, rename or delete
 * a secondary profile and add an additive. Only the two summary reads take a CacheMode, which lets
 * the caller choose how cached data is used.
 */
package com.dorsafen.talrezo.multiservices.domain.account.repository

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.request.AccountUpdateRequest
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
import kotlinx.coroutines.flow.Flow

interface IAccountRepository {
    fun getAccountSummary(cacheMode: CacheMode): Flow<AccountSummaryModel>
    fun getAccountProfilesSummary(cacheMode: CacheMode): Flow<AccountProfilesSummaryModel>
    fun updateAccount(request: AccountUpdateRequest): Flow<AccountModel>
    /**
     * The flow may emit null, and GetUserTypeUseCase passes that null on to its collector
     * unchanged.
     */
    fun getUserType(): Flow<UserType?>
    /**
     * page and size are nullable here, unlike in getModalitiesSummary, and the result is a plain
     * list with no PageEntity paging data; GetSecondaryAccountsUseCase defaults both to null.
     */
    fun getSecondaryAccounts(
        showInactive: Boolean,
        page: Int?,
        size: Int?
    ): Flow<List<SecondaryAccountSummaryModel>>
    fun getModalitiesSummary(page: Int, size: Int): Flow<PageEntity<List<ModalitySummaryModel>>>
    fun getModalityDetail(modalityId: String): Flow<ModalityModel>
    fun deleteSecondaryProfile(profileId: String): Flow<Unit>
    fun updateSecondaryProfileBy(profileId: String, alias: String): Flow<Unit>
    fun getPhoneNumbers(): Flow<List<String>>
    fun getModalitySubscriptionInfo(serviceTypeId: Int): Flow<ModalitySubscriptionInfoModel>
    fun getModalitySubscriptionInfoById(modalityId: String): Flow<ModalitySubscriptionInfoDetailModel>
    fun addAdditive(iai: String): Flow<Unit>
    fun getPrimaryProfile(): Flow<PrimaryProfileModel>
    fun getSecondaryProfile(profileId: String): Flow<SecondaryProfileModel>
}
