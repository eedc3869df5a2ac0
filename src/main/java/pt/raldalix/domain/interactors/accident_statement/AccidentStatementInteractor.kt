/*
 * Runs the accident statement features by combining a remote repository (lookup lists, submitted
 * statements, PDFs, submission) with local storage (draft statements, cached countries, images)
 * and remote config, and hands each result to a caller-supplied BaseMapper. Most public methods
 * build an RxJava Single or Completable by zipping or chaining repository calls, sorting lookup
 * lists by the key utilsRepository.normalize gives, and mapping at the end. Countries are a local
 * cache that is filled from the API when empty, so country reads are ordered after that refresh.
 * Locally saved drafts are merged into the API list and are deleted locally once the API reports
 * the same id.
 */
package pt.raldalix.domain.interactors.accident_statement

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.functions.Function5
import java.util.Date
import pt.raldalix.domain.deprecated.repositories.vehicle.model.DeprecatedVehicleEntity
import pt.raldalix.domain.interactors.accident_statement.errors.QRCodeDataTypeException
import pt.raldalix.domain.interactors.accident_statement.model.AccidentStatementStatusCode
import pt.raldalix.domain.interactors.services.enums.ServiceTypeEnum
import vehicle.LocalVehicleRepository
import accidentstatement.AccidentStatementRepository
import accidentstatement.LocalAccidentStatementRepository
import utils.UtilsRepository
import remoteconfig.RemoteConfigRepository
import services.LocalServicesRepository
import models.AccidentStatementDetailsData
import models.AccidentStatementModel
import models.QRCodeResult
import entities.AccidentStatementCircumstanceEntity
import entities.AccidentStatementEntity
import entities.AccidentStatementEntityDetails
import entities.AccidentStatementFinalDetails
import entities.AccidentStatementFinalDetailsVehicle
import entities.AccidentStatementListItemEntity
import entities.AccidentStatementStatusEntity
import entities.AccidentStatementVehicleItem
import entities.CountryEntity
import entities.DriverLicenseEntity
import entities.ImageEntity
import entities.InsuranceCompanyEntity
import entities.StatementPdfRequest
import entities.VehicleBrandEntity
import entities.VehicleModelEntity
import entities.VehicleTypeEntity
import mappers.BaseMapper
import servicetypes.ServiceIconEntity
import servicetypes.ServiceType

/**
 * Keeps no mutable state of its own; every piece of data comes from the six injected repositories,
 * and the generic mapper parameter on public methods decides the shape the caller receives.
 */
class AccidentStatementInteractor(
    private val localVehiclesRepository: LocalVehicleRepository,
    private val accidentStatementRepository: AccidentStatementRepository,
    private val localAccidentStatementRepository: LocalAccidentStatementRepository,
    private val utilsRepository: UtilsRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val localServicesRepository: LocalServicesRepository
) {
    /**
     * A null vehicleBrandId gives an empty model list and no model request, so the same call
     * serves forms with and without a chosen brand.
     */
    fun <RESULT, MAPPER : BaseMapper<AccidentStatementDetailsData, RESULT>> getVehicleInformationData(
        vehicleBrandId: Int?,
        mapper: MAPPER
    ): Single<RESULT> {
        // The country cache check runs first so that, when it is empty, the refresh can be run
        // before the lists are read.
        return isCountryCacheEmpty()
            .flatMap { countryCacheEmpty ->
                val updateCountryCache =
                    if (countryCacheEmpty) updateCountryList() else Completable.complete()

                // All five lists must succeed; an error from any one of them fails the whole
                // Single. The zipped Single is only subscribed by andThen after updateCountryCache
                // completes, so getCountryList reads the cache after it has been refilled.
                Single.zip(
                    getUserVehicles(),
                    getBrandsList(),
                    getModelsByBrandId(vehicleBrandId),
                    getCountryList(),
                    getVehicleTypeList(),
                    Function5<
                            List<DeprecatedVehicleEntity>,
                            List<VehicleBrandEntity>,
                            List<VehicleModelEntity>,
                            List<CountryEntity>,
                            List<VehicleTypeEntity>,
                            AccidentStatementDetailsData
                            > { userVehicles, brandList, modelList, countryList, vehicleTypeList ->
                        AccidentStatementDetailsData(
                            userVehicles, brandList, modelList, countryList, vehicleTypeList
                        )
                    }
                ).run { updateCountryCache.andThen(map(mapper::map)) }
            }
    }

    /**
     * Sorts the models by their normalized name, with a null name sorted as an empty string, so
     * unnamed models come wherever that empty key places them.
     */
    fun <MODEL, MAPPER : BaseMapper<List<VehicleModelEntity>, MODEL>> getModelsByBrandId(vehicleBrand: VehicleBrandEntity, mapper: MAPPER): Single<MODEL> =
        getModelsByBrandId(vehicleBrand.id).map { models ->
            models.sortedBy { utilsRepository.normalize(it.name ?: "") }
        }.map { mapper.map(it) }

    /**
     * Searches only the locally stored statements, never the API. When no id matches, the lambda
     * yields null, which RxJava treats as an error instead of emitting a value.
     */
    fun <MODEL, MAPPER : BaseMapper<AccidentStatementEntity, MODEL>> getAccidentStatementDetailsById(
        mapper: MAPPER,
        id: String
    ): Single<MODEL> =
        localAccidentStatementRepository.getLocalAccidentStatements()
            .map {
                it.find { accidentStatementEntity ->
                    accidentStatementEntity.id == id
                }?.let { it1 -> mapper.map(it1) }
            }


    /**
     * Single.create runs Date() when the Completable is subscribed, not when this method is
     * called, so a missing date becomes the save time. A copy is saved, and the caller's entity is
     * not changed.
     */
    fun saveAccidentStatementToDatabase(newAccidentStatement: AccidentStatementEntity): Completable =
        Single.create<AccidentStatementEntity> { emitter ->
            emitter.onSuccess(
                if (newAccidentStatement.date == null) newAccidentStatement.copy(date = Date())
                else newAccidentStatement
            )
        }.flatMapCompletable(localAccidentStatementRepository::saveAccidentStatement)


    /**
     * When the cache is empty, the API list is saved first and then read back through
     * getCountryList. Both branches therefore return the same normalized sort order and the same
     * mapped items.
     */
    fun <MODEL, MAPPER : BaseMapper<CountryEntity, MODEL>> getAndUpdateGetCountryList(mapper: MAPPER): Single<List<MODEL>> =
        isCountryCacheEmpty()
            .flatMap { countryListEmpty ->
                if (countryListEmpty) {
                    // A failure in the API call or in saveCountries fails the Single, and no local
                    // countries are returned in that case.
                    accidentStatementRepository.getCountriesFromApi()
                        .flatMap { remoteList ->
                            localAccidentStatementRepository.saveCountries(remoteList)
                                .andThen(getCountryList().map { list -> list.map(mapper::map) })
                        }
                } else getCountryList().map { list -> list.map(mapper::map) }
            }

    /**
     * Passes straight to the local repository and does not delete the statement's damage images,
     * unlike removeLocalAccidentStatementItem.
     */
    fun removeAccidentStatement(id: String): Completable =
        localAccidentStatementRepository.removeAccidentStatement(id)

    /**
     * Loads the stored item to collect its damage image ids, deletes those images, and only then
     * deletes the statement. If the image deletion fails, andThen never runs and the statement
     * stays stored.
     */
    fun removeLocalAccidentStatementItem(id: String): Completable =
        localAccidentStatementRepository.getLocalAccidentStatementById(id)
            .flatMapCompletable { item ->
                localAccidentStatementRepository.deleteImages(getCircumstanceIds(item))
                    .andThen(localAccidentStatementRepository.deleteAccidentStatement(id))
            }

    fun saveImagesLocally(images: List<Pair<String, String>>): Completable =
        localAccidentStatementRepository.saveImagesLocally(images)

    /**
     * Returns whatever the repository's consumption intents call gives, unchanged and unmapped.
     */
    fun getVehicleDriverInfo(
        vehicleCode: String,
        driverPhone: String
    ) =
        accidentStatementRepository.getConsumptionIntents(vehicleCode, driverPhone)

    /**
     * Collects every vehicle's damage image ids, turns them into image records through
     * saveCircumstanceIds, and submits a copy of the statement carrying those records. After the
     * server returns an id, the local images are deleted by url, with a null url sent as an empty
     * string. The id is emitted only if that deletion also succeeds.
     */
    fun submitAccidentStatement(accidentStatement: AccidentStatementEntity): Single<String> =
        localAccidentStatementRepository.saveCircumstanceIds(getCircumstanceIds(accidentStatement))
            .flatMap { imagesUrlList ->
                accidentStatementRepository.submit(accidentStatement.copy(images = imagesUrlList))
                    .flatMap { id ->
                        localAccidentStatementRepository.deleteImages(imagesUrlList.map { it.url.orEmpty() })
                            .andThen(Single.just(id))
                    }
            }


    /**
     * API items keep their order, and local-only drafts are appended after them. Example: API ids
     * A,B with local B,C gives A,B,C, where C has EDIT status and the local copy of B is removed.
     */
    fun <MODEL, MAPPER : BaseMapper<List<AccidentStatementListItemEntity>, MODEL>> getAccidentStatementList(mapper: MAPPER): Single<MODEL> =
        Single.zip(
            localAccidentStatementRepository.getLocalAccidentStatements(),
            getAccidentStatementsFromApi(),
            BiFunction<List<AccidentStatementEntity>, List<AccidentStatementListItemEntity>, MutableList<AccidentStatementListItemEntity>> { localAccidentStatementList, apiAccidentStatement ->
                val apiItems = apiAccidentStatement.toMutableList()
                // Local statements unknown to the API are listed as editable; known ones are removed locally
                localAccidentStatementList.forEach { accidentStatement ->
                    val shouldBeAdd = apiItems.all {
                        // all() is true on an empty list, so when the API returns nothing, every
                        // local statement is listed as a draft.
                        it.id != accidentStatement.id
                    }

                    if (shouldBeAdd) {
                        // A draft with no stored date is shown with the current time as its
                        // creation date.
                        apiItems.add(
                            AccidentStatementListItemEntity(
                                id = accidentStatement.id!!,
                                place = accidentStatement.occurrence?.location?.name,
                                status = AccidentStatementStatusEntity(AccidentStatementStatusCode.EDIT.code),
                                creationDate = accidentStatement.date ?: Date(),
                                occurrenceDate = accidentStatement.occurrence?.date
                            )
                        )
                    } else {
                        // The removal is subscribed on its own, outside the returned Single. The
                        // list is emitted without waiting for it, and onErrorComplete discards any
                        // failure.
                        removeLocalAccidentStatementItem(id = accidentStatement.id!!)
                            .onErrorComplete()
                            .subscribe()
                    }
                }

                apiItems
            }
        ).map {
            mapper.map(it)
        }


    private fun getAccidentStatementsFromApi() = accidentStatementRepository.getAccidentStatements()

    /**
     * Orders circumstances by ascending id before mapping, so the mapped output follows id order
     * and not the API's order.
     */
    fun <MODEL, MAPPER : BaseMapper<List<AccidentStatementCircumstanceEntity>, MODEL>> getAccidentStatementCircumstancesList(mapper: MAPPER):
            Single<MODEL> =
        accidentStatementRepository.getCircumstances().map { list ->
            list.sortedBy { it.id }
        }.map { mapper.map(it) }


    /**
     * Reads only the local cache; callers that need fresh data must refresh through
     * updateCountryList or the API first.
     */
    private fun getCountryList() =
        localAccidentStatementRepository.getLocalCountries()
            .map { it.sortedBy { country -> utilsRepository.normalize(country.name) } }


    /**
     * The request's accidentStatementId is sent as accidentStatementItemId. The Single emits the
     * string the repository returns for the PDF.
     */
    fun getStatementPdfUrl(request: StatementPdfRequest): Single<String> =
        accidentStatementRepository.getStatementPdf(
            email = request.email,
            accidentStatementItemId = request.accidentStatementId,
            name = request.name
        )


    /**
     * Builds one item per remote vehicle from the driver's "first last" name, the vehicle's
     * position in the list, whether a captured image's code equals the vehicle plate, and the
     * driver email. Example: a single vehicle with plate AA-00 and a captured image coded AA-00
     * gives index 0 and true. Null vehicles give no items.
     */
    fun <MODEL, MAPPER : BaseMapper<AccidentStatementEntityDetails, MODEL>> getAccidentStatementDetails(mapper: MAPPER, id: String): Single<MODEL> =
        accidentStatementRepository.getAccidentStatementById(id)
            .map { statement ->
                mapper.map(
                    AccidentStatementEntityDetails(
                        vehicleItemData = statement.vehicles
                            .orEmpty()
                            .mapIndexed { inx, accidentStatementVehicleEntity ->
                                AccidentStatementVehicleItem(
                                    accidentStatementVehicleEntity.driver.firstName + " " +
                                            accidentStatementVehicleEntity.driver.lastName,
                                    inx,
                                    hasItemWithCode(
                                        statement.capturedImages.orEmpty(),
                                        accidentStatementVehicleEntity.vehicle.plate.orEmpty()
                                    ),
                                    accidentStatementVehicleEntity.driver.email
                                )
                            }
                    )
                )
            }


    /**
     * Fetches and stores countries without reading them back; it is used only where the caller
     * reads the cache afterwards.
     */
    private fun updateCountryList(): Completable =
        accidentStatementRepository.getCountriesFromApi()
            .flatMapCompletable(localAccidentStatementRepository::saveCountries)


    /**
     * Zips the remote statement with the locally stored service type for accident statements, and
     * fails if either fails. Each vehicle becomes brand and model names, plate (empty if null),
     * driver full name, email and phone. The description is the location name, or empty.
     */
    fun <MODEL, MAPPER : BaseMapper<AccidentStatementFinalDetails, MODEL>> getStatementFinalDetails(
        mapper: MAPPER,
        id: String
    ): Single<MODEL> =
        Single.zip(
            accidentStatementRepository.getAccidentStatementById(id),
            localServicesRepository.getServiceType(ServiceTypeEnum.ACCIDENT_STATEMENT.code),
            BiFunction<AccidentStatementEntity, ServiceType, MODEL> { newAccident, serviceTypes ->
                mapper.map(
                    AccidentStatementFinalDetails(
                        serviceIcon = ServiceIconEntity(
                            iconSvg = serviceTypes.icon?.iconSvg,
                            iconUrl = serviceTypes.icon?.iconUrl
                        ),
                        occurrenceDate = newAccident.occurrence?.date,
                        description = newAccident.occurrence?.location?.name.orEmpty(),
                        details = (newAccident.vehicles ?: emptyList())
                            .map { accidentStatementVehicleEntity ->
                                AccidentStatementFinalDetailsVehicle(
                                    "${accidentStatementVehicleEntity.vehicle.brand?.name} ${accidentStatementVehicleEntity.vehicle.model?.name}",
                                    accidentStatementVehicleEntity.vehicle.plate.orEmpty(),
                                    accidentStatementVehicleEntity.driver.firstName + " " +
                                            accidentStatementVehicleEntity.driver.lastName,
                                    accidentStatementVehicleEntity.driver.email,
                                    accidentStatementVehicleEntity.driver.phoneNumber
                                )
                            }
                    )
                )
            }
        )

    /**
     * Only isValid == true is accepted; false or null gives QRCodeDataTypeException. Brand,
     * insurer and vehicle type are matched by name, the model is resolved only when a brand
     * matched, and the remaining QR fields are copied last.
     */
    fun <RESULT, MAPPER : BaseMapper<QRCodeResult, RESULT>> getAccidentStatementDataFromQRCode(
        mapper: MAPPER, qrCodeDataEntity: AccidentStatementModel
    ): Single<RESULT> =
        if (qrCodeDataEntity.isValid == true) {
            // Each lookup list is fetched in full, and the first case-insensitive name match is
            // taken. A missing match leaves that field null.
            Single.zip(
                getBrandsList(),
                getCompaniesList(),
                getVehicleTypeList(),
                Function3<List<VehicleBrandEntity>, List<InsuranceCompanyEntity>, List<VehicleTypeEntity>, QRCodeResult> { brands, insurances, vehicleType ->

                    QRCodeResult(
                        brand = brands.firstOrNull {
                            // Example: a QR brand of "bmw" matches a brand named "BMW". If both
                            // names are null, they also count as equal.
                            it.name.equals(qrCodeDataEntity.brand, ignoreCase = true)
                        },

                        insuranceCompany =
                        insurances
                            .firstOrNull {  insuranceCompanyNames ->
                                insuranceCompanyNames.name.equals(qrCodeDataEntity.insurance, ignoreCase = true)
                            },

                        vehicleType = vehicleType.firstOrNull {
                            it.name.equals(qrCodeDataEntity.vehicleType, ignoreCase = true)
                        },
                    )
                }
            ).flatMap { qrCodeResult ->
                if (qrCodeResult.brand != null) {
                    // Model lookup needs the matched brand's id, so it runs only on this branch.
                    addModelToQRCodeResult(qrCodeResult, qrCodeDataEntity)
                } else {
                    // With no brand match, the model is not looked up and the result passes on
                    // without one.
                    Single.just(
                        qrCodeResult
                    )
                }
            }.map { result ->
                mapper.map(
                    addQRCodeDataToResult(result, qrCodeDataEntity)
                )
            }

        } else {
            // The error is emitted on subscription, and no repository call is made for invalid QR
            // data.
            Single.error(
                QRCodeDataTypeException()
            )
        }

    /**
     * Called only when result.brand is non-null, per the check in
     * getAccidentStatementDataFromQRCode.
     */
    private fun addModelToQRCodeResult(
        result: QRCodeResult,
        qrCodeData: AccidentStatementModel
    ): Single<QRCodeResult> =
        getModelsByBrandId(result.brand!!.id)
            .map {
                // Takes the first model of that brand whose name equals the QR model text,
                // ignoring case.
                val vehicleModel = it.firstOrNull { model ->
                    model.name.equals(qrCodeData.model, ignoreCase = true)
                }

                // When nothing matches, the scanned text is kept as a model with a null first
                // argument. Example: a QR model "Corsa" not in the list gives
                // VehicleModelEntity(null, "Corsa").
                result.copy(
                    model = vehicleModel ?: VehicleModelEntity(null, qrCodeData.model)
                )
            }

    // Copies the remaining fields read from the QR code into the result
    private fun addQRCodeDataToResult(
        result: QRCodeResult,
        qrCodeData: AccidentStatementModel
    ): QRCodeResult =
        result.copy(
            licensePlate = qrCodeData.licensePlate,
            policyNumber = qrCodeData.policyNumber,
            greenCardNumber = qrCodeData.greenCardNumber,
            insuranceStartDate = qrCodeData.insuranceStartDate,
            insuranceEndDate = qrCodeData.insuranceEndDate,
            holderName = qrCodeData.holderName,
            holderAddress = qrCodeData.holderAddress,
            holderPostalCode = qrCodeData.holderPostalCode,
            holderCity = qrCodeData.holderCity,
            holderCountry = qrCodeData.holderCountry
        )

    /**
     * A null brand id gives an empty list without a network call. A null list from the repository
     * is also turned into an empty one.
     */
    private fun getModelsByBrandId(brandId: Int?): Single<List<VehicleModelEntity>> =
        if (brandId == null)
            Single.create<List<VehicleModelEntity>> { emitter ->
                if (emitter.isDisposed.not()) {
                    // Success is emitted only if the subscriber has not already disposed.
                    emitter.onSuccess(emptyList())
                }
            }
        else {
            accidentStatementRepository.getModelsByBrandId(brandId)
                .map { it.orEmpty() }
        }


    /**
     * Sorts companies by normalized name before mapping, and a null repository list becomes empty
     * through getCompaniesList.
     */
    fun <MODEL, MAPPER : BaseMapper<List<InsuranceCompanyEntity>, MODEL>> getCompanyList(mapper: MAPPER): Single<MODEL> =
        getCompaniesList()
            .map { it.sortedBy { company -> utilsRepository.normalize(company.name) } }
            .map { mapper.map(it) }

    /**
     * Sorts the API licence types by their API description, then replaces each description with
     * the remote-config one of the same code. Order therefore follows the API text. Example: B
     * "Alpha", A "Beta" with a config entry A → "Aardvark" stays B then A.
     */
    fun <MODEL, MAPPER : BaseMapper<List<DriverLicenseEntity>, MODEL>> getDriverLicenseTypes(mapper: MAPPER): Single<MODEL> {
        // Remote config is read once, when this method is called, not when the Single is
        // subscribed.
        val remoteConfigDriverLicenseTypes = getLocalDriverLicenseTypes()
        return accidentStatementRepository.getDriverLicenseTypes()
            .map { driverLicenses ->
                driverLicenses.orEmpty().sortedBy {
                    // A null API list becomes empty before sorting.
                    utilsRepository.normalize(
                        it.description
                    )
                }
            }
            .map { driverLicenses ->
                driverLicenses.map { currentDriverLicense ->
                    val localDriverLicense =
                        remoteConfigDriverLicenseTypes.find { it.code == currentDriverLicense.code }
                    // A code that is missing from remote config keeps the API description.
                    currentDriverLicense.copy(
                        description = localDriverLicense?.description ?: currentDriverLicense.description
                    )
                }
            }.map { mapper.map(it) }

    }

    /**
     * Flattens the damage image ids of all vehicles in vehicle order. Example: two vehicles with 2
     * and 1 images give 3 ids. Null vehicles give an empty list.
     */
    private fun getCircumstanceIds(statement: AccidentStatementEntity): List<String> =
        statement.vehicles
            .orEmpty()
            .flatMap { vehicleEntity -> vehicleEntity.damage.images.map { it.id } }


    /**
     * A null company list from the API becomes empty, so callers never receive null.
     */
    private fun getCompaniesList() =
        accidentStatementRepository.getInsuranceCompanies()
            .map { it.orEmpty() }

    /**
     * Unlike brands and companies, this list is not null-guarded before sorting by normalized
     * name.
     */
    private fun getVehicleTypeList() =
        accidentStatementRepository.getVehicleTypes().map { list ->
            list.sortedBy { utilsRepository.normalize(it.name) }
        }

    /**
     * A null brand list becomes empty, and brands are sorted by normalized name so the QR and form
     * lookups see the same order.
     */
    private fun getBrandsList() =
        accidentStatementRepository.getBrands().map { list ->
            list.orEmpty().sortedBy { item ->
                utilsRepository.normalize(item.name)
            }
        }

    private fun isCountryCacheEmpty() =
        localAccidentStatementRepository.isCountryCacheEmpty()

    /**
     * Returns remote-config licence types directly, not as an Rx stream; getDriverLicenseTypes
     * searches them by code.
     */
    private fun getLocalDriverLicenseTypes() = remoteConfigRepository.getDriverLicenseTypes()

    private fun getUserVehicles() =
        localVehiclesRepository.getVehicles()

    /**
     * True when any image code equals the given text, which callers pass as a vehicle plate. An
     * empty list gives false.
     */
    private fun hasItemWithCode(
        list: List<ImageEntity>,
        circumstanceId: String
    ): Boolean =
        list.find { it.code == circumstanceId } != null


}
