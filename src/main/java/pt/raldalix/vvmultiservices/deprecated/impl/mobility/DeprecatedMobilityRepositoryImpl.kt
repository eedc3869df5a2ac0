/*
 * Adapts calls on the client's raldalixVVMApi to the DeprecatedMobilityRepository interface,
 * turning request entities into contracts and response contracts back into entities through the
 * mapper objects. Each method returns an Rx Single or Completable, and the class keeps no state
 * beyond the client. Errors are handled in three ways: some calls pass through
 * handleVVErrorSingleWithDefault, some swap any failure for a fixed value, and the rest let
 * failures reach the subscriber unchanged. hasMobilityAccount reuses getVVMVehicles instead of
 * calling the API itself.
 */
package pt.raldalix.vvmultiservices.deprecated.impl.mobility

import hr.MultiServicesClient
import io.reactivex.Completable
import io.reactivex.Single
import ns.IbanValidationMapper
import ns.IbanValidatorMapper
import ns.PaymentReferenceStateMapper
import ns.SepaCountryListMapper
import ns.VVElectricLookupsMapper
import ns.VVMAccountCreateMapper
import ns.VVMAccountUpdateMapper
import ns.VVMEnableDisableProductsMapper
import ns.VVMServiceMapper
import ns.VVMVehicleRequestMapper
import ns.VVMVehiclesMapper
import nz.VVMElectricInfoMapper
import pt.raldalix.vvmultiservices.deprecated.impl.common.error.handleVVErrorSingleWithDefault
import vl.DeprecatedMobilityRepository
import wl.IbanRequestEntity
import wl.IbanValidationEntity
import wl.PaymentReferenceStateEntity
import wl.SepaCountryListEntity
import wl.VVElectricLookupsEntity
import wl.VVMAccountCreateRequestEntity
import wl.VVMAccountUpdateRequestEntity
import wl.VVMElectricInfoEntity
import wl.VVMEnableDisableProductsRequestEntity
import wl.VVMServiceEntity
import wl.VVMVehicleRequestEntity
import wl.VVMVehiclesEntity

class DeprecatedMobilityRepositoryImpl(private val client: MultiServicesClient) : DeprecatedMobilityRepository {
    /**
     * Any failure, whether from the request or from mapping, becomes an entity with isValid =
     * false. Subscribers therefore never see an error, and an invalid reference cannot be told
     * apart from a network fault.
     */
    override fun getPaymentReferenceState(reference: String): Single<PaymentReferenceStateEntity> =
        client.raldalixVVMApi.getPaymentReferenceState(reference = reference)
            .map { PaymentReferenceStateMapper.toEntity(it) }
            .onErrorReturnItem(PaymentReferenceStateEntity(isValid = false))

    /**
     * ignoreElement drops the response body. The Completable completes when the handled Single
     * succeeds and errors when it errors.
     */
    override fun createMobilityAccount(deprecatedVVMAccountCreateRequestEntity: VVMAccountCreateRequestEntity): Completable =
        client.raldalixVVMApi.createVVMAccount(VVMAccountCreateMapper.toContract(deprecatedVVMAccountCreateRequestEntity))
            .handleVVErrorSingleWithDefault()
            .ignoreElement()

    /**
     * Error handling runs before mapping, so an exception thrown by VVMVehiclesMapper does not go
     * through handleVVErrorSingleWithDefault.
     */
    override fun getVVMVehicles(deprecatedVVMVehicleRequestEntity: VVMVehicleRequestEntity): Single<VVMVehiclesEntity> =
        client.raldalixVVMApi.getVVMVehicles(VVMVehicleRequestMapper.toContract(deprecatedVVMVehicleRequestEntity))
            .handleVVErrorSingleWithDefault()
            .map { VVMVehiclesMapper.toEntity(it) }

    /**
     * Gives true only when primary is present and its isActive is true. A null primary, a null
     * isActive, or any error from getVVMVehicles all give false.
     */
    override fun hasMobilityAccount(deprecatedVVMVehicleRequestEntity: VVMVehicleRequestEntity): Single<Boolean> =
        getVVMVehicles(deprecatedVVMVehicleRequestEntity)
            .map { it.primary?.isActive ?: false }
            .onErrorReturnItem(false)

    /**
     * No error handling here, so failures propagate as they are, as in vVMSepaCountryList and the
     * two electric calls below.
     */
    override fun getIbanValidation(deprecatedIbanRequestEntity: IbanRequestEntity): Single<IbanValidationEntity> =
        client.raldalixVVMApi.validateIban(IbanValidatorMapper.toContract(deprecatedIbanRequestEntity))
            .map { IbanValidationMapper.toEntity(it) }

    /**
     * Same pattern as createMobilityAccount: the response is discarded and only success or failure
     * is kept.
     */
    override fun updateMobilityAccount(deprecatedVVMAccountUpdateRequestEntity: VVMAccountUpdateRequestEntity): Completable =
        client.raldalixVVMApi.updateVVMAccount(VVMAccountUpdateMapper.toContract(deprecatedVVMAccountUpdateRequestEntity))
            .handleVVErrorSingleWithDefault()
            .ignoreElement()

    override fun enableDisableProducts(deprecatedVVMEnableDisableProductsRequestEntity: VVMEnableDisableProductsRequestEntity): Completable =
        client.raldalixVVMApi.enableDisableVVMProducts(VVMEnableDisableProductsMapper.toContract(deprecatedVVMEnableDisableProductsRequestEntity))
            .handleVVErrorSingleWithDefault()
            .ignoreElement()

    /**
     * A null services field yields an empty list instead of an error. Entities keep the order in
     * which the response lists the services.
     */
    override fun getVVMServiceEntityList(): Single<List<VVMServiceEntity>> =
        client.raldalixVVMApi.getVVMServiceList()
            .handleVVErrorSingleWithDefault()
            .map { contract ->
                (contract.services?.map { VVMServiceMapper.toEntity(it) } ?: emptyList())
            }

    override fun vVMSepaCountryList(): Single<SepaCountryListEntity> =
        client.raldalixVVMApi.getVVMSepaCountryList()
            .map { SepaCountryListMapper.toEntityList(it) }

    /**
     * Makes no API call. Single.just evaluates the flag when this method is called, not when the
     * Single is subscribed.
     */
    override fun isPrimaryActive(deprecatedVVMVehiclesEntity: VVMVehiclesEntity) =
        Single.just(
            deprecatedVVMVehiclesEntity.primary?.isActive ?: false
        )

    /**
     * The IAI value is passed to the API unchanged, with no mapping step.
     */
    override fun getVVMElectricInfo(IAI: String): Single<VVMElectricInfoEntity> =
        client.raldalixVVMApi.getVVMElectricInfo(IAI)
            .map { VVMElectricInfoMapper.toEntity(it) }

    override fun getVVElectricLookups(): Single<VVElectricLookupsEntity> =
        client.raldalixVVMApi.getVVElectricLookups()
            .map { VVElectricLookupsMapper.toEntity(it) }
}
