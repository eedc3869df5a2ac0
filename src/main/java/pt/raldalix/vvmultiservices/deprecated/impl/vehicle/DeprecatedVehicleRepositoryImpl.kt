/*
 * Implements the vehicle repository over the injected client: each method maps a domain request
 * entity to a wire contract through a mapper object, calls the vehicle or file-upload API, and
 * routes the response through handleVVError before shaping it. Write-style operations drop the
 * response body with ignoreElement, so callers only see completion or error. Query methods map the
 * response into entities, and a null item list becomes an empty list. Only the paged loader
 * carries state between calls: it reuses one list and one request object across its recursive
 * round trips.
 */
package pt.raldalix.vvmultiservices.deprecated.impl.vehicle

import df0.DeprecatedCheckIfCanCancelDowngradeMapper
import df0.DeprecatedRemoveVehicleRequestMapper
import dg0.DeprecatedUpdateStatusRequestMapper
import dg0.DeprecatedUpdateVehicleRequestMapper
import hr.MultiServicesClient
import if0.DeprecatedVehicleEntityRequestMapper
import java.io.File
import kr.DeprecatedDeactivateVehicleRequestContract
import nf0.DeprecatedCheckOnGoingModalityRequestMapper
import nf0.DeprecatedCheckOnGoingModalityResponseMapper
import os.prepareRequest
import pg.Completable
import pg.Single
import ps.DeprecatedAvailableModalitiesRequestMapper
import ps.DeprecatedBrandMapper
import ps.DeprecatedCancelRequestMapper
import ps.DeprecatedDeleteRequestMapper
import ps.DeprecatedModalityConditionMapper
import ps.DeprecatedMotiveMapper
import ps.DeprecatedVehicleListRequestMapper
import ps.DeprecatedVehicleMapper
import pt.raldalix.domain.deprecated.repositories.vehicle.model.DeprecatedVehicleEntity
import pt.raldalix.domain.repositories.vehicle.model.DeprecatedVehicleBrandEntity
import pt.raldalix.vvmultiservices.deprecated.impl.common.error.handleVVError
import pv.DeprecatedVehicleLookupsMapper
import se0.DeprecatedUpdateInsuranceRequestMapper
import wf0.DeprecatedValidateLicensePlateRequestMapper
import wf0.DeprecatedValidateLicensePlateResponseMapper
import yl.DeprecatedVehicleRepository
import zi.MediaType.Companion.toMediaTypeOrNull
import zi.MultipartBody
import zi.RequestBody.Companion.asRequestBody
import zl.DeprecatedAvailableModalitiesRequestEntity
import zl.DeprecatedCancelRequestEntity
import zl.DeprecatedCheckIfCanCancelDowngradeEntity
import zl.DeprecatedCheckOnGoingModalityEntity
import zl.DeprecatedCheckOnGoingModalityRequestEntity
import zl.DeprecatedDeactivateRequestEntity
import zl.DeprecatedDeactivationMotiveEntity
import zl.DeprecatedDeleteRequestEntity
import zl.DeprecatedModalityConditionEntity
import zl.DeprecatedRemoveVehicleRequestEntity
import zl.DeprecatedUpdateInsuranceRequestEntity
import zl.DeprecatedUpdateStatusRequestEntity
import zl.DeprecatedUpdateVehicleRequestEntity
import zl.DeprecatedValidateLicensePlateEntity
import zl.DeprecatedValidateLicensePlateRequestEntity
import zl.DeprecatedVehicleEntityRequest
import zl.DeprecatedVehicleListRequestEntity
import zl.DeprecatedVehicleListResultEntity
import zl.DeprecatedVehicleLookupsEntity

/**
 * Holds no state besides the client, so every method is a single independent call, apart from the
 * recursive page loader.
 */
class DeprecatedVehicleRepositoryImpl(
    private val client: MultiServicesClient,
) : DeprecatedVehicleRepository {

    /**
     * handleVVError is applied to the Single before ignoreElement, so any error it produces still
     * reaches the Completable while the response value is discarded.
     */
    override fun sendVehicleRequest(request: DeprecatedVehicleEntityRequest): Completable =
        client.raldalixVehicleApi.sendVehicleRequest(
            DeprecatedVehicleEntityRequestMapper.convertEntityToContract(request)
        )
            .handleVVError()
            .ignoreElement()

    override fun removeVehicle(request: DeprecatedRemoveVehicleRequestEntity): Completable =
        client.raldalixVehicleApi.removeVehicle(
            DeprecatedRemoveVehicleRequestMapper.convertEntityToContract(request)
        )
            .handleVVError()
            .ignoreElement()

    override fun updateVehicle(request: DeprecatedUpdateVehicleRequestEntity): Completable =
        client.raldalixVehicleApi.updateVehicle(
            DeprecatedUpdateVehicleRequestMapper.convertEntityToContract(request)
        )
            .handleVVError()
            .ignoreElement()

    // Loads page after page until the collected list holds every record the server reports
    override fun getVehicleListUntilFull(
        list: MutableList<DeprecatedVehicleEntity>?,
        deprecatedVehicleListRequestEntity: DeprecatedVehicleListRequestEntity?,
    ): Single<List<DeprecatedVehicleEntity>> {

        // A caller-supplied list is filled in place, and the same instance is passed into each
        // recursive call, so all pages end up in one list.
        val vehicleList = list ?: mutableListOf()

        // Starts at page -1 so that the first request asks for page 0
        val request = deprecatedVehicleListRequestEntity ?: prepareRequest(DeprecatedVehicleListRequestEntity()).apply {
            // These defaults apply only when no request is passed; a supplied request keeps its
            // own page size and starting page.
            pageSize = 15
            page = -1
        }

        // The page increment happens on the request object itself before mapping, so a supplied
        // request is changed as well; a request at page 2 fetches page 3 and is left at 3.
        return client.raldalixVehicleApi.getVehicles(
            DeprecatedVehicleListRequestMapper.convertEntityToContract(request.apply { page += 1 })
        )
            .handleVVError()
            .flatMap {
                // A response with null requests counts as an empty page, which ends the recursion
                // below.
                val newVehicles =
                    it.requests?.map { entityResponse -> DeprecatedVehicleMapper.convertContractToEntity(entityResponse) } ?: listOf()

                vehicleList.addAll(newVehicles)

                // Recursion stops once the collected count reaches the server's totalRecords, or when
                // a page comes back empty; each further round trip starts from the updated list.
                return@flatMap if (newVehicles.isNotEmpty() && vehicleList.size < (it.totalRecords ?: 0)) {
                    // The same request object is passed on with its page already advanced, so the
                    // next call's increment asks for the following page.
                    getVehicleListUntilFull(vehicleList, request)
                } else {
                    // Emits the accumulating list itself, the same instance a caller may have
                    // passed in.
                    Single.just(vehicleList)
                }
            }
    }

    /**
     * The id goes straight into the call with no request mapper; only the response is converted.
     */
    override fun checkIfCanCancelDowngrade(requestId: Long): Single<DeprecatedCheckIfCanCancelDowngradeEntity> =
        client.raldalixVehicleApi.checkIfCanCancelDowngrade(requestId)
            .handleVVError()
            .map { DeprecatedCheckIfCanCancelDowngradeMapper.convertModelToEntity(it) }

    /**
     * The response is discarded, as in the other write operations.
     */
    override fun cancelVehicleRequest(request: DeprecatedCancelRequestEntity): Completable =
        client.raldalixVehicleApi.cancelVehicleRequest(
            DeprecatedCancelRequestMapper.convertEntityToContract(request)
        )
            .handleVVError()
            .ignoreElement()

    /**
     * Unlike the other writes, the contract is built inline from request.id alone, so no other
     * field of the entity is sent.
     */
    override fun deactivateVehicle(request: DeprecatedDeactivateRequestEntity): Completable =
        client.raldalixVehicleApi.deactivateVehicle(
            DeprecatedDeactivateVehicleRequestContract(request.id)
        )
            .handleVVError()
            .ignoreElement()

    /**
     * Takes a full entity through a mapper, whereas deleteVehicleById below sends only an id.
     */
    override fun deleteVehicle(request: DeprecatedDeleteRequestEntity): Completable =
        client.raldalixVehicleApi.deleteVehicle(
            DeprecatedDeleteRequestMapper.convertEntityToContract(request)
        )
            .handleVVError()
            .ignoreElement()

    /**
     * The file is sent as a form part named "file", with the file's own name and the given media
     * type; a response without fileId gives an empty string instead of an error.
     */
    override fun uploadDUAFile(file: File, mediaType: String): Single<String> =
        client.raldalixFileUpload.uploadFile(
            MultipartBody.Part.createFormData("file", file.name, file.asRequestBody(mediaType.toMediaTypeOrNull() ?: MultipartBody.FORM))
        )
            .handleVVError()
            .map { it.fileId.orEmpty() }

    /**
     * A null items field gives an empty motive list rather than an error.
     */
    override fun getMotivesList(): Single<List<DeprecatedDeactivationMotiveEntity>> =
        client.raldalixVehicleApi.getMotivesList()
            .handleVVError()
            .map { it.items?.map { item -> DeprecatedMotiveMapper.convertContractToEntity(item) } ?: listOf() }

    /**
     * The result entity comes from a dedicated response mapper rather than the vehicle mapper.
     */
    override fun validateVehicleLicensePlate(deprecatedValidateLicensePlateRequestEntity: DeprecatedValidateLicensePlateRequestEntity): Single<DeprecatedValidateLicensePlateEntity> =
        client.raldalixVehicleApi.validateVehicleLicensePlate(
            DeprecatedValidateLicensePlateRequestMapper.convertEntityToContract(deprecatedValidateLicensePlateRequestEntity)
        )
            .handleVVError()
            .map { DeprecatedValidateLicensePlateResponseMapper.convertContractToEntity(it) }

    /**
     * A null items field gives an empty brand list.
     */
    override fun getVehicleBrandsList(): Single<List<DeprecatedVehicleBrandEntity>> =
        client.raldalixVehicleApi.getVehicleBrandsList()
            .handleVVError()
            .map { it.items?.map { item -> DeprecatedBrandMapper.convertContractToEntity(item) } ?: listOf() }

    /**
     * The status change is sent as a mapped contract, and only completion or error is reported.
     */
    override fun updateVehicleStatus(request: DeprecatedUpdateStatusRequestEntity): Completable =
        client.raldalixVehicleApi.updateVehicleStatus(
            DeprecatedUpdateStatusRequestMapper.convertEntityToContract(request)
        )
            .handleVVError()
            .ignoreElement()

    /**
     * The insurance update follows the same map, call and ignoreElement sequence as the other
     * writes.
     */
    override fun updateVehicleInsurance(request: DeprecatedUpdateInsuranceRequestEntity): Completable =
        client.raldalixVehicleApi.updateVehicleInsurance(
            DeprecatedUpdateInsuranceRequestMapper.convertEntityToContract(request)
        )
            .handleVVError()
            .ignoreElement()

    /**
     * Fetches one page exactly as the given request describes; unlike getVehicleListUntilFull, the
     * request's page is not incremented or changed.
     */
    override fun getVehicles(deprecatedVehicleListRequestEntity: DeprecatedVehicleListRequestEntity): Single<DeprecatedVehicleListResultEntity> =
        client.raldalixVehicleApi.getVehicles(
            DeprecatedVehicleListRequestMapper.convertEntityToContract(deprecatedVehicleListRequestEntity)
        )
            .handleVVError()
            .map {
                // Null requests become an empty list and a null totalRecords becomes a count of 0,
                // so count is the server's total rather than the size of this page.
                DeprecatedVehicleListResultEntity(
                    requests = it.requests?.map { contract -> DeprecatedVehicleMapper.convertContractToEntity(contract) } ?: listOf(),
                    count = it.totalRecords ?: 0
                )
            }

    /**
     * Takes no parameters; the whole response is converted by one lookups mapper.
     */
    override fun getVehicleLookups(): Single<DeprecatedVehicleLookupsEntity> =
        client.raldalixVehicleApi.getVehicleLookups()
            .handleVVError()
            .map { lookup ->
                DeprecatedVehicleLookupsMapper.convertContractToEntity(lookup)
            }

    /**
     * The id goes directly into the path or body of the call, with no mapper involved.
     */
    override fun deleteVehicleById(requestId: Long): Completable =
        client.raldalixVehicleApi.deleteVehicleById(requestId)
            .handleVVError()
            .ignoreElement()

    /**
     * The response is converted with convertModelToEntity, the same method name the downgrade
     * check uses.
     */
    override fun checkOnGoingModalityRequest(request: DeprecatedCheckOnGoingModalityRequestEntity): Single<DeprecatedCheckOnGoingModalityEntity> =
        client.raldalixVehicleApi.checkOnGoingModalityRequest(
            DeprecatedCheckOnGoingModalityRequestMapper.convertEntityToContract(request)
        )
            .handleVVError()
            .map { DeprecatedCheckOnGoingModalityResponseMapper.convertModelToEntity(it) }

    /**
     * A null items field gives an empty modality list, so an absent result looks the same as no
     * available modalities.
     */
    override fun getAvailableModalities(request: DeprecatedAvailableModalitiesRequestEntity): Single<List<DeprecatedModalityConditionEntity>> =
        client.raldalixVehicleApi.getAvailableModalities(
            DeprecatedAvailableModalitiesRequestMapper.convertEntityToContract(request)
        )
            .handleVVError()
            .map { it.items?.map { modality -> DeprecatedModalityConditionMapper.convertContractToEntity(modality) } ?: listOf() }
}
