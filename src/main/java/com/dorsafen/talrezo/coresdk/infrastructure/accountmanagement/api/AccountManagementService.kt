/*
 * Declares Retrofit endpoints as suspend functions for accounts, modalities, modality subscription
 * information, secondary accounts, profiles and phone numbers. Retrofit builds the implementation
 * from these annotations: each method takes its HTTP verb and path template from the companion
 * constants, and fills in @Path and @Query values on each call. Every endpoint carries GENERIC
 * authentication. Paged lists come back wrapped in ApiPage. The paths have no leading slash, so
 * they resolve relative to the Retrofit base URL.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.api

import com.dorsafen.commons.core.infrastructure.api.retrofit.Http204ToEmptyHttp200Converter
import com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter.ApiPage
import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.Authentication
import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.AuthenticationType
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.request.AccountUpdateApiRequest
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.request.AddUserApiRequest
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.request.PatchUpdateSecondaryProfileApiRequest
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.request.UpdateUserApiRequest
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.AccountApiResponse
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.AccountProfilesSummaryApiResponse
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.AccountSummaryApiResponse
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.ModalityApiResponse
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.ModalitySubscriptionInfoApiResponse
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.ModalitySubscriptionInfoDetailApiResponse
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.ModalitySummaryApiResponse
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.PrimaryProfileApiResponse
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.SecondaryAccountApiResponse
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.SecondaryAccountSummaryApiResponse
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.SecondaryProfileApiResponse

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Internal, so only this module can reference it. Nullable query arguments such as page and size
 * are left out of the URL entirely when passed as null.
 */
internal interface AccountManagementService {

    // region Accounts

    @GET(ACCOUNTS_SUMMARY_PATH)
    @Authentication(type = AuthenticationType.GENERIC)
    suspend fun getAccountSummary(): AccountSummaryApiResponse

    /**
     * PATCH on the bare accounts path, so the URL does not name the target account. Unlike
     * getAccountSummary, this endpoint carries Http204ToEmptyHttp200Converter.
     */
    @PATCH(ACCOUNTS_PATH)
    @Authentication(type = AuthenticationType.GENERIC)
    @Http204ToEmptyHttp200Converter
    suspend fun updateAccount(@Body request: AccountUpdateApiRequest): AccountApiResponse

    // endregion

    // region Modalities

    @GET(ACCOUNTS_MODALITIES_SUMMARY_PATH)
    @Authentication(type = AuthenticationType.GENERIC)
    @Http204ToEmptyHttp200Converter
    suspend fun getModalitySummaryList(
        @Query(PAGE_QUERY_KEY) page: Int?,
        @Query(SIZE_QUERY_KEY) size: Int?
    ): ApiPage<List<ModalitySummaryApiResponse>>

    /**
     * Resolves to accounts/modalities/{modality-id}; the modalityId argument replaces the
     * placeholder and is URL-encoded by Retrofit.
     */
    @GET(ACCOUNTS_MODALITY_BY_ID_PATH)
    @Authentication(type = AuthenticationType.GENERIC)
    @Http204ToEmptyHttp200Converter
    suspend fun getModalityDetailById(
        @Path(MODALITY_ID) modalityId: String
    ): ModalityApiResponse

    // endregion

    // region Modality subscription information

    @GET(ACCOUNTS_MODALITY_SUBSCRIPTION_INFORMATION_PATH)
    @Authentication(type = AuthenticationType.GENERIC)
    @Http204ToEmptyHttp200Converter
    suspend fun getModalitySubscriptionInfo(
        @Query(SERVICE_TYPE_ID_QUERY_KEY) serviceTypeId: Int
    ): ModalitySubscriptionInfoApiResponse

    /**
     * Appends /modality-subscription-information to the modality-by-id path.
     * getModalitySubscriptionInfo above selects by a serviceTypeId query instead.
     */
    @GET(ACCOUNTS_MODALITY_SUBSCRIPTION_INFORMATION_BY_ID_PATH)
    @Authentication(type = AuthenticationType.GENERIC)
    @Http204ToEmptyHttp200Converter
    suspend fun getModalitySubscriptionInfoById(
        @Path(MODALITY_ID) modalityId: String
    ): ModalitySubscriptionInfoDetailApiResponse

    // endregion

    // region Secondary Accounts

    @GET(ACCOUNTS_SECONDARY_ACCOUNTS_SUMMARY_PATH)
    @Authentication(type = AuthenticationType.GENERIC)
    @Http204ToEmptyHttp200Converter
    suspend fun getSecondaryAccountsSummaryList(
        @Query(SHOW_INACTIVE_QUERY_KEY) showInactive: Boolean?,
        @Query(PAGE_QUERY_KEY) page: Int?,
        @Query(SIZE_QUERY_KEY) size: Int?,
        @Query(ORDER_BY_FIELD_QUERY_KEY) orderByField: List<String>?,
        @Query(ORDER_BY_ASC_QUERY_KEY) orderByAsc: Boolean?
    ): ApiPage<List<SecondaryAccountSummaryApiResponse>>

    /**
     * The GET, PATCH and DELETE methods below share this one path template and differ only by HTTP
     * method.
     */
    @GET(ACCOUNTS_SECONDARY_ACCOUNTS_BY_ID_PATH)
    @Authentication(type = AuthenticationType.GENERIC)
    @Http204ToEmptyHttp200Converter
    suspend fun getSecondaryAccountDetailById(
        @Path(SECONDARY_ACCOUNT_ID) secondaryAccountId: String
    ): SecondaryAccountApiResponse

    /**
     * POST goes to the collection path with no id segment; the created account comes back in the
     * response.
     */
    @POST(ACCOUNTS_SECONDARY_ACCOUNTS_PATH)
    @Authentication(type = AuthenticationType.GENERIC)
    @Http204ToEmptyHttp200Converter
    suspend fun addSecondaryAccount(
        @Body request: AddUserApiRequest
    ): SecondaryAccountApiResponse

    /**
     * Partial update of one secondary account by id, returning the account as the server sends it
     * back.
     */
    @PATCH(ACCOUNTS_SECONDARY_ACCOUNTS_BY_ID_PATH)
    @Authentication(type = AuthenticationType.GENERIC)
    @Http204ToEmptyHttp200Converter
    suspend fun updateSecondaryAccountById(
        @Path(SECONDARY_ACCOUNT_ID) secondaryAccountId: String,
        @Body request: UpdateUserApiRequest
    ): SecondaryAccountApiResponse

    /**
     * Returns Unit, so nothing from the response body is mapped; a non-2xx status surfaces as an
     * exception thrown from the suspend call.
     */
    @DELETE(ACCOUNTS_SECONDARY_ACCOUNTS_BY_ID_PATH)
    @Authentication(type = AuthenticationType.GENERIC)
    @Http204ToEmptyHttp200Converter
    suspend fun removeSecondaryAccountById(
        @Path(SECONDARY_ACCOUNT_ID) secondaryAccountId: String
    )

    // endregion

    // region Profiles

    @GET(ACCOUNTS_PROFILES_SUMMARY_PATH)
    @Authentication(type = AuthenticationType.GENERIC)
    suspend fun getAccountProfilesSummary(): AccountProfilesSummaryApiResponse

    /**
     * This method, getSecondaryProfileById, getAccountSummary and getAccountProfilesSummary lack
     * Http204ToEmptyHttp200Converter, which every other endpoint here has.
     */
    @GET(ACCOUNTS_PRIMARY_PROFILE_PATH)
    @Authentication(type = AuthenticationType.GENERIC)
    suspend fun getPrimaryProfile(): PrimaryProfileApiResponse

    /**
     * Secondary profiles live under accounts/secondary-profiles/{profile-id}, separate from the
     * secondary-accounts tree.
     */
    @GET(ACCOUNTS_SECONDARY_PROFILE_BY_ID_PATH)
    @Authentication(type = AuthenticationType.GENERIC)
    suspend fun getSecondaryProfileById(
        @Path(PROFILE_ID) profileId: String
    ): SecondaryProfileApiResponse

    /**
     * Sends DELETE with no body to the same profile path as the GET and PATCH, returning Unit.
     */
    @DELETE(ACCOUNTS_SECONDARY_PROFILE_BY_ID_PATH)
    @Authentication(type = AuthenticationType.GENERIC)
    @Http204ToEmptyHttp200Converter
    suspend fun inactivateSecondaryProfileById(
        @Path(PROFILE_ID) profileId: String
    )

    /**
     * Sends a body but returns Unit, so any updated profile in the response is dropped; callers
     * needing the new state must fetch it with getSecondaryProfileById.
     */
    @PATCH(ACCOUNTS_SECONDARY_PROFILE_BY_ID_PATH)
    @Authentication(type = AuthenticationType.GENERIC)
    @Http204ToEmptyHttp200Converter
    suspend fun updateSecondaryProfileById(
        @Path(PROFILE_ID) profileId: String,
        @Body request: PatchUpdateSecondaryProfileApiRequest
    )

    // endregion

    // region Phone Numbers

    @GET(ACCOUNTS_PHONE_NUMBERS_PATH)
    @Authentication(type = AuthenticationType.GENERIC)
    @Http204ToEmptyHttp200Converter
    suspend fun getPhoneNumbers(
        @Query(PAGE_QUERY_KEY) page: Int?,
        @Query(SIZE_QUERY_KEY) size: Int?
    ): ApiPage<List<String>>

    // endregion

    companion object {

        // region Path Variables

        private const val MODALITY_ID = "modality-id"
        // Each placeholder name serves both the path template and its @Path binding, so renaming
        // the constant changes both sides together.
        private const val PROFILE_ID = "profile-id"
        // Bound by all three secondary-account-by-id methods.
        private const val SECONDARY_ACCOUNT_ID = "secondary-account-id"

        // endregion

        // region Paths

        private const val ACCOUNTS_PATH = "accounts"
        // Segment constants start with a slash so they can be appended directly to ACCOUNTS_PATH.
        private const val MODALITY_SUBSCRIPTION_INFORMATION_PATH = "/modality-subscription-information"
        private const val MODALITIES_PATH = "/modalities"
        // Resolves to /modalities-summary.
        private const val MODALITIES_SUMMARY_PATH = "$MODALITIES_PATH-summary"
        private const val PHONE_NUMBERS_PATH = "/phone-numbers"
        private const val PRIMARY_PROFILE_PATH = "/primary-profile"
        private const val SECONDARY_ACCOUNTS_PATH = "/secondary-accounts"
        private const val SECONDARY_PROFILES_PATH = "/secondary-profiles"
        // Resolves to /secondary-accounts-summary.
        private const val SECONDARY_ACCOUNTS_SUMMARY_PATH = "$SECONDARY_ACCOUNTS_PATH-summary"

        // Each constant is declared after the ones it references. This resolves to
        // "accounts/modalities-summary".
        private const val ACCOUNTS_MODALITIES_SUMMARY_PATH = "$ACCOUNTS_PATH$MODALITIES_SUMMARY_PATH"
        // Resolves to accounts/modalities/{modality-id}; the braces are literal Retrofit
        // placeholder syntax around an interpolated name.
        private const val ACCOUNTS_MODALITY_BY_ID_PATH = "$ACCOUNTS_PATH$MODALITIES_PATH/{$MODALITY_ID}"
        // Built on the by-id path, giving
        // accounts/modalities/{modality-id}/modality-subscription-information.
        private const val ACCOUNTS_MODALITY_SUBSCRIPTION_INFORMATION_BY_ID_PATH =
            "$ACCOUNTS_MODALITY_BY_ID_PATH$MODALITY_SUBSCRIPTION_INFORMATION_PATH"
        // Resolves to accounts/modality-subscription-information, with no id segment.
        private const val ACCOUNTS_MODALITY_SUBSCRIPTION_INFORMATION_PATH =
            "$ACCOUNTS_PATH$MODALITY_SUBSCRIPTION_INFORMATION_PATH"
        // Resolves to accounts/phone-numbers.
        private const val ACCOUNTS_PHONE_NUMBERS_PATH = "$ACCOUNTS_PATH$PHONE_NUMBERS_PATH"
        private const val ACCOUNTS_PRIMARY_PROFILE_PATH = "$ACCOUNTS_PATH$PRIMARY_PROFILE_PATH"
        // Appends -profiles-summary to accounts with no slash, giving accounts-profiles-summary
        // rather than a path under accounts/.
        private const val ACCOUNTS_PROFILES_SUMMARY_PATH = "$ACCOUNTS_PATH-profiles-summary"
        // Resolves to accounts/secondary-accounts/{secondary-account-id}.
        private const val ACCOUNTS_SECONDARY_ACCOUNTS_BY_ID_PATH =
            "$ACCOUNTS_PATH$SECONDARY_ACCOUNTS_PATH/{$SECONDARY_ACCOUNT_ID}"
        private const val ACCOUNTS_SECONDARY_ACCOUNTS_PATH = "$ACCOUNTS_PATH$SECONDARY_ACCOUNTS_PATH"
        // Resolves to accounts/secondary-accounts-summary.
        private const val ACCOUNTS_SECONDARY_ACCOUNTS_SUMMARY_PATH =
            "$ACCOUNTS_PATH$SECONDARY_ACCOUNTS_SUMMARY_PATH"
        // Resolves to accounts/secondary-profiles/{profile-id}.
        private const val ACCOUNTS_SECONDARY_PROFILE_BY_ID_PATH =
            "$ACCOUNTS_PATH$SECONDARY_PROFILES_PATH/{$PROFILE_ID}"
        // Resolves to accounts-summary, a sibling of accounts rather than a child path.
        private const val ACCOUNTS_SUMMARY_PATH = "$ACCOUNTS_PATH-summary"

        // endregion

        // region Query Keys

        private const val ORDER_BY_ASC_QUERY_KEY = "orderByAsc"
        // A list argument adds one parameter per element: [name, date] gives
        // orderByField=name&orderByField=date, and a null or empty list adds none.
        private const val ORDER_BY_FIELD_QUERY_KEY = "orderByField"
        // Shared by the three paged endpoints together with size; a null page or size leaves that
        // parameter out.
        private const val PAGE_QUERY_KEY = "page"
        // The argument is a non-null Int, so this key is always sent.
        private const val SERVICE_TYPE_ID_QUERY_KEY = "serviceTypeId"
        // Hyphenated, unlike the camelCase keys; the Boolean value is sent as true or false.
        private const val SHOW_INACTIVE_QUERY_KEY = "show-inactive"
        private const val SIZE_QUERY_KEY = "size"

        // endregion

    }

}
