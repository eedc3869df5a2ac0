/*
 * Builds loyalty data from the local session, reads stored keywords and assembles the
 * trips-and-benefits filter set. Filters are assembled in a fixed order. First the keyword list is
 * obtained, fetched remotely and saved locally when the local store is empty. Then filter types
 * and trip tips are combined with those keywords. Every public method hands its value to a
 * caller-supplied Mapper as its last step.
 */
package pt.raldalix.domain.interactors.trips_and_benefits

import ar.LocalVehicleRepository
import fo.AccountRepository
import go.AdobeRepository
import jq.SessionRepository
import nm.Mapper
import pg.v_2
import pt.raldalix.domain.interactors.user.UserInteractor
import pt.raldalix.domain.repositories.trips_and_benefits.model.KeywordEntity
import rq.TravelTipsRepository
import tn.LoyaltyData
import tn.TripsAndBenefitsFilters
import tq.LocalTripsAndBenefitsRepository
import tq.TripsAndBenefitsRepository
import to.ContractRepository
import vl.DeprecatedMobilityRepository
import vq.UrlRepository
import yl.DeprecatedVehicleRepository
import zq.UtilsRepository
import ro.ConsumptionRepository
import ro.DeprecatedConsumptionRepository
import zo.EChargingRepository
import mp.LocalMobilityRepository
import yo.CustomerCareRepository
import tl.DeprecatedCustomerCareRepository
import ql.DeprecatedContractRepository
import ll.DeprecatedAccountRepository
import lq.DeprecatedSessionRepository
import nl.DeprecatedAuthRepository
import op.OAuthRepository
import np.NotificationRepository

/**
 * Only travelTipsRepository and localTripsAndBenefitsRepository are kept as properties of this
 * class. Every other argument is forwarded to the UserInteractor constructor, so the
 * localSessionRepository and tripsAndBenefitsRepository used below are not fields declared here.
 */
class TripsAndBenefitsInteractor(
    private val travelTipsRepository: TravelTipsRepository,
    private val localTripsAndBenefitsRepository: LocalTripsAndBenefitsRepository,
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
    sessionRepository: DeprecatedSessionRepository,
    localSessionRepository: SessionRepository,
    deprecatedContractRepository: DeprecatedContractRepository,
    localContractRepository: ContractRepository,
    deprecatedCustomerCareRepository: DeprecatedCustomerCareRepository,
    localCustomerCareRepository: CustomerCareRepository,
    deprecatedMobilityRepository: DeprecatedMobilityRepository,
    localMobilityRepository: LocalMobilityRepository,
    tripsAndBenefitsRepository: TripsAndBenefitsRepository,
    consumptionRepository: DeprecatedConsumptionRepository,
    localConsumptionRepository: ConsumptionRepository,
    eChargingRepository: EChargingRepository
) : UserInteractor(adobeRepository, notificationRepository, urlRepository, utilsRepository, oAuthRepository, deprecatedAuthRepository, deprecatedVehicleRepository, localVehicleRepository, deprecatedAccountRepository, localAccountRepository, sessionRepository, localSessionRepository, deprecatedContractRepository, localContractRepository, deprecatedCustomerCareRepository, localCustomerCareRepository, deprecatedMobilityRepository, localMobilityRepository, tripsAndBenefitsRepository, consumptionRepository, localConsumptionRepository, eChargingRepository) {

    // LoyaltyData always gets isLoggedIn and accountActive set to true and hasFuelCard set to
    // false. hasBalance is true only for a positive balance: a balance of 0 gives false and 12
    // gives true. The error lambda hands any throwable to v_2.h, and the mapper runs on the built
    // LoyaltyData last.
    fun <RESULT, MAPPER : Mapper<LoyaltyData, RESULT>> getLoyaltyData(
        mapper: MAPPER
    ): v_2<RESULT> =
        localSessionRepository.getSession()
            .s { sessionVO -> LoyaltyData(
                isLoggedIn = true,
                name = sessionVO.name,
                hasBalance = sessionVO.balance > 0,
                points = sessionVO.points,
                balance = sessionVO.balance,
                hasFuelCard = false,
                accountActive = true
            ) }
            .u { throwable -> v_2.h(throwable) }
            .s { mapper.map(it) }

    // Fetches and stores the keywords remotely only when the local list is empty
    private fun getAndUpdateKeywordList(): v_2<List<KeywordEntity>> {
        // The remote fetch is not attempted until the local emptiness check has produced its
        // Boolean, which picks one of the two branches below.
        return localTripsAndBenefitsRepository.isKeywordListEmpty()
            .k { isKeywordListEmpty ->
                if (isKeywordListEmpty)
                    // This branch runs only when no keywords are stored locally, so remote
                    // keywords are fetched at most while the local list stays empty.
                    travelTipsRepository.fetchKeywords()
                        .k {
                            // The fetched list is both saved and wrapped with v_2.r, so this
                            // branch carries on the remote list itself rather than a fresh read of
                            // local storage.
                            localTripsAndBenefitsRepository.saveKeywords(it)
                                .e(v_2.r(it))
                        }
                else
                    localTripsAndBenefitsRepository.getKeywords("")
            }
    }

    // Reads local storage only and never triggers a remote fetch. In this class the store is
    // filled only through getAndUpdateKeywordList, which getTripsAndBenefitsFilters calls.
    fun <RESULT, MAPPER : Mapper<List<KeywordEntity>, RESULT>> getKeywords(
        mapper: MAPPER,
        query: String
    ): v_2<RESULT> =
        localTripsAndBenefitsRepository.getKeywords(query)
            .s { mapper.map(it) }

    // Filter types and trip tips are requested only inside the lambda that receives the keywords.
    // Their results are combined through v_2.I into TripsAndBenefitsFilters in the order keywords,
    // filters, tips, and that object is then mapped.
    fun <RESULT, MAPPER : Mapper<TripsAndBenefitsFilters, RESULT>> getTripsAndBenefitsFilters(
        mapper: MAPPER
    ): v_2<RESULT> =
        getAndUpdateKeywordList()
            .k { keywords ->
                v_2.I(
                    tripsAndBenefitsRepository.getFilterTypes(),
                    tripsAndBenefitsRepository.getTripTips()
                ) { filters, tips -> TripsAndBenefitsFilters(
                    keywords, filters, tips
                ) }
                    .s { mapper.map(it) }
            }
}
