/*
 * Maps between the app's accident-statement entities and the request and response types of
 * client.accidentReportService. Each method makes one service call, passes the result through
 * handleVVErrorSingleWithDefault, and then hands s a lambda that turns the response into entities.
 * Outgoing timestamps and the report list's timestamps share one UTC formatter, while the
 * statement detail parses its dates with DateParser. When reading responses, most absent strings
 * become empty strings, and most list methods drop entries missing an id or name rather than
 * failing.
 */
package pt.raldalix.vvmultiservices.impl.accident_statement

import android.content.Context
import dates.DateParser
import dto.AccidentStatementRequest
import dto.DamagePictureRequest
import dto.DamageRequest
import dto.SignatureRequest
import dto.VehicleRequest
import dto.WitnessRequest
import entity.AccidentCircumstance
import entity.AccidentReport
import entity.AccidentReportSummaryEntity
import entity.AccidentStatementEntity
import entity.AccidentStatementInformationEntity
import entity.AccidentStatementVehicleEntity
import entity.AttachmentEntity
import entity.CountryEntity
import entity.DriverEntity
import entity.DriverLicenseEntity
import entity.InsuranceCompanyEntity
import entity.InsuranceEntity
import entity.LocationEntity
import entity.OccurrenceEntity
import entity.ReportUser
import entity.SignatureEntity
import entity.VehicleBrandEntity
import entity.VehicleDamageEntity
import entity.VehicleEntity
import entity.VehicleModelEntity
import entity.VehicleSummary
import entity.VehicleTypeEntity
import entity.WitnessEntity
import geo.GeoPoint
import mapper.CountryMapper
import network.MultiServicesClient
import pg.v_2
import pt.raldalix.domain.repositories.sketch.model.VehicleTypeEnumEntity
import pt.raldalix.vvmultiservices.deprecated.impl.common.error.handleVVErrorSingleWithDefault
import repository.AccidentStatementRepository
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Holds no state besides the injected collaborators and the shared formatter, so every method can
 * be called in any order and each call is independent.
 */
class AccidentStatementRepositoryImpl(
    private val context: Context,
    private val client: MultiServicesClient
) : AccidentStatementRepository {

    /**
     * The 'Z' is a quoted literal, so the UTC zone set below is what makes it true; a moment at
     * 14:05:09 UTC always renders as ...T14:05:09Z whatever the device zone is. For parsing, input
     * must match this exact shape; text with fractional seconds or a numeric offset does not
     * match, and SimpleDateFormat.parse throws ParseException.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    /**
     * Copies only signature and signer from the entity into the request; a null result in the
     * response is returned as an empty string, never as null.
     */
    override fun signAccidentReport(
        accidentReportUUID: String,
        vehicleCode: String,
        request: SignatureEntity,
    ): v_2<String> {
        return client.accidentReportService.signAccidentReport(
            accidentReportUUID,
            vehicleCode,
            SignatureRequest(request.signature, request.signer)
        )
            .handleVVErrorSingleWithDefault()
            .s { it.result.orEmpty() }
    }

    /**
     * The request is assembled entirely with positional arguments, so the order of each value must
     * follow the constructor order of VehicleRequest and AccidentStatementRequest; swapping two
     * String arguments would still compile but send wrong fields.
     */
    override fun submitNewAccidentStatement(accidentStatement: AccidentStatementEntity): v_2<String> {
        // A null vehicle list stays null instead of becoming empty. Each vehicle gets exactly one
        // DamageRequest, whose type is the vehicle type id and whose description comes from
        // findDescription with that same type. A null license date stays null; otherwise it is
        // formatted in UTC with dateFormat.
        val vehicleRequests = accidentStatement.vehicles?.map { vehicle ->
            VehicleRequest(
                vehicle.vehicle.model?.name,
                vehicle.vehicle.brand?.name,
                vehicle.vehicle.registration,
                vehicle.vehicle.country?.code,
                vehicle.vehicle.type?.value?.id,
                vehicle.insurance.company?.id,
                vehicle.insurance.agency,
                null,
                vehicle.insurance.policyNumber,
                vehicle.insurance.ownerName,
                vehicle.insurance.ownerPhone,
                "",
                vehicle.insurance.ownerZipCode,
                vehicle.insurance.country?.name,
                vehicle.insurance.ownerCity,
                vehicle.insurance.ownerAddress,
                vehicle.driver.email,
                vehicle.driver.phone,
                vehicle.driver.phoneCode,
                vehicle.driver.name,
                vehicle.driver.city,
                vehicle.driver.country?.name,
                vehicle.driver.licenseNumber,
                vehicle.driver.licenseDate?.let { dateFormat.format(it) },
                vehicle.driver.licenseType?.name,
                vehicle.driver.address,
                vehicle.driver.zipCode,
                vehicle.code,
                null,
                vehicle.circumstances,
                listOf(
                    DamageRequest(
                        type = vehicle.vehicle.type?.value?.id,
                        description = vehicle.damages.findDescription(vehicle.vehicle.type?.value),
                    )
                ),
            )
        }

        // Only name, address and phone are sent per witness; a null witness list is passed on as
        // null.
        val witnessRequests = accidentStatement.witnesses?.map { witness ->
            WitnessRequest(
                name = witness.name,
                address = witness.address,
                phone = witness.phone,
            )
        }

        // Each damage picture is paired with the uploaded image that has the same id
        val damagePictureRequests = accidentStatement.vehicles?.flatMap { vehicle ->
            vehicle.damages.pictures.map { picture ->
                DamagePictureRequest(
                    accidentStatement.images?.find { it.id == picture.id }?.uuid ?: "",
                    picture.label,
                )
            }
        }

        // information is dereferenced with !! five times, so the entity must carry a non-null
        // information object or the call throws NullPointerException before any request is made.
        // Latitude and longitude are sent as strings. The returned value is the new report's uuid,
        // or an empty string when the response lacks one.
        return client.accidentReportService.submitAccidentStatement(
            request = AccidentStatementRequest(
                dateFormat.format(accidentStatement.occurrence?.date),
                accidentStatement.occurrence?.location?.address,
                accidentStatement.occurrence?.location?.coordinates?.latitude.toString(),
                accidentStatement.occurrence?.location?.coordinates?.longitude.toString(),
                accidentStatement.information!!.materialDamage,
                accidentStatement.information!!.thirdParties,
                accidentStatement.information!!.policeCalled,
                accidentStatement.information!!.injuries,
                "",
                accidentStatement.sketch?.title,
                "",
                accidentStatement.sketch?.uuid,
                vehicleRequests,
                witnessRequests,
                accidentStatement.information!!.photosTaken,
                damagePictureRequests,
            )
        )
            .handleVVErrorSingleWithDefault()
            .s { it.reportUuid.orEmpty() }
    }

    /**
     * A VehicleSummary is always created, even when the response has no summary; in that case
     * every field of the result, including the vehicle's id and name, is null.
     */
    override fun getAccidentReportSummary(vehicleCode: String, driverPhone: String): v_2<AccidentReportSummaryEntity> {
        return client.accidentReportService
            .getAccidentReportSummary(
                vehicleCode = vehicleCode,
                driverPhone = driverPhone,
            )
            .handleVVErrorSingleWithDefault()
            .s { response ->
                AccidentReportSummaryEntity(
                    status = response.summary?.status,
                    reportId = response.summary?.reportUuid,
                    location = response.summary?.location,
                    vehicle = VehicleSummary(
                        id = response.summary?.vehicle?.id,
                        name = response.summary?.vehicle?.name,
                    ),
                )
            }
    }

    /**
     * Reports without an id are skipped. A missing createdAt falls back to the time of mapping
     * (new Date()), while a missing updatedAt stays null. Both are parsed with dateFormat, so they
     * must use the same UTC pattern. A null reports list yields an empty list.
     */
    override fun getAccidentStatementList(): v_2<List<AccidentReport>> {
        return client.accidentReportService
            .getAccidentStatementList()
            .handleVVErrorSingleWithDefault()
            .s { response ->
                response.reports
                    ?.mapNotNull { report ->
                        AccidentReport(
                            id = report.id ?: return@mapNotNull null,
                            title = report.title,
                            createdBy = ReportUser(
                                uuid = report.creator?.uuid,
                                fullName = report.creator?.name,
                            ),
                            createdAt = report.createdAt?.let { dateFormat.parse(it) } ?: Date(),
                            updatedAt = report.updatedAt?.let { dateFormat.parse(it) },
                        )
                    } ?: listOf()
            }
    }

    /**
     * Rebuilds a full AccidentStatementEntity from the detail response. Fields the response does
     * not carry are filled with fixed values rather than looked up.
     */
    override fun getAccidentStatementById(id: String): v_2<AccidentStatementEntity> {
        return client.accidentReportService.getAccidentStatementById(statementUuid = id)
            .handleVVErrorSingleWithDefault()
            .s { response ->
                val statement = response.statement

                // Brand and model receive id -1 and only the names from the response. Each vehicle
                // type is fixed to MOTOCICLO with an empty label, whatever the vehicle actually
                // is. Countries get an empty code and carry the name string in the second slot.
                // The license type string is used as both id and name. Damages start as an empty
                // VehicleDamageEntity, and circumstance entries with a null id are dropped.
                val vehicles = statement?.vehicles?.map { vehicle ->
                    AccidentStatementVehicleEntity(
                        vehicle = VehicleEntity(
                            VehicleBrandEntity(-1, vehicle.brandName ?: "", listOf()),
                            VehicleModelEntity(id = -1, name = vehicle.modelName ?: ""),
                            false,
                            "",
                            CountryEntity("", vehicle.country ?: ""),
                            VehicleTypeEntity(value = VehicleTypeEnumEntity.MOTOCICLO, label = ""),
                            vehicle.registration,
                        ),
                        code = vehicle.vehicleCode ?: "",
                        driver = DriverEntity(
                            vehicle.driverName ?: "",
                            vehicle.driverAddress ?: "",
                            vehicle.driverZipCode ?: "",
                            vehicle.driverCity ?: "",
                            vehicle.driverPhone ?: "",
                            CountryEntity("", vehicle.driverCountry ?: ""),
                            vehicle.driverBirthDate?.let { DateParser.parse(it) },
                            vehicle.driverEmail ?: "",
                            vehicle.driverLicenseNumber ?: "",
                            vehicle.driverPhoneCode ?: "",
                            DriverLicenseEntity(
                                id = vehicle.driverLicenseType ?: "",
                                name = vehicle.driverLicenseType ?: "",
                            ),
                            vehicle.driverLicenseDate?.let { DateParser.parse(it) },
                        ),
                        insurance = InsuranceEntity(
                            InsuranceCompanyEntity(
                                id = vehicle.insuranceCompanyId ?: 0,
                                name = vehicle.insuranceCompanyName ?: "",
                            ),
                            vehicle.insurancePolicyNumber ?: "",
                            vehicle.insuranceAgency ?: "",
                            vehicle.ownerName ?: "",
                            vehicle.ownerAddress ?: "",
                            vehicle.ownerZipCode ?: "",
                            vehicle.ownerCity ?: "",
                            CountryEntity("", vehicle.ownerCountry ?: ""),
                            vehicle.ownerPhone ?: "",
                        ),
                        damages = VehicleDamageEntity(),
                        circumstances = vehicle.circumstances?.mapNotNull { it.id } ?: listOf(),
                    )
                } ?: listOf()

                // Missing witness fields become empty strings, and a missing list becomes an empty
                // list.
                val witnesses = statement?.witnesses?.map { witness ->
                    WitnessEntity(
                        name = witness.name ?: "",
                        address = witness.address ?: "",
                        phone = witness.phone ?: "",
                    )
                } ?: listOf()

                // The defaults are not uniform: absent materialDamage and injuries read as true,
                // the other three flags read as false, and confirmed and completed are always true
                // for a statement loaded from the server.
                val information = AccidentStatementInformationEntity(
                    materialDamage = statement?.materialDamage ?: true,
                    injuries = statement?.injuries ?: true,
                    photosTaken = statement?.photosTaken ?: false,
                    thirdParties = statement?.thirdParties ?: false,
                    policeCalled = statement?.policeCalled ?: false,
                    confirmed = true,
                    completed = true,
                )

                // Missing coordinates become 0.0, so a statement without a position maps to
                // GeoPoint(0.0, 0.0) rather than to a null location.
                val occurrence = OccurrenceEntity(
                    date = statement?.date?.let { DateParser.parse(it) },
                    location = LocationEntity(
                        statement?.address ?: "",
                        GeoPoint(
                            statement?.latitude?.toDouble() ?: 0.0,
                            statement?.longitude?.toDouble() ?: 0.0,
                        ),
                    ),
                )

                // Unlike vehicles and witnesses, a missing attachment list stays null instead of
                // becoming empty.
                val attachments = statement?.attachments?.map { attachment ->
                    AttachmentEntity(
                        attachment.uuid,
                        attachment.fileName,
                        attachment.contentType,
                        attachment.extension,
                        attachment.url,
                        attachment.size,
                    )
                }

                // Arguments are positional. The fifth is always null, and the date from
                // statement.date is parsed a second time here, so this value always equals the
                // occurrence date.
                AccidentStatementEntity(
                    statement?.id ?: "",
                    information,
                    occurrence,
                    vehicles,
                    null,
                    witnesses,
                    statement?.date?.let { DateParser.parse(it) },
                    attachments,
                )
            }
    }

    /**
     * Each country is converted by CountryMapper.toEntity; a null list becomes empty.
     */
    override fun getCountryList(): v_2<List<CountryEntity>> {
        return client.accidentReportService
            .getCountryList()
            .handleVVErrorSingleWithDefault()
            .s { response ->
                response.countries?.map { CountryMapper.toEntity(it) } ?: listOf()
            }
    }

    /**
     * Companies lacking either an id or a name are dropped; the remaining ids are converted with
     * toInt.
     */
    override fun getCompanyList(): v_2<List<InsuranceCompanyEntity>> {
        return client.accidentReportService
            .getCompanyList()
            .handleVVErrorSingleWithDefault()
            .s { response ->
                response.companies?.mapNotNull { company ->
                    if (company.id == null || company.name == null) return@mapNotNull null
                    InsuranceCompanyEntity(
                        id = company.id!!.toInt(),
                        name = company.name!!,
                    )
                } ?: listOf()
            }
    }

    /**
     * Follows the same filtering as the company list: a brand needs both an id and a name to be
     * kept.
     */
    override fun getBrandList(): v_2<List<VehicleBrandEntity>> {
        return client.accidentReportService
            .getBrandList()
            .handleVVErrorSingleWithDefault()
            .s { response ->
                response.brands
                    ?.mapNotNull { brand ->
                        if (brand.id == null || brand.name == null) return@mapNotNull null
                        VehicleBrandEntity(
                            id = brand.id!!.toInt(),
                            name = brand.name!!,
                        )
                    }
                    ?: listOf()
            }
    }

    /**
     * Circumstances missing an id or a name are skipped, and ids are converted to Int the same way
     * as companies and brands.
     */
    override fun getAccidentStatementCircumstancesList(): v_2<List<AccidentCircumstance>> {
        return client.accidentReportService
            .getAccidentStatementCircumstancesList()
            .handleVVErrorSingleWithDefault()
            .s { response ->
                response.circumstances?.mapNotNull { circumstance ->
                    if (circumstance.id == null || circumstance.name == null) return@mapNotNull null
                    AccidentCircumstance(
                        id = circumstance.id!!.toInt(),
                        name = circumstance.name!!,
                    )
                } ?: listOf()
            }
    }

    /**
     * Each remote type is matched to the VehicleTypeEnumEntity entry with the same numeric id; an
     * id of 3 selects the entry whose id is 3. first throws NoSuchElementException when no entry
     * matches, which fails the whole mapping instead of skipping that type. The remote name
     * becomes the label.
     */
    override fun getVehicleTypeList(): v_2<List<VehicleTypeEntity>> {
        return client.accidentReportService
            .getVehicleTypeList()
            .handleVVErrorSingleWithDefault()
            .s { response ->
                response.types?.mapNotNull { type ->
                    if (type.id == null || type.name == null) return@mapNotNull null
                    VehicleTypeEntity(
                        value = VehicleTypeEnumEntity.values().first { it.id == type.id?.toInt() },
                        label = type.name!!,
                    )
                } ?: listOf()
            }
    }

    /**
     * License ids are kept exactly as sent; an entry with a null id or a null name is skipped.
     */
    override fun getDriverLicenseType(): v_2<List<DriverLicenseEntity>> {
        return client.accidentReportService
            .getDriverLicenseType()
            .handleVVErrorSingleWithDefault()
            .s { response ->
                response.licenses?.mapNotNull { licenseType ->
                    DriverLicenseEntity(
                        id = licenseType.id ?: return@mapNotNull null,
                        name = licenseType.name ?: return@mapNotNull null,
                    )
                } ?: listOf()
            }
    }

    /**
     * The brand id is sent as a string. Model ids are not taken from the response: each is its
     * 1-based position in the response list. That position is counted before null names are
     * dropped, so names [A, null, C] yield ids 1 and 3. The ids are therefore stable only while
     * the server keeps the list in the same order.
     */
    override fun getModelList(brandId: Int): v_2<List<VehicleModelEntity>> {
        return client.accidentReportService
            .getModelList(brandId.toString())
            .handleVVErrorSingleWithDefault()
            .s { response ->
                response.models?.mapIndexedNotNull { index, license ->
                    VehicleModelEntity(
                        id = index + 1,
                        name = license.name ?: return@mapIndexedNotNull null,
                    )
                } ?: listOf()
            }
    }
}
