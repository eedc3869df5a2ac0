/*
 * Serves conversion plan data to callers as Singles, passing plan checks, plan fetches and the
 * session id straight through to their sources. It trims the bullet service list for additive
 * requests and builds a URL bundle from the URL repository, which a caller-supplied mapper then
 * converts. The class holds no state of its own, so its methods can be called in any order.
 */
package pt.raldalix.domain.interactors.conversion_plan_interactor

import nm.Mapper
import pg.Single
import pt.raldalix.domain.interactors.conversion_plan_interactor.model.ConversionPlanServiceType
import pt.raldalix.domain.interactors.session.SessionInteractor
import vq.UrlRepository
import wo.ConversionPlanRepository
import xo.BulletServicesInfo
import xo.ConversionPlan
import xo.ConversionPlanUrls

class ConversionPlanInteractor(
    private val conversionPlanRepository: ConversionPlanRepository,
    private val urlRepository: UrlRepository,
    private val sessionInteractor: SessionInteractor
) {

    fun hasConversionPlan(): Single<Boolean> {
        return conversionPlanRepository.hasConversionPlan()
    }

    fun getBulletServicesInfo(withoutPrize: Boolean, additive: Boolean): Single<BulletServicesInfo> {
        // The filtered list replaces only the services field in a copy, and all other fields stay
        // as loaded. For example, with services [HIGHWAY, A], additive true gives [A], and
        // additive false keeps both.
        return conversionPlanRepository.getBulletServices(withoutPrize).flatMap {
            // When additive, highway services are left out of the list
            val filteredInfo = it.services.filter { service ->
                !additive || service.type != ConversionPlanServiceType.HIGHWAY
            }

            Single.just(it.copy(services = filteredInfo))
        }
    }

    fun getConversionPlan(planId: String, version: Int?): Single<ConversionPlan> {
        return conversionPlanRepository.getConversionPlan(planId, version)
    }

    /**
     * The three URLs are read and mapped as soon as mapUrls is called, not on subscription,
     * because the Single.just argument is evaluated eagerly. A mapper exception is therefore
     * thrown to the caller rather than emitted through the Single. The arguments are passed by
     * position as web, API and assets.
     */
    fun <MODEL, MAPPER : Mapper<ConversionPlanUrls, MODEL>> mapUrls(mapper: MAPPER): Single<MODEL> {
        return Single.just(
            mapper.map(
                ConversionPlanUrls(
                    urlRepository.getWebUrl(),
                    urlRepository.getApiUrl(),
                    urlRepository.getAssetsUrl()
                )
            )
        )
    }

    fun getSessionId(): Single<String> {
        return sessionInteractor.getSessionIdentifier()
    }
}
