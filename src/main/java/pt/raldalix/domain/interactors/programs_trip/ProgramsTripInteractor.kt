/*
 * Exposes program trip lookups on top of the shared user interactor base. Each method forwards to
 * the programs trip repository. The detail and list queries also pass the emitted entity through a
 * mapper supplied by the caller, so the caller picks the result type. Errors from the repository
 * reach the subscriber unchanged.
 */
package pt.raldalix.domain.interactors.programs_trip

import account.AccountRepository
import adobe.AdobeRepository
import consumption.ConsumptionRepository
import consumption.RemoteConsumptionRepository
import contract.ContractRepository
import customercare.CustomerCareRepository
import deprecatedaccount.DeprecatedAccountRepository
import deprecatedauth.DeprecatedAuthRepository
import deprecatedcontract.DeprecatedContractRepository
import deprecatedcustomercare.DeprecatedCustomerCareRepository
import deprecatedmobility.DeprecatedMobilityRepository
import deprecatedvehicle.DeprecatedVehicleRepository
import echarging.EChargingRepository
import geo.GeoPoint
import io.reactivex.Single
import mappers.Mapper
import mobility.MobilityRepository
import notifications.NotificationRepository
import oauth.OAuthRepository
import programstrip.ProgramTripDetailEntity
import programstrip.ProgramTripsResult
import programstripdata.ProgramsTripRepository
import pt.raldalix.domain.interactors.user.UserInteractor
import remotesession.RemoteSessionRepository
import session.SessionRepository
import tripsbenefits.TripsAndBenefitsRepository
import urls.UrlRepository
import utils.UtilsRepository
import vehicle.LocalVehicleRepository

/**
 * Only the programs trip repository is kept as a property here; every other constructor argument
 * goes straight to UserInteractor in the same order, so adding or reordering a dependency means
 * editing both lists together.
 */
class ProgramsTripInteractor(
    private val programsTripRepository: ProgramsTripRepository,
    adobeRepository: AdobeRepository,
    notificationRepository: NotificationRepository,
    urlRepository: UrlRepository,
    utilsRepository: UtilsRepository,
    oAuthRepository: OAuthRepository,
    deprecatedAuthRepository: DeprecatedAuthRepository,
    deprecatedVehicleRepository: DeprecatedVehicleRepository,
    localVehicleRepository: LocalVehicleRepository,
    deprecatedAccountRepository: DeprecatedAccountRepository,
    localAccountRepository: AccountRepository,
    sessionRepository: RemoteSessionRepository,
    localSessionRepository: SessionRepository,
    deprecatedContractRepository: DeprecatedContractRepository,
    localContractRepository: ContractRepository,
    deprecatedCustomerCareRepository: DeprecatedCustomerCareRepository,
    localCustomerCareRepository: CustomerCareRepository,
    deprecatedMobilityRepository: DeprecatedMobilityRepository,
    localMobilityRepository: MobilityRepository,
    tripsAndBenefitsRepository: TripsAndBenefitsRepository,
    consumptionRepository: RemoteConsumptionRepository,
    localConsumptionRepository: ConsumptionRepository,
    eChargingRepository: EChargingRepository,
) : UserInteractor(
    adobeRepository,
    notificationRepository,
    urlRepository,
    utilsRepository,
    oAuthRepository,
    deprecatedAuthRepository,
    deprecatedVehicleRepository,
    localVehicleRepository,
    deprecatedAccountRepository,
    localAccountRepository,
    sessionRepository,
    localSessionRepository,
    deprecatedContractRepository,
    localContractRepository,
    deprecatedCustomerCareRepository,
    localCustomerCareRepository,
    deprecatedMobilityRepository,
    localMobilityRepository,
    tripsAndBenefitsRepository,
    consumptionRepository,
    localConsumptionRepository,
    eChargingRepository
) {

    // Loads one program trip by id and converts it with the given mapper; RESULT is inferred from
    // the mapper, so this one method serves any model that has a matching Mapper.
    fun <RESULT, MAPPER : Mapper<ProgramTripDetailEntity, RESULT>> getProgramTripDetail(
        mapper: MAPPER,
        id: Int
    ): Single<RESULT> {
        // map runs only on success, so on a repository error the mapper is never called.
        return programsTripRepository.getProgramTrip(id).map(mapper::convertEntityToModel)
    }

    // Fetches one page of program trips near geoPoint, optionally narrowed by typology and
    // category ids, and maps the whole page result in a single conversion.
    fun <RESULT, MAPPER : Mapper<ProgramTripsResult, RESULT>> getProgramsTrip(
        mapper: MAPPER,
        geoPoint: GeoPoint,
        page: Int,
        pageSize: Int,
        typologies: List<Int>?,
        categories: List<Int>?,
    ): Single<RESULT> {
        // Empty filter lists are turned into null, so the repository sees no filter in both cases:
        // emptyList() becomes null, while listOf(3, 5) is passed on as is.
        return programsTripRepository.getProgramsTrip(
            geoPoint = geoPoint,
            page = page,
            pageSize = pageSize,
            typologies = typologies?.takeIf { it.isNotEmpty() },
            categories = categories?.takeIf { it.isNotEmpty() }
        ).map(mapper::convertEntityToModel)
    }

    // Resolves the URL for an already loaded detail entity; no mapper is involved, so the String
    // is returned as the repository emits it.
    fun getProgramTripUrl(programTripDetailEntity: ProgramTripDetailEntity): Single<String> {
        return programsTripRepository.getProgramTripUrl(programTripDetailEntity)
    }
}
