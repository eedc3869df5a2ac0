/*
 * Stores accident statements, a country list and statement images through the injected database
 * and maps between domain entities and the database model classes whose names end in Realm. Reads
 * load model objects through getList, getObject and findFirst, and realmToEntity turns them into
 * entities. Writes pass each entity through entityToRealm before database.save. The country list
 * is replaced as a whole: it is cleared first, then saved. Images are separate records fetched and
 * deleted by id, and several read and delete paths turn errors into defaults instead of passing
 * them on.
 */
package pt.raldalix.vvmultiservices.impl.accident_statement

import repositories.AccidentStatementRepository2

import entities.AccidentStatementEntity
import entities.AccidentStatementInformationEntity
import entities.AccidentStatementVehicleEntity
import entities.CountryEntity
import entities.DamagePictureEntity
import entities.DriverEntity
import entities.DriverLicenseEntity
import entities.ImageEntity
import entities.InsuranceCompanyEntity
import entities.InsuranceEntity
import entities.LocationEntity
import entities.OccurrenceEntity
import entities.SketchDrawingElementEntity
import entities.SketchEntity
import entities.VehicleBrandEntity
import entities.VehicleDamageEntity
import entities.VehicleEntity
import entities.VehicleModelEntity
import entities.VehicleTypeEntity
import entities.WitnessEntity

import rx.Completable
import rx.Single

import pt.raldalix.domain.repositories.sketch.model.VehicleTypeEnumEntity
import pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementDamagePictureRealm
import pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementImageRealm
import pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementInformationRealm
import pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementOccurenceLocationRealm
import pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementRealm
import pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementSketchDrawingElementRealm
import pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementSketchRealm
import pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementVehicleRealm
import pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementWitnessRealm
import pt.raldalix.multiservices.database.model.accident_statement.CountryRealm

import geo.GeoPoint

import storage.Database
import storage.RealmListUtils

import java.util.Date
import java.util.UUID

import mappers.VehicleInfoRequest

/**
 * Keeps no state of its own, so each method is one query or write against the shared database, and
 * its result depends only on what is stored at that moment.
 */
class LocalAccidentStatementRepositoryImpl(private val database: Database) :
    AccidentStatementRepository2 {

    /**
     * Converts every stored statement with realmToEntity and keeps the order getList returns. An
     * exception thrown during conversion, such as an unknown vehicle type, fails the whole Single.
     */
    override fun getAccidentStatementList(): Single<List<AccidentStatementEntity>> =
        database.getList(AccidentStatementRealm::class.java)
            .map { it.map(::realmToEntity) }

    /**
     * Fills every missing value with a default, so callers get no nulls for these fields: missing
     * text becomes "", flags become false, numbers become 0 and nested lists become empty. The
     * exceptions are the ids of nested records, the dates and the vehicle list, which can stay
     * null.
     */
    private fun realmToEntity(realm: AccidentStatementRealm): AccidentStatementEntity {
        // A missing id becomes a single-space string rather than null.
        val id = realm.id ?: " "
        // createdAt holds epoch milliseconds, as written by entityToRealm from Date.time. For
        // example, a stored 1000 becomes Date(1000), one second after the epoch. Null stays null.
        val date = realm.createdAt?.toLong()?.let { Date(it) }
        // If the information record is absent, all seven flags read as false and the id stays
        // null. Such a statement looks like one with every answer "no".
        val information = AccidentStatementInformationEntity(
            id = realm.accidentStatementInformation?.id,
            hasInjuredPeople = realm.accidentStatementInformation?.hasInjuredPeople ?: false,
            consentAPSDataTransfer = realm.accidentStatementInformation?.consentAPSDataTransfer
                ?: false,
            policeAuthoritiesPresent = realm.accidentStatementInformation?.policeAuthoritiesPresent
                ?: false,
            thirdPartyConsent = realm.accidentStatementInformation?.thirdPartyConsent ?: false,
            vehiclesInsurancesArePortuguese = realm.accidentStatementInformation?.vehiclesInsurancesArePortuguese
                ?: false,
            accidentOccurredInPortugal = realm.accidentStatementInformation?.accidentOccurredInPortugal
                ?: false,
            otherStructuresDamaged = realm.accidentStatementInformation?.otherStructuresDamaged
                ?: false
        )
        // A null witness list gives an empty list. The witness id is copied as is and may be null.
        val witnesses = realm.witnesses?.map {
            WitnessEntity(
                id = it.id,
                name = it.name ?: "",
                address = it.address ?: "",
                phoneNumber = it.phoneNumber ?: ""
            )
        } ?: listOf()
        // There is no empty-list fallback here, unlike the witnesses, so a statement without
        // stored vehicles gets a null vehicle list.
        val vehicles = realm.vehicles?.map {
            // Splits one flat vehicle record into vehicle, driver, insurance and damage parts.
            // Brand models are always empty, and a missing model id becomes 0. The type is found
            // by matching vehicleTypeId to an entry of VehicleTypeEnumEntity by id, and first
            // throws NoSuchElementException if no entry matches. Birth and validity dates are
            // epoch milliseconds.
            AccidentStatementVehicleEntity(
                id = it.id,
                notes = it.notes ?: "",
                vehicle = VehicleEntity(
                    brand = VehicleBrandEntity(
                        id = it.brandId,
                        name = it.brandName ?: "",
                        models = listOf()
                    ),
                    model = VehicleModelEntity(
                        id = it.modelId?.toInt() ?: 0,
                        name = it.modelName ?: ""
                    ),
                    isCompanyVehicle = it.isCompanyVehicle ?: false,
                    companyEmail = it.companyEmail,
                    country = CountryEntity(id = it.countryId ?: "", name = it.countryName ?: ""),
                    type = it.vehicleTypeId?.let { v ->
                        VehicleTypeEntity(
                            VehicleTypeEnumEntity.values()
                                .first { type -> type.id == v.toInt() },
                            it.vehicleTypeName ?: ""
                        )
                    },
                    plate = it.plate,
                    isOtherVehicle = it.isOtherVehicle,
                    vehicleIsSaved = it.vehicleIsSaved
                ),
                driver = DriverEntity(
                    nif = it.driverNif ?: "",
                    name = it.driverName ?: "",
                    surname = it.driverSurname ?: "",
                    address = it.driverAddress ?: "",
                    postalCode = it.driverPostalCode ?: "",
                    country = CountryEntity(
                        id = it.driverCountryId ?: "",
                        name = it.driverCountryName ?: ""
                    ),
                    birthDate = it.driverBirthDate?.let { date -> Date(date.toLong()) },
                    cellphone = it.driverCellphone ?: "",
                    email = it.driverEmail ?: "",
                    drivingLicenseNumber = it.driverDrivingLicenseNumber ?: "",
                    drivingLicense = DriverLicenseEntity(
                        id = it.driverDriverLicenseCode ?: "",
                        description = it.driverDriverLicenseDescription ?: ""
                    ),
                    validateDate = it.driverValidateDate?.let { date -> Date(date.toLong()) },
                    driverIsSaved = it.driverIsSaved
                ),
                insurance = InsuranceEntity(
                    company = try {
                        // The company id is stored as text and parsed back. For example, "12"
                        // gives company id 12 with its stored name. The text that entityToRealm
                        // writes for an absent company cannot be parsed and falls into the catch.
                        it.insuranceCompanyId?.let { company ->
                            InsuranceCompanyEntity(
                                id = Integer.parseInt(company),
                                name = it.insuranceCompanyName ?: ""
                            )
                        }
                    } catch (e: NumberFormatException) {
                        // A parse failure yields no company rather than failing the conversion,
                        // and the stored company name is dropped with it.
                        null
                    },
                    policyNumber = it.insurancePolicyNumber ?: "",
                    nif = it.insuranceNif ?: "",
                    takerName = it.insuranceTakerName ?: "",
                    takerSurname = it.insuranceTakerSurname ?: "",
                    takerAddress = it.insuranceTakerAddress ?: "",
                    takerPostalCode = it.insuranceTakerPostalCode ?: "",
                    takerCountry = CountryEntity(
                        id = it.insuranceTakerCountryId ?: "",
                        name = it.insuranceTakerCountryName ?: ""
                    ),
                    takerPhoneMail = it.insuranceTakerPhoneMail ?: "",
                    insuranceIsSaved = it.insuranceIsSaved
                ),
                damage = VehicleDamageEntity(
                    wasDamageVehicle = it.wasDamageVehicle ?: false,
                    otherFrontLeft = it.otherFrontLeft ?: false,
                    otherFrontCenter = it.otherFrontCenter ?: false,
                    otherFrontRight = it.otherFrontRight ?: false,
                    otherCenter01Left = it.otherCenter01Left ?: false,
                    otherCenter02Left = it.otherCenter02Left ?: false,
                    otherCenterCenter = it.otherCenterCenter ?: false,
                    otherCenter01Right = it.otherCenter01Right ?: false,
                    otherCenter02Right = it.otherCenter02Right ?: false,
                    otherRearLeft = it.otherRearLeft ?: false,
                    otherRearCenter = it.otherRearCenter ?: false,
                    otherRearRight = it.otherRearRight ?: false,
                    twoWheelsFront = it.twoWheelsFront ?: false,
                    twoWheelsCenterLeft = it.twoWheelsCenterLeft ?: false,
                    twoWheelsCenterRight = it.twoWheelsCenterRight ?: false,
                    twoWheelsRear = it.twoWheelsRear ?: false,
                    damageIsSaved = it.damageIsSaved,
                    pictures = it.picturesList?.map { picture ->
                        DamagePictureEntity(
                            id = picture.id ?: "",
                            url = picture.url ?: "",
                            description = picture.description ?: ""
                        )
                    } ?: listOf()
                ),
                circumstances = it.circumstancesIds?.toList() ?: listOf(),
                circumstanceIsSaved = it.circumstanceIsSaved,
                notesIsSaved = it.notesIsSaved
            )
        }
        // If the location record or its coordinates are missing, the point is 0.0, 0.0 and the
        // address is "". A missing record gives a null id and date.
        val occurrence = OccurrenceEntity(
            id = realm.occurrenceLocation?.id,
            date = realm.occurrenceLocation?.date?.let { date -> Date(date.toLong()) },
            location = LocationEntity(
                address = realm.occurrenceLocation?.address ?: "",
                geoPoint = GeoPoint(
                    latitude = realm.occurrenceLocation?.latitude ?: 0.0,
                    longitude = realm.occurrenceLocation?.longitude ?: 0.0
                )
            )
        )
        // A sketch entity is always built, even when none is stored. In that case it has a
        // zero-sized background at position 0, rotation 0, an empty comment and isSaved false.
        val sketch = SketchEntity(
            id = realm.sketch?.id,
            background = SketchDrawingElementEntity(
                id = realm.sketch?.background?.id ?: "",
                resourceId = realm.sketch?.background?.resourceId,
                rotation = realm.sketch?.background?.rotation ?: 0.0,
                posX = realm.sketch?.background?.posX ?: 0.0f,
                posY = realm.sketch?.background?.posY ?: 0.0f,
                width = realm.sketch?.background?.width ?: 0,
                height = realm.sketch?.background?.height ?: 0,
            ),
            comment = realm.sketch?.comment ?: "",
            drawingElements = realm.sketch?.drawingElements?.map {
                // Each element takes the same defaults as the background, and a missing element
                // list gives an empty list.
                SketchDrawingElementEntity(
                    id = it?.id ?: "",
                    resourceId = it.resourceId,
                    rotation = it.rotation ?: 0.0,
                    posX = it.posX ?: 0.0f,
                    posY = it.posY ?: 0.0f,
                    width = it.width ?: 0,
                    height = it.height ?: 0
                )
            } ?: listOf(),
            imageBase64 = realm.sketch?.imageBase64 ?: "",
            isSaved = realm.sketch?.isSaved ?: false
        )

        // The arguments are positional, so their order must match the AccidentStatementEntity
        // constructor: id, information, occurrence, vehicles, sketch, witnesses, date.
        return AccidentStatementEntity(id, information, occurrence, vehicles, sketch, witnesses, date)
    }

    /**
     * Does the reverse of realmToEntity. Dates become epoch milliseconds through Date.time, lists
     * become database lists through RealmListUtils.toRealmList, and most nulls pass through
     * unchanged. The occurrence, the information and each vehicle get a new random UUID when their
     * id is null, so saving an entity whose ids are unset twice gives those records different ids
     * each time.
     */
    private fun entityToRealm(entity: AccidentStatementEntity) =
        AccidentStatementRealm(
            id = entity.id,
            createdAt = entity.date?.time,
            sketch = entity.sketch?.let { sketch ->
                AccidentStatementSketchRealm(
                    id = sketch.id,
                    comment = sketch.comment,
                    background = sketch.background?.let {
                        // A null background stays null, while realmToEntity later reads it back as
                        // a zero-valued element.
                        AccidentStatementSketchDrawingElementRealm(
                            id = it.id,
                            rotation = it.rotation,
                            posX = it.posX,
                            posY = it.posY,
                            height = it.height,
                            width = it.width,
                            resourceId = it.resourceId
                        )
                    },
                    drawingElements = sketch.drawingElements.map {
                        // Drawing elements are mapped field by field into the same model type as
                        // the background.
                        AccidentStatementSketchDrawingElementRealm(
                            id = it.id,
                            rotation = it.rotation,
                            posX = it.posX,
                            posY = it.posY,
                            height = it.height,
                            width = it.width,
                            resourceId = it.resourceId
                        )
                    }.let { drawings -> RealmListUtils.toRealmList(drawings) },
                    imageBase64 = sketch.imageBase64,
                    isSaved = sketch.isSaved
                )
            },
            occurrenceLocation = AccidentStatementOccurenceLocationRealm(
                id = entity.occurrence?.id ?: UUID.randomUUID().toString(),
                address = entity.occurrence?.location?.address,
                latitude = entity.occurrence?.location?.geoPoint?.latitude,
                longitude = entity.occurrence?.location?.geoPoint?.longitude,
                date = entity.occurrence?.date?.time
            ),
            witnesses =
            entity.witnesses?.map {
                // A null witness list is stored as null. Witness ids are copied without a UUID
                // fallback, unlike the vehicles.
                AccidentStatementWitnessRealm(
                    id = it.id,
                    name = it.name,
                    address = it.address,
                    phoneNumber = it.phoneNumber
                )
            }?.let { witnesses -> RealmListUtils.toRealmList(witnesses) },
            accidentStatementInformation = AccidentStatementInformationRealm(
                id = entity.information?.id ?: UUID.randomUUID().toString(),
                accidentOccurredInPortugal = entity.information?.accidentOccurredInPortugal,
                vehiclesInsurancesArePortuguese = entity.information?.vehiclesInsurancesArePortuguese,
                otherStructuresDamaged = entity.information?.otherStructuresDamaged,
                thirdPartyConsent = entity.information?.thirdPartyConsent,
                hasInjuredPeople = entity.information?.hasInjuredPeople,
                policeAuthoritiesPresent = entity.information?.policeAuthoritiesPresent,
                consentAPSDataTransfer = entity.information?.consentAPSDataTransfer,
            ),
            vehicles = entity.vehicles?.map {
                // Flattens vehicle, driver, insurance and damage into one record. vehicleTypeId
                // stores the enum entry's id, which realmToEntity matches back to an entry of
                // VehicleTypeEnumEntity. Damage pictures and circumstance ids become database
                // lists.
                AccidentStatementVehicleRealm(
                    id = it.id ?: UUID.randomUUID().toString(),
                    brandId = it.vehicle.brand?.id,
                    brandName = it.vehicle.brand?.name,
                    modelName = it.vehicle.model?.name,
                    modelId = it.vehicle.model?.id,
                    vehicleIsSaved = it.vehicle.vehicleIsSaved,
                    isOtherVehicle = it.vehicle.isOtherVehicle,
                    plate = it.vehicle.plate,
                    vehicleTypeId = it.vehicle.type?.entity?.id,
                    vehicleTypeName = it.vehicle.type?.name,
                    isCompanyVehicle = it.vehicle.isCompanyVehicle,
                    countryId = it.vehicle.country?.id,
                    countryName = it.vehicle.country?.name,
                    companyEmail = it.vehicle.companyEmail,
                    notes = it.notes,
                    notesIsSaved = it.notesIsSaved,
                    driverNif = it.driver.nif,
                    driverName = it.driver.name,
                    driverSurname = it.driver.surname,
                    driverAddress = it.driver.address,
                    driverPostalCode = it.driver.postalCode,
                    driverCountryId = it.driver.country?.id,
                    driverCountryName = it.driver.country?.name,
                    driverBirthDate = it.driver.birthDate?.time,
                    driverCellphone = it.driver.cellphone,
                    driverEmail = it.driver.email,
                    driverDrivingLicenseNumber = it.driver.drivingLicenseNumber,
                    driverDriverLicenseCode = it.driver.drivingLicense?.id,
                    driverDriverLicenseDescription = it.driver.drivingLicense?.description,
                    driverValidateDate = it.driver.validateDate?.time,
                    driverIsSaved = it.driver.driverIsSaved,
                    // a missing company is stored as the text "null"
                    insuranceCompanyId = it.insurance.company?.id.toString(),
                    insuranceCompanyName = it.insurance.company?.name,
                    insurancePolicyNumber = it.insurance.policyNumber,
                    insuranceNif = it.insurance.nif,
                    insuranceTakerName = it.insurance.takerName,
                    insuranceTakerSurname = it.insurance.takerSurname,
                    insuranceTakerAddress = it.insurance.takerAddress,
                    insuranceTakerPostalCode = it.insurance.takerPostalCode,
                    insuranceTakerCountryId = it.insurance.takerCountry?.id,
                    insuranceTakerCountryName = it.insurance.takerCountry?.name,
                    insuranceTakerPhoneMail = it.insurance.takerPhoneMail,
                    insuranceIsSaved = it.insurance.insuranceIsSaved,
                    wasDamageVehicle = it.damage.wasDamageVehicle,
                    otherFrontLeft = it.damage.otherFrontLeft,
                    otherFrontCenter = it.damage.otherFrontCenter,
                    otherFrontRight = it.damage.otherFrontRight,
                    otherCenter01Left = it.damage.otherCenter01Left,
                    otherCenter02Left = it.damage.otherCenter02Left,
                    otherCenterCenter = it.damage.otherCenterCenter,
                    otherCenter01Right = it.damage.otherCenter01Right,
                    otherCenter02Right = it.damage.otherCenter02Right,
                    otherRearLeft = it.damage.otherRearLeft,
                    otherRearCenter = it.damage.otherRearCenter,
                    otherRearRight = it.damage.otherRearRight,
                    twoWheelsFront = it.damage.twoWheelsFront,
                    twoWheelsCenterLeft = it.damage.twoWheelsCenterLeft,
                    twoWheelsCenterRight = it.damage.twoWheelsCenterRight,
                    twoWheelsRear = it.damage.twoWheelsRear,
                    damageIsSaved = it.damage.damageIsSaved,
                    picturesList = it.damage.pictures.map { picture ->
                        AccidentStatementDamagePictureRealm(
                            id = picture.id,
                            url = picture.url,
                            description = picture.description
                        )
                    }.let { pictures -> RealmListUtils.toRealmList(pictures) },
                    circumstancesIds = RealmListUtils.toRealmList(it.circumstances),
                    circumstanceIsSaved = it.circumstanceIsSaved
                )
            }?.let { vehicles -> RealmListUtils.toRealmList(vehicles) }
        )

    /**
     * Removes every stored country record.
     */
    override fun clearCountryList(): Completable =
        database.clear(CountryRealm::class.java)

    /**
     * Also counts a null result from getList as empty, so an absent list reports true.
     */
    override fun isCountryListEmpty(): Single<Boolean> =
        database.getList(CountryRealm::class.java)
            .map { it == null || it.isEmpty() }

    /**
     * andThen starts saving only after clearing completes, so the list is replaced rather than
     * merged with old entries. If clearing fails, nothing is saved and the error is passed on.
     */
    override fun saveCountryList(countryEntityList: List<CountryEntity>): Completable =
        clearCountryList()
            .andThen(database.saveAll(countryEntityList.map(VehicleInfoRequest::toCountryRealm)))


    /**
     * Converts each country record with VehicleInfoRequest.toCountryEntity, and a null list gives
     * an empty list.
     */
    override fun getCountryList(): Single<List<CountryEntity>> =
        database.getList(CountryRealm::class.java)
            .map {
                it?.map(VehicleInfoRequest::toCountryEntity) ?: listOf()
            }

    /**
     * Converts the entity before saving it. Nested ids that were null are given random UUIDs
     * during that conversion.
     */
    override fun saveAccidentStatement(accidentStatement: AccidentStatementEntity): Completable =
        database.save(entityToRealm(accidentStatement))

    /**
     * getObject supplies a query for statement records. Every record whose id field equals id is
     * deleted, and errors reach the caller.
     */
    override fun deleteAccidentStatementItem(id: String) =
        database.getObject(AccidentStatementRealm::class.java)
            .flatMapCompletable { database.delete(it.equalTo("id", id)) }

    /**
     * Looks up the first statement whose id field matches. Any error in the lookup or the
     * conversion is replaced by an AccidentStatementEntity built with default arguments, so
     * callers cannot tell a failure apart from a default statement.
     */
    override fun getAccidentStatement(id: String): Single<AccidentStatementEntity> =
        database.getObject(AccidentStatementRealm::class.java)
            .flatMap { database.findFirst(it.equalTo("id", id)) }
            .map {
                realmToEntity(it)
            }.onErrorReturnItem(AccidentStatementEntity())


    /**
     * Each pair's first and second values are passed in order as the two constructor arguments of
     * one image record, and all records are saved in one saveAll call.
     */
    override fun addImages(images: List<Pair<String, String>>): Completable =
        database.saveAll(images.map { AccidentStatementImageRealm(it.first, it.second) })

    /**
     * Loads every stored image and filters the list in memory, which costs stored images times
     * requested ids. Results follow stored order, not the order of ids, and a repeated id does not
     * repeat an image. Any error gives an empty list.
     */
    override fun getImages(ids: List<String>): Single<List<ImageEntity>> =
        database.getList(AccidentStatementImageRealm::class.java)
            .map {
                it.filter { image ->
                    ids.any { id -> id == image.id }
                }.map { image ->
                    ImageEntity(
                        id = image?.id,
                        base64 = image?.base64
                    )
                }
            }.onErrorReturnItem(listOf())

    /**
     * Deletes the image records whose id matches. Unlike removeImages, errors reach the caller
     * here.
     */
    override fun removeImage(id: String): Completable =
        database.getObject(AccidentStatementImageRealm::class.java)
            .flatMapCompletable {
                database.delete(it.equalTo("id", id))
            }

    /**
     * Deletes in one call every image whose id is in ids.
     */
    override fun removeImages(ids: List<String>): Completable =
        database.getObject(AccidentStatementImageRealm::class.java)
            .flatMapCompletable {
                database.deleteAll(it.`in`("id", ids.toTypedArray()))
            }.onErrorResumeNext {
                Completable.complete()
            }
}
