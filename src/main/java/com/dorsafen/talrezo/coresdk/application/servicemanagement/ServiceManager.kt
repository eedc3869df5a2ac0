/*
 * Gathers account, profile, modality, digital-service and file-upload operations behind one
 * injectable entry point. Every public method passes its arguments to a single
 * constructor-injected use case and returns that use case's Flow as is. Loading, caching, error
 * handling and the moment work starts are therefore decided by the use cases and by whoever
 * collects the flow. The class holds no mutable state of its own, and this code imposes no order
 * between calls. Only clearAllData does more, joining two clear-data flows into one Unit flow.
 */
package com.dorsafen.talrezo.coresdk.application.servicemanagement

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.SecondaryAccountFieldOrder
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.request.AccountUpdateRequest
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.request.PatchUpdateSecondaryProfileRequest
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.AccountModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.AccountProfilesSummaryModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.AccountSummaryModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ModalityModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ModalitySubscriptionInfoDetailModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ModalitySubscriptionInfoModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ModalitySummaryModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.PrimaryDigitalServiceModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.PrimaryProfileModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.SecondaryAccountSummaryModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.SecondaryProfileModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.usecase.ClearAccountManagementDataUseCase
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.usecase.DeleteSecondaryProfileUseCase
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.usecase.GetAccountProfilesSummaryUseCase
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.usecase.GetAccountSummaryUseCase
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.usecase.GetModalitiesSummaryUseCase
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.usecase.GetModalityDetailByIdUseCase
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.usecase.GetModalitySubscriptionInfoByIdUseCase
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.usecase.GetModalitySubscriptionInfoUseCase
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.usecase.GetPhoneNumbersUseCase
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.usecase.GetPrimaryProfileUseCase
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.usecase.GetSecondaryAccountsSummaryListUseCase
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.usecase.GetSecondaryProfileUseCase
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.usecase.UpdateAccountUseCase
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.usecase.UpdateSecondaryProfileByIdUseCase
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.fileupload.usecase.FileUploadUseCase
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.enums.ProfilePaymentMethodValidation
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.enums.UserType
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.request.ActivateServiceRequest
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.request.ServiceUpdateRequest
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.DigitalServiceModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.usecase.ActivateComplementaryServiceUseCase
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.usecase.ActivateDigitalServiceByIdUseCase
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.usecase.ClearServiceCatalogDataUseCase
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.usecase.DeactivateComplementaryServiceUseCase
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.usecase.DeactivateDigitalServiceByIdUseCase
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.usecase.GetAvailableProfilesUseCase
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.usecase.GetDigitalServicesUseCase
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.usecase.GetUserTypeUseCase
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.usecase.ReactivateDigitalServiceByIdUseCase
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.usecase.UpdateDigitalServiceByIdUseCase
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.usecase.ValidatePaymentMethodForProfileUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The use cases are kept in private read-only properties and never reassigned, so each wrapper
 * always reaches the instance supplied when the injector built this object; callers see only the
 * wrapper methods.
 */
class ServiceManager @Inject constructor(
    private val updateAccountUseCase: UpdateAccountUseCase,
    private val updateSecondaryProfileByIdUseCase: UpdateSecondaryProfileByIdUseCase,
    private val getPhoneNumbersUseCase: GetPhoneNumbersUseCase,
    private val getAccountSummaryUseCase: GetAccountSummaryUseCase,
    private val getAccountProfilesSummaryUseCase: GetAccountProfilesSummaryUseCase,
    private val getPrimaryProfileUseCase: GetPrimaryProfileUseCase,
    private val getSecondaryProfileUseCase: GetSecondaryProfileUseCase,
    private val getAvailableProfilesUseCase: GetAvailableProfilesUseCase,
    private val getDigitalServicesUseCase: GetDigitalServicesUseCase,
    private val getModalitiesSummaryUseCase: GetModalitiesSummaryUseCase,
    private val getModalityDetailByIdUseCase: GetModalityDetailByIdUseCase,
    private val getModalitySubscriptionInfoByIdUseCase: GetModalitySubscriptionInfoByIdUseCase,
    private val getModalitySubscriptionInfoUseCase: GetModalitySubscriptionInfoUseCase,
    private val getUserTypeUseCase: GetUserTypeUseCase,
    private val getSecondaryAccountsSummaryListUseCase: GetSecondaryAccountsSummaryListUseCase,
    private val validatePaymentMethodForProfileUseCase: ValidatePaymentMethodForProfileUseCase,
    private val activateComplementaryServiceUseCase: ActivateComplementaryServiceUseCase,
    private val deactivateComplementaryServiceUseCase: DeactivateComplementaryServiceUseCase,
    private val deleteSecondaryProfileUseCase: DeleteSecondaryProfileUseCase,
    private val activateDigitalServiceByIdUseCase: ActivateDigitalServiceByIdUseCase,
    private val updateDigitalServiceByIdUseCase: UpdateDigitalServiceByIdUseCase,
    private val reactivateDigitalServiceByIdUseCase: ReactivateDigitalServiceByIdUseCase,
    private val deactivateDigitalServiceByIdUseCase: DeactivateDigitalServiceByIdUseCase,
    private val clearServiceCatalogDataUseCase: ClearServiceCatalogDataUseCase,
    private val clearAccountManagementDataUseCase: ClearAccountManagementDataUseCase,
    private val fileUploadUseCase: FileUploadUseCase,

) {

    // cacheMode is forwarded untouched, and the choice between stored and fresh data is made
    // inside the use case; getAccountSummary and getAccountProfilesSummary treat the same
    // parameter the same way.
    fun getDigitalServices(cacheMode: CacheMode): Flow<List<DigitalServiceModel>> {
        return this.getDigitalServicesUseCase.execute(cacheMode)
    }

    // page and size default to null and are forwarded as they are, so a caller that omits them
    // leaves paging to the use case. serviceUsageDate is a plain String whose format is not
    // checked here, and the profile list arrives wrapped in a PageEntity.
    fun getAvailableProfileList(
        serviceTypeId: Int,
        serviceUsageDate: String,
        page: Int? = null,
        size: Int? = null
    ): Flow<PageEntity<List<AvailableProfileModel>>> {
        return this.getAvailableProfilesUseCase.execute(serviceTypeId, serviceUsageDate, page, size)
    }

    fun getUserType(): Flow<UserType> {
        return this.getUserTypeUseCase.execute()
    }

    fun getAccountSummary(cacheMode: CacheMode): Flow<AccountSummaryModel> {
        return this.getAccountSummaryUseCase.execute(cacheMode)
    }

    fun getAccountProfilesSummary(cacheMode: CacheMode): Flow<AccountProfilesSummaryModel> {
        return getAccountProfilesSummaryUseCase.execute(cacheMode)
    }

    // Needs no identifier, unlike getSecondaryProfile below, which is keyed by a profile id.
    fun getPrimaryProfile(): Flow<PrimaryProfileModel> {
        return this.getPrimaryProfileUseCase.execute()
    }

    // profileId is passed on without any check here, so an empty or unknown id reaches the use
    // case as it is.
    fun getSecondaryProfile(profileId: String): Flow<SecondaryProfileModel> {
        return this.getSecondaryProfileUseCase.execute(profileId)
    }

    // Emits an AccountModel, whereas the secondary-profile update below emits only Unit.
    fun updateAccount(request: AccountUpdateRequest): Flow<AccountModel> {
        return this.updateAccountUseCase.execute(request)
    }

    // The method keeps the name of the use case it wraps. profileId and request are forwarded in
    // that order, and since the flow emits Unit, a caller that needs the changed profile must
    // fetch it again with getSecondaryProfile.
    fun updateSecondaryProfileByIdUseCase(
        profileId: String,
        request: PatchUpdateSecondaryProfileRequest
    ): Flow<Unit> {
        return this.updateSecondaryProfileByIdUseCase.execute(profileId, request)
    }

    // Emits Unit, so the flow reports only completion or failure, not the removed profile.
    fun deleteSecondaryProfile(profileId: String): Flow<Unit> {
        return this.deleteSecondaryProfileUseCase.execute(profileId)
    }

    // Here page and size have no defaults and must be passed, even if only as null.
    fun getModalitiesSummary(page: Int?, size: Int?): Flow<PageEntity<List<ModalitySummaryModel>>> {
        return this.getModalitiesSummaryUseCase.execute(page, size)
    }

    // showInactive defaults to true, so a caller that passes nothing also gets inactive accounts.
    // The ordering arguments stay null unless given. Unlike the other paged calls, this one
    // returns a plain List, not a PageEntity.
    fun getSecondaryAccountsSummaryList(
        showInactive: Boolean = true,
        page: Int? = null,
        size: Int? = null,
        orderByField: List<SecondaryAccountFieldOrder>? = null,
        orderByAsc: Boolean? = null,
    ): Flow<List<SecondaryAccountSummaryModel>> {
        // Named arguments map page to pageNumber and size to pageSize, so a change in the use
        // case's parameter order cannot silently swap them.
        return getSecondaryAccountsSummaryListUseCase.execute(
            showInactive = showInactive,
            pageNumber = page,
            pageSize = size,
            orderByField = orderByField,
            orderByAsc = orderByAsc
        )
    }

    fun getPhoneNumbers(): Flow<List<String>> {
        return this.getPhoneNumbersUseCase.execute()
    }

    // The whole AvailableProfileModel is handed over, for example one emitted by
    // getAvailableProfileList, and the answer comes back as a ProfilePaymentMethodValidation
    // value.
    fun validatePaymentMethodForProfile(profile: AvailableProfileModel): Flow<ProfilePaymentMethodValidation> {
        return validatePaymentMethodForProfileUseCase.execute(profile)
    }

    // Calls the same use case as getModalitiesSummary. The only difference is that page and size
    // default to null, so callers may leave them out.
    fun getModalitySummaryList(
        page: Int? = null,
        size: Int? = null
    ): Flow<PageEntity<List<ModalitySummaryModel>>> {
        return this.getModalitiesSummaryUseCase.execute(page, size)
    }

    // Keyed by a String modalityId, like getModalitySubscriptionInfoById below; the two differ
    // only in the model they emit.
    fun getModalityDetailById(modalityId: String): Flow<ModalityModel> {
        return this.getModalityDetailByIdUseCase.execute(modalityId)
    }

    fun getModalitySubscriptionInfoById(modalityId: String): Flow<ModalitySubscriptionInfoDetailModel> {
        return this .getModalitySubscriptionInfoByIdUseCase.execute(modalityId)
    }

    // Keyed by the Int serviceTypeId rather than a modality id, and emits the non-detail
    // subscription model.
    fun getModalitySubscriptionInfo(
        serviceTypeId: Int,
    ): Flow<ModalitySubscriptionInfoModel> {
        return this.getModalitySubscriptionInfoUseCase.execute(serviceTypeId)
    }

    // Complementary services are addressed by a String serviceId, while the digital-service calls
    // further down use an Int serviceTypeId.
    fun activateComplementaryService(serviceId: String): Flow<Unit> {
        return this.activateComplementaryServiceUseCase.execute(serviceId)
    }

    // Mirrors activateComplementaryService: same String id, and Unit on completion.
    fun deactivateComplementaryService(serviceId: String): Flow<Unit> {
        return this.deactivateComplementaryServiceUseCase.execute(serviceId)
    }

    // serviceTypeId selects the service and the request object is passed through unchanged; the
    // flow emits Unit.
    fun activateDigitalServiceById(
        serviceTypeId: Int,
        activateServiceRequest: ActivateServiceRequest
    ): Flow<Unit> {
        return activateDigitalServiceByIdUseCase.execute(serviceTypeId, activateServiceRequest)
    }

    // Same shape as activateDigitalServiceById, with a ServiceUpdateRequest in place of the
    // activation request; it also emits Unit.
    fun updateDigitalServiceById(
        serviceTypeId: Int,
        serviceUpdateRequest: ServiceUpdateRequest
    ): Flow<Unit> {
        return updateDigitalServiceByIdUseCase.execute(serviceTypeId, serviceUpdateRequest)
    }

    // Takes only the type id and emits a PrimaryDigitalServiceModel rather than Unit, unlike
    // activate and update.
    fun reactivateDigitalServiceById(
        serviceTypeId: Int
    ): Flow<PrimaryDigitalServiceModel> {
        return reactivateDigitalServiceByIdUseCase.execute(serviceTypeId)
    }

    // Same shape as reactivateDigitalServiceById: the type id goes in and a
    // PrimaryDigitalServiceModel comes out.
    fun deactivateDigitalServiceById(serviceTypeId: Int): Flow<PrimaryDigitalServiceModel> {
        return deactivateDigitalServiceByIdUseCase.execute(serviceTypeId)
    }

    /**
     * Uploads a file and returns a flow that emits the resulting string
     */
    fun uploadFile(fileName: String, mimeType: String, byteArray: ByteArray): Flow<String> {
        // fileName, mimeType and the bytes are forwarded without checks here, so an empty array or
        // name reaches the use case as it is.
        return fileUploadUseCase.execute(fileName, mimeType, byteArray)
    }

    // Marked internal, so only code in the same module can wipe the stored service-catalog and
    // account-management data.
    internal fun clearAllData(): Flow<Unit> {
        // combine collects both clear flows together and runs the block only after each has
        // emitted at least once, then again whenever either emits. If one completes without
        // emitting, the result emits nothing, and a failure in either fails the result. The block
        // discards both values and yields Unit.
        return combine(
            clearServiceCatalogDataUseCase.execute(),
            clearAccountManagementDataUseCase.execute(),
        ) { _, _ ->
            return@combine
        }
    }
}
