/*
 * Wraps a lazily created remote account-management service in cold Kotlin flows that emit domain
 * models for accounts, profiles, secondary accounts and modalities. Every method has the same
 * shape. Inside a flow builder it may first convert a domain request to an API request, then calls
 * the service and emits the result. A map step then turns that result into a model through one of
 * the injected mappers, and mapThrowable with coreNetworkThrowableMapper is appended last. No
 * state is shared between calls apart from the injected collaborators, and nothing runs until a
 * flow is collected.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.provider

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.commons.core.infrastructure.mapThrowable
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
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.api.AccountManagementService
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.mapper.AccountMapper
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.mapper.AccountUpdateRequestMapper
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.mapper.AddUserRequestMapper
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.mapper.ModalitiesSummaryMapper
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.mapper.ModalityMapper
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.mapper.ModalitySubscriptionInfoDetailMapper
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.mapper.ModalitySubscriptionInfoMapper
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.mapper.PatchUpdateSecondaryProfileRequestMapper
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.mapper.PrimaryProfileMapper
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.mapper.SecondaryAccountMapper
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.mapper.SecondaryAccountSummaryMapper
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.mapper.SecondaryProfileMapper
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.mapper.UpdateUserRequestMapper
import com.dorsafen.talrezo.coresdk.infrastructure.common.CoreNetworkThrowableMapper
import dagger.Lazy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

/**
 * The service arrives through dagger Lazy, so it is created on the first get() inside a collected
 * flow rather than when this provider is built, and later get() calls return that same instance.
 */
internal class AccountManagementRemoteProvider @Inject constructor(
    private val accountManagementService: Lazy<AccountManagementService>,
    private val coreNetworkThrowableMapper: CoreNetworkThrowableMapper,
    internal val accountMapper: AccountMapper,
    internal val primaryProfileMapper: PrimaryProfileMapper,
    internal val secondaryProfileMapper: SecondaryProfileMapper,
    private val accountUpdateRequestMapper: AccountUpdateRequestMapper,
    private val patchUpdateSecondaryProfileRequestMapper: PatchUpdateSecondaryProfileRequestMapper,
    internal val secondaryAccountSummaryMapper: SecondaryAccountSummaryMapper,
    private val addUserRequestMapper: AddUserRequestMapper,
    private val updateUserRequestMapper: UpdateUserRequestMapper,
    internal val secondaryAccountMapper: SecondaryAccountMapper,
    internal val modalitiesSummaryMapper: ModalitiesSummaryMapper,
    internal val modalitySubscriptionInfoDetailMapper: ModalitySubscriptionInfoDetailMapper,
    internal val modalitySubscriptionInfoMapper: ModalitySubscriptionInfoMapper,
    internal val modalityMapper: ModalityMapper,
) {

    /**
     * mapThrowable is appended after map, so it sits downstream of both the service call and the
     * model mapping; every method below keeps this order.
     */
    fun getAccountSummary(): Flow<AccountSummaryModel> = flow {
        // The call sits inside the flow builder, so building the flow sends nothing, and each new
        // collection issues a fresh request.
        emit(accountManagementService.get().getAccountSummary())
    }
        .map { accountMapper.mapToAccountSummaryModel(it) }
        .mapThrowable(coreNetworkThrowableMapper)

    fun getAccountProfilesSummary(): Flow<AccountProfilesSummaryModel> = flow {
        emit(accountManagementService.get().getAccountProfilesSummary())
    }
        .map { accountMapper.mapToAccountProfilesSummaryModel(it) }
        .mapThrowable(coreNetworkThrowableMapper)

    fun getPrimaryProfile(): Flow<PrimaryProfileModel> = flow {
        emit(accountManagementService.get().getPrimaryProfile())
    }
        .map { primaryProfileMapper.mapToPrimaryProfileModel(it) }
        .mapThrowable(coreNetworkThrowableMapper)

    /**
     * profileId is forwarded unchecked; an empty or unknown id is left for the service to reject.
     */
    fun getSecondaryProfile(profileId: String): Flow<SecondaryProfileModel> = flow {
        emit(accountManagementService.get().getSecondaryProfileById(profileId))
    }
        .map { secondaryProfileMapper.mapToSecondaryProfileModel(it) }
        .mapThrowable(coreNetworkThrowableMapper)

    fun updateAccount(request: AccountUpdateRequest): Flow<AccountModel> = flow {
        // The request is converted inside the flow rather than before it. A mapper exception is
        // therefore thrown on collection and passes through mapThrowable like a network failure,
        // and the conversion is repeated on every collection.
        val apiRequest = accountUpdateRequestMapper.mapToAccountUpdateApiRequest(request)
        emit(accountManagementService.get().updateAccount(apiRequest))
    }
        .map { accountMapper.mapToAccountModel(it) }
        .mapThrowable(coreNetworkThrowableMapper)

    /**
     * Any response body from the patch call is discarded, so collectors learn only whether the
     * call succeeded or failed.
     */
    fun updateSecondaryProfileById(
        profileId: String,
        request: PatchUpdateSecondaryProfileRequest,
    ): Flow<Unit> =
        flow {
            val apiRequest = patchUpdateSecondaryProfileRequestMapper
                .mapToPatchUpdateSecondaryProfileApiRequest(request)

            accountManagementService.get().updateSecondaryProfileById(profileId, apiRequest)
            // emit(Unit) comes after the call, so if the call throws, no value is emitted and the
            // flow ends with the error instead.
            emit(Unit)
        }.mapThrowable(coreNetworkThrowableMapper)

    /**
     * Uses the same call-then-emit pattern with no request body; a failed call ends the flow
     * without emitting Unit.
     */
    fun inactivateSecondaryProfileById(profileId: String): Flow<Unit> =
        flow {
            accountManagementService.get().inactivateSecondaryProfileById(profileId)
            emit(Unit)
        }.mapThrowable(coreNetworkThrowableMapper)

    /**
     * A null page or size is forwarded as null. Only the response's items are emitted, so paging
     * data is dropped, unlike getModalitySummaryList, which keeps its page wrapper.
     */
    fun getPhoneNumbers(page: Int?, size: Int?): Flow<List<String>> = flow {
        emit(accountManagementService.get().getPhoneNumbers(page, size))
    }
        .map { it.items }
        .mapThrowable(coreNetworkThrowableMapper)

    /**
     * Every filter is nullable and forwarded as given, except orderByField. The mapper receives
     * only the response's items, so callers get no page information.
     */
    fun getSecondaryAccountsSummaryList(
        showInactive: Boolean?,
        page: Int?,
        size: Int?,
        orderByField: List<SecondaryAccountFieldOrder>?,
        orderByAsc: Boolean?,
    ): Flow<List<SecondaryAccountSummaryModel>> = flow {
        // orderByField?.map { it.name } keeps null as null and an empty list as an empty list. A
        // list of two constants becomes their two name strings in the same order.
        emit(
            accountManagementService.get()
                .getSecondaryAccountsSummaryList(
                    showInactive = showInactive,
                    page = page,
                    size = size,
                    orderByField = orderByField?.map { it.name },
                    orderByAsc = orderByAsc,
                )
        )
    }
        .map { secondaryAccountSummaryMapper.mapToSecondaryAccountSummaryModel(it.items) }
        .mapThrowable(coreNetworkThrowableMapper)

    /**
     * The created account returned by the service goes through the same secondaryAccountMapper
     * used for the detail and update results, so all three emit the same model type.
     */
    fun addSecondaryAccount(request: AddUserRequest): Flow<SecondaryAccountModel> = flow {
        val apiRequest = addUserRequestMapper.mapToAddUserApiRequest(request)
        emit(
            accountManagementService.get()
                .addSecondaryAccount(
                    apiRequest
                )
        )
    }
        .map { secondaryAccountMapper.mapToSecondaryAccountModel(it) }
        .mapThrowable(coreNetworkThrowableMapper)

    fun getSecondaryAccountDetailById(secondaryAccountId: String): Flow<SecondaryAccountModel> =
        flow {
            emit(
                accountManagementService.get()
                    .getSecondaryAccountDetailById(secondaryAccountId)
            )
        }
            .map { secondaryAccountMapper.mapToSecondaryAccountModel(it) }
            .mapThrowable(coreNetworkThrowableMapper)

    /**
     * The emitted model comes from the service's response, not from the request that was sent.
     */
    fun updateSecondaryAccountById(
        secondaryAccountId: String,
        request: UpdateUserRequest,
    ): Flow<SecondaryAccountModel> = flow {
        val apiRequest = updateUserRequestMapper.mapToUpdateUserApiRequest(request)
        emit(
            accountManagementService.get()
                .updateSecondaryAccountById(
                    secondaryAccountId,
                    apiRequest
                )
        )
    }
        .map { secondaryAccountMapper.mapToSecondaryAccountModel(it) }
        .mapThrowable(coreNetworkThrowableMapper)

    /**
     * There is no mapping step; completion after Unit signals removal, and an exception signals
     * failure.
     */
    fun removeSecondaryAccountById(secondaryAccountId: String): Flow<Unit> =
        flow {
            accountManagementService.get().removeSecondaryAccountById(secondaryAccountId)
            emit(Unit)
        }
            .mapThrowable(coreNetworkThrowableMapper)

    /**
     * Unlike the other list calls, the whole page response goes to mapPage, so the emitted
     * PageEntity keeps its paging data alongside the mapped list.
     */
    fun getModalitySummaryList(
        page: Int?,
        size: Int?,
    ): Flow<PageEntity<List<ModalitySummaryModel>>> = flow {
        emit(accountManagementService.get().getModalitySummaryList(page, size))
    }
        .map { modalitiesSummaryMapper.mapPage(it) }
        .mapThrowable(coreNetworkThrowableMapper)

    /**
     * Takes a string modalityId and yields the detail model; getModalitySubscriptionInfo below
     * takes a numeric serviceTypeId and uses a separate mapper.
     */
    fun getModalitySubscriptionInfoById(
        modalityId: String,
    ): Flow<ModalitySubscriptionInfoDetailModel> = flow {
        emit(accountManagementService.get().getModalitySubscriptionInfoById(modalityId))
    }
        .map { modalitySubscriptionInfoDetailMapper.mapToModalitySubscriptionInfoDetailModel(it) }
        .mapThrowable(coreNetworkThrowableMapper)

    fun getModalitySubscriptionInfo(serviceTypeId: Int): Flow<ModalitySubscriptionInfoModel> = flow {
        emit(accountManagementService.get().getModalitySubscriptionInfo(serviceTypeId))
    }
        .map { modalitySubscriptionInfoMapper.mapToModalitySubscriptionInfoModel(it) }
        .mapThrowable(coreNetworkThrowableMapper)

    /**
     * Like every method here, the flow emits at most one value and then completes or fails.
     */
    fun getModalityDetailById(
        modalityId: String,
    ): Flow<ModalityModel> = flow {
        emit(accountManagementService.get().getModalityDetailById(modalityId))
    }
        .map { modalityMapper.mapToModalityModel(it) }
        .mapThrowable(coreNetworkThrowableMapper)
}
